/*
 * Connects the deposit-info screen's fields to the views of its inflated layout and sends the
 * clicks of four views to the screen's single onClick handler. bind must run after the layout
 * exists, because every lookup is required. unbind later clears the nine view fields, but the
 * click listeners stay set on the views.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarDepositInfoActivity$$ViewBinder<T extends RentCarDepositInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with an error naming the quoted field if the id is missing
        // from the layout. castView then converts the view to the field's declared type, so a
        // layout widget of another class also fails here.
        target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        target.tv_creditmoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_creditmoney, "field 'tv_creditmoney'"), R.id.tv_creditmoney, "field 'tv_creditmoney'");
        target.tv_types = finder.castView((View) finder.findRequiredView(source, R.id.tv_types, "field 'tv_types'"), R.id.tv_types, "field 'tv_types'");
        // The refund button both fills a field and gets a click handler. One lookup serves both,
        // and its description names the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.bt_applyRefund, "field 'bt_applyRefund' and method 'onClick'");
        target.bt_applyRefund = (Button) finder.castView(view, R.id.bt_applyRefund, "field 'bt_applyRefund'");
        // ButterKnife's debouncing listener suppresses rapid repeated taps before calling doClick.
        // doClick passes the view to the screen's onClick switch, which routes it by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_data = finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'll_data'"), R.id.ll_data, "field 'll_data'");
        // ll_show is declared as a plain View, so the found view is assigned without castView.
        target.ll_show = (View) finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        target.rlv_list = finder.castView((View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'"), R.id.rlv_list, "field 'rlv_list'");
        target.ll_showExamine = finder.castView((View) finder.findRequiredView(source, R.id.ll_showExamine, "field 'll_showExamine'"), R.id.ll_showExamine, "field 'll_showExamine'");
        View view2 = (View) finder.findRequiredView(source, R.id.ll_incomplete, "field 'll_incomplete' and method 'onClick'");
        target.ll_incomplete = (LinearLayout) finder.castView(view2, R.id.ll_incomplete, "field 'll_incomplete'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; target.onClick can still be reached through the listeners
        // that remain on the views.
        target.tv_money = null;
        target.tv_creditmoney = null;
        target.tv_types = null;
        target.bt_applyRefund = null;
        target.ll_data = null;
        target.ll_show = null;
        target.rlv_list = null;
        target.ll_showExamine = null;
        target.ll_incomplete = null;
    }
}
