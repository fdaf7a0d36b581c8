/*
 * Connects the second login-password step to its views: bind finds the new-password input and the
 * show/hide icon by id and stores them in the target's fields. It also makes taps on the icon and
 * on the commit view call the target's onClick(View). unbind clears the two view fields; the
 * commit view has no field to clear.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ModifyLoginPwdTwoFragment$$ViewBinder<T extends cn.seldenor.lianyouclient.ui.fragment.ModifyLoginPwdTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvPasswordShow' and method 'onClick'");
    target.mIvPasswordShow = finder.castView(view, R.id.iv_show, "field 'mIvPasswordShow'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mEtNewPassword = null;
    target.mIvPasswordShow = null;
  }
}
