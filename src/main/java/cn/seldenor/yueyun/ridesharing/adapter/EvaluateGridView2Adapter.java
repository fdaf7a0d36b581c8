/*
 * Shows evaluation phrases as text items and highlights those whose row position is in
 * selectedPositions.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class EvaluateGridView2Adapter extends BaseRecyclerAdapter<String> {

    private List<Integer> selectedPositions;
    public EvaluateGridView2Adapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, String item) {
        TextView textView = (TextView) holder.getView(R.id.tv_eveluating);
        textView.setText(item);
        if (selectedPositions != null){
            // Selection is keyed by the inherited currentPosition, not by the text, so it follows
            // row order. When the list is null, the selected state is left unchanged.
            if (selectedPositions.contains(currentPosition)){
                textView.setSelected(true);
            }else {
                textView.setSelected(false);
            }
        }
    }
}
