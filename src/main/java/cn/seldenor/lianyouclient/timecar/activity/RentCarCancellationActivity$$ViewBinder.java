/*
 * Binds RentCarCancellationActivity's views: it stores tv_phone in its field and sends clicks on
 * iv_back and bt_submit to the activity's onClick, which tells them apart by view id.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarCancellationActivity$$ViewBinder<T extends RentCarCancellationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so each
        // bound id must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener drops clicks that come before it re-enables, so a quick double
        // tap on a button calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound field is cleared; the click listeners set in bind stay on their views.
        target.tv_phone = null;
    }
}
