/*
 * Looks up every view the balance screen needs in the given source, stores each one in the
 * matching field of the BalanceActivity target, and attaches click handlers to the expense tab,
 * income tab, back button, time text and withdrawal button. bind has to run before the activity
 * reads any of these fields, and BalanceActivity triggers it with ButterKnife.bind(this) in
 * onCreate. All five click handlers forward to the same target.onClick, which tells the views
 * apart by their id. unbind only undoes the field assignments.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * findRequiredView throws when an id is missing from the source, and puts the quoted
     * description in the message, so a layout without any of these ids fails here instead of
     * leaving a null field. castView fails in the same way when the view found is not of the
     * expected type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvExpenses = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses'"), R.id.tv_expenses, "field 'tvExpenses'");
        target.ivExpenses = (ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_expenses, "field 'ivExpenses'"), R.id.iv_expenses, "field 'ivExpenses'");
        // One local variable is reused for each view that needs both a field and a listener, so
        // the instance stored in the field is the same one that gets the click handler.
        android.view.View view;
        view = (android.view.View) finder.findRequiredView(source, R.id.ll_expenses, "field 'llExpenses' and method 'onClick'");
        target.llExpenses = (LinearLayout) finder.castView(view, R.id.ll_expenses, "field 'llExpenses'");
        // DebouncingOnClickListener ignores taps that arrive before its posted reset has run on
        // the main thread, so a quick double tap on this tab reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The income tab is bound the same way as the expense tab, and its click goes to the same
        // onClick.
        target.tvIncome = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"), R.id.tv_income, "field 'tvIncome'");
        target.ivIncome = (ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_income, "field 'ivIncome'"), R.id.iv_income, "field 'ivIncome'");
        view = (android.view.View) finder.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onClick'");
        target.llIncome = (LinearLayout) finder.castView(view, R.id.ll_income, "field 'llIncome'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The list and the four balance labels are bound as fields only and get no listener; the
        // activity fills them from loaded data.
        target.rvIntegrate = (XRecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_integrate, "field 'rvIntegrate'"), R.id.rv_integrate, "field 'rvIntegrate'");
        target.tv_all_balance = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_all_balance, "field 'tv_all_balance'"), R.id.tv_all_balance, "field 'tv_all_balance'");
        target.tv_cz_balance = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_cz_balance, "field 'tv_cz_balance'"), R.id.tv_cz_balance, "field 'tv_cz_balance'");
        target.tv_zs_balance = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_zs_balance, "field 'tv_zs_balance'"), R.id.tv_zs_balance, "field 'tv_zs_balance'");
        target.tv_sfc_balance = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_sfc_balance, "field 'tv_sfc_balance'"), R.id.tv_sfc_balance, "field 'tv_sfc_balance'");
        // The back, time and withdrawal views each need both a field and onClick, so they go
        // through the shared view variable just as the tabs do.
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onClick'");
        target.tv_select_time = (TextView) finder.castView(view, R.id.tv_select_time, "field 'tv_select_time'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal' and method 'onClick'");
        target.tv_withdrawal = (TextView) finder.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets every field assigned in bind back to null, so the activity holds no view references
     * afterwards, and any read of them before the next bind gets null. The click listeners set in
     * bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvExpenses = null;
        target.ivExpenses = null;
        target.llExpenses = null;
        target.tvIncome = null;
        target.ivIncome = null;
        target.llIncome = null;
        target.rvIntegrate = null;
        target.tv_all_balance = null;
        target.tv_cz_balance = null;
        target.tv_zs_balance = null;
        target.tv_sfc_balance = null;
        target.iv_back = null;
        target.tv_select_time = null;
        target.tv_withdrawal = null;
    }
}
