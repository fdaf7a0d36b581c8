/*
 * Lets the user pick trip orders in a RecyclerView to merge into one invoice. A tap on a row
 * toggles it in selectedRecords, but only if its invType matches that of the orders already
 * picked; otherwise a toast refuses it. After each accepted toggle, the fare total of the
 * selection is rebuilt and passed to the listener. All rows are then redrawn so their tick icons
 * match. setRecords swaps the list and clears the selection, the type and the reported total.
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

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceOderListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.ArithUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarInvoiceAdapter extends RecyclerView.Adapter<RentCarInvoiceAdapter.InvoiceViewHolder> {
    private List<RentCarInvoiceOderListBean.DataBean.RecordsBean> records;
    private Context context;
    private List<RentCarInvoiceOderListBean.DataBean.RecordsBean> selectedRecords = new ArrayList<>();
    /**
     * The invType of the selected records; empty means nothing is picked and an order of any type
     * may be chosen next.
     */
    private String selectedInvType = "";//选择的发票的所属方，
    private OnSelectionChangeListener listener;


    public RentCarInvoiceAdapter(Context context, List<RentCarInvoiceOderListBean.DataBean.RecordsBean> records, OnSelectionChangeListener listener) {
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(OnSelectionChangeListener onItemOrderClickListener) {
        this.listener = onItemOrderClickListener;
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rentcar_trip_invoice, viewGroup, false);
        return new InvoiceViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        final RentCarInvoiceOderListBean.DataBean.RecordsBean record = records.get(position);
        // Picks the row icon by business type; CDZ, WYC and DBC each map to their own image.
        switch (record.getBusType()) {
            case "CDZ":
                holder.ivCarType.setImageResource(R.mipmap.iv_icon_cdz);
                break;
            case "WYC":
                holder.ivCarType.setImageResource(R.mipmap.iv_icon_wyc);
                break;
            case "DBC":
                holder.ivCarType.setImageResource(R.mipmap.iv_icon_dbc);
                break;
        }
        holder.tvStartDate.setText(record.getStartTime());
        holder.tvEndDate.setText(record.getEndTime());
        // The tick icon is set on every bind from selection membership, so reused rows show the
        // right state.
        if(selectedRecords.contains(record)){
            holder.ivSelect.setImageResource(R.mipmap.item_rencar_order_invoice_select);
        }else {
            holder.ivSelect.setImageResource(R.mipmap.item_rencar_order_invoice_noselect);
        }

        holder.tvPark.setText(record.getFieldOne());
        holder.tvName.setText(record.getFieldTwo());

        holder.tvMoney.setText(String.valueOf(record.getActualFare()));

        holder.llHolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is refused when a type is already fixed and this order's type differs.
                // Example: with type A picked, tapping a type B order only shows the toast.
                if(!CommonUtils.isBlank(selectedInvType) && !selectedInvType.equals(record.getInvType())){
                    ToastUtil.showShort(context, "该订单与已选择订单的车辆所属方不同，因此无法合并发票，抱歉~");
                }else {
                    if(selectedRecords.contains(record)){
                        selectedRecords.remove(record);
                        // Clearing the type when the last order is removed lets an order of
                        // another type be picked next.
                        if(selectedRecords.size() == 0){
                            selectedInvType = "";
                        }
                    } else {
                        selectedRecords.add(record);
                        // Set on every add; an add only passes the check above when the types
                        // match, so once fixed the type does not change.
                        selectedInvType = record.getInvType();
                    }

                    // The total is rebuilt from all selected fares each time, not adjusted.
                    // Example: fares 12.5 and 30 give 42.5, and removing the first leaves 30.
                    double totalMoney = 0;
                    for (RentCarInvoiceOderListBean.DataBean.RecordsBean record : selectedRecords) {
                        totalMoney = ArithUtil.add(totalMoney, Double.valueOf(record.getActualFare()));
                    }
                    if(listener != null){
                        listener.onTotalChanged(totalMoney);
                    }
                    // Redraws all rows so every tick icon matches selectedRecords after the
                    // change.
                    notifyDataSetChanged();
                }
            }
        });

    }

    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        View llHolderView;
        ImageView ivCarType, ivSelect;
        TextView tvStartDate, tvEndDate, tvMoney, tvName, tvPark;

        public InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            llHolderView = itemView.findViewById(R.id.ll_holder_view);
            ivCarType = itemView.findViewById(R.id.iv_icon_cartype);
            ivSelect = itemView.findViewById(R.id.iv_select_image);
            tvStartDate = itemView.findViewById(R.id.tv_start_data);
            tvEndDate = itemView.findViewById(R.id.tv_end_data);
            tvMoney = itemView.findViewById(R.id.iv_rentcar_money);
            tvPark = itemView.findViewById(R.id.tv_rentcar_park);
            tvName = itemView.findViewById(R.id.tv_rentcar_name);
        }
    }

    public interface OnSelectionChangeListener{
        void onTotalChanged(double money);
    }

    /**
     * Returns the list the adapter itself mutates, not a copy.
     */
    public List<RentCarInvoiceOderListBean.DataBean.RecordsBean> getSelectedRecords(){
        return selectedRecords;
    }

    /**
     * Loads a new list, drops the old selection and type, and reports a total of 0 through
     * listener before redrawing.
     */
    public void setRecords(List<RentCarInvoiceOderListBean.DataBean.RecordsBean> records){
        this.records = records;
        selectedInvType = "";
        selectedRecords.clear();
        listener.onTotalChanged(0);
        super.notifyDataSetChanged();
    }
}
