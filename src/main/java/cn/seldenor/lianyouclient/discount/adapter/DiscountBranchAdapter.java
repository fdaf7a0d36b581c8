/*
 * RecyclerView adapter that lists branch beans, showing each one's name, vehicle count and
 * position text with a car-type icon. Taps on the icon, not on the whole row, reach the listener
 * registered through setOnItemClickListener, which receives the bean bound to that row. The
 * listener field is read at tap time, so it can be set before or after binding. updateBranches
 * swaps in a new list and rebinds every visible row.
 */
package cn.seldenor.lianyouclient.discount.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDiscountCarPointBean;

public class DiscountBranchAdapter extends RecyclerView.Adapter<DiscountBranchAdapter.BranchViewHolder> {
    private Context context;
    /**
     * Holds the caller's list reference, not a copy, so outside changes to that list show up on
     * the next layout pass.
     */
    private List<RentCarDiscountCarPointBean.DataBean.BranchIdBean> branches;

    public DiscountBranchAdapter(Context context, List<RentCarDiscountCarPointBean.DataBean.BranchIdBean> branches) {
        this.context = context;
        this.branches = branches;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    private OnItemClickListener itemClickListener;


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Binding replaces all text and the click handler, so a recycled holder keeps nothing from
        // its previous bean.
        holder.bind(branches.get(position));
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discount_branchlist, parent, false);
        return new BranchViewHolder(view);

    }

    /**
     * notifyDataSetChanged rebinds every row rather than animating per-item changes.
     */
    public void updateBranches(List<RentCarDiscountCarPointBean.DataBean.BranchIdBean> newBranches) {
        this.branches = newBranches;
        super.notifyDataSetChanged();
    }

    class BranchViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView vehicleNumView;
        TextView positionView;
        ImageView iconView;

        public BranchViewHolder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_branchName);
            vehicleNumView = view.findViewById(R.id.tv_vehicleNum);
            positionView = view.findViewById(R.id.tv_position);
            iconView = view.findViewById(R.id.iv_icon_cartype);
        }

        public void bind(RentCarDiscountCarPointBean.DataBean.BranchIdBean bean) {
            nameView.setText(bean.getBranchName());
            // String.valueOf turns the count into text; a plain int passed to setText would be
            // taken as a string resource id.
            vehicleNumView.setText(String.valueOf(bean.getVehicleNum()));
            positionView.setText(bean.getPosition());
            // A fresh listener is attached on each bind and captures this bean, so a recycled
            // holder reports the bean it currently shows.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps before a listener is registered are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onBranchClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onBranchClick(RentCarDiscountCarPointBean.DataBean.BranchIdBean bean);
    }
}
