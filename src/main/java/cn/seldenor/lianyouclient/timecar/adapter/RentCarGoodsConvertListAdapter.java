/*
 * Lists point-exchange records in a RecyclerView, one row each with goods name, creation time and
 * the points used. The list given to the constructor or to setRecords is used directly for both
 * the item count and binding. setRecords swaps in a new list and redraws all rows.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGoodsConvertListBean;

public class RentCarGoodsConvertListAdapter extends RecyclerView.Adapter<RentCarGoodsConvertListAdapter.ConvertViewHolder> {
    private List<RentCarGoodsConvertListBean.DataBean.RecordsBean> records;
    private Context context;

    public RentCarGoodsConvertListAdapter(Context context, List<RentCarGoodsConvertListBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull ConvertViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RentCarGoodsConvertListBean.DataBean.RecordsBean record = records.get(position);

        // The divider is hidden only under the last row; the VISIBLE branch is needed because a
        // reused row may have come from the last position.
        if(position + 1 == records.size()) {
            holder.viewLine.setVisibility(View.GONE);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        holder.tvGoodsName.setText(record.getGoodsName());
        holder.tvGoodsDate.setText(record.getCreateTime());
        // Points get a leading minus sign, so a value of 200 shows as -200.
        holder.tvPoints.setText("-" + record.getConvertPoints());

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public ConvertViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rentcar_goodsconvertlist, viewGroup, false);
        return new ConvertViewHolder(inflate);
    }

    class ConvertViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoodsName,tvGoodsDate,tvPoints;
        View viewLine;
        public ConvertViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGoodsName = itemView.findViewById(R.id.tv_goodsName);
            tvGoodsDate = itemView.findViewById(R.id.tv_goodsDate);
            tvPoints = itemView.findViewById(R.id.tv_pointsPoints);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Replaces the list and redraws every row, which also moves the hidden divider to the new last
     * row.
     */
    public void setRecords(List<RentCarGoodsConvertListBean.DataBean.RecordsBean> records){
        this.records = records;
        super.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemOrderClickListener) {

    }

    public interface OnItemClickListener{

    }
}
