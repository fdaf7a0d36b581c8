/*
 * Copies the five views of the income detail layout into the matching fields of an
 * IncomeDetailedAty. bind finds each view by resource ID within source and casts it to the field's
 * type, and unbind sets the same fields back to null. The string passed with each lookup names the
 * target field.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class IncomeDetailedAty$$ViewBinder<T extends IncomeDetailedAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line uses one resource ID both to find the view and to cast it, so the view with
        // that ID in the layout must match the field's declared type.
        target.incomeDetailedPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_detailed_price, "field 'incomeDetailedPrice'"), R.id.income_detailed_price, "field 'incomeDetailedPrice'");
        target.incomeDetailedRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_detailed_remark, "field 'incomeDetailedRemark'"), R.id.income_detailed_remark, "field 'incomeDetailedRemark'");
        target.incomeDetailedTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_detailed_time, "field 'incomeDetailedTime'"), R.id.income_detailed_time, "field 'incomeDetailedTime'");
        target.incomeDetailedOrdeno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_detailed_ordeno, "field 'incomeDetailedOrdeno'"), R.id.income_detailed_ordeno, "field 'incomeDetailedOrdeno'");
        target.incomeDetailedLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.income_detailed_ll, "field 'incomeDetailedLl'"), R.id.income_detailed_ll, "field 'incomeDetailedLl'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears all five fields, the same set that bind assigns.
        target.incomeDetailedPrice = null;
        target.incomeDetailedRemark = null;
        target.incomeDetailedTime = null;
        target.incomeDetailedOrdeno = null;
        target.incomeDetailedLl = null;
    }
}
