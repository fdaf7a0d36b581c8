/*
 * Binds a CarEnterpriseUserInfoActivity. Five views are looked up by id and cast into the
 * activity's fields. The back button and the points row get debounced listeners that forward to
 * the activity's onClick. unbind clears only the five fields.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class CarEnterpriseUserInfoActivity$$ViewBinder<T extends CarEnterpriseUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,final T target, Object source) {
        View view;
        // The description string only feeds ButterKnife's error message, used when the id is
        // absent or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.mywallet_jiFen_num, "field 'mywallet_jiFen_num'");
        target.mywallet_jiFen_num = finder.castView(view, R.id.mywallet_jiFen_num, "field 'mywallet_jiFen_num'");
        view = finder.findRequiredView(source, R.id.iv_realHqdeparmentName, "field 'iv_realHqdeparmentName'");
        target.iv_realHqdeparmentName = finder.castView(view, R.id.iv_realHqdeparmentName, "field 'iv_realHqdeparmentName'");
        view = finder.findRequiredView(source, R.id.iv_lastDepartmentName, "field 'iv_lastDepartmentName'");
        target.iv_lastDepartmentName = finder.castView(view, R.id.iv_lastDepartmentName, "field 'iv_lastDepartmentName'");
        view = finder.findRequiredView(source, R.id.iv_employeeName, "field 'iv_employeeName'");
        target.iv_employeeName = finder.castView(view, R.id.iv_employeeName, "field 'iv_employeeName'");
        view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'iv_company_logo'");
        target.iv_company_logo = finder.castView(view, R.id.iv_company_logo, "field 'iv_company_logo'");
        // These two views are needed only for clicks. They are looked up but stored in no field,
        // so unbind has nothing to clear for them. A missing id still makes bind fail.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mywallet_jiFen_num, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mywallet_jiFen_num = null;
        target.iv_realHqdeparmentName = null;
        target.iv_lastDepartmentName = null;
        target.iv_employeeName = null;
        target.iv_company_logo = null;
    }
}
