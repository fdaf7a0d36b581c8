/*
 * Wires the views of RentCarInvoiceModeSaveActivity's layout into that activity's fields and
 * connects its back and submit buttons to its onClick handler. bind looks up each id in the
 * source, casts the view to the field's declared type and stores it on the target; unbind later
 * sets those same fields back to null. bind must run after the layout is inflated, because every
 * lookup is required, and unbind only makes sense after a bind on the same target.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * The type parameter accepts the activity or any subclass, so one binder serves both, and being in
 * the same package it can assign the activity's package-private fields directly.
 */
public class RentCarInvoiceModeSaveActivity$$ViewBinder<T extends RentCarInvoiceModeSaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to cast it, store it or attach
    // a listener to it.
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent,
    // and castView does the same when the view is not of the field's type. A layout edit that
    // drops or retypes any of these views therefore breaks binding as soon as bind runs, instead
    // of failing later at first use.
    view = finder.findRequiredView(source, R.id.tv_invoice_title, "field 'tv_invoice_title'");
    target.tv_invoice_title = finder.castView(view, R.id.tv_invoice_title, "field 'tv_invoice_title'");
    view = finder.findRequiredView(source, R.id.rg_coupons_type, "field 'rg_coupons_type'");
    target.rg_coupons_type = finder.castView(view, R.id.rg_coupons_type, "field 'rg_coupons_type'");
    view = finder.findRequiredView(source, R.id.ll_invoice_otherinfo, "field 'll_invoice_otherinfo'");
    target.ll_invoice_otherinfo = finder.castView(view, R.id.ll_invoice_otherinfo, "field 'll_invoice_otherinfo'");
    view = finder.findRequiredView(source, R.id.et_invoice_riseinfo, "field 'et_invoice_riseinfo'");
    target.et_invoice_riseinfo = finder.castView(view, R.id.et_invoice_riseinfo, "field 'et_invoice_riseinfo'");
    view = finder.findRequiredView(source, R.id.et_invoice_numberinfo, "field 'et_invoice_numberinfo'");
    target.et_invoice_numberinfo = finder.castView(view, R.id.et_invoice_numberinfo, "field 'et_invoice_numberinfo'");
    view = finder.findRequiredView(source, R.id.et_invoice_registeraddress, "field 'et_invoice_registeraddress'");
    target.et_invoice_registeraddress = finder.castView(view, R.id.et_invoice_registeraddress, "field 'et_invoice_registeraddress'");
    view = finder.findRequiredView(source, R.id.et_invoice_registerphone, "field 'et_invoice_registerphone'");
    target.et_invoice_registerphone = finder.castView(view, R.id.et_invoice_registerphone, "field 'et_invoice_registerphone'");
    view = finder.findRequiredView(source, R.id.et_invoice_registerband, "field 'et_invoice_registerband'");
    target.et_invoice_registerband = finder.castView(view, R.id.et_invoice_registerband, "field 'et_invoice_registerband'");
    view = finder.findRequiredView(source, R.id.et_invoice_registeraccount, "field 'et_invoice_registeraccount'");
    target.et_invoice_registeraccount = finder.castView(view, R.id.et_invoice_registeraccount, "field 'et_invoice_registeraccount'");
    view = finder.findRequiredView(source, R.id.cb_modecheck, "field 'cb_modecheck'");
    target.cb_modecheck = finder.castView(view, R.id.cb_modecheck, "field 'cb_modecheck'");
    view = finder.findRequiredView(source, R.id.et_invoice_email, "field 'et_invoice_email'");
    target.et_invoice_email = finder.castView(view, R.id.et_invoice_email, "field 'et_invoice_email'");
    view = finder.findRequiredView(source, R.id.cb_emailcheck, "field 'cb_emailcheck'");
    target.cb_emailcheck = finder.castView(view, R.id.cb_emailcheck, "field 'cb_emailcheck'");
    view = finder.findRequiredView(source, R.id.et_invoice_address_name, "field 'et_invoice_address_name'");
    target.et_invoice_address_name = finder.castView(view, R.id.et_invoice_address_name, "field 'et_invoice_address_name'");
    view = finder.findRequiredView(source, R.id.et_invoice_address_phone, "field 'et_invoice_address_phone'");
    target.et_invoice_address_phone = finder.castView(view, R.id.et_invoice_address_phone, "field 'et_invoice_address_phone'");
    view = finder.findRequiredView(source, R.id.et_invoice_address_area, "field 'et_invoice_address_area'");
    target.et_invoice_address_area = finder.castView(view, R.id.et_invoice_address_area, "field 'et_invoice_address_area'");
    view = finder.findRequiredView(source, R.id.et_invoice_address_address, "field 'et_invoice_address_address'");
    target.et_invoice_address_address = finder.castView(view, R.id.et_invoice_address_address, "field 'et_invoice_address_address'");
    view = finder.findRequiredView(source, R.id.et_invoice_address_postcode, "field 'et_invoice_address_postcode'");
    target.et_invoice_address_postcode = finder.castView(view, R.id.et_invoice_address_postcode, "field 'et_invoice_address_postcode'");
    view = finder.findRequiredView(source, R.id.cb_addresscheck, "field 'cb_addresscheck'");
    target.cb_addresscheck = finder.castView(view, R.id.cb_addresscheck, "field 'cb_addresscheck'");
    // The three section containers are stored uncast as plain View, because the activity only
    // toggles their visibility.
    view = finder.findRequiredView(source, R.id.ll_layout_invoice_mode, "field 'll_layout_invoice_mode'");
    target.ll_layout_invoice_mode = view;
    view = finder.findRequiredView(source, R.id.ll_layout_invoice_email, "field 'll_layout_invoice_email'");
    target.ll_layout_invoice_email = view;
    view = finder.findRequiredView(source, R.id.ll_layout_invoice_address, "field 'll_layout_invoice_address'");
    target.ll_layout_invoice_address = view;
    // This description names a method rather than a field. Back and submit both forward to the
    // single onClick, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any view until the main thread runs the
    // re-enable step it posted after the previous accepted click, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // Submit uses the same forwarding. The activity decides which save request to send from its
    // own state, not from anything passed here.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the same view fields that bind filled, so the views can be released. The click
   * listeners stay attached to their views, and non-view state on the target, such as invoiceType,
   * is untouched.
   */
  @Override
  public void unbind(T target) {
    target.tv_invoice_title = null;
    target.rg_coupons_type = null;
    target.ll_invoice_otherinfo = null;
    target.et_invoice_riseinfo = null;
    target.et_invoice_numberinfo = null;
    target.et_invoice_registeraddress = null;
    target.et_invoice_registerphone = null;
    target.et_invoice_registerband = null;
    target.et_invoice_registeraccount = null;
    target.cb_modecheck = null;
    target.et_invoice_email = null;
    target.cb_emailcheck = null;
    target.et_invoice_address_name = null;
    target.et_invoice_address_phone = null;
    target.et_invoice_address_area = null;
    target.et_invoice_address_address = null;
    target.et_invoice_address_postcode = null;
    target.cb_addresscheck = null;
    target.ll_layout_invoice_mode = null;
    target.ll_layout_invoice_email = null;
    target.ll_layout_invoice_address = null;
  }
}
