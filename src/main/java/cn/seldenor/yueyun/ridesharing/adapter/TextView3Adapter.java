/*
 * Shows vehicle type names in a recycler list. Each name is colored blue when the bean's own
 * select flag is set and grey otherwise, so the selection lives in the data rather than in the
 * adapter.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.CartypeBean;

public class TextView3Adapter extends BaseRecyclerAdapter<CartypeBean.DataBean.VehiclesBean> {

    @Override
    public void bindItem(RecyclerViewHolder holder, CartypeBean.DataBean.VehiclesBean vehiclesBean) {

        TextView textView = (TextView) holder.getView(R.id.tv_textview);
        textView.setText(vehiclesBean.getName());

        if (vehiclesBean.isSelect()) {
            textView.setTextColor(Color.parseColor("#1f75fe"));
        }else {
            textView.setTextColor(Color.parseColor("#656a73"));
        }

    }

    /**
     * Protected, so only subclasses and same-package code can create it.
     */
    protected TextView3Adapter() {
        super(null, null, 0);
    }
}
