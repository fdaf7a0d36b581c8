/*
 * Binds one published-trip row for a stroke still waiting for a driver: start time, origin and
 * destination as city·place, and a fixed waiting status, with no driver line.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;

/**
 * Row of PublishedStrokeAdapter for a published stroke no driver has taken yet (is_start 0).
 */
public class PublishedStrokeWaitingDelegate implements RecyclerItemDelegate<StrokeBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_ride_published_stroke_waiting;
    }

    @Override
    public boolean isForViewType(StrokeBean item, int position) {
        // Only exactly 0 matches; every other value goes to the taken-row delegate, so the two
        // never claim the same stroke.
        return item.getIs_start() == 0;
    }

    @Override
    public void convert(RecyclerViewHolder holder, StrokeBean item, int position) {
        // Time and route are bound exactly as in the taken row, so both row layouts need these
        // three view ids.
        holder.setText(R.id.tv_published_time, DateUtils.formatTime(item.getStart_time()));
        holder.setText(R.id.tv_published_start, item.getOrigin_city() + "·" + item.getOrigin());
        holder.setText(R.id.tv_published_end, item.getDestination_city() + "·" + item.getDestination());
        holder.setText(R.id.tv_published_status, holder.getContext().getString(R.string.yueyun_stroke_waiting));
    }
}
