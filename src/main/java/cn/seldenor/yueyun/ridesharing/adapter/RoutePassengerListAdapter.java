/*
 * Shows the orders on a driver's route through two delegates, one for single-passenger and one for
 * multi-passenger orders, and exposes the order count kept by the single-passenger delegate.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;

import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;

import com.umeng.pro.SinglePassengerOrderDelegate;
import com.umeng.pro.MultiPassengerOrderDelegate;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;

public class RoutePassengerListAdapter extends RecyclerMultiAdapter<DriverRouteDetailedBean.DataBean.OrdersBean> {
    private final SinglePassengerOrderDelegate counter;
    int capacity;

    public RoutePassengerListAdapter(Context context, List<DriverRouteDetailedBean.DataBean.OrdersBean> list, int capacity) {
        super(context, list);
        this.capacity = capacity;
        // Both delegates get list.size() once at construction, so the list must be non-null; the
        // multi-passenger delegate also gets capacity.
        counter = new SinglePassengerOrderDelegate(list.size());
        this.addItemViewDelegate(counter);
        this.addItemViewDelegate(new MultiPassengerOrderDelegate(list.size(), this.capacity));
    }

    /**
     * Delegates to the single-passenger delegate held in counter, which is why that instance is
     * kept in a field.
     */
    public int getCount() {
        return counter.getOrderCount();
    }
}
