/*
 * Binds the invoice-list activity to its layout. It finds the amount, count and list views by id
 * in the source, stores them in the activity's fields, and forwards back-button clicks to the
 * activity's onClick. unbind clears the stored fields again.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarInvoiceInfoActivity$$ViewBinder<T extends RentCarInvoiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout mismatch shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.tv_ordermoney, "field 'tv_ordermoney'");
    target.tv_ordermoney = finder.castView(view, R.id.tv_ordermoney, "field 'tv_ordermoney'");
    view = finder.findRequiredView(source, R.id.tv_invoicenum, "field 'tv_invoicenum'");
    target.tv_invoicenum = finder.castView(view, R.id.tv_invoicenum, "field 'tv_invoicenum'");
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
    target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays attached to
    // the back view.
    target.tv_ordermoney = null;
    target.tv_invoicenum = null;
    target.rlv_list = null;
  }
}
