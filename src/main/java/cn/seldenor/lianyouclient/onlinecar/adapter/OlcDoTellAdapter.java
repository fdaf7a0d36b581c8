/*
 * Shows evaluation tags as text views whose selected state follows the item's isOnclick flag.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class OlcDoTellAdapter extends BaseRecyclerAdapter<EvaluateBean> {

    public OlcDoTellAdapter(Context context, List<EvaluateBean> items, int layoutId) {
        super(context, items, layoutId);
    }


    @Override
    public void bindItem(RecyclerViewHolder h, EvaluateBean item) {
        TextView textView = (TextView) h.getView(R.id.tv_eveluating);
        textView.setText(item.getTitle());
        // Selected state drives any state-dependent drawables or colours in the layout. After
        // toggling isOnclick, the row must be rebound to change its look.
        if (item.isOnclick()){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }


    }
}
