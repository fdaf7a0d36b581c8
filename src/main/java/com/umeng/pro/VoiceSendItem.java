/*
 * Binds one sent voice message into a chat row of a RecyclerItemDelegate-based list, chosen by the
 * item's type. convert fills the time label, avatar, length and sending state from the ChatItem
 * and its message, then installs the click handlers on the content area. The two listeners sit in
 * fields that the handlers read only when clicked, so setting or replacing them after rows are
 * bound still takes effect, and a null listener makes the click do nothing. Both handlers report
 * the bound position less one.
 */
package com.umeng.pro;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.content.VoiceContent;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import java.io.File;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Chat row of a voice message the user sent (type 41): its length in seconds, and like the sent
 * text row a progress bar while sending, a failure mark, or the read label. A click plays it, a
 * long click opens the message menu.
 */
public class VoiceSendItem implements RecyclerItemDelegate<ChatItem> {
    /**
     * Receives long clicks, with the row's bound position less one.
     */
    private OnItemClickListener listener;
    /**
     * Receives plain clicks, with the position less one and the voice icon's drawable cast to
     * AnimationDrawable.
     */
    private OnVoiceClickListener voiceClickListener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnVoiceClickListener(OnVoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    @Override
    public boolean isForViewType(ChatItem item, int position) {
        // Only items of type 41 reach convert through this delegate.
        return item.getItemType() == 41;
    }

    @Override
    public void convert(final RecyclerViewHolder holder, ChatItem item, final int position) {
        // The hidden case is set explicitly because a recycled row view may still show an earlier
        // label.
        if (item.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(item.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }
        File avatar = item.getMessage().getFromUser().getAvatarFile();
        // With no avatar file the portrait is not touched, so it keeps whatever image the view
        // already had.
        if (avatar != null) {
            AvatarLoader.loadUserAvatar(avatar, (ImageView) holder.getView(R.id.portrait));
        }
        // The content must be a VoiceContent; its length gets a trailing double quote, e.g. a
        // length of 5 is shown as 5".
        holder.setText(R.id.tv, ((VoiceContent) item.getMessage().getContent()).getDuration() + "\"");
        holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView voice = holder.getView(R.id.iv_voice);
                if (voiceClickListener != null) {
                    // position is the value captured when the row was bound, reported minus one,
                    // e.g. row 3 arrives as 2.
                    voiceClickListener.onVoiceClick(position - 1, (AnimationDrawable) voice.getDrawable());
                }
            }
        });
        holder.setOnLongClickListener(R.id.ll_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position - 1);
                }
                // Returning true consumes the long click, so no plain click fires after it.
                return true;
            }
        });
        // Three states: still uploading shows only the progress bar; uploaded and failed shows
        // only the failure mark; uploaded and successful shows only the read label. Every branch
        // sets each of these views, again because rows are recycled.
        if (item.isUpload()) {
            holder.setVisible(R.id.pb, false);
            holder.setVisible(R.id.sendFail, !item.isUpSuccess());
            holder.setVisible(R.id.hasRead, item.isUpSuccess());
            // The label text is set even when a failure hides it.
            holder.setText(R.id.hasRead, item.isHasRead() ? "已读" : "未读");
        } else {
            holder.setVisible(R.id.sendFail, false);
            holder.setVisible(R.id.hasRead, false);
            holder.setVisible(R.id.pb, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_voice_send;
    }
}
