/*
 * Looks up the coupon screen's tab strip, pager and container by id and assigns them to the
 * activity's fields. It fails with the quoted field description when a view is missing, and unbind
 * nulls the same three fields.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class MyCouponAty$$ViewBinder<T extends MyCouponAty> implements ButterKnife.ViewBinder<T> {
    /**
     * No click listeners are set here; the activity wires its own views in onCreate.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tabstrip = finder.castView((View) finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'"), R.id.tabstrip, "field 'tabstrip'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.rl_coupon = finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'"), R.id.rl_coupon, "field 'rl_coupon'");
    }

    @Override
    public void unbind(T target) {
        target.tabstrip = null;
        target.viewpager = null;
        target.rl_coupon = null;
    }
}
