/*
 * Connects the third phone-change step to its views: it stores the verification-code input in
 * mEtCode. A tap on the complete view calls the target's onClick through a listener that drops
 * rapid repeat taps. unbind clears mEtCode only.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ModifyPhoneThreeFragment$$ViewBinder<T extends cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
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
    target.mEtCode = null;
  }
}
