/*
 * Connects the order-state screen's layout views to its fields and its click handler. bind looks
 * up each required view by id and casts it into the matching field. For the two buttons, bind also
 * installs a debounced listener that forwards to onClick. unbind later clears the four fields.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarOrderStateActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarOrderStateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings passed to findRequiredView and castView only name the field or
     * method in ButterKnife's error when a view is absent or has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_rentcar_oderstates, "field 'iv_rentcar_oderstates'");
        target.iv_rentcar_oderstates = finder.castView(view, R.id.iv_rentcar_oderstates, "field 'iv_rentcar_oderstates'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        // bt_lookorder is both stored and wired to onClick, so the same View is reused for its
        // listener after the cast.
        view = finder.findRequiredView(source, R.id.bt_lookorder, "field 'bt_lookorder' and method 'onClick'");
        target.bt_lookorder = finder.castView(view, R.id.bt_lookorder, "field 'bt_lookorder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_states, "field 'tv_order_states'");
        target.tv_order_states = finder.castView(view, R.id.tv_order_states, "field 'tv_order_states'");
        // bt_return_back has no field, so it is looked up only to attach the click listener.
        view = finder.findRequiredView(source, R.id.bt_return_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the four fields are nulled; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.iv_rentcar_oderstates = null;
        target.tv_tips = null;
        target.bt_lookorder = null;
        target.tv_order_states = null;
    }
}
