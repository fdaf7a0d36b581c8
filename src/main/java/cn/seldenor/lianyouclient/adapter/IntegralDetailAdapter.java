/*
 * Binds points-detail records to rows, showing remark, time, signed points and a status string. It
 * shows or hides the price tag according to a mode fixed at construction.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.IntegrateInfoBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Describe: 积分的adapter
 */

public class IntegralDetailAdapter extends BaseRecyclerAdapter<IntegrateInfoBean.DataBean.OrderPointListBean.RecordsBean> {

    /**
     * 0 hides the price tag and 1 shows it; other values leave the visibility the recycled view
     * already had.
     */
    private int priceTagMode = 0;

    public IntegralDetailAdapter(Context context, List<IntegrateInfoBean.DataBean.OrderPointListBean.RecordsBean> items,
                                 int maxSelectable, int priceTagMode) {
        super(context, items, maxSelectable);
        this.priceTagMode = priceTagMode;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, IntegrateInfoBean.DataBean.OrderPointListBean.RecordsBean integral) {
        holder.setText(R.id.withdraw_title, integral.getRemark());
        holder.setText(R.id.withdraw_time, integral.getCreateTime());
        String orderType = integral.getOrderType();
        TextView stateText = (TextView) holder.getView(R.id.withdraw_statue);
        // Type "1" prefixes a minus and the expend-success text, and "2" a plus and the success
        // text; for example, 50 points of type 1 reads "-50". Other types keep the previous
        // binding's text, and a null type throws.
        if (orderType.equals("1")) {
            holder.setText(R.id.withdraw_price, "-" + integral.getOrderPoints());
            stateText.setText(R.string.expend_success);
        } else if (orderType.equals("2")) {
            holder.setText(R.id.withdraw_price, "+" + integral.getOrderPoints());
            stateText.setText(R.string.success);
        }

        if (priceTagMode == 0) {
            holder.getConvertView().findViewById(R.id.withdraw_price_tag).setVisibility(View.GONE);
        } else if (priceTagMode == 1) {
            holder.getConvertView().findViewById(R.id.withdraw_price_tag).setVisibility(View.VISIBLE);
        }
    }
}
