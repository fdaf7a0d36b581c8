/*
 * Renders message records of type 4 or 5 as one recycler row. A type-4 row highlights the
 * requesting nickname and a type-5 row shows a fixed recommendation. Both show the start time with
 * a styled seat count, the origin and destination, an unread marker and the creation time. The
 * delete and row clicks go to listeners that may be null.
 */
package com.umeng.pro;

import android.view.View;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.listener.OnIndexListener;
import vellanix.ezcx.net.apublic.common.listener.OnPositionListener;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

public class SystemMessageItem implements RecyclerItemDelegate<MessageListBean.DataBean.RecordsBean> {

    /**
     * Optional; receives the record id and the row position on a delete tap.
     */
    private OnPositionListener deleteListener;

    /**
     * Optional; receives the row position on a row tap.
     */
    private OnIndexListener itemClickListener;

    public void setOnClickListener(OnPositionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener2(OnIndexListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_system_message_receiver;
    }

    /**
     * Claims only types 4 and 5, so records of any other type need another delegate.
     */
    @Override
    public boolean isForViewType(MessageListBean.DataBean.RecordsBean item, int position) {
        return item.getType() ==4 || item.getType() ==5 ;
    }

    @Override
    public void convert(RecyclerViewHolder holder, MessageListBean.DataBean.RecordsBean item, int position) {
        // The stroke's start time is formatted once for the type-4 sentence. route_time below
        // formats it again.
        String date = DateUtils.formatDate(item.getStrokeInfo().getStart_time());
        // For type 4 the nickname is passed as the text to highlight, so it is marked inside the
        // sentence.
        if (item.getType() == 4) {
            holder.setText(R.id.item_home_message_tv_message, SpannableUtil.highlight(holder.getContext(), 1, R.color.btn_blue_pressed,
                    date + "的顺风车行程，" + item.getStrokeInfo().getNickname() + "请求一起同行。",
                    new String[]{item.getStrokeInfo().getNickname()}));
        } else if (item.getType() ==5) {
            // For type 5 the text is a fixed string resource, with no stroke details.
            holder.setText(R.id.item_home_message_tv_message,holder.getContext().getString(R.string.recommend_to_you_for_near_stroke));
        }
        // The invite view is hidden on every bind, whatever the type.
        holder.setVisible(R.id.tv_invite,false);
        // Shows the start time, a space, then the seat count with the seat label, e.g. "<time> 3座"
        // for 3 seats; only the seat part is given to applySpans for styling.
        holder.setText(R.id.route_time,SpannableUtil.applySpans(holder.getContext(),3,R.color.gray_999,10, DateUtils.formatDate(item.getStrokeInfo().getStart_time())+" "+item.getStrokeInfo().getSeat_num()+holder.getContext().getString(R.string.seat),new String[]{item.getStrokeInfo().getSeat_num()+holder.getContext().getString(R.string.seat)}));
        holder.setText(R.id.route_startaddress,item.getStrokeInfo().getOrigin());
        holder.setText(R.id.route_endaddress,item.getStrokeInfo().getDestination());

        // Only isReaded == 0 shows the unread marker. Any other value hides it, which also resets
        // a recycled row.
        if (item.getIsReaded() == 0) {
            //未读
            holder.setVisible(R.id.tv_unread,true);
        } else {
            //已读
            holder.setVisible(R.id.tv_unread,false);
        }

        //time
        holder.setText(R.id.item_home_message_tv_time_close, DateUtils.formatTime(item.getStrokeInfo().getCreated_at()));

        // The listener is checked when the tap happens, so a listener set after binding still gets
        // the tap. The id and position are those captured at bind time.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onPositionChanged(item.getId(),position);
                }
            }
        });
        // Like the delete tap, this passes the position captured at bind time, and a null listener
        // ignores the tap.
        holder.setOnClickListener(R.id.idididid, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onIndexChanged(position);
                }
            }
        });


    }
}
