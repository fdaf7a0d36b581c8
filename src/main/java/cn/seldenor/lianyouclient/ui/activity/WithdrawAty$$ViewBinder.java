/*
 * Binds six views of WithdrawAty's layout into its fields and sends clicks on three of them to the
 * one WithdrawAty.onClick(View), which tells them apart by view id. Each listener is a
 * DebouncingOnClickListener, which filters out rapid repeated clicks. unbind nulls all six fields
 * so the activity keeps no view references after unbinding.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class WithdrawAty$$ViewBinder<T extends WithdrawAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linBankCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_withdraw_bankcard, "field 'linBankCard'"), R.id.lin_withdraw_bankcard, "field 'linBankCard'");
        View view;
        // The view is looked up once and used twice: it becomes the bankcardName field and also
        // gets the click listener, so the field and the clickable view are the same object.
        view = (View) finder.findRequiredView(source, R.id.bankcardName, "field 'bankcardName' and method 'onClick'");
        target.bankcardName = (TextView) finder.castView(view, R.id.bankcardName, "field 'bankcardName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtmoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'mEtmoney'"), R.id.et_money, "field 'mEtmoney'");
        // The same pattern applies to the submit button; its id, immediate_withdrawal, selects the
        // validation branch in WithdrawAty.onClick.
        view = (View) finder.findRequiredView(source, R.id.immediate_withdrawal, "field 'immediateWithdrawal' and method 'onClick'");
        target.immediateWithdrawal = (TextView) finder.castView(view, R.id.immediate_withdrawal, "field 'immediateWithdrawal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // withdrawalRecord is only stored and gets no listener; WithdrawAty writes the
        // withdrawable amount into it.
        target.withdrawalRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.withdrawal_record, "field 'withdrawalRecord'"), R.id.withdrawal_record, "field 'withdrawalRecord'");
        view = (View) finder.findRequiredView(source, R.id.rule_description, "field 'ruleDescription' and method 'onClick'");
        target.ruleDescription = (TextView) finder.castView(view, R.id.rule_description, "field 'ruleDescription'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These must be exactly the fields bind assigned; the click listeners stay attached to the
        // views themselves.
        target.linBankCard = null;
        target.bankcardName = null;
        target.mEtmoney = null;
        target.immediateWithdrawal = null;
        target.withdrawalRecord = null;
        target.ruleDescription = null;
    }
}
