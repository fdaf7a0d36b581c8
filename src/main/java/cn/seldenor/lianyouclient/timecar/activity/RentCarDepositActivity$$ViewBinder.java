/*
 * Wires RentCarDepositActivity to its layout. bind looks up each required view under the source
 * and stores the radio buttons, amount text and credit row in the target's fields. It also routes
 * clicks from the five pay-related views to the target's single onClick, and unbind clears those
 * fields. bind must run after the layout is set and before any field is used.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarDepositActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarDepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every view listed
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rb_ali_pay_wx, "field 'rb_ali_pay_wx'");
    target.rb_ali_pay_wx = finder.castView(view, R.id.rb_ali_pay_wx, "field 'rb_ali_pay_wx'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay_zfb, "field 'rb_ali_pay_zfb'");
    target.rb_ali_pay_zfb = finder.castView(view, R.id.rb_ali_pay_zfb, "field 'rb_ali_pay_zfb'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay_credit, "field 'rb_ali_pay_credit'");
    target.rb_ali_pay_credit = finder.castView(view, R.id.rb_ali_pay_credit, "field 'rb_ali_pay_credit'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // The credit row is both a field and a click target, so the same view is cast and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.rl_credit_pay, "field 'rl_credit_pay' and method 'onClick'");
    target.rl_credit_pay = finder.castView(view, R.id.rl_credit_pay, "field 'rl_credit_pay'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on pay does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, WeChat, Alipay and pay views only get listeners and are never stored, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wx_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ali_zfb_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rb_ali_pay_wx = null;
    target.rb_ali_pay_zfb = null;
    target.rb_ali_pay_credit = null;
    target.tv_money = null;
    target.rl_credit_pay = null;
  }
}
