/*
 * Binds the invoice-detail activity to its layout. Each of the fourteen annotated fields is looked
 * up in the source by id and assigned. Eleven are cast to their declared widget types and three
 * are kept as plain views. Back-button clicks are forwarded to the activity's onClick, and unbind
 * nulls the same fourteen fields so the activity keeps no view references afterwards.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarInvoiceInfoOrderActivity$$ViewBinder<T extends RentCarInvoiceInfoOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup goes through findRequiredView, so a layout without any one of these ids fails
    // here with the quoted field name rather than leaving a null field for initView to hit.
    view = finder.findRequiredView(source, R.id.tv_invoice_invoiceStatus, "field 'tv_invoice_invoiceStatus'");
    // castView returns the found view as the type the assignment expects, here TextView, and
    // reports the quoted field name if the view is not of that type.
    target.tv_invoice_invoiceStatus = finder.castView(view, R.id.tv_invoice_invoiceStatus, "field 'tv_invoice_invoiceStatus'");
    view = finder.findRequiredView(source, R.id.tv_invoice_totalTaxAmount, "field 'tv_invoice_totalTaxAmount'");
    target.tv_invoice_totalTaxAmount = finder.castView(view, R.id.tv_invoice_totalTaxAmount, "field 'tv_invoice_totalTaxAmount'");
    view = finder.findRequiredView(source, R.id.tv_invoice_goodsName, "field 'tv_invoice_goodsName'");
    target.tv_invoice_goodsName = finder.castView(view, R.id.tv_invoice_goodsName, "field 'tv_invoice_goodsName'");
    view = finder.findRequiredView(source, R.id.tv_invoice_invType, "field 'tv_invoice_invType'");
    target.tv_invoice_invType = finder.castView(view, R.id.tv_invoice_invType, "field 'tv_invoice_invType'");
    view = finder.findRequiredView(source, R.id.tv_invoice_buyname, "field 'tv_invoice_buyname'");
    target.tv_invoice_buyname = finder.castView(view, R.id.tv_invoice_buyname, "field 'tv_invoice_buyname'");
    view = finder.findRequiredView(source, R.id.tv_invoice_buyTaxNo, "field 'tv_invoice_buyTaxNo'");
    target.tv_invoice_buyTaxNo = finder.castView(view, R.id.tv_invoice_buyTaxNo, "field 'tv_invoice_buyTaxNo'");
    view = finder.findRequiredView(source, R.id.tv_invoice_taxamount, "field 'tv_invoice_taxamount'");
    target.tv_invoice_taxamount = finder.castView(view, R.id.tv_invoice_taxamount, "field 'tv_invoice_taxamount'");
    view = finder.findRequiredView(source, R.id.tv_invoice_createDate, "field 'tv_invoice_createDate'");
    target.tv_invoice_createDate = finder.castView(view, R.id.tv_invoice_createDate, "field 'tv_invoice_createDate'");
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
    // The same castView call covers the RecyclerView field; the target type comes from the field's
    // declaration, not from the call.
    target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
    view = finder.findRequiredView(source, R.id.tv_invoice_buyEmail, "field 'tv_invoice_buyEmail'");
    target.tv_invoice_buyEmail = finder.castView(view, R.id.tv_invoice_buyEmail, "field 'tv_invoice_buyEmail'");
    view = finder.findRequiredView(source, R.id.tv_invoice_addresstype, "field 'tv_invoice_addresstype'");
    target.tv_invoice_addresstype = finder.castView(view, R.id.tv_invoice_addresstype, "field 'tv_invoice_addresstype'");
    view = finder.findRequiredView(source, R.id.sl_invoice_info, "field 'sl_invoice_info'");
    // These three fields are declared as plain View, so the found view is assigned directly with
    // no cast; giving them a narrower type would need a castView call like the fields above.
    target.sl_invoice_info = view;
    view = finder.findRequiredView(source, R.id.ll_invoice_info_box, "field 'll_invoice_info_box'");
    target.ll_invoice_info_box = view;
    view = finder.findRequiredView(source, R.id.ll_create_invoice, "field 'll_create_invoice'");
    target.ll_create_invoice = view;
    // The back button is looked up only to attach the listener and is not stored in any field,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field is nulled on its own, so the order of these assignments does not matter; after
    // this the activity holds none of the bound views.
    target.tv_invoice_invoiceStatus = null;
    target.tv_invoice_totalTaxAmount = null;
    target.tv_invoice_goodsName = null;
    target.tv_invoice_invType = null;
    target.tv_invoice_buyname = null;
    target.tv_invoice_buyTaxNo = null;
    target.tv_invoice_taxamount = null;
    target.tv_invoice_createDate = null;
    target.rlv_list = null;
    target.tv_invoice_buyEmail = null;
    target.tv_invoice_addresstype = null;
    target.sl_invoice_info = null;
    target.ll_invoice_info_box = null;
    target.ll_create_invoice = null;
  }
}
