/*
 * Supplies the recycler row for a placeholder order entry. The row shows an add-passenger control
 * that opens PassingPassengerAty with the driver's store id and then closes the current screen.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassingPassengerAty;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class InvitePassengerItem implements RecyclerItemDelegate<DriverRouteDetailedBean.DataBean.OrdersBean> {
    /**
     * Set once in the constructor and sent as the "driverstore_id" extra on each click.
     */
    private int driverStoreId;

    public InvitePassengerItem(int status, int driverStoreId) {
        this.driverStoreId = driverStoreId;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_invite_passenger;
    }

    @Override
    public boolean isForViewType(DriverRouteDetailedBean.DataBean.OrdersBean item, int position) {
        // Only entries whose order_id is exactly 0 use this row. Entries with any non-zero id are
        // left to other delegates.
        return item.getOrder_id() == 0;
    }

    @Override
    public void convert(final RecyclerViewHolder holder, DriverRouteDetailedBean.DataBean.OrdersBean ordersBean, int position) {
        holder.setOnClickListener(R.id.add_passenger, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(holder.getContext(), PassingPassengerAty.class);
                // The "from" extra carries the fixed value "addPassenger" to the opened screen.
                i.putExtra("from", "addPassenger");
                i.putExtra("driverstore_id", driverStoreId);
                // The holder's context must be an Activity, because the next statement casts it
                // and finishes it right after the launch.
                holder.getContext().startActivity(i);
                ((Activity) holder.getContext()).finish();


            }
        });

    }
}
