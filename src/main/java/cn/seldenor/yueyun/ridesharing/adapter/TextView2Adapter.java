/*
 * Shows district names in a recycler list and tracks one selected row by layout position. bindItem
 * paints the name and number views blue when the holder's position is selected and grey otherwise.
 * The selection methods don't refresh rows themselves, so callers must notify the adapter
 * afterwards.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class TextView2Adapter extends BaseRecyclerAdapter<AreaBean.DataBean.DistrictBean> {

    public TextView2Adapter(Context context, List<AreaBean.DataBean.DistrictBean> data, int layoutResId) {
        super(context, data, layoutResId);
        notifyDataSetChanged();
    }
    private List<Integer> selectedPositions = new ArrayList<>();
    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Clearing first keeps at most one position in the list.
     */
    public void select(int position) {
        selectedPositions.clear();
        selectedPositions.add(position);

    }
    /**
     * Takes an Integer so that List.remove(Object) deletes by value. With an int, remove(5) on the
     * list [5] would be an index lookup past the end and would throw.
     */
    public void deselect(Integer position) {

        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        }
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, AreaBean.DataBean.DistrictBean dataBean) {

        TextView textView = (TextView) holder.getView(R.id.tv_textview);
        TextView tv_number = (TextView) holder.getView(R.id.tv_number);

        textView.setText(dataBean.getName());

        if (selectedPositions.contains(holder.getLayoutPosition())) {
            textView.setTextColor(Color.parseColor("#1f75fe"));
            tv_number.setTextColor(Color.parseColor("#1f75fe"));
        }else {
            textView.setTextColor(Color.parseColor("#656a73"));
            tv_number.setTextColor(Color.parseColor("#656a73"));
        }

    }


}
