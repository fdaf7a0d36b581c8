/*
 * Lists vehicle repair requests, leaving each row's binding to the holder's bind method. bind
 * writes the status text, order number, return branch, plate number and application time, and
 * wires the row's submit button to hand that record to the OnRepairClickListener. Records are
 * supplied at construction and replaced by updateRecords, which refreshes every row. The listener
 * is registered with setOnItemClickListener and is read only when the button is tapped, so it may
 * be set after rows are bound.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarVehicleRepairListBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarRepairAdapter extends RecyclerView.Adapter<RentCarRepairAdapter.RepairViewHolder> {

    private Context context;
    private List<RentCarVehicleRepairListBean.DataBean.RecordsBean> records;
    private OnRepairClickListener listener;

    public RentCarRepairAdapter(Context context, List<RentCarVehicleRepairListBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RepairViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_repair, viewGroup, false);
        return new RepairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepairViewHolder viewHolder, int position) {
        RentCarVehicleRepairListBean.DataBean.RecordsBean record = records.get(position);
        // Binding happens in the holder so the button handler can capture the record object itself
        // rather than a position.
        viewHolder.bind(record);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }



    /**
     * As a non-static inner class the holder can read the adapter's listener field from its click
     * handler.
     */
    class RepairViewHolder extends RecyclerView.ViewHolder{
        TextView statesView,orderNoView,returnBranchView,plateNumberView,applicationTimeView;
        Button submitButton;
        public RepairViewHolder(@NonNull View itemView) {
            super(itemView);
            statesView = (TextView) itemView.findViewById(R.id.tv_repairStates);
            orderNoView =  (TextView) itemView.findViewById(R.id.tv_repairOrderNo);
            returnBranchView =  (TextView) itemView.findViewById(R.id.tv_repairReturnBranchName);
            plateNumberView =  (TextView) itemView.findViewById(R.id.tv_repairPlateNumber);
            applicationTimeView =  (TextView) itemView.findViewById(R.id.tv_repairApplicationTime);
            submitButton =  (Button) itemView.findViewById(R.id.bt_submit);
        }

        public void bind(RentCarVehicleRepairListBean.DataBean.RecordsBean record){
            String status = record.getStatus();
            // Codes "1", "2", "3" and "9" map to applied, in progress, done and cancelled; a blank
            // status or any other code leaves the status text as the holder last had it.
            if(!CommonUtils.isBlank(status)){
                switch (status){
                    case "1":
                        statesView.setText("已申请");
                        break;
                    case "2":
                        statesView.setText("进行中");
                        break;
                    case "3":
                        statesView.setText("完成");
                        break;
                    case "9":
                        statesView.setText("已取消");
                        break;
                }
            }
            orderNoView.setText(record.getOrderNo());
            returnBranchView.setText(record.getReturnBranchName());
            plateNumberView.setText(record.getPlateNumber());
            applicationTimeView.setText(record.getApplicationTime());
            // The handler passes the record bean rather than an index, so the callback receives
            // the exact item even if the list has shifted since this bind.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The listener is looked up at tap time, not at bind time, so it may be set or
                   // replaced after the rows are shown.
                   if(listener != null){
                       listener.onRepairClick(record);
                   }
                }
            });
        }
    }

    public void setOnItemClickListener(OnRepairClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the record whose submit button was tapped.
     */
    public interface OnRepairClickListener{
       public void onRepairClick(RentCarVehicleRepairListBean.DataBean.RecordsBean record);
    }

    /**
     * Swaps the list reference and rebinds every row with notifyDataSetChanged.
     */
    public void updateRecords(List<RentCarVehicleRepairListBean.DataBean.RecordsBean> records){
        this.records = records;
        super.notifyDataSetChanged();
    }

}
