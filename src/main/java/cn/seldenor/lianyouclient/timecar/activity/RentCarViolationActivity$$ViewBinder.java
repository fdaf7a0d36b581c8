/*
 * Connects the activity's annotated fields and click handler to views in its layout, then clears
 * the view fields again on unbind.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarViolationActivity$$ViewBinder<T extends RentCarViolationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the layout must contain both the list
        // and the refresh layout.
        view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
        target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The back button gets only a debounced listener and no field, so unbind has nothing to
        // clear for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlv_list = null;
        target.swipeRefreshLayout = null;
    }
}
