/*
 * Renders one MessageListBean record into item_message_system. The list's adapter picks this
 * delegate through isForViewType. Clicks leave through two listeners that the owner sets; either
 * may be unset, and then that click does nothing. Delete reports the record id and the position,
 * while tapping the content reports only the position.
 */
package com.umeng.pro;

import android.text.TextUtils;
import android.view.View;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.listener.OnIndexListener;
import vellanix.ezcx.net.apublic.common.listener.OnPositionListener;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean;
import vellanix.ezcx.net.apublic.utils.DateUtils;

/**
 * Delegate for the plain messages of the mixed list (every type but the stroke messages 4 and 5,
 * which SystemMessageItem shows): content, time, unread mark and a delete button.
 */
public class PlainMessageDelegate implements RecyclerItemDelegate<MessageListBean.DataBean.RecordsBean> {

    /**
     * Receives the record id and the adapter position when the delete button is tapped.
     */
    private OnPositionListener deleteListener;

    /**
     * Receives only the position when the content area is tapped.
     */
    private OnIndexListener itemClickListener;

    public void setOnDeleteListener(OnPositionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnIndexListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_system;
    }

    @Override
    public boolean isForViewType(MessageListBean.DataBean.RecordsBean item, int position) {
        // Types 4 and 5 are refused so the stroke delegate takes them; any other value, including
        // an unknown type, lands here.
        return item.getType() != 4 && item.getType() != 5;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final MessageListBean.DataBean.RecordsBean item, final int position) {
        // The title is always the fixed system-message string, whatever the type.
        holder.setText(R.id.tv_title, holder.getContext().getString(R.string.system_message_title));
        holder.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        String createTime = item.getCreateTime();
        // Only all-digit text is parsed and passed to formatSeconds. "abc" shows a blank time. ""
        // also shows blank, because TextUtils.isDigitsOnly("") returns true, so the emptiness test
        // is what keeps parseLong away from it.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(createTime) || !TextUtils.isDigitsOnly(createTime)
                ? "" : DateUtils.formatSeconds(Long.parseLong(createTime)));
        // Only 0 shows the unread badge, as in SystemMessageItem.
        holder.setVisible(R.id.tv_unread, item.getIsReaded() == 0);
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // position is the value captured when this row was bound.
                    deleteListener.onPositionChanged(item.getId(), position);
                }
            }
        });
        holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onIndexChanged(position);
                }
            }
        });
    }
}
