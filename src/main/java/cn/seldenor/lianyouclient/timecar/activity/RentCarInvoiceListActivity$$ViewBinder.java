/*
 * Connects a RentCarInvoiceListActivity's annotated fields and its click handler to views in the
 * inflated layout. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. It then routes clicks on the back, save and rl_rentcar_most views to the
 * target's single onClick method. unbind clears the stored fields.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarInvoiceListActivity$$ViewBinder<T extends RentCarInvoiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if the id is absent and uses the quoted text to name the field
    // or method in the error. A layout change that drops an id therefore breaks binding here
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_rentcar_invoice_title, "field 'tv_rentcar_invoice_title'");
    target.tv_rentcar_invoice_title = finder.castView(view, R.id.tv_rentcar_invoice_title, "field 'tv_rentcar_invoice_title'");
    view = finder.findRequiredView(source, R.id.iv_invoice_nobean, "field 'iv_invoice_nobean'");
    target.iv_invoice_nobean = finder.castView(view, R.id.iv_invoice_nobean, "field 'iv_invoice_nobean'");
    view = finder.findRequiredView(source, R.id.tv_invoice_nobean, "field 'tv_invoice_nobean'");
    target.tv_invoice_nobean = finder.castView(view, R.id.tv_invoice_nobean, "field 'tv_invoice_nobean'");
    view = finder.findRequiredView(source, R.id.ll_invoice_nobean, "field 'll_invoice_nobean'");
    target.ll_invoice_nobean = finder.castView(view, R.id.ll_invoice_nobean, "field 'll_invoice_nobean'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // No cast is needed because the field's declared type is plain View.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClick'");
    target.bt_save = finder.castView(view, R.id.bt_save, "field 'bt_save'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on the save
    // button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rentcar_most, "field 'rl_rentcar_most' and method 'onClick'");
    target.rl_rentcar_most = finder.castView(view, R.id.rl_rentcar_most, "field 'rl_rentcar_most'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the target; only its click listener is set.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to the views.
    target.tv_rentcar_invoice_title = null;
    target.iv_invoice_nobean = null;
    target.tv_invoice_nobean = null;
    target.ll_invoice_nobean = null;
    target.listview = null;
    target.view_line = null;
    target.bt_save = null;
    target.rl_rentcar_most = null;
  }
}
