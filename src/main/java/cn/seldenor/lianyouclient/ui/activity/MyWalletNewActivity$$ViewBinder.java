/*
 * Connects MyWalletNewActivity to its layout. Four views are stored in fields, and five views
 * forward clicks to target.onClick, which routes them by view id. The deposit row is both stored
 * and clickable, while the back icon, coupon row, balance row and recharge button only get
 * listeners and are never stored on target. unbind clears the four stored fields and leaves every
 * listener in place.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class MyWalletNewActivity$$ViewBinder<T extends MyWalletNewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each text view is required; binding fails with the quoted field name if the layout lacks
        // its id.
        target.tv_balance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'"), R.id.tv_balance, "field 'tv_balance'");
        target.tv_car_coupon = finder.castView(finder.findRequiredView(source, R.id.tv_car_coupon, "field 'tv_car_coupon'"), R.id.tv_car_coupon, "field 'tv_car_coupon'");
        target.tv_deposit = finder.castView(finder.findRequiredView(source, R.id.tv_deposit, "field 'tv_deposit'"), R.id.tv_deposit, "field 'tv_deposit'");
        View view = finder.findRequiredView(source, R.id.ll_car_deposit, "field 'll_car_deposit' and method 'onClick'");
        target.ll_car_deposit = finder.castView(view, R.id.ll_car_deposit, "field 'll_car_deposit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views are still required, so a missing id fails bind even though no field receives
        // them; the error message then names only the method.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_car_coupon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // All listeners debounce, so quick repeated taps are collapsed into one onClick call.
        view = finder.findRequiredView(source, R.id.bt_car_recharge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only fields are nulled; the five listeners keep a reference to target through their
     * anonymous classes.
     */
    @Override
    public void unbind(T target) {
        target.tv_balance = null;
        target.tv_car_coupon = null;
        target.tv_deposit = null;
        target.ll_car_deposit = null;
    }
}
