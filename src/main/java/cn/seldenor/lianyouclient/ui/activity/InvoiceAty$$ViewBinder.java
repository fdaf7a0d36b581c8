/*
 * Wires InvoiceAty's four invoice rows at bind time. For each id it looks up the required view,
 * stores it in the matching field of the target, and attaches a debouncing click listener that
 * forwards to target.onClick. unbind clears those same four fields. Because findRequiredView is
 * used, a layout missing any of the ids makes bind fail, and the quoted string names the field and
 * method involved.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class InvoiceAty$$ViewBinder<T extends cn.seldenor.lianyouclient.ui.activity.InvoiceAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached before the variable is
    // reassigned to the next row.
    View view;
    view = finder.findRequiredView(source, R.id.invoice_express_bus, "field 'invoiceExpressBus' and method 'onClick'");
    target.invoiceExpressBus = finder.castView(view, R.id.invoice_express_bus, "field 'invoiceExpressBus'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_expressage, "field 'invoiceExpressage' and method 'onClick'");
    target.invoiceExpressage = finder.castView(view, R.id.invoice_expressage, "field 'invoiceExpressage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_rental_car, "field 'invoiceRentalCar' and method 'onClick'");
    target.invoiceRentalCar = finder.castView(view, R.id.invoice_rental_car, "field 'invoiceRentalCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_hostory, "field 'invoiceHostory' and method 'onClick'");
    target.invoiceHostory = finder.castView(view, R.id.invoice_hostory, "field 'invoiceHostory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.invoiceExpressBus = null;
    target.invoiceExpressage = null;
    target.invoiceRentalCar = null;
    target.invoiceHostory = null;
  }
}
