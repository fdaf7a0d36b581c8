/*
 * Binds one outgoing text chat message into a recycler row and reports long presses on the message
 * text to a listener. The adapter picks this delegate by the item type and inflates the layout it
 * names. Binding then fills the optional time label, the sender avatar and the text. It also shows
 * one of three send states: a progress bar while not uploaded, a failure marker after a failed
 * upload, or a read or unread label after a successful one.
 */
package com.umeng.pro;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;

import com.umeng.cconfig.R;

import java.io.File;

import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class ChatTextSendItem implements RecyclerItemDelegate<ChatItem> {
    /**
     * Set through setListener; it is read without a null check when the text is long-pressed.
     */
    OnItemClickListener listener;

    @Override
    public boolean isForViewType(ChatItem chat, int position) {
        // Only items of type 11 are bound by this delegate.
        return chat.getItemType() == 11; //发送文字
    }

    @Override
    public void convert(RecyclerViewHolder holder, ChatItem bean, int position) {
        // The time label is shown only for items flagged to show time, and is hidden otherwise so
        // a reused row does not keep an old label.
        if (bean.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(bean.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }
        ImageView portraitIv = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.portrait);
        File file = bean.getMessage().getFromUser().getAvatarFile();
        // With no avatar file the portrait view is not touched.
        if (file != null) {
            AvatarLoader.loadUserAvatar(file, portraitIv);
        }
        // The cast needs the message content to be a TextContent; any other content type throws
        // ClassCastException here.
        holder.setText(cn.seldenor.lianyouclient.R.id.tv_content, ((TextContent) bean.getMessage().getContent()).getText());
        holder.setOnLongClickListener(cn.seldenor.lianyouclient.R.id.tv_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports the position minus one, so the row at adapter position 3 is reported as
                // 2.
                listener.onItemClick(v, position - 1);
                return true;
            }
        });
        // The three send indicators are set together in every branch, so exactly one of them is
        // visible on a reused row.
        if (bean.isUpload()) {
            if (bean.isUpSuccess()) {
                holder.setVisible(cn.seldenor.lianyouclient.R.id.sendFail, false);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.pb, false);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.hasRead, true);
                // Read messages get a grey "已读" label and unread ones a blue "未读" label.
                if (bean.isHasRead()) {
                    TextView hasRead =(TextView) holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.hasRead);
                    hasRead.setTextColor(Color.parseColor("#909399"));
                    holder.setText(cn.seldenor.lianyouclient.R.id.hasRead, "已读");
                } else {
                    TextView hasRead =(TextView) holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.hasRead);
                    hasRead.setTextColor(Color.parseColor("#418CE3"));
                    holder.setText(cn.seldenor.lianyouclient.R.id.hasRead, "未读");
                }
            } else {
                holder.setVisible(cn.seldenor.lianyouclient.R.id.sendFail, true);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.hasRead, false);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.pb, false);
            }


        } else {
            holder.setVisible(cn.seldenor.lianyouclient.R.id.sendFail, false);
            holder.setVisible(cn.seldenor.lianyouclient.R.id.hasRead, false);
            holder.setVisible(cn.seldenor.lianyouclient.R.id.pb, true);
        }
    }

    @Override
    public int getLayoutId() {
        return cn.seldenor.lianyouclient.R.layout.item_chat_text_send;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
