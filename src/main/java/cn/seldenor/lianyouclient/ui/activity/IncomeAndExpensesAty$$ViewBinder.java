/*
 * Copies views from a layout into the fields of an IncomeAndExpensesAty: bind looks each one up by
 * resource ID in the given source, casts it to the field's type and stores it, and unbind clears
 * the same three fields.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class IncomeAndExpensesAty$$ViewBinder<T extends IncomeAndExpensesAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tabstrip = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'"), R.id.tabstrip, "field 'tabstrip'");
        target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.hlHead = (HeadLayout) finder.castView((View) finder.findRequiredView(source, R.id.hl_head, "field 'hlHead'"), R.id.hl_head, "field 'hlHead'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields on unbind stops the activity from keeping references to views of a
        // torn-down layout.
        target.tabstrip = null;
        target.viewpager = null;
        target.hlHead = null;
    }
}
