/*
 * Binds points-coupon orders into rows and styles each row by its order_status string. The text
 * fields are set first. Then one of three fixed styles is applied through applyStatusStyle, which
 * sets the background, the status icon, the icon's visibility and four text colours together. A
 * recycled row therefore never keeps another status's look.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.PointCouponBean;

public class MyPointCouponAdapter extends BaseRecyclerAdapter<PointCouponBean.PonintCoupon.Order> {
    private Context context3;

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, PointCouponBean.PonintCoupon.Order item) {
        viewHolder.setText(R.id.coupon_name, item.title);
        viewHolder.setText(R.id.tx_type, item.order_no);
        viewHolder.setText(R.id.coupon_price, item.order_points);
        // Only used to read the canUse_time prefix that precedes order_tip.
        context3 = viewHolder.getView(R.id.coupon_time).getContext();
        viewHolder.setText(R.id.coupon_time, context3.getString(R.string.canUse_time) + item.order_tip);
        viewHolder.setText(R.id.coupon_remark, item.remark);
        // "1" shows the used icon and "2" the timed-out icon, both on bg_integral_un with white
        // text. Any other status uses bg_integral_use, hides the icon and applies grey and blue
        // text. order_status must be non-null because equals is called on it.
        if (item.order_status.equals("1")) {
            applyStatusStyle(viewHolder,
                    R.mipmap.bg_integral_un, R.mipmap.ic_used, true, "#ffffff",
                    "#ffffff", "#ffffff", "#ffffff");
        } else if (item.order_status.equals("2")) {
            applyStatusStyle(viewHolder,
                    R.mipmap.bg_integral_un, R.mipmap.ic_time_out, true, "#ffffff",
                    "#ffffff", "#ffffff", "#ffffff");
        } else {
            applyStatusStyle(viewHolder,
                    R.mipmap.bg_integral_use, R.mipmap.ic_time_out, false, "#999999",
                    "#577CBB", "#666666", "#577CBB");
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse; every caller
     * here passes literal "#RRGGBB" colours.
     */
    private void applyStatusStyle(RecyclerViewHolder viewHolder, int bgRes, int statusRes, boolean statusVisible, String typeColor, String nameColor, String timeColor, String priceColor) {
        viewHolder.setBackgroundRes(R.id.rl_bg, bgRes);
        viewHolder.setImageResource(R.id.img_status, statusRes);
        viewHolder.setVisible(R.id.img_status, statusVisible);
        ((TextView) viewHolder.getView(R.id.tx_type)).setTextColor(Color.parseColor(typeColor));
        ((TextView) viewHolder.getView(R.id.coupon_name)).setTextColor(Color.parseColor(nameColor));
        ((TextView) viewHolder.getView(R.id.coupon_time)).setTextColor(Color.parseColor(timeColor));
        ((TextView) viewHolder.getView(R.id.coupon_price)).setTextColor(Color.parseColor(priceColor));
    }

    protected MyPointCouponAdapter() {
        super(null, null, 0);
    }
}
