/*
 * Connects RentCarOrderInvoiceActivity to its layout. bind looks up each view by id on the given
 * source, casts it to the declared field type and stores it in the target's field. It also
 * attaches a debouncing click listener to six views, all forwarding to the target's single
 * onClick. unbind later drops the stored field references. bind must run before the activity
 * touches any bound field, and every id must exist in the inflated layout.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;

public class RentCarOrderInvoiceActivity$$ViewBinder<T extends RentCarOrderInvoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found under source, and castView throws if the
        // view is not of the requested type; the quoted description only names the field or method
        // in that error.
        view = (View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
        target.rlv_list = (RecyclerView) finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
        view = (View) finder.findRequiredView(source, R.id.rg_coupons_type, "field 'rg_coupons_type'");
        target.rg_coupons_type = (RadioGroup) finder.castView(view, R.id.rg_coupons_type, "field 'rg_coupons_type'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_cdz, "field 'rb_rentcar_cdz'");
        target.rb_rentcar_cdz = (RadioButton) finder.castView(view, R.id.rb_rentcar_cdz, "field 'rb_rentcar_cdz'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_wyc, "field 'rb_rentcar_wyc'");
        target.rb_rentcar_wyc = (RadioButton) finder.castView(view, R.id.rb_rentcar_wyc, "field 'rb_rentcar_wyc'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_dbc, "field 'rb_rentcar_dbc'");
        target.rb_rentcar_dbc = (RadioButton) finder.castView(view, R.id.rb_rentcar_dbc, "field 'rb_rentcar_dbc'");
        view = (View) finder.findRequiredView(source, R.id.tv_rentcar_invoice_money, "field 'tv_rentcar_invoice_money'");
        target.tv_rentcar_invoice_money = (TextView) finder.castView(view, R.id.tv_rentcar_invoice_money, "field 'tv_rentcar_invoice_money'");
        // The create-invoice button is both a field and a click target, so the same view found
        // here is stored and then given its listener before view is reused for the next lookup.
        view = (View) finder.findRequiredView(source, R.id.bt_create_invoice, "field 'bt_create_invoice' and method 'onClick'");
        target.bt_create_invoice = (Button) finder.castView(view, R.id.bt_create_invoice, "field 'bt_create_invoice'");
        // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it
        // re-enables itself, so a quick double tap reaches onClick once; the target tells the six
        // views apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
        target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
        view = (View) finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
        target.mrl_refresh = (MaterialRefreshLayout) finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
        // The back arrow and the four text links below get only listeners and no fields, so they
        // appear in bind but not in unbind.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_rentcar_invoice_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_rentcar_invoice_mail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_rentcar_invoice_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_rentcar_invoice_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the nine fields set in bind so the target stops holding those views; the
        // click listeners stay attached to the views themselves.
        target.rlv_list = null;
        target.rg_coupons_type = null;
        target.rb_rentcar_cdz = null;
        target.rb_rentcar_wyc = null;
        target.rb_rentcar_dbc = null;
        target.tv_rentcar_invoice_money = null;
        target.bt_create_invoice = null;
        target.ll_noData = null;
        target.mrl_refresh = null;
    }
}
