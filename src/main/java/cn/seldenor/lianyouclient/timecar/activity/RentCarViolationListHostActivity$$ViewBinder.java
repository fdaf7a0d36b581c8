/*
 * Binds the host violation list screen's views to the activity's fields and routes taps on its
 * back and menu icons to the activity's onClick. Unbinding clears those fields again.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarViolationListHostActivity$$ViewBinder<T extends RentCarViolationListHostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only labels the failure message, which ButterKnife reports when the
    // layout lacks this required id.
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
    target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
    target.mrl_refresh = finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so one tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field bindings are cleared; the click listeners stay attached to their views.
    target.rlv_list = null;
    target.ll_noData = null;
    target.mrl_refresh = null;
  }
}
