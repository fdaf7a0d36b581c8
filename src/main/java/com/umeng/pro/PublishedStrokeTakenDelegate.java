/*
 * Binds one published-trip row for a stroke whose is_start is not 0: start time, origin and
 * destination as city·place, a driver line only when driver info is present, and a fixed
 * on-the-way status. Its isForViewType test is the exact negation of the waiting delegate's, so
 * every stroke matches exactly one of the two row types.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;

/**
 * Row of PublishedStrokeAdapter for a published stroke a driver has taken (is_start 1 or 2): the
 * trip and the driver's name and car.
 */
public class PublishedStrokeTakenDelegate implements RecyclerItemDelegate<StrokeBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_ride_published_stroke_order;
    }

    @Override
    public boolean isForViewType(StrokeBean item, int position) {
        // Any nonzero value lands here, not just 1 or 2.
        return item.getIs_start() != 0;
    }

    @Override
    public void convert(RecyclerViewHolder holder, StrokeBean item, int position) {
        holder.setText(R.id.tv_published_time, DateUtils.formatTime(item.getStart_time()));
        holder.setText(R.id.tv_published_start, item.getOrigin_city() + "·" + item.getOrigin());
        holder.setText(R.id.tv_published_end, item.getDestination_city() + "·" + item.getDestination());
        StrokeBean.DriverInfoBean driver = item.getDriver_info();
        // Visibility is set in both directions on every bind, so a reused row for a stroke without
        // driver info hides the line instead of showing an earlier driver.
        holder.setShown(R.id.tv_published_driver, driver != null);
        if (driver != null) {
            holder.setText(R.id.tv_published_driver, holder.getContext().getString(R.string.yueyun_stroke_driver_format,
                    driver.getNickname(), driver.getCar_color(), driver.getCar_version()));
        }
        holder.setText(R.id.tv_published_status, holder.getContext().getString(R.string.yueyun_stroke_on_the_way));
    }
}
