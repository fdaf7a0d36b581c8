package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Row of RoutePassengerListAdapter when the driver's trip has several passenger orders (a pooled
 * trip): each row shows its passenger, route and fare.
 */
public class MultiPassengerOrderDelegate implements RecyclerItemDelegate<DriverRouteDetailedBean.DataBean.OrdersBean> {
    private final int count;

    /** the second argument (the trip's id, passed as the capacity) is not shown */
    public MultiPassengerOrderDelegate(int count, int strokeId) {
        this.count = count;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_ride_passing_passenger_order;
    }

    @Override
    public boolean isForViewType(DriverRouteDetailedBean.DataBean.OrdersBean item, int position) {
        return count != 1;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DriverRouteDetailedBean.DataBean.OrdersBean item, int position) {
        bind(holder, item);
    }

    static void bind(RecyclerViewHolder holder, DriverRouteDetailedBean.DataBean.OrdersBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_credit, String.valueOf(item.getCredit()));
        holder.setText(R.id.tv_age, item.getDecade());
        holder.setText(R.id.tv_price, item.getPrice());
        holder.setText(R.id.tv_thank_fee, item.getThank_fee());
    }
}
