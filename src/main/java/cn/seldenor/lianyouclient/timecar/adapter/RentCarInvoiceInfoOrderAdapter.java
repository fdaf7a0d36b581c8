/*
 * Shows the orders behind one rental invoice as a RecyclerView list, one card per entry of the
 * order-info list taken from the data bean at construction. onCreateViewHolder inflates the item
 * layout and the holder looks up its text views once. onBindViewHolder then fills those views from
 * the order at the given position and chooses the field captions by the order's business type.
 * Item count and bound data both come from that single list, which is set only in the constructor.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceInfoBean;

public class RentCarInvoiceInfoOrderAdapter extends RecyclerView.Adapter<RentCarInvoiceInfoOrderAdapter.OrderInfoViewHolder> {

    private  Context context;
    private List<RentCarInvoiceInfoBean.DataBean.OrderInfoListBean> orderInfoList;

    public RentCarInvoiceInfoOrderAdapter(Context context, RentCarInvoiceInfoBean.DataBean dataBean){
        this.context = context;
        // Only the list reference is kept; getItemCount calls size() on it and onBindViewHolder
        // indexes it, so the bean must supply a non-null list.
        this.orderInfoList = dataBean.getOrderInfoList();
    }

    @NonNull
    @Override
    public OrderInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcarinvoiceinfo, viewGroup, false);
        return new OrderInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderInfoViewHolder viewHolder, int position) {
        RentCarInvoiceInfoBean.DataBean.OrderInfoListBean infoListBean = orderInfoList.get(position);
        // String.valueOf turns the order number into text whatever its declared type.
        viewHolder.orderNoView.setText(String.valueOf(infoListBean.getOrderNo()));
        viewHolder.startTimeView.setText(infoListBean.getStartTime());
        viewHolder.rentBranchView.setText(infoListBean.getFieldOne());
        viewHolder.returnBranchView.setText(infoListBean.getFieldTwo());
        // The card title counts from one: position 0 shows 订单信息1 and position 2 shows 订单信息3.
        viewHolder.titleView.setText("订单信息"+(position+1));
        String busType = infoListBean.getBusType();
        // The index stays -1 for every business type other than "WYC", which sends the row to the
        // default captions below.
        int index = -1;
        switch (busType){
            case "WYC":// 网约车
                index = 0;
                break;
        }
        // Both branches set all three captions on every bind, because a recycled holder still
        // carries the text of the row it showed before; setting them in only one branch would let
        // ride-hailing captions appear on rental rows.
        switch (index){
            case 0: // 网约车
                viewHolder.useTimeView.setText("司机接单时间：");
                viewHolder.startAddressView.setText("起点：");
                viewHolder.endAddressView.setText("终点：");
                break;
            // Rental captions: use time, pick-up place and return place.
            default:
                viewHolder.useTimeView.setText("用车时间：");
                viewHolder.startAddressView.setText("取车地点：");
                viewHolder.endAddressView.setText("还车地点：");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return orderInfoList.size();
    }

    /**
     * Caches the row's text views so each bind writes to them without searching the layout again.
     */
    class OrderInfoViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView orderNoView,startTimeView,rentBranchView,returnBranchView,useTimeView,startAddressView,endAddressView;
        public OrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_orderInfo);
            orderNoView = (TextView) itemView.findViewById(R.id.tv_invoice_orderNo);
            startTimeView = (TextView) itemView.findViewById(R.id.tv_invoice_getvehicledate);
            rentBranchView = (TextView) itemView.findViewById(R.id.tv_invoice_rentBranchName);
            returnBranchView = (TextView) itemView.findViewById(R.id.tv_invoice_returnBranchName);
            useTimeView = (TextView) itemView.findViewById(R.id.tv_usrcarTime);
            startAddressView = (TextView) itemView.findViewById(R.id.tv_startAddress);
            endAddressView = (TextView) itemView.findViewById(R.id.tv_endAddress);
        }
    }

}
