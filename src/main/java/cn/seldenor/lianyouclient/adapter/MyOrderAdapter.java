/*
 * Binds one order-history row from an order entity. It sets a route-type label from the service
 * type, the formatted start time, the seat count with pooling, the start and end addresses, the
 * fare and a status label. Labels come from string resources through the context field inherited
 * from BaseRecyclerAdapter. Each field is read from the item on every bind, except where a branch
 * sets no text.
 */
package cn.seldenor.lianyouclient.adapter;

import android.text.TextUtils;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.OrderEntity;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;

public class MyOrderAdapter extends BaseRecyclerAdapter<OrderEntity.DataBean.OrdersBean> {
    @Override
    public void bindItem(RecyclerViewHolder viewHolder, OrderEntity.DataBean.OrdersBean item) {
        //判断订单的服务类型
        if (item.getService_type() == 2) {//表示快车
            //判断快车是拼车还是独享
            if (item.getIs_pooling() == 1) {//表示拼车
                viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.expressbus) + "·" + this.context.getString(R.string.pinche));
            }else{
                viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.expressbus));
            }
        } else if (item.getService_type() == 3) {//表示专车
            viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.specializecar));
        } else  if (item.getService_type() == 11) {
            viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.ridesharing));
        } else if (item.getService_type() == 12) {//表示出租车
            viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.taxi));
        } else if (item.getService_type() == 13) {//表示快递
            viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.expressage));
        } else if(item.getService_type() == 4){//表示代驾
            viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.driving));
        }else if (item.getService_type() == 15){//表示租车
            viewHolder.setText(R.id.item_route_type, this.context.getString(R.string.carrental));
        }
        // Service types outside the chain above set no route-type text, so a recycled row keeps
        // its previous label. A null or empty start time becomes "0" and is formatted as 0; a
        // non-numeric value makes parseLong throw.
        String start_time = item.getStart_time();
        viewHolder.setText(R.id.tv_time, DateParseUtil.formatDateMinute(Long.parseLong(TextUtils.isEmpty(start_time) ? "0" : start_time)));
        // Leading spaces pad the text. For example, seat_num 2 with is_pooling 1 gives "     2人·"
        // followed by the pooling label.
        viewHolder.setText(R.id.tv_ispool, "     " + item.getSeat_num() + "人·" + (item.getIs_pooling() == 1 ? this.context.getString(R.string.pooling) : this.context.getString(R.string.no_pooling)));
        // Unlike the destination, the location is not null-checked, so a null location throws
        // here.
        viewHolder.setText(R.id.tv_start_address, item.getLocation().getAddress());
        // A missing destination object and an empty address both show the nosetting_destination
        // text.
        if (item.getDestination() == null) {
            viewHolder.setText(R.id.tv_end_address, this.context.getString(R.string.nosetting_destination));
        } else {
            String destination = item.getDestination().getAddress();
            viewHolder.setText(R.id.tv_end_address, TextUtils.isEmpty(destination) ? this.context.getString(R.string.nosetting_destination) : destination);
        }
        // The fare text is car_fare, then price exactly as the entity returns it, then yuan.
        viewHolder.setText(R.id.tv_future_prices, this.context.getString(R.string.car_fare) + item.getPrice() + this.context.getString(R.string.yuan));
        int order_status = item.getOrder_status();
        // Statuses 0 to 8 each map to one label; any other value leaves state null, and that null
        // is passed to setText.
        String state = null;
        if (order_status == 0) {
            state = this.context.getString(R.string.customer_order);
        } else if (order_status == 1) {
            state = this.context.getString(R.string.confirms);
        } else if (order_status == 2) {
            state = this.context.getString(R.string.underway);
        } else if (order_status == 3) {
            state = this.context.getString(R.string.workcomplete);
        } else if (order_status == 4) {
            state = this.context.getString(R.string.haspayment);
        } else if (order_status == 5) {
            state = this.context.getString(R.string.use_has_evaluation);
        } else if (order_status == 6) {
            state = this.context.getString(R.string.driver_has_evaluation);
        } else if (order_status == 7) {
            state = this.context.getString(R.string.end_of_the_order);
        } else if (order_status == 8) {
            state = this.context.getString(R.string.order_cancel);
        }
        viewHolder.setText(R.id.item_route_status, state);
    }

    protected MyOrderAdapter() {
        super(null, null, 0);
    }
}
