/*
 * Binds MyBalenceActivity's four view fields by id and routes clicks on tv_balance_date, iv_back,
 * iv_rentcar_most and immediate_withdrawal to the activity's single onClick, which tells them
 * apart by view id. unbind clears only the fields; the click listeners stay on the views.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class MyBalenceActivity$$ViewBinder<T extends MyBalenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, and castView throws if the view
    // is not the field's type, so layout changes must keep these ids and types.
    view = finder.findRequiredView(source, R.id.account_balance, "field 'account_balance'");
    target.account_balance = finder.castView(view, R.id.account_balance, "field 'account_balance'");
    view = finder.findRequiredView(source, R.id.total_income, "field 'total_income'");
    target.total_income = finder.castView(view, R.id.total_income, "field 'total_income'");
    view = finder.findRequiredView(source, R.id.bill_list, "field 'billList'");
    target.billList = finder.castView(view, R.id.bill_list, "field 'billList'");
    view = finder.findRequiredView(source, R.id.tv_balance_date, "field 'tv_balance_date' and method 'onClick'");
    target.tv_balance_date = finder.castView(view, R.id.tv_balance_date, "field 'tv_balance_date'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not open two pickers or start withdrawal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.immediate_withdrawal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.account_balance = null;
    target.total_income = null;
    target.billList = null;
    target.tv_balance_date = null;
  }
}
