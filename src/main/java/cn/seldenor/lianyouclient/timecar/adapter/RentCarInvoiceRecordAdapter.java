/*
 * Lists invoice records as RecyclerView rows, each showing a business-type icon, the invoicing
 * status in a matching colour, the goods name, the invoice kind, the amount with tax and the
 * business date. Records come from the constructor and can be replaced wholesale through
 * updateRecords, which rebinds every row. A tap on a row's holder view is passed with the row
 * position to the listener registered through setOnItemClickListener; while no listener is set,
 * taps do nothing.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.text.SimpleDateFormat;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceRecordBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarInvoiceRecordAdapter extends RecyclerView.Adapter<RentCarInvoiceRecordAdapter.RecordViewHolder> {

    private Context context;
    private List<RentCarIncoiceRecordBean.DataBean.RecordsBean> records;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Null until setOnItemClickListener is called; the click handler checks it at tap time, so the
     * listener may be registered after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public RentCarInvoiceRecordAdapter(Context context, List<RentCarIncoiceRecordBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_invoice_record, viewGroup, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder viewHolder, int position) {
        RentCarIncoiceRecordBean.DataBean.RecordsBean bean = records.get(position);
        String cartype = bean.getBusType();
        // Maps the business type to an icon index; any type other than the three listed keeps -1,
        // and then no icon is set for the row in this bind.
        int cartypeIndex = -1;
        switch (cartype){
            case "CDZ":
                cartypeIndex = 0;
                break;
            case "DBC":
                cartypeIndex = 1;
                break;
            case "WYC":
                cartypeIndex = 2;
                break;
        }
        switch (cartypeIndex){
            case 0:
                viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_cdz);
                break;
            case 1:
                viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_dbc);
                break;
            // Ride-hailing records reuse the same icon as "DBC" records.
            case 2: //  网约车
                viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_dbc);
                break;

        }
        // Only a status that CommonUtils.isEmpty does not report as empty goes through the code
        // table; otherwise the row shows 已申请 in the selected colour.
        if(!CommonUtils.isEmpty(bean.getStatus())){
            String status = bean.getStatus();
             int statusIndex = -1;
            switch (status){
                case "0":
                    statusIndex = 0;
                    break;
                case "1":
                    statusIndex = 1;
                    break;
            }
            // "0" shows 开票中 in yellow and "1" shows 已开票 in the selected colour.
            switch (statusIndex){
                case 0:
                    viewHolder.orderStatesView.setText("开票中");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                    break;
                case 1:
                    viewHolder.orderStatesView.setText("已开票");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.color_circular_select));
                    break;
                // Any other non-empty code lands here: for example status "2" leaves the index at
                // -1 and shows 开票失败 in grey.
                default:
                    viewHolder.orderStatesView.setText("开票失败");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_grey));
            }
        }else {
            viewHolder.orderStatesView.setText("已申请");
            viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.color_circular_select));
        }
        viewHolder.goodsNameView.setText(bean.getGoodsName());
        String invType = bean.getInvType();
        // The index order is crossed: "2" maps to index 1, which is the paper invoice, and "51"
        // maps to index 0, the electronic invoice.
        int invTypeIndex = -1;
        switch (invType){
            case "2":
                invTypeIndex = 1;
                break;
            case "51":
                invTypeIndex = 0;
                break;
        }
        // For an invoice type outside "2" and "51" neither case runs and the kind text is not set
        // in this bind.
        switch (invTypeIndex){
            case 0:
                viewHolder.buyTypeView.setText("电子发票");
                break;
            case 1:
                viewHolder.buyTypeView.setText("纸质发票");
                break;
        }
        // The amount is shown as String.valueOf gives it, with no currency formatting.
        viewHolder.moneyView.setText(String.valueOf(bean.getAmountWithTax()));
        viewHolder.createTimeView.setText(bean.getBizDate());

        // Each bind attaches a new listener to the row, replacing the one from that view's
        // previous use; the position it reports is the one from this bind, and updateRecords
        // rebinds every row, so positions are refreshed after a list swap.
        viewHolder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{
          TextView orderStatesView,goodsNameView;
          TextView buyTypeView,moneyView,createTimeView;
          ImageView cartypeIcon;
          View holderView;
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            cartypeIcon = (ImageView) itemView.findViewById(R.id.iv_icon_cartype);
            holderView = itemView.findViewById(R.id.ll_holder_view);
            orderStatesView = (TextView) itemView.findViewById(R.id.tv_order_states);
            goodsNameView = (TextView) itemView.findViewById(R.id.tv_invoice_goodsName);
            buyTypeView = (TextView) itemView.findViewById(R.id.tv_invoice_buyType);
            moneyView = (TextView) itemView.findViewById(R.id.tv_invoice_money);
            createTimeView = (TextView) itemView.findViewById(R.id.tv_invoice_createtime);;
        }
    }

    /**
     * Receives the tapped view and the adapter position of its row.
     */
    public interface OnItemClickListener{
        public void onItemClick(View v, int position);
    }

    /**
     * Swaps the list reference and redraws all rows with notifyDataSetChanged rather than per-item
     * change notices.
     */
    public void updateRecords(List<RentCarIncoiceRecordBean.DataBean.RecordsBean> records){
        this.records = records;
        super.notifyDataSetChanged();
    }

}
