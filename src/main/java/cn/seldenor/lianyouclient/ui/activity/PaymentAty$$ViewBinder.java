/*
 * ButterKnife view binder for PaymentAty: bind looks up the three payment TextViews, stores each
 * in the target's field and routes its clicks to target.onClick, while unbind clears those fields.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class PaymentAty$$ViewBinder<T extends PaymentAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.wx_payment, "field 'wxPayment' and method 'onClick'");
    target.wxPayment = finder.castView(view, R.id.wx_payment, "field 'wxPayment'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_payment, "field 'alipayPayment' and method 'onClick'");
    target.alipayPayment = finder.castView(view, R.id.alipay_payment, "field 'alipayPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_payment, "field 'bankPayment' and method 'onClick'");
    target.bankPayment = finder.castView(view, R.id.bank_payment, "field 'bankPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.wxPayment = null;
    target.alipayPayment = null;
    target.bankPayment = null;
  }
}
