/*
 * Shows the fare breakdown for an order. Each row puts an item's left title in tv_name and its
 * right value in tv_money.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.FareLocalBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class OlcOrderFreeDetailsAdapter extends BaseRecyclerAdapter<FareLocalBean> {

    public OlcOrderFreeDetailsAdapter(Context context, List<FareLocalBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindItem(RecyclerViewHolder h, FareLocalBean item) {
        TextView textName = (TextView) h.getView(R.id.tv_name);
        TextView textValue = (TextView) h.getView(R.id.tv_money);
        // The title set on this line is set again on the next line with the same value. Only
        // tv_money receives the right value.
        textName.setText(item.getLeftTitle());
        textName.setText(item.getLeftTitle());
        textValue.setText(item.getRightValue());
    }
}
