/*
 * Shows one travel order as a details list of seven rows.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class OlcOutOrderDetailsAdapter extends BaseRecyclerAdapter<TravelListBean.DataBean> {
    public OlcOutOrderDetailsAdapter(Context context, List<TravelListBean.DataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, TravelListBean.DataBean item) {
        // The row index, not the item, chooses which field to show. Index 0 shows the travel id
        // converted to text, and indexes 1 to 6 show enterprise name, department, start date, end
        // date, departure city and destination city. The tv_name label is set empty in every case.
        // Rows at index 7 or higher set no text, so recycled views keep their old content.
        switch (holder.getLayoutPosition()){
            case 0:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,String.valueOf(item.getTravelId()));
                break;
            case 1:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,item.getEnterpriseName());
                break;
            case 2:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,item.getDepartment());
                break;
            case 3:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,item.getStartDate());
                break;
            case 4:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,item.getEndDate());
                break;
            case 5:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,item.getDepartureCity());
                break;
            case 6:
                holder.setText(R.id.tv_name,"");
                holder.setText(R.id.tv_content,item.getDestinationCity());
                break;

        }
    }

}
