/*
 * Binds rows of an order list and decides how list changes are diffed: rows are the same order
 * when order_id matches, and unchanged when order_status matches. updateOrderStatus edits the
 * matching bean in place and calls updateItem with its index. convertItem rewrites only the status
 * text when a payload is present, otherwise the whole row. Numeric service type and order status
 * codes are turned into display text by two private lookups.
 */
package cn.seldenor.modulecommon.ui.comm.orderlist

import android.content.Context

import cn.seldenor.modulecommon.R
import cn.seldenor.modulecommon.model.bean.CommOrderListBean

import com.galtenex.baselibrary.base.recyclerview.BaseRecyclerAdapter
import com.galtenex.baselibrary.base.recyclerview.BaseViewHolder
import com.galtenex.baselibrary.base.recyclerview.diffutils.DiffComparator
import com.galtenex.baselibrary.tools.DateUtils

/**
 * 订单列表adapter
 */

class CommOrderListAdapter(context: Context)
    : BaseRecyclerAdapter<CommOrderListBean>(
context, R.layout.recycler_item_comm_order_list, object : DiffComparator<CommOrderListBean>() {
    /**
     * Only the status is compared, so edits to price, addresses or time alone are not reported as
     * content changes.
     */
    override fun contentsEqual(oldItem: CommOrderListBean, newItem: CommOrderListBean): Boolean {
        return oldItem.order_status == newItem.order_status
    }

    override fun itemsEqual(oldItem: CommOrderListBean, newItem: CommOrderListBean): Boolean {
        return oldItem.order_id == newItem.order_id
    }
}) {

    // Unknown codes fall back to the same label as code 2.
    private fun getServiceTypeName(serviceType: Int): String {
        val name: String
        name = when (serviceType) {
            2 ->
                //大巴
                context.getString(R.string.expressbus)
            11 ->
                //拼车
                context.getString(R.string.ridesharing)
            15 ->
                //包车
                context.getString(R.string.carrental)
            12 ->
                //出租车
                context.getString(R.string.taxi)
            4 ->
                //代驾
                context.getString(R.string.driving)
            3 ->
                //专车
                context.getString(R.string.specializecar)
            else ->
                //大巴
                context.getString(R.string.expressbus)
        }

        return name
    }

    // Left empty; all view writing happens in convertItem.
    override fun bindItem(viewHolder: BaseViewHolder, i: Int) {

    }


    // Scans for the first bean with this id; a missing id or an unchanged status does nothing. The
    // bean is changed before updateItem, so later diffs compare against the new status.
    fun updateOrderStatus(orderId: String, orderStatus: Int) {
        for (bean in data) {
            if (orderId == bean.order_id) {
                if (bean.order_status != orderStatus) {
                    bean.order_status = orderStatus
                    updateItem(bean, data.indexOf(bean))
                }
                break
            }
        }
    }


    override fun convertItem(viewHolder: BaseViewHolder, itemData: CommOrderListBean, i: Int, payload: Any?) {


        // A non-null payload means only the status changed, so other fields keep their current
        // text.
        if (payload != null) {
            viewHolder.setText2(R.id.tv_comm_order_list_item_order_state, getOrderStatusText(itemData.order_status))
        } else {
            viewHolder.setText2(R.id.tv_comm_order_list_item_order_type, getServiceTypeName(itemData.service_type))
            viewHolder.setText2(R.id.tv_comm_order_list_item_order_state, getOrderStatusText(itemData.order_status))
            // start_time is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000.
            val startTime = DateUtils.formatDate(itemData.start_time * 1000, "yyyy年MM月dd日 HH:mm")
            viewHolder.setText2(R.id.tv_comm_order_list_item_start_time, startTime)
            val seatNum: String
            // Any is_pooling value other than 1 counts as not pooling; 3 seats gives "3 人· "
            // followed by that label.
            if (itemData.is_pooling == 1) {
                seatNum = itemData.seat_num.toString() + " 人· " + context.getString(R.string.pooling)
            } else {
                seatNum = itemData.seat_num.toString() + " 人· " + context.getString(R.string.no_pooling)
            }
            viewHolder.setText2(R.id.tv_comm_order_list_item_seat_num_pooling, seatNum)
            // Null location, destination or price shows as empty text instead of failing.
            viewHolder.setText2(R.id.tv_comm_order_list_item_start_address, itemData.location?.address ?: "")
            viewHolder.setText2(R.id.tv_comm_order_list_item_end_address, itemData.destination?.address ?: "")
            viewHolder.setText2(R.id.tv_comm_order_list_item_price, context.getString(R.string.car_fare) + (itemData.price ?: "") + context.getString(R.string.text_amount_yuan))
        }
    }

    // Codes 4 and 5 share a label, as do 6 and 7; 1 and any unlisted code show the same text as 2.
    private fun getOrderStatusText(orderStatus: Int) = when (orderStatus) {
        0 -> "客户发单"
        2 -> "进行中"
        3 -> "待付款"
        in 4..5 -> "工作完成"
        in 6..7 -> "订单结束"
        8 -> "订单取消"
        else -> "进行中"
    }
}
