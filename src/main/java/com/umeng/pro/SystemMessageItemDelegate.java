/*
 * Binds one system-message record into its row and turns the row's two tap targets into
 * SystemMessageEvents on the default EventBus. Null fields of the record are shown as empty text
 * or taken as 0, so a partly filled record still binds. The fragment that receives the event
 * decides what opening or deleting does.
 */
package com.umeng.pro;

import android.view.View;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.SystemInfomationBean;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Row of the system-message list: content, push time, an unread mark and a delete button the
 * row slides open (SystemInformationAdapter). A tap or a delete posts a SystemMessageEvent, which
 * SystemInfomationFragment handles.
 */
public class SystemMessageItemDelegate implements ItemViewDelegate<SystemInfomationBean.DataBean.RecordsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_system;
    }

    @Override
    public boolean isForViewType(SystemInfomationBean.DataBean.RecordsBean item, int position) {
        // This is the list's only row kind, so every record uses this layout.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final SystemInfomationBean.DataBean.RecordsBean item, final int position) {
        holder.setText(R.id.tv_title, item.getName() == null ? "" : item.getName());
        holder.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        // pushTime is read as epoch milliseconds and shown as year-month-day hours:minutes on a
        // 24-hour clock, so an afternoon time reads 13:05 rather than 1:05.
        holder.setText(R.id.tv_time, item.getPushTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getPushTime())));
        // Only an explicit 1 counts as read.
        final int readState = item.getIsReaded() == null ? 0 : item.getIsReaded();
        // The unread mark therefore shows for 0, for null or for any value other than 1.
        holder.setVisible(R.id.tv_unread, readState != 1);
        final int id = item.getId() == null ? 0 : item.getId();
        final int type = item.getType() == null ? 0 : item.getType();
        holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners capture the values read at bind time, so each event carries the
                // id, read state and position this row was bound with.
                EventBus.getDefault().post(new SystemMessageEvent(id, readState, type, position, false));
            }
        });
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SystemMessageEvent(id, readState, type, position, true));
            }
        });
    }
}
