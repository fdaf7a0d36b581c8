/*
 * Connects the payment screen's layout views to the activity's fields and sends clicks on five
 * views to its onClick. bind looks up each view by id in source through the finder. It casts the
 * view to the field's type and stores it on target. Click-only views get a debouncing listener
 * instead of a field. unbind clears the fourteen view fields. It leaves the click listeners
 * attached to their views.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

/**
 * T is bounded by the activity so that bind can write its package-private view fields directly.
 */
public class RentCarPayMoneyActivity$$ViewBinder<T extends RentCarPayMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run once the layout is inflated; finder resolves ids against source, the activity or its
   * root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.rb_ali_pay_wx, "field 'rb_ali_pay_wx'");
    // castView checks the view against the field's declared type, for example RadioButton for this
    // field.
    target.rb_ali_pay_wx = finder.castView(view, R.id.rb_ali_pay_wx, "field 'rb_ali_pay_wx'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay_zfb, "field 'rb_ali_pay_zfb'");
    target.rb_ali_pay_zfb = finder.castView(view, R.id.rb_ali_pay_zfb, "field 'rb_ali_pay_zfb'");
    view = finder.findRequiredView(source, R.id.tv_oderName, "field 'tv_oderName'");
    target.tv_oderName = finder.castView(view, R.id.tv_oderName, "field 'tv_oderName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.ll_zfb_credit, "field 'll_zfb_credit'");
    target.ll_zfb_credit = finder.castView(view, R.id.ll_zfb_credit, "field 'll_zfb_credit'");
    view = finder.findRequiredView(source, R.id.tv_order_electricityFees, "field 'tv_order_electricityFees'");
    target.tv_order_electricityFees = finder.castView(view, R.id.tv_order_electricityFees, "field 'tv_order_electricityFees'");
    view = finder.findRequiredView(source, R.id.tv_order_diffTimeFees, "field 'tv_order_diffTimeFees'");
    target.tv_order_diffTimeFees = finder.castView(view, R.id.tv_order_diffTimeFees, "field 'tv_order_diffTimeFees'");
    view = finder.findRequiredView(source, R.id.tv_order_maintenanceCosts, "field 'tv_order_maintenanceCosts'");
    target.tv_order_maintenanceCosts = finder.castView(view, R.id.tv_order_maintenanceCosts, "field 'tv_order_maintenanceCosts'");
    view = finder.findRequiredView(source, R.id.tv_order_carServiceFees, "field 'tv_order_carServiceFees'");
    target.tv_order_carServiceFees = finder.castView(view, R.id.tv_order_carServiceFees, "field 'tv_order_carServiceFees'");
    view = finder.findRequiredView(source, R.id.tv_order_otherFees, "field 'tv_order_otherFees'");
    target.tv_order_otherFees = finder.castView(view, R.id.tv_order_otherFees, "field 'tv_order_otherFees'");
    view = finder.findRequiredView(source, R.id.tv_order_deductionFees, "field 'tv_order_deductionFees'");
    target.tv_order_deductionFees = finder.castView(view, R.id.tv_order_deductionFees, "field 'tv_order_deductionFees'");
    view = finder.findRequiredView(source, R.id.tv_order_actualPaymentAmount, "field 'tv_order_actualPaymentAmount'");
    target.tv_order_actualPaymentAmount = finder.castView(view, R.id.tv_order_actualPaymentAmount, "field 'tv_order_actualPaymentAmount'");
    view = finder.findRequiredView(source, R.id.ll_other_money, "field 'll_other_money'");
    target.ll_other_money = finder.castView(view, R.id.ll_other_money, "field 'll_other_money'");
    view = finder.findRequiredView(source, R.id.ll_order_money, "field 'll_order_money'");
    target.ll_order_money = finder.castView(view, R.id.ll_order_money, "field 'll_order_money'");
    // Click targets keep no field; only a listener is attached, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // A debouncing listener drops a click that arrives before the previous click's handling is
    // done.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // Every click view forwards to the same target.onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    // Selecting the WeChat row changes the chosen pay type inside onClick.
    view = finder.findRequiredView(source, R.id.rl_wx_pay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Selecting the Alipay row changes the chosen pay type the same way.
    view = finder.findRequiredView(source, R.id.rl_ali_zfb_pay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The pay button starts the request for whichever charge the activity was opened with.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The authorization button starts a deposit request with a fixed pay type instead of the
    // user's choice.
    view = finder.findRequiredView(source, R.id.btn_authorization, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing the fields lets the activity drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.rb_ali_pay_wx = null;
    target.rb_ali_pay_zfb = null;
    target.tv_oderName = null;
    target.tv_money = null;
    target.ll_zfb_credit = null;
    target.tv_order_electricityFees = null;
    target.tv_order_diffTimeFees = null;
    target.tv_order_maintenanceCosts = null;
    target.tv_order_carServiceFees = null;
    target.tv_order_otherFees = null;
    target.tv_order_deductionFees = null;
    target.tv_order_actualPaymentAmount = null;
    target.ll_other_money = null;
    target.ll_order_money = null;
  }
}
