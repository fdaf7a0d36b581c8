package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Row of RoutePassengerListAdapter when the driver's trip has one passenger order; it also keeps
 * the number of orders the list had when the adapter was made ({@link #getOrderCount()}).
 */
public class SinglePassengerOrderDelegate implements RecyclerItemDelegate<DriverRouteDetailedBean.DataBean.OrdersBean> {
    private final int count;

    public SinglePassengerOrderDelegate(int count) {
        this.count = count;
    }

    /** the number of passenger orders */
    public int getOrderCount() {
        return count;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_ride_passing_passenger_order;
    }

    @Override
    public boolean isForViewType(DriverRouteDetailedBean.DataBean.OrdersBean item, int position) {
        return count == 1;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DriverRouteDetailedBean.DataBean.OrdersBean item, int position) {
        MultiPassengerOrderDelegate.bind(holder, item);
    }
}
