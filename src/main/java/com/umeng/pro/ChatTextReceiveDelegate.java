/*
 * Binds one received text-message row in a chat RecyclerView. It selects rows by item type, shows
 * or hides the time label, loads the avatar of the message's target user, fills in the text, and
 * reports long presses to the OnItemClickListener given to setClickListener.
 */
package com.umeng.pro;

import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.UserInfo;

import com.umeng.cconfig.R;

import java.io.File;

import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class ChatTextReceiveDelegate implements RecyclerItemDelegate<ChatItem> {

    /**
     * Set through setClickListener. The long-press handler calls it without a null check, so it
     * must be set before any row is long-pressed.
     */
    OnItemClickListener clickListener;

    @Override
    public int getLayoutId() {
        return cn.seldenor.lianyouclient.R.layout.item_chat_text_receive;
    }

    @Override
    public boolean isForViewType(ChatItem item, int position) {
        // item type of a received text message
        return item.getItemType() == 12;
    }

    @Override
    public void convert(RecyclerViewHolder holder, ChatItem item, final int position) {

        if (item.isShowTime()) {
            holder.setVisible(R.id.time, true);
            // isShowTime decides this per item. When it is true, the label shows the message's
            // creation time as formatted by TimeFormatUtils.
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(item.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }

        ImageView avatar = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.portrait);
        // The message target is cast to UserInfo. If its avatar file is null the ImageView is not
        // touched, so a recycled row keeps whatever image it had before.
        File file = ((UserInfo) item.getMessage().getTargetInfo()).getAvatarFile();
        if (file != null) {
            AvatarLoader.loadDriverAvatar(file, avatar);
        }

        TextContent content = (TextContent) item.getMessage().getContent();
        String text = content.getText();
        holder.setText(cn.seldenor.lianyouclient.R.id.tv_content, text);

        holder.setOnLongClickListener(cn.seldenor.lianyouclient.R.id.tv_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports position minus one; for example, adapter position 5 is reported as 4.
                // Returning true consumes the long press, so no normal click follows it.
                clickListener.onItemClick(v, position - 1);
                return true;
            }
        });

    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
