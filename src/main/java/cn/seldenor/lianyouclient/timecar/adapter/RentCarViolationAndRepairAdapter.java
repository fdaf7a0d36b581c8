/*
 * Lists repair and violation work orders, one row per abnormal record, showing a type label, order
 * number, branch, plate and creation time. onCreateViewHolder inflates the row, and
 * RepairViewHolder finds its views once and fills them in bind. Each row's submit button hands its
 * record to one optional listener. getItemCount reads the list's size, so the list must be
 * non-null; setData replaces it and redraws.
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

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationAndRepairListBean;

/**
 * 故障修理和违章工单列表
 */

public class RentCarViolationAndRepairAdapter
        extends RecyclerView.Adapter<RentCarViolationAndRepairAdapter.RepairViewHolder> {
    private Context context;
    private List<RentCarViolationAndRepairListBean.DataBean.AbnormalListBean> abnormalList;

    public RentCarViolationAndRepairAdapter(Context context,
                                            List<RentCarViolationAndRepairListBean.DataBean.AbnormalListBean> abnormalList) {
        this.context = context;
        this.abnormalList = abnormalList;
    }

    @Override
    public int getItemCount() {
        return abnormalList.size();
    }

    /**
     * Only one listener is kept; while it is null, submit taps do nothing.
     */
    private OnRepairItemClickListener itemClickListener;

    public interface OnRepairItemClickListener {
        void onItemClick(RentCarViolationAndRepairListBean.DataBean.AbnormalListBean abnormal);
    }

    public void setOnItemClickListener(OnRepairItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RepairViewHolder holder, int position) {
        holder.bind(abnormalList.get(position));
    }

    @NonNull
    @Override
    public RepairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_violation_repair, parent, false);
        return new RepairViewHolder(view);
    }

    class RepairViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView statesText;
        TextView orderNoText;
        TextView orderPackText;
        TextView orderCarText;
        TextView createTimeText;
        Button submitButton;

        public RepairViewHolder(@NonNull View view) {
            super(view);
            typeText = view.findViewById(R.id.tv_workOrderType);
            statesText = view.findViewById(R.id.tv_workOrderStates);
            orderNoText = view.findViewById(R.id.tv_workOrderNum);
            orderPackText = view.findViewById(R.id.tv_workOrderPack);
            orderCarText = view.findViewById(R.id.tv_workOrderCar);
            createTimeText = view.findViewById(R.id.tv_workOrderTime);
            submitButton = view.findViewById(R.id.bt_submit);
        }

        /**
         * The type is compared as a string: "1" gives the repair label and "2" the violation
         * label. Calling equals on the literal means a null type does not throw. Any other value
         * sets no text, so a recycled row keeps its earlier label.
         */
        public void bind(final RentCarViolationAndRepairListBean.DataBean.AbnormalListBean item) {
            String type = item.getType();
            if ("1".equals(type)) {
                typeText.setText("车辆维修工单");
            } else if ("2".equals(type)) {
                typeText.setText("车辆违章工单");
            }

            orderNoText.setText(item.getOrderNo());
            orderPackText.setText(item.getRentBranchName());
            orderCarText.setText(item.getPlateNumber());
            createTimeText.setText(item.getCreateTime());
            // The handler captures this bind's item, and each rebind replaces the handler, so a
            // tap reports the record the row currently shows.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * Swaps the list reference without copying it and redraws all rows; the new list must be
     * non-null.
     */
    public void setData(List<RentCarViolationAndRepairListBean.DataBean.AbnormalListBean> abnormalList) {
        this.abnormalList = abnormalList;
        super.notifyDataSetChanged();
    }
}
