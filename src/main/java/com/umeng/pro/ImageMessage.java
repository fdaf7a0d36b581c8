/*
 * Shows a TIM image message as a chat row. In the list it reads as the revoke text when there is
 * one, otherwise "[图片]". In the row it draws each Thumb-type image of the message's first element.
 * A thumbnail already saved under its uuid is decoded and shown at once. Otherwise a placeholder
 * view is added and the image is downloaded to that uuid's path, then drawn if the row still fits.
 * The status is updated last.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.base.App;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

/**
 * An image message in the TIM chat list: shows the thumbnail, downloading it into the IM cache
 * (by its uuid) the first time.
 */
public class ImageMessage extends MessageItemBase {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getDisplayText() {
        String revokeText = getRevokeText();
        if (revokeText != null) {
            return revokeText;
        }
        return "[图片]";
    }

    @Override
    public void bindContent(final ChatAdapter.ViewHolder2 holder, Context context) {
        // The content area is cleared before anything is added, so no earlier views stay in it. A
        // row for which showRevoked returns true gets no image.
        clearView(holder);
        if (showRevoked(holder)) {
            return;
        }
        // Only element 0 is read, cast to TIMImageElem, and among its images only Thumb entries
        // are drawn.
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        for (final TIMImage image : elem.getImageList()) {
            if (image.getType() != TIMImageType.Thumb) {
                continue;
            }
            final String uuid = image.getUuid();
            if (FileUtils.isFileExists(uuid)) {
                showThumb(holder, uuid);
            } else {
                final ImageView pending = new ImageView(App.getAppContext());
                bindView(holder).addView(pending);
                image.getImage(FileUtils.getFilePath(uuid), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("Message", "getImage failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        // The download can finish after the holder has been bound again. The
                        // thumbnail is drawn only while the placeholder still has a parent and the
                        // sender's panel is visible: the right panel for own messages, the left
                        // one otherwise.
                        if (pending.getParent() != null
                                && (message.isSelf() ? holder.rightPanel : holder.leftPanel).getVisibility() == View.VISIBLE) {
                            showThumb(holder, uuid);
                        }
                    }
                });
            }
        }
        updateStatus(holder);
    }

    private void showThumb(ChatAdapter.ViewHolder2 holder, String uuid) {
        // decodeFile gives null for a missing or undecodable file; then the method returns and
        // whatever is in the content area stays.
        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getFilePath(uuid));
        if (bitmap == null) {
            return;
        }
        ImageView imageView = new ImageView(App.getAppContext());
        imageView.setImageBitmap(bitmap);
        // Clearing first makes the decoded thumbnail replace what is shown, such as the
        // placeholder, instead of sitting beside it.
        clearView(holder);
        bindView(holder).addView(imageView);
    }

    @Override
    public void release() {
    }
}
