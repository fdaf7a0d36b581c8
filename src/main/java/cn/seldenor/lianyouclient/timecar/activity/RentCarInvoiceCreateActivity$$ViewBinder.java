/*
 * Connects the views of the invoice-creation layout to RentCarInvoiceCreateActivity through
 * ButterKnife. bind looks up each id in the source view tree and casts eleven views into the
 * activity's TextView fields. It also gives eight views a debouncing click listener, and every one
 * of those listeners forwards to the activity's single onClick(View), where the view id picks the
 * action. unbind only sets the eleven fields back to null, so reading them afterwards yields null
 * until bind runs again.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * The type bound lets one binder serve the activity or any subclass, because it only touches the
 * fields and onClick declared on RentCarInvoiceCreateActivity.
 */
public class RentCarInvoiceCreateActivity$$ViewBinder<T extends RentCarInvoiceCreateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, with the quoted description in its message, when an id is absent
     * from the source. Every id listed here must therefore exist in the inflated layout. castView
     * then assigns the found view to the target field's TextView type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that also needs a listener, because the listener has
        // to go on the same instance that was just looked up.
        View view;
        // tv_invoicetype is both a field and a click target, so its description names both the
        // field and the method for the error message.
        view = finder.findRequiredView(source, R.id.tv_invoicetype, "field 'tv_invoicetype' and method 'onClick'");
        target.tv_invoicetype = finder.castView(view, R.id.tv_invoicetype, "field 'tv_invoicetype'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // it posts after each click. A fast double tap on a row or button therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining fields are display-only: they are looked up and cast but get no listener.
        target.tv_contact_information = finder.castView(finder.findRequiredView(source, R.id.tv_contact_information, "field 'tv_contact_information'"),
                R.id.tv_contact_information, "field 'tv_contact_information'");
        target.tv_ordermoney = finder.castView(finder.findRequiredView(source, R.id.tv_ordermoney, "field 'tv_ordermoney'"),
                R.id.tv_ordermoney, "field 'tv_ordermoney'");
        target.tv_buyName = finder.castView(finder.findRequiredView(source, R.id.tv_buyName, "field 'tv_buyName'"),
                R.id.tv_buyName, "field 'tv_buyName'");
        target.tv_isCommon = finder.castView(finder.findRequiredView(source, R.id.tv_isCommon, "field 'tv_isCommon'"),
                R.id.tv_isCommon, "field 'tv_isCommon'");
        target.tv_buyTaxNo = finder.castView(finder.findRequiredView(source, R.id.tv_buyTaxNo, "field 'tv_buyTaxNo'"),
                R.id.tv_buyTaxNo, "field 'tv_buyTaxNo'");
        target.tv_contact_address = finder.castView(finder.findRequiredView(source, R.id.tv_contact_address, "field 'tv_contact_address'"),
                R.id.tv_contact_address, "field 'tv_contact_address'");
        target.tv_contact_address_isCommon = finder.castView(finder.findRequiredView(source, R.id.tv_contact_address_isCommon, "field 'tv_contact_address_isCommon'"),
                R.id.tv_contact_address_isCommon, "field 'tv_contact_address_isCommon'");
        target.tv_userAddress = finder.castView(finder.findRequiredView(source, R.id.tv_userAddress, "field 'tv_userAddress'"),
                R.id.tv_userAddress, "field 'tv_userAddress'");
        target.tv_goodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goodsName, "field 'tv_goodsName'"),
                R.id.tv_goodsName, "field 'tv_goodsName'");
        target.tv_invoiceNum = finder.castView(finder.findRequiredView(source, R.id.tv_invoiceNum, "field 'tv_invoiceNum'"),
                R.id.tv_invoiceNum, "field 'tv_invoiceNum'");
        // From here on the bindings are method-only. No field keeps these views, so unbind has
        // nothing to clear for them and their listeners stay attached.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_invoiceinfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_invoice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rentcar_most, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the field references only; the click listeners set in bind are left on their views.
     */
    @Override
    public void unbind(T target) {
        target.tv_invoicetype = null;
        target.tv_contact_information = null;
        target.tv_ordermoney = null;
        target.tv_buyName = null;
        target.tv_isCommon = null;
        target.tv_buyTaxNo = null;
        target.tv_contact_address = null;
        target.tv_contact_address_isCommon = null;
        target.tv_userAddress = null;
        target.tv_goodsName = null;
        target.tv_invoiceNum = null;
    }
}
