/*
 * Binds a user's coupons into list rows. Each row gets the name, a validity line from the
 * formatted start and end dates, and a highlighted value whose unit depends on the coupon type. A
 * remark names the service the coupon applies to, with its spending minimum and day count. All
 * text comes from string resources through the row's context.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.CouponBean;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

public class MyCouponAdapter extends BaseRecyclerAdapter<CouponBean.DataBean.MyCouponBean> {
    /**
     * Refreshed from each bound row's context, so it carries nothing from one binding to the next.
     */
    private Context context2;

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, CouponBean.DataBean.MyCouponBean item) {
        context2 = viewHolder.itemView.getContext();
        viewHolder.setText(R.id.coupon_name, item.getName());
        viewHolder.setText(R.id.coupon_time, context2.getString(R.string.use_time) + DateParseUtil.formatDate(item.getStart_at()) + context2.getString(R.string.to) + DateParseUtil.formatDate(item.getEnd_at()));
        // Type 5 values get the rmb_zhe suffix and every other type gets rmb_yuan. In both cases
        // only the value string itself is passed as the part to highlight.
        if(item.getType() == 5){//type 为 5 表示折扣券
            viewHolder.setText(R.id.coupon_price, SpannableUtil.highlight(context2,2, 30, item.getValue() + context2.getString(R.string.rmb_zhe), new String[]{item.getValue()}));
        }else {
            viewHolder.setText(R.id.coupon_price, SpannableUtil.highlight(context2,2, 30, item.getValue() + context2.getString(R.string.rmb_yuan), new String[]{item.getValue()}));
        }
        StringBuilder sb = new StringBuilder();
        // Service types 11, 2, 12, 4, 14 and 5 each map to their own label; any other value falls
        // back to the specializecar label.
        if (item.getService_type()==11){
            sb.append(context2.getString(R.string.ridesharing));
        }else if (item.getService_type()==2){
            sb.append(context2.getString(R.string.expressbus));
        }else if (item.getService_type()==12){
            sb.append(context2.getString(R.string.taxi));
        }else if (item.getService_type()==4){
            sb.append(context2.getString(R.string.driving));
        }else if (item.getService_type()==14){
            sb.append(context2.getString(R.string.share_bus));
        }else if (item.getService_type()==5){
            sb.append(context2.getString(R.string.carrental));
        }else {
            sb.append(context2.getString(R.string.specializecar));
        }
        // The remark reads label, coupon_full, use_limit, yuan_can_use, use_date, how_day_can_use
        // in that order. For example, use_limit 20 and use_date 7 place "20" and "7" between those
        // fixed strings.
        sb.append(context2.getString(R.string.coupon_full)).append(item.getUse_limit()).append(context2.getString(R.string.yuan_can_use)).
                append(item.getUse_date()).append(context2.getString(R.string.how_day_can_use));
        viewHolder.setText(R.id.coupon_remark, sb.toString());
    }
    /**
     * Protected, so instances are created from this package or a subclass.
     */
    protected MyCouponAdapter() {
        super(null, null, 0);
    }
}
