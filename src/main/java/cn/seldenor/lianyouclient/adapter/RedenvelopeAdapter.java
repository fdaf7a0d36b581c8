/*
 * Binds the coupons offered in an advert into rows with a claim button. Each row shows the name,
 * value and limit, and reveals the rmb or discount unit by coupon type. item.state switches the
 * claim label, its width, and the button's enabled state and background. Tapping the button
 * reports the coupon id and the row's current position to the registered listener.
 */
package cn.seldenor.lianyouclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.AdvertBean;

public class RedenvelopeAdapter extends RecyclerSingleAdapter<AdvertBean.DataBean.CouponDataBean> {
    /**
     * Overwritten on every bind, so they only refer to the views of the last bound row.
     */
    private ImageView obtain_btn;
    private TextView   mobtain;
    /**
     * 抢优惠券
     */
    public interface OnCouponOnclickListener{
        void onCouponClick(int couponId, int position);
    }
    public OnCouponOnclickListener couponLisener;

    public void setOnCouponOnclickListener(OnCouponOnclickListener couponLisener){
        this.couponLisener = couponLisener;
    }
    @Override
    protected void bindData(final RecyclerViewHolder viewHolder, final AdvertBean.DataBean.CouponDataBean item, int position) {
        viewHolder.setText(R.id.tv_couponname, item.name);
        viewHolder.setText(R.id.tv_price, item.value);
        viewHolder.setText(R.id.tv_limit, item.limit);
        // Type 2 shows only tv_rmb and type 5 only tv_discount; any other type hides both.
        viewHolder.setVisible(R.id.tv_rmb, item.type == 2 ? true : false);
        viewHolder.setVisible(R.id.tv_discount, item.type == 5 ? true : false);
        mobtain = (TextView) viewHolder.getView(R.id.tv_obtain);
        mobtain.setText(item.state? mContext.getString(R.string.has_get):mContext.getString(R.string.to_get));
        // The label is 3 ems wide for the claimed text and 2 ems for the unclaimed text.
        mobtain.setEms(item.state?3:2);
        obtain_btn = (ImageView) viewHolder.getView(R.id.iv_obtain);
        // A disabled view receives no clicks, so the listener below is never called for a claimed
        // coupon.
        obtain_btn.setEnabled(!item.state);
        obtain_btn.setBackgroundResource(!item.state?R.mipmap.red_pocket_coupon_btn_bg:R.mipmap.red_pocket_coupon_btn_on_bg);
        obtain_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(couponLisener!=null){
                    // getLayoutPosition is read at tap time, so the index matches the row's
                    // laid-out place then rather than when it was bound.
                    couponLisener.onCouponClick(item.id,viewHolder.getLayoutPosition());
                }
            }
        });

    }

    protected RedenvelopeAdapter() {
        super(null, 0, null);
    }
}
