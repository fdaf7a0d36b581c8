/*
 * Connects views in ModifyLoginPwdOneFragment's layout to its fields and click handler. bind looks
 * up each required view, casts it into the matching field, and routes clicks on the send-code and
 * next views to target.onClick. unbind sets those four fields back to null.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ModifyLoginPwdOneFragment$$ViewBinder<T extends ModifyLoginPwdOneFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each of these views must exist.
    view = finder.findRequiredView(source, R.id.tv_prompt_title, "field 'mTvPromptTitle'");
    target.mTvPromptTitle = finder.castView(view, R.id.tv_prompt_title, "field 'mTvPromptTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_verification_code_timer, "field 'mTvTimer'");
    target.mTvTimer = finder.castView(view, R.id.tv_get_verification_code_timer, "field 'mTvTimer'");
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = finder.castView(view, R.id.tv_get_verification_code, "field 'mTvSendCode'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_next has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvPromptTitle = null;
    target.mEtCode = null;
    target.mTvTimer = null;
    target.mTvSendCode = null;
  }
}
