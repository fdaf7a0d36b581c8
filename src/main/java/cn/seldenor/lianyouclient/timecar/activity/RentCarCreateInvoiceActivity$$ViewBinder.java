/*
 * Connects RentCarCreateInvoiceActivity to its layout through ButterKnife. bind looks up each
 * required view in source, stores eleven text views in the activity's fields, and routes taps on
 * eight views to the activity's single onClick, which tells them apart by view id. unbind clears
 * the same eleven fields so the activity no longer holds those views, while the click listeners
 * set in bind stay on the views. bind must run after the layout is in place and before any of the
 * fields are read.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * Typed on T so the same binder serves the activity and any subclass; the fields it writes are
 * assigned directly, so they must not be private.
 */
public class RentCarCreateInvoiceActivity$$ViewBinder<T extends RentCarCreateInvoiceActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // view is reused for every lookup. findRequiredView fails with the quoted description when
        // an id is absent from source, so a layout missing any of these ids stops binding at that
        // view.
        View view;
        // tv_invoicetype is the only view that is both kept in a field and given a listener, hence
        // the combined description.
        view = finder.findRequiredView(source, R.id.tv_invoicetype, "field 'tv_invoicetype' and method 'onClick'");
        target.tv_invoicetype = finder.castView(view, R.id.tv_invoicetype, "field 'tv_invoicetype'");
        // DebouncingOnClickListener drops further taps until the current click has been handed on,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The ten views from here through tv_msg2 are only stored in fields; none of them gets a
        // listener.
        view = finder.findRequiredView(source, R.id.tv_contact_information, "field 'tv_contact_information'");
        target.tv_contact_information = finder.castView(view, R.id.tv_contact_information, "field 'tv_contact_information'");

        view = finder.findRequiredView(source, R.id.tv_ordermoney, "field 'tv_ordermoney'");
        target.tv_ordermoney = finder.castView(view, R.id.tv_ordermoney, "field 'tv_ordermoney'");

        view = finder.findRequiredView(source, R.id.tv_buyName, "field 'tv_buyName'");
        target.tv_buyName = finder.castView(view, R.id.tv_buyName, "field 'tv_buyName'");

        view = finder.findRequiredView(source, R.id.tv_isCommon, "field 'tv_isCommon'");
        target.tv_isCommon = finder.castView(view, R.id.tv_isCommon, "field 'tv_isCommon'");

        view = finder.findRequiredView(source, R.id.tv_buyTaxNo, "field 'tv_buyTaxNo'");
        target.tv_buyTaxNo = finder.castView(view, R.id.tv_buyTaxNo, "field 'tv_buyTaxNo'");

        view = finder.findRequiredView(source, R.id.tv_contact_address, "field 'tv_contact_address'");
        target.tv_contact_address = finder.castView(view, R.id.tv_contact_address, "field 'tv_contact_address'");

        view = finder.findRequiredView(source, R.id.tv_contact_address_isCommon, "field 'tv_contact_address_isCommon'");
        target.tv_contact_address_isCommon = finder.castView(view, R.id.tv_contact_address_isCommon, "field 'tv_contact_address_isCommon'");

        view = finder.findRequiredView(source, R.id.tv_userAddress, "field 'tv_userAddress'");
        target.tv_userAddress = finder.castView(view, R.id.tv_userAddress, "field 'tv_userAddress'");

        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");

        view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tv_msg2'");
        target.tv_msg2 = finder.castView(view, R.id.tv_msg2, "field 'tv_msg2'");

        // From here on, seven views are looked up only to attach a listener and are not kept in
        // fields; each listener forwards the tapped view to the same onClick.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_order_invoiceinfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_order_invoice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_order_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_rentcar_most, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order; the listeners are not removed and
     * still refer to target.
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
        target.tv_msg = null;
        target.tv_msg2 = null;
    }
}
