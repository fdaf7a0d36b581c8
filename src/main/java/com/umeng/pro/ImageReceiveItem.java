/*
 * Binds a received-image chat row (item type 22). It shows the time label when the item asks for
 * it and the peer's avatar file when there is one. The picture comes from the local thumbnail path
 * or, failing that, the full local path, loaded with Glide. Tapping the picture hands the message
 * to the image click listener.
 */
package com.umeng.pro;

import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import com.bumptech.glide.Glide;

import java.io.File;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Chat row of an image the peer sent (type 22). A click opens the preview.
 */
public class ImageReceiveItem implements RecyclerItemDelegate<ChatItem> {
    private ChatImageClickListener imgClickListener;

    public void setOnImgClickListener(ChatImageClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    @Override
    public boolean isForViewType(ChatItem item, int position) {
        // Type 22 is the only one this delegate claims; ImageSendItem takes 21.
        return item.getItemType() == 22;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ChatItem item, int position) {
        if (item.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(item.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }
        // The target info is cast to UserInfo; the avatar is loaded only when its file is
        // non-null.
        File avatar = ((UserInfo) item.getMessage().getTargetInfo()).getAvatarFile();
        if (avatar != null) {
            AvatarLoader.loadDriverAvatar(avatar, (ImageView) holder.getView(R.id.portrait));
        }
        ImageContent content = (ImageContent) item.getMessage().getContent();
        // The thumbnail path wins; with no thumbnail the full local image is used, and with
        // neither nothing is loaded into the view.
        String path = content.getLocalThumbnailPath() != null ? content.getLocalThumbnailPath() : content.getLocalPath();
        ImageView image = holder.getView(R.id.iv_image);
        if (path != null) {
            Glide.with(image.getContext()).load(new File(path)).into(image);
        }
        // The listener field is read at click time, so one set after binding still applies; with
        // none set a tap does nothing.
        holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgClickListener != null) {
                    imgClickListener.onImageClick(item.getMessage());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_image_receive;
    }
}
