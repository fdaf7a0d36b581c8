/*
 * Binds points orders to rows with an always-visible price tag, signing the points by order type.
 */
package cn.seldenor.lianyouclient.adapter;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.IntegralBean;

/**
 * Describe: 积分的adapter
 */

public class IntegralAdapter extends BaseRecyclerAdapter<IntegralBean.Integral.Order> {

    @Override
    public void bindItem(RecyclerViewHolder holder, IntegralBean.Integral.Order integral) {
        holder.setText(R.id.withdraw_title, integral.getOrder_typeCn());
        holder.setText(R.id.withdraw_time, integral.getCreate_date());
        holder.setVisible(R.id.withdraw_price_tag, true);
        // Type "1" shows a minus and 支出成功, and "2" shows a plus and 收入成功; for example, 30 points
        // of type 2 reads "+30". Any other type leaves the price and status text from the row's
        // previous binding.
        if (integral.getOrder_type().equals("1")) {
            holder.setText(R.id.withdraw_price, "-" + integral.getOrder_points());
            holder.setText(R.id.withdraw_statue, "支出成功");
        } else if (integral.getOrder_type().equals("2")) {
            holder.setText(R.id.withdraw_price, "+" + integral.getOrder_points());
            holder.setText(R.id.withdraw_statue, "收入成功");
        }
    }

    /**
     * Protected, so only subclasses or same-package code can create it. It gives the base adapter
     * no context, no items and 0 as the selection limit.
     */
    protected IntegralAdapter() {
        super(null, null, 0);
    }
}
