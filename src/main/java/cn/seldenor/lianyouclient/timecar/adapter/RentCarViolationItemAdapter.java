/*
 * Shows the individual violations of one order, each row with violation time, city and place, as
 * the nested list inside RentCarViolationAdapter's rows. The list comes in through the constructor
 * and is never replaced, and a null list counts as zero rows. Taps on a row's info area go to a
 * single listener. The outer adapter sets that listener to forward each tap together with the
 * parent order.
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

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;

/**
 * 违章详细列表
 */

public class RentCarViolationItemAdapter extends RecyclerView.Adapter<RentCarViolationItemAdapter.ViolationItemViewHolder> {
    private Context context;
    private List<RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean> violationList;


    public RentCarViolationItemAdapter(Context context,
                                       List<RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean> violationList) {
        this.context = context;
        this.violationList = violationList;
    }

    @Override
    public int getItemCount() {
        if (violationList == null) return 0;
        return violationList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViolationItemViewHolder holder, int position) {
        holder.bind(position, violationList.get(position));
    }

    @NonNull
    @Override
    public ViolationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_violationitem, parent, false);
        return new ViolationItemViewHolder(view);
    }

    /**
     * Stays null until set, and taps made before that are ignored.
     */
    private OnViolationDetailClickListener itemClickListener;

    public interface OnViolationDetailClickListener {
        void onItemClick(int position,
                         RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean violation);
    }

    public void setOnItemClickListener(OnViolationDetailClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViolationItemViewHolder extends RecyclerView.ViewHolder {
        TextView violationTimeText;
        TextView cityText;
        TextView addressText;
        View infoLayout;

        public ViolationItemViewHolder(@NonNull View view) {
            super(view);
            violationTimeText = view.findViewById(R.id.tv_violationTime);
            cityText = view.findViewById(R.id.tv_violationCity);
            addressText = view.findViewById(R.id.tv_violationAddress);
            infoLayout = view.findViewById(R.id.ll_violationInfo);
        }


        /**
         * Position and violation are final so the click handler can capture them; a tap reports
         * the index and violation from the latest bind of this row.
         */
        public void bind(final int position,
                         final RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean violation) {
            violationTimeText.setText(violation.getViolationDate());
            cityText.setText(violation.getCityName());
            addressText.setText(violation.getViolationPlace());
            infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, violation);
                    }
                }
            });
        }
    }
}
