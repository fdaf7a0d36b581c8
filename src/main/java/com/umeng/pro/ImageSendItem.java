/*
 * Binds a sent-image chat row (item type 21). It shows the optional time label, the sender's
 * avatar file, and the picture from the local thumbnail or full path. Last comes the sending state
 * from the item's upload flags. A tap passes the message to the image click listener, and a long
 * press passes the row index to the item listener.
 */
package com.umeng.pro;

import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.content.ImageContent;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import com.bumptech.glide.Glide;

import java.io.File;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Chat row of an image the user sent (type 21): the picture, and like the sent text row a
 * progress bar while sending, a failure mark, or the read label. A click opens the preview, a
 * long click the message menu.
 */
public class ImageSendItem implements RecyclerItemDelegate<ChatItem> {
    private OnItemClickListener listener;
    private ChatImageClickListener imgClickListener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnImgClickListener(ChatImageClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    @Override
    public boolean isForViewType(ChatItem item, int position) {
        // Type 21 is this delegate's only type; received images are 22.
        return item.getItemType() == 21;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ChatItem item, final int position) {
        if (item.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(item.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }
        // The avatar comes from the message's sender and is loaded only when its file exists.
        File avatar = item.getMessage().getFromUser().getAvatarFile();
        if (avatar != null) {
            AvatarLoader.loadUserAvatar(avatar, (ImageView) holder.getView(R.id.portrait));
        }
        ImageContent content = (ImageContent) item.getMessage().getContent();
        // Thumbnail path first, full local path as fallback; if both are null the image view is
        // left as it is.
        String path = content.getLocalThumbnailPath() != null ? content.getLocalThumbnailPath() : content.getLocalPath();
        ImageView image = holder.getView(R.id.iv_image);
        if (path != null) {
            Glide.with(image.getContext()).load(new File(path)).into(image);
        }
        // The listener is looked up when tapped, so a null one makes the tap a no-op.
        holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgClickListener != null) {
                    imgClickListener.onImageClick(item.getMessage());
                }
            }
        });
        holder.setOnLongClickListener(R.id.iv_image, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The list has a header row, so the item's index is position - 1.
                if (listener != null) {
                    listener.onItemClick(v, position - 1);
                }
                // Returning true consumes the long press, so a plain click does not also fire
                // after it.
                return true;
            }
        });
        // An uploaded item hides the progress bar and shows exactly one of the failure mark or the
        // read label. For example, isUpload true with isUpSuccess false shows sendFail and hides
        // hasRead. The read text is set either way but only seen on success.
        if (item.isUpload()) {
            holder.setVisible(R.id.pb, false);
            holder.setVisible(R.id.sendFail, !item.isUpSuccess());
            holder.setVisible(R.id.hasRead, item.isUpSuccess());
            holder.setText(R.id.hasRead, item.isHasRead() ? "已读" : "未读");
        } else {
            // Still uploading: only the progress bar is visible.
            holder.setVisible(R.id.sendFail, false);
            holder.setVisible(R.id.hasRead, false);
            holder.setVisible(R.id.pb, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_image_send;
    }
}
