/*
 * Wires a BalenceAty to its layout. bind finds each required view by id, casts it to the type of
 * the matching activity field and stores it there. For five of those views it also installs a
 * click listener that forwards to the activity's single onClick. unbind later drops all thirteen
 * field references. bind needs the activity's content view to exist, since every lookup is
 * required.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class BalenceAty$$ViewBinder<T extends BalenceAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each listener gets its view from the
        // doClick argument, not from this variable, so reassigning it later does not affect
        // listeners already installed.
        View view;
        // The third argument only names the field for ButterKnife's error message. A missing id
        // fails here instead of leaving the field null, and castView fails if the view is not of
        // the field's type.
        view = finder.findRequiredView(source, R.id.account_balance, "field 'accountBalance'");
        target.accountBalance = finder.castView(view, R.id.account_balance, "field 'accountBalance'");
        view = finder.findRequiredView(source, R.id.bankcard_num, "field 'bankcardNum' and method 'onClick'");
        target.bankcardNum = finder.castView(view, R.id.bankcard_num, "field 'bankcardNum'");
        // ButterKnife's debouncing base class ignores further clicks until its posted re-enable
        // runs, so a fast double tap on the card count starts one screen, not two. target is final
        // so this anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum' and method 'onClick'");
        target.couponNum = finder.castView(view, R.id.coupon_num, "field 'couponNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as above. Every id given a listener here must have a case in
        // BalenceAty.onClick, which switches on the id of the clicked view.
        view = finder.findRequiredView(source, R.id.immediate_withdrawal, "field 'immediateWithdrawal' and method 'onClick'");
        target.immediateWithdrawal = finder.castView(view, R.id.immediate_withdrawal, "field 'immediateWithdrawal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.total_income, "field 'totalIncome'");
        target.totalIncome = finder.castView(view, R.id.total_income, "field 'totalIncome'");
        view = finder.findRequiredView(source, R.id.bill_list, "field 'billList'");
        target.billList = finder.castView(view, R.id.bill_list, "field 'billList'");
        view = finder.findRequiredView(source, R.id.hl_head, "field 'hl_head'");
        target.hl_head = finder.castView(view, R.id.hl_head, "field 'hl_head'");
        view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rl_withdraw' and method 'onClick'");
        target.rl_withdraw = finder.castView(view, R.id.rl_withdraw, "field 'rl_withdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_withdraw_manage_title, "field 'tvWithDrawManageTitle'");
        target.tvWithDrawManageTitle = finder.castView(view, R.id.tv_withdraw_manage_title, "field 'tvWithDrawManageTitle'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_type_title, "field 'tvWithDrawTitle'");
        target.tvWithDrawTitle = finder.castView(view, R.id.tv_withdraw_type_title, "field 'tvWithDrawTitle'");
        view = finder.findRequiredView(source, R.id.lin_withdrawal_rules, "field 'linWithDrawalRules'");
        target.linWithDrawalRules = finder.castView(view, R.id.lin_withdrawal_rules, "field 'linWithDrawalRules'");
        view = finder.findRequiredView(source, R.id.withdrawal_rules, "field 'imgWithDrawRules' and method 'onClick'");
        target.imgWithDrawRules = finder.castView(view, R.id.withdrawal_rules, "field 'imgWithDrawRules'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_account_balance, "field 'linAccountBalance'");
        target.linAccountBalance = finder.castView(view, R.id.lin_account_balance, "field 'linAccountBalance'");
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to their views, but the
     * activity no longer holds references to those views.
     */
    @Override
    public void unbind(T target) {
        target.accountBalance = null;
        target.bankcardNum = null;
        target.couponNum = null;
        target.immediateWithdrawal = null;
        target.totalIncome = null;
        target.billList = null;
        target.hl_head = null;
        target.rl_withdraw = null;
        target.tvWithDrawManageTitle = null;
        target.tvWithDrawTitle = null;
        target.linWithDrawalRules = null;
        target.imgWithDrawRules = null;
        target.linAccountBalance = null;
    }
}
