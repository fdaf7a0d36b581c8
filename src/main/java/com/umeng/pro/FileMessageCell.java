/*
 * Chat cell for file messages. It wraps an incoming message or builds an outgoing one from a local
 * path, shows the file name as text in the bubble, saves the file to the downloads directory on
 * request, and supplies the list summary text. Every method reads element 0 of the message and
 * casts it, so that element must be a TIMFileElem.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

public class FileMessageCell extends MessageItemBase{

    public FileMessageCell(TIMMessage message){
        this.message = message;
    }

    /**
     * The file name is the text after the last slash, so /sdcard/a/b.pdf gives b.pdf; a path with
     * no slash is used whole.
     */
    public FileMessageCell(String path){
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        elem.setFileName(path.substring(path.lastIndexOf("/") + 1));
        message.addElement(elem);
    }

    @Override
    public void bindContent(ChatAdapter.ViewHolder2 holder, Context context) {
        clearView(holder);

        // A revoked message shows only the revoke notice, so no file name is added.
        if(showRevoked(holder)){
            return;
        }

        TIMFileElem fileElem = (TIMFileElem) message.getElement(0);
        TextView textView = new TextView(App.getAppContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // White text is used for the user's own messages and black for everyone else's.
        int color = isSelf() ? App.getAppContext().getResources().getColor(R.color.white) : App.getAppContext().getResources().getColor(R.color.black);
        textView.setTextColor(color);
        textView.setText(fileElem.getFileName());
        bindView(holder).addView(textView);

        updateStatus(holder);
    }

    @Override
    public void release() {
    }

    public void save() {
        if (null == message){
            return;
        }
        TIMFileElem fileElem = (TIMFileElem) message.getElement(0);
        String[] s = fileElem.getFileName().split("/");
        // Only the last slash-separated segment of the stored name is used to check for and build
        // the save path.
        String fileName = s[s.length-1];

        // If a file with that name already exists in the downloads directory, the save stops with
        // a toast and the file is not downloaded again.
        if (FileUtils.isFileExist(fileName, Environment.DIRECTORY_DOWNLOADS)){
            Toast.makeText(App.getAppContext(), App.getAppContext().getString(R.string.im_save_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        fileElem.getToFile(FileUtils.getSavePath(fileName), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("Message", "getFile failed. code: " + code + " errmsg: " + desc);
            }
            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public String getDisplayText() {
        String revokeText = getRevokeText();
        if(revokeText != null)
            return revokeText;
        return App.getAppContext().getString(R.string.im_summary_file);
    }
}
