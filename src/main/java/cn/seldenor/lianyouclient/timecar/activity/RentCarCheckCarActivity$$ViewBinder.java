/*
 * Binds RentCarCheckCarActivity's four side panels into their fields and, together with iv_back,
 * sends their clicks to the activity's onClick, which tells the sides apart by view id. The panels
 * are kept as fields because the activity later sets the chosen photo as a panel's background.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarCheckCarActivity$$ViewBinder<T extends RentCarCheckCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so the description names both uses in
        // case the id is missing.
        view = finder.findRequiredView(source, R.id.ll_rentcar_check_left, "field 'll_rentcar_check_left' and method 'onClick'");
        target.ll_rentcar_check_left = finder.castView(view, R.id.ll_rentcar_check_left, "field 'll_rentcar_check_left'");
        // Debouncing drops a click that comes before the listener re-enables, which keeps a quick
        // double tap from opening two photo popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rentcar_check_top, "field 'll_rentcar_check_top' and method 'onClick'");
        target.ll_rentcar_check_top = finder.castView(view, R.id.ll_rentcar_check_top, "field 'll_rentcar_check_top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rentcar_check_right, "field 'll_rentcar_check_right' and method 'onClick'");
        target.ll_rentcar_check_right = finder.castView(view, R.id.ll_rentcar_check_right, "field 'll_rentcar_check_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rentcar_check_bottom, "field 'll_rentcar_check_bottom' and method 'onClick'");
        target.ll_rentcar_check_bottom = finder.castView(view, R.id.ll_rentcar_check_bottom, "field 'll_rentcar_check_bottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back only gets a listener; it has no field and nothing to clear in unbind.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the four panel references; the listeners stay attached to their views.
        target.ll_rentcar_check_left = null;
        target.ll_rentcar_check_top = null;
        target.ll_rentcar_check_right = null;
        target.ll_rentcar_check_bottom = null;
    }
}
