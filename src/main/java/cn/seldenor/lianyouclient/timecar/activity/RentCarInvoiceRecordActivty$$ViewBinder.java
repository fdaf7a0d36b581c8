/*
 * Connects RentCarInvoiceRecordActivty's view fields to its inflated layout and releases them
 * again. bind looks up each id through the Finder, casts the view to the field's widget type and
 * stores it on the target, then wires the back button to the target's onClick. unbind clears the
 * same seven fields. bind has to run after the layout is in place, because every lookup here is a
 * required one.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;

public class RentCarInvoiceRecordActivty$$ViewBinder<T extends RentCarInvoiceRecordActivty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field so that a lookup or cast failure reports which
        // binding broke. The same pattern repeats for every field below.
        view = (View) finder.findRequiredView(source, R.id.rg_invoice, "field 'rg_invoice'");
        target.rg_invoice = (RadioGroup) finder.castView(view, R.id.rg_invoice, "field 'rg_invoice'");
        view = (View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
        target.rlv_list = (RecyclerView) finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
        view = (View) finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
        target.mrl_refresh = (MaterialRefreshLayout) finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
        view = (View) finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
        target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_invoice_cdz, "field 'rb_rentcar_invoice_cdz'");
        target.rb_rentcar_invoice_cdz = (RadioButton) finder.castView(view, R.id.rb_rentcar_invoice_cdz, "field 'rb_rentcar_invoice_cdz'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_invoice_wyc, "field 'rb_rentcar_invoice_wyc'");
        target.rb_rentcar_invoice_wyc = (RadioButton) finder.castView(view, R.id.rb_rentcar_invoice_wyc, "field 'rb_rentcar_invoice_wyc'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_invoice_dbc, "field 'rb_rentcar_invoice_dbc'");
        target.rb_rentcar_invoice_dbc = (RadioButton) finder.castView(view, R.id.rb_rentcar_invoice_dbc, "field 'rb_rentcar_invoice_dbc'");
        // The back button is not stored in any field. It is found only so a listener can be
        // attached, which is why unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener filters rapid repeat taps before forwarding them to
        // target.onClick. That keeps a double tap from running finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listener on the back button stays attached after unbind. Only the field
        // references are dropped.
        target.rg_invoice = null;
        target.rlv_list = null;
        target.mrl_refresh = null;
        target.ll_noData = null;
        target.rb_rentcar_invoice_cdz = null;
        target.rb_rentcar_invoice_wyc = null;
        target.rb_rentcar_invoice_dbc = null;
    }
}
