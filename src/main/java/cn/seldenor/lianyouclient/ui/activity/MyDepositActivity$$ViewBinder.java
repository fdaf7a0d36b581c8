/*
 * Attaches MyDepositActivity's views from the given source to its fields, and sends clicks on the
 * submit button and the back image to the activity's onClick. unbind clears those fields again.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class MyDepositActivity$$ViewBinder<T extends MyDepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_deposit_titp, "field 'tv_deposit_titp'");
    target.tv_deposit_titp = finder.castView(view, R.id.tv_deposit_titp, "field 'tv_deposit_titp'");
    view = finder.findRequiredView(source, R.id.ll_deposit_titp, "field 'll_deposit_titp'");
    target.ll_deposit_titp = finder.castView(view, R.id.ll_deposit_titp, "field 'll_deposit_titp'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being let
    // through, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back image gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_money = null;
    target.tv_deposit_titp = null;
    target.ll_deposit_titp = null;
    target.bt_submit = null;
  }
}
