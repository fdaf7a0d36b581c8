/*
 * Popup that passes coupon taps from RedenvelopeAdapter on to its own listener and dismisses
 * itself when the close icon is clicked. Only the coupon id is passed on; the redpack_id argument
 * is dropped.
 */
package cn.seldenor.lianyouclient.widget;

import android.view.View;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.RedenvelopeAdapter;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class CouponDialog extends BuilderPopupWindow implements RedenvelopeAdapter.OnCouponOnclickListener, View.OnClickListener {

    @Override
    public void onCouponClick(int couponId, int redpack_id) {
        if (couponListener != null) {
            couponListener.onCouponClick(couponId);
        }
    }

    OnCouponClickListener couponListener;

    public interface OnCouponClickListener {
        void onCouponClick(int couponId);
    }


    protected CouponDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        // Only iv_close is handled; clicks from any other view registered with this listener are
        // ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setOnCouponOnClickListener(OnCouponClickListener couponListner) {
        this.couponListener = couponListner;
    }


}
