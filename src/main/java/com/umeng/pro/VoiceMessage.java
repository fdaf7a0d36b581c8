/*
 * A voice chat message backed by a TIMMessage whose first element is a TIMSoundElem. It returns a
 * summary or revoke text and renders a bubble with an animated speaker icon and the duration.
 * Tapping the bubble downloads the sound to a temp file, and VoiceDownloadCallback plays it.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;

public class VoiceMessage extends MessageItemBase {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    public VoiceMessage(long duration, String path) {
        // The new message carries exactly one sound element, which bindContent and playVoice read
        // as element 0.
        message = new TIMMessage();
        TIMSoundElem e = new TIMSoundElem();
        e.setPath(path);
        e.setDuration(duration);
        message.addElement(e);
    }

    @Override
    public String getDisplayText() {
        String revokeText = getRevokeText();
        if (revokeText != null){
            return revokeText;
        }
        return App.getAppContext().getString(R.string.im_summary_voice);
    }

    @Override
    public void bindContent(ChatAdapter.ViewHolder2 holder, Context padding) {
        // When showRevoked returns true, the method stops before building the voice layout.
        if (showRevoked(holder)) return;
        LinearLayout voiceLinear = new LinearLayout(App.getAppContext());
        voiceLinear.setOrientation(LinearLayout.HORIZONTAL);
        voiceLinear.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(App.getAppContext());
        imageView.setBackgroundResource(message.isSelf() ? R.drawable.right_voice : R.drawable.left_voice);
        // The cast requires both voice backgrounds to be animation drawables; this instance is
        // captured for the click handler.
        final AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        TextView voiceText = new TextView(App.getAppContext());
        voiceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        voiceText.setTextColor(App.getAppContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // The duration from element 0 followed by a prime mark, so 5 becomes 5’.
        voiceText.setText(String.valueOf((((TIMSoundElem) message.getElement(0))).getDuration()) + "’");
        //根据控件dp获得实际像素
        float heightPxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, padding.getResources().getDisplayMetrics());
        int heightPx=(int) heightPxF;
        // The icon is 14 dp wide by 18 dp high, converted with the padding context's density and
        // truncated; at density 2.0 that is 28 by 36 pixels.
        float widthPxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, padding.getResources().getDisplayMetrics());
        int widthPx=(int) widthPxF;
        //布局参数
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(widthPx, heightPx);
        // Own messages put the duration before the icon and give the icon a 10-pixel left margin;
        // others put the icon first and give the text that margin.
        if (message.isSelf()){
            voiceLinear.addView(voiceText);
            param2.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(param2);
            voiceLinear.addView(imageView);
        } else {
            imageView.setLayoutParams(param2);
            voiceLinear.addView(imageView);
            param1.setMargins(10, 0, 0, 0);
            voiceText.setLayoutParams(param1);
            voiceLinear.addView(voiceText);
        }
        clearView(holder);
        bindView(holder).addView(voiceLinear);
        bindView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice( drawable);
            }
        });
        updateStatus(holder);
    }

    @Override
    public void release() {
    }


    private void playVoice( final AnimationDrawable drawable){
        TIMSoundElem soundElem = (TIMSoundElem)message.getElement(0);
        // The sound is written to a temp audio file from FileUtils, and the callback receives that
        // file and the drawable.
        final File ret = FileUtils.getTempFile(FileUtils.FileType.AUDIO);
        soundElem.getSoundToFile(ret.getAbsolutePath(), new VoiceDownloadCallback(this, ret, drawable));
    }

}
