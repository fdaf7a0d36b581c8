/*
 * Connects the second phone-change step to its views: it stores the new-number input in mEtPhone.
 * A tap on the next view calls the target's onClick through a listener that drops rapid repeat
 * taps. unbind clears mEtPhone only.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ModifyPhoneTwoFragment$$ViewBinder<T extends cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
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
    target.mEtPhone = null;
  }
}
