/*
 * Shows evaluation options as text items, and each item's own click flag chooses its background.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class EvaluateGridViewAdapter extends BaseRecyclerAdapter<EvaluateBean> {

    public EvaluateGridViewAdapter(Context context, List<EvaluateBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, EvaluateBean item) {
        TextView textView = (TextView) holder.getView(R.id.tv_eveluating);
        textView.setText(item.getTitle());
        // Both branches set a background, so a recycled view always reflects the bound item's
        // flag. Flipping isOnclick takes effect only when the row is bound again.
        if (item.isOnclick()){
            textView.setBackgroundResource(R.drawable.bg_rectangle_k3);
        }else {
            textView.setBackgroundResource(R.drawable.bg_rectangle_k);
        }
    }
}
