/*
 * Connects the views of RentCarSaveInvoiceActivity's layout to its fields and its click handler,
 * and later clears those fields again. bind looks up each id under source and assigns the view to
 * the field of the same name. It casts the view to the field's type where needed. It then attaches
 * debounced click listeners to the back button and the submit button, and both forward to
 * target.onClick. unbind sets the 21 view fields back to null, so bind must run before the
 * activity touches any of them.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * T is bounded by RentCarSaveInvoiceActivity, so the same binder also works for a subclass of that
 * activity, whose inherited fields are filled the same way.
 */
public class RentCarSaveInvoiceActivity$$ViewBinder<T extends RentCarSaveInvoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source hierarchy, and the quoted
        // description names the field in that error. castView throws if the found view does not
        // match the field's declared type; tv_invoice_title, for example, must really be a
        // TextView.
        target.tv_invoice_title = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_invoice_title, "field 'tv_invoice_title'"), R.id.tv_invoice_title, "field 'tv_invoice_title'");
        target.rg_coupons_type = finder.castView((View) finder.findRequiredView(
                source, R.id.rg_coupons_type, "field 'rg_coupons_type'"), R.id.rg_coupons_type, "field 'rg_coupons_type'");
        target.ll_invoice_otherinfo = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_invoice_otherinfo, "field 'll_invoice_otherinfo'"), R.id.ll_invoice_otherinfo, "field 'll_invoice_otherinfo'");
        target.et_invoice_riseinfo = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_riseinfo, "field 'et_invoice_riseinfo'"), R.id.et_invoice_riseinfo, "field 'et_invoice_riseinfo'");
        target.et_invoice_numberinfo = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_numberinfo, "field 'et_invoice_numberinfo'"), R.id.et_invoice_numberinfo, "field 'et_invoice_numberinfo'");
        target.et_invoice_registeraddress = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_registeraddress, "field 'et_invoice_registeraddress'"), R.id.et_invoice_registeraddress, "field 'et_invoice_registeraddress'");
        target.et_invoice_registerphone = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_registerphone, "field 'et_invoice_registerphone'"), R.id.et_invoice_registerphone, "field 'et_invoice_registerphone'");
        target.et_invoice_registerband = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_registerband, "field 'et_invoice_registerband'"), R.id.et_invoice_registerband, "field 'et_invoice_registerband'");
        target.et_invoice_registeraccount = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_registeraccount, "field 'et_invoice_registeraccount'"), R.id.et_invoice_registeraccount, "field 'et_invoice_registeraccount'");
        target.cb_modecheck = finder.castView((View) finder.findRequiredView(
                source, R.id.cb_modecheck, "field 'cb_modecheck'"), R.id.cb_modecheck, "field 'cb_modecheck'");
        target.et_invoice_email = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_email, "field 'et_invoice_email'"), R.id.et_invoice_email, "field 'et_invoice_email'");
        target.cb_emailcheck = finder.castView((View) finder.findRequiredView(
                source, R.id.cb_emailcheck, "field 'cb_emailcheck'"), R.id.cb_emailcheck, "field 'cb_emailcheck'");
        target.et_invoice_address_name = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_address_name, "field 'et_invoice_address_name'"), R.id.et_invoice_address_name, "field 'et_invoice_address_name'");
        target.et_invoice_address_phone = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_address_phone, "field 'et_invoice_address_phone'"), R.id.et_invoice_address_phone, "field 'et_invoice_address_phone'");
        target.et_invoice_address_area = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_address_area, "field 'et_invoice_address_area'"), R.id.et_invoice_address_area, "field 'et_invoice_address_area'");
        target.et_invoice_address_address = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_address_address, "field 'et_invoice_address_address'"), R.id.et_invoice_address_address, "field 'et_invoice_address_address'");
        target.et_invoice_address_postcode = finder.castView((View) finder.findRequiredView(
                source, R.id.et_invoice_address_postcode, "field 'et_invoice_address_postcode'"), R.id.et_invoice_address_postcode, "field 'et_invoice_address_postcode'");
        target.cb_addresscheck = finder.castView((View) finder.findRequiredView(
                source, R.id.cb_addresscheck, "field 'cb_addresscheck'"), R.id.cb_addresscheck, "field 'cb_addresscheck'");
        // These three section containers are declared as plain View, so no cast is needed. The
        // activity only switches them between VISIBLE and GONE.
        target.ll_layout_invoice_mode = (View) finder.findRequiredView(
                source, R.id.ll_layout_invoice_mode, "field 'll_layout_invoice_mode'");
        target.ll_layout_invoice_email = (View) finder.findRequiredView(
                source, R.id.ll_layout_invoice_email, "field 'll_layout_invoice_email'");
        target.ll_layout_invoice_address = (View) finder.findRequiredView(
                source, R.id.ll_layout_invoice_address, "field 'll_layout_invoice_address'");
        // One local is reused for both click targets because only the listener registration needs
        // it, not the field list.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled. A quick double tap on bt_submit therefore sends one request, not two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Both listeners call the same target.onClick, which tells back from
                        // submit by view id. Each id registered here therefore needs a matching
                        // case there.
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // Only field references are dropped here; the click listeners stay on their views. Any
        // field read after unbind is null until bind runs again.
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
