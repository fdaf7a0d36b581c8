package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class WithdrawSfcNewAty$$ViewBinder<T extends WithdrawSfcNewAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T aty, Object source) {
        aty.linBankCard = finder.castView((View) finder.findRequiredView(source, R.id.lin_withdraw_bankcard, "field 'linBankCard'"), R.id.lin_withdraw_bankcard, "field 'linBankCard'");
        View view = (View) finder.findRequiredView(source, R.id.bankcardName, "field 'bankcardName' and method 'onClick'");
        aty.bankcardName = finder.castView(view, R.id.bankcardName, "field 'bankcardName'");
        // Debouncing keeps a double tap from opening the picker twice or submitting the withdrawal
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                aty.onClick(p0);
            }
        });
        aty.mEtmoney = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'mEtmoney'"), R.id.et_money, "field 'mEtmoney'");
        View view1 = (View) finder.findRequiredView(source, R.id.immediate_withdrawal, "field 'immediateWithdrawal' and method 'onClick'");
        aty.immediateWithdrawal = finder.castView(view1, R.id.immediate_withdrawal, "field 'immediateWithdrawal'");
        // Guards immediate_withdrawal the same way, so one tap sends one apply request.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                aty.onClick(p0);
            }
        });
        // Bound without a listener, so it only displays the balance.
        aty.withdrawalRecord = finder.castView((View) finder.findRequiredView(source, R.id.withdrawal_record, "field 'withdrawalRecord'"), R.id.withdrawal_record, "field 'withdrawalRecord'");
        View view2 = (View) finder.findRequiredView(source, R.id.rule_description, "field 'ruleDescription' and method 'onClick'");
        aty.ruleDescription = finder.castView(view2, R.id.rule_description, "field 'ruleDescription'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                aty.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T aty) {
        // After unbind these fields are null, so callbacks that touch them must not run.
        aty.linBankCard = null;
        aty.bankcardName = null;
        aty.mEtmoney = null;
        aty.immediateWithdrawal = null;
        aty.withdrawalRecord = null;
        aty.ruleDescription = null;
    }
}
