/*
 * Connects the first phone-change step to its views: it stores the current-phone text view in
 * mTvCurrPhone. A tap on the change-number view calls the target's no-argument onClick through a
 * listener that drops rapid repeat taps. unbind clears only mTvCurrPhone.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ModifyPhoneOneFragment$$ViewBinder<T extends cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_phone, "field 'mTvCurrPhone'");
    target.mTvCurrPhone = finder.castView(view, R.id.tv_current_phone, "field 'mTvCurrPhone'");
    view = finder.findRequiredView(source, R.id.tv_change_phone_number, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvCurrPhone = null;
  }
}
