/*
 * Generated ButterKnife binder for the status screen. It binds tv_userName and attaches a
 * debouncing listener that sends submit clicks to the activity's onClick; unbind clears only
 * tv_userName.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarAuthenticationStatusActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.tv_userName, "field 'tv_userName'");
    // Submit has no field; it is looked up only to receive the listener.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_userName = null;
  }
}
