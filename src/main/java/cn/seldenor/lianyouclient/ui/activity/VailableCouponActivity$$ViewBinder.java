/*
 * Binds the RecyclerView with id rv_coupon into VailableCouponActivity.mRvCoupon, and clears that
 * reference on unbind so the activity no longer holds the view.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class VailableCouponActivity$$ViewBinder<T extends VailableCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Fails with the quoted field name in its message if the layout has no rv_coupon view or
        // it is not a RecyclerView.
        target.mRvCoupon = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupon, "field 'mRvCoupon'"), R.id.rv_coupon, "field 'mRvCoupon'");
    }

    @Override
    public void unbind(T target) {
        target.mRvCoupon = null;
    }
}
