/*
 * Renders one driver order row by turning the order's numeric codes into labels. Service type
 * becomes a route type, the pooling flag and seat count become a seat line, and order status
 * becomes a status text. The start time string is parsed as a long and formatted, and the
 * addresses and price are copied in directly.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.text.TextUtils;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.OrderEntity;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;

public class DriverOrderAdapter extends BaseRecyclerAdapter<OrderEntity.DataBean.OrdersBean>{
    @Override
    public void bindItem(RecyclerViewHolder holder, OrderEntity.DataBean.OrdersBean item) {
        // Service codes 10 to 15 each have a label, and code 10 is split by is_pooling. Any other
        // code sets nothing, so the view keeps whatever text it last showed.
        if (item.getService_type() == 10){  //快车
            if (item.getIs_pooling() == 1){
                holder.setText(R.id.item_route_type, "快车·拼车");
            }else {
                holder.setText(R.id.item_route_type, "快车");
            }
        }else if (item.getService_type() == 11){  //顺风车
            holder.setText(R.id.item_route_type, "顺风车");
        }else if (item.getService_type() == 12){ //专车
            holder.setText(R.id.item_route_type, "专车");
        }else if (item.getService_type() == 13){ //快货
            holder.setText(R.id.item_route_type, "快货");
        }else if (item.getService_type() == 14){ //代驾
            holder.setText(R.id.item_route_type, "代驾");
        }else if (item.getService_type() == 15){ //租车
            holder.setText(R.id.item_route_type, "租车");
        }
        String start_time = item.getStart_time();
        // A null or empty start_time becomes "0", so formatDate receives 0. Any other non-numeric
        // text makes Long.parseLong throw NumberFormatException.
        start_time = TextUtils.isEmpty(start_time) ? "0" : start_time;
        String time = DateParseUtil.formatDate(Long.parseLong(start_time));
        holder.setText(R.id.tv_time, time);
        // Five leading spaces pad the seat line. For example, seat_num 2 with is_pooling 1 gives "
        // 2人·拼座".
        holder.setText(R.id.tv_ispool, "     "+item.getSeat_num()+"人·"+(item.getIs_pooling() == 1 ? "拼座" : "不拼座"));
        holder.setText(R.id.tv_start_address, item.getLocation().getAddress());
        holder.setText(R.id.tv_end_address, item.getDestination().getAddress());
        holder.setText(R.id.tv_future_prices, "车费"+item.getPrice()+"元");
        int orderStatus = item.getOrder_status();
        String status = null;
        // Statuses 0 to 8 map to labels. Any other value leaves status null, and that null is
        // passed to setText.
        if (orderStatus == 0) { //  0为客户发单
            status = "客户发单";
        } else if (orderStatus == 1) { //1为已确认接单,
            status = "已确认接单";
        } else if (orderStatus == 2) { //进行中,
            status = "进行中";
        } else if (orderStatus == 3) { //工作完成,
            status = "工作完成";
        } else if (orderStatus == 4) { //已付款,
            status = "已付款";
        } else if (orderStatus == 5) { //司机已评价,
            status = "司机已评价";
        } else if (orderStatus == 6) { //乘客已评价
            status = "乘客已评价";
        } else if (orderStatus == 7){  //订单结束
            status = "订单结束";
        }else if (orderStatus == 8){  //订单取消
            status = "订单取消";
        }
        holder.setText(R.id.item_route_status, status);
    }

    protected DriverOrderAdapter() {
        // Passes a null context, null data and layout id 0 to the base adapter.
        super(null, null, 0);
    }
}
