/*
 * Wires the views of the points screen's layout into the fields of an IntegralAty and routes
 * clicks on five of them to its single onClick(View) method. bind looks up each view by id in the
 * given source, casts it to the field's type and stores it. For clickable entries it also attaches
 * a listener to that same view. unbind only nulls those fields, so the listeners stay attached to
 * the views themselves.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class IntegralAty$$ViewBinder<T extends IntegralAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Goes field by field in a fixed sequence. The one local view holds the current lookup, so for
   * clickable entries the listener lands on the exact view just stored in the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and for clickable entries also the method, that this lookup
    // serves, so a failed lookup or cast can say which binding broke.
    view = finder.findRequiredView(source, R.id.account_balance, "field 'accountBalance'");
    target.accountBalance = finder.castView(view, R.id.account_balance, "field 'accountBalance'");
    view = finder.findRequiredView(source, R.id.immediate_withdrawal, "field 'immediateWithdrawal' and method 'onClick'");
    target.immediateWithdrawal = finder.castView(view, R.id.immediate_withdrawal, "field 'immediateWithdrawal'");
    // ButterKnife's debouncing listener ignores repeated clicks fired in quick succession, then
    // passes the view on, so onClick can tell the sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.total_income, "field 'totalIncome'");
    target.totalIncome = finder.castView(view, R.id.total_income, "field 'totalIncome'");
    view = finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrlRefresh'");
    target.mrlRefresh = finder.castView(view, R.id.mrl_refresh, "field 'mrlRefresh'");
    // The bill_list id fills the integralList field, so the id and field names differ; search by
    // id when changing the layout.
    view = finder.findRequiredView(source, R.id.bill_list, "field 'integralList'");
    target.integralList = finder.castView(view, R.id.bill_list, "field 'integralList'");
    view = finder.findRequiredView(source, R.id.lin_withdrawal_rules, "field 'linWithDrawalRules'");
    target.linWithDrawalRules = finder.castView(view, R.id.lin_withdrawal_rules, "field 'linWithDrawalRules'");
    // The withdrawal_rules view both fills imgWithDrawRules and forwards its clicks; onClick
    // answers them by opening the rules web page.
    view = finder.findRequiredView(source, R.id.withdrawal_rules, "field 'imgWithDrawRules' and method 'onClick'");
    target.imgWithDrawRules = finder.castView(view, R.id.withdrawal_rules, "field 'imgWithDrawRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_account_balance, "field 'linAccountBalance'");
    target.linAccountBalance = finder.castView(view, R.id.lin_account_balance, "field 'linAccountBalance'");
    view = finder.findRequiredView(source, R.id.ll_jiFen_detail, "field 'llJiFenDetail'");
    target.llJiFenDetail = finder.castView(view, R.id.ll_jiFen_detail, "field 'llJiFenDetail'");
    view = finder.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses'");
    target.tvExpenses = finder.castView(view, R.id.tv_expenses, "field 'tvExpenses'");
    view = finder.findRequiredView(source, R.id.iv_expenses, "field 'ivExpenses'");
    target.ivExpenses = finder.castView(view, R.id.iv_expenses, "field 'ivExpenses'");
    view = finder.findRequiredView(source, R.id.ll_expenses, "field 'llExpenses' and method 'onClick'");
    target.llExpenses = finder.castView(view, R.id.ll_expenses, "field 'llExpenses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.iv_income, "field 'ivIncome'");
    target.ivIncome = finder.castView(view, R.id.iv_income, "field 'ivIncome'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onClick'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_integrate, "field 'rvIntegrate'");
    target.rvIntegrate = finder.castView(view, R.id.rv_integrate, "field 'rvIntegrate'");
    // The back view is bound last, and its click reaches onClick like the other four, which then
    // finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears each of the seventeen fields set in bind so the target no longer holds the views;
   * nothing here removes the click listeners.
   */
  @Override
  public void unbind(T target) {
    target.accountBalance = null;
    target.immediateWithdrawal = null;
    target.totalIncome = null;
    target.mrlRefresh = null;
    target.integralList = null;
    target.linWithDrawalRules = null;
    target.imgWithDrawRules = null;
    target.linAccountBalance = null;
    target.llJiFenDetail = null;
    target.tvExpenses = null;
    target.ivExpenses = null;
    target.llExpenses = null;
    target.tvIncome = null;
    target.ivIncome = null;
    target.llIncome = null;
    target.rvIntegrate = null;
    target.iv_back = null;
  }
}
