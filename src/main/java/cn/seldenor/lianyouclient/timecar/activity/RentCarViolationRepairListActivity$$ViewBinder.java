/*
 * Binds the eight views of the violation and maintenance list screen to the activity's fields, and
 * connects the back icon to the activity's onClick. Unbinding nulls those eight fields.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarViolationRepairListActivity$$ViewBinder<T extends RentCarViolationRepairListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_violationlist, "field 'rlv_violationlist'");
    target.rlv_violationlist = finder.castView(view, R.id.rlv_violationlist, "field 'rlv_violationlist'");
    view = finder.findRequiredView(source, R.id.rlv_repairlist, "field 'rlv_repairlist'");
    target.rlv_repairlist = finder.castView(view, R.id.rlv_repairlist, "field 'rlv_repairlist'");
    view = finder.findRequiredView(source, R.id.mrl_violationrefresh, "field 'mrl_violationrefresh'");
    target.mrl_violationrefresh = finder.castView(view, R.id.mrl_violationrefresh, "field 'mrl_violationrefresh'");
    view = finder.findRequiredView(source, R.id.mrl_repairrefresh, "field 'mrl_repairrefresh'");
    target.mrl_repairrefresh = finder.castView(view, R.id.mrl_repairrefresh, "field 'mrl_repairrefresh'");
    // The two radio buttons and their group are bound separately. This lets the activity restyle
    // each button when the group's checked id changes.
    view = finder.findRequiredView(source, R.id.rb_rentcar_mode_violation, "field 'rb_rentcar_mode_violation'");
    target.rb_rentcar_mode_violation = finder.castView(view, R.id.rb_rentcar_mode_violation, "field 'rb_rentcar_mode_violation'");
    view = finder.findRequiredView(source, R.id.rb_rentcar_mode_repair, "field 'rb_rentcar_mode_repair'");
    target.rb_rentcar_mode_repair = finder.castView(view, R.id.rb_rentcar_mode_repair, "field 'rb_rentcar_mode_repair'");
    view = finder.findRequiredView(source, R.id.rg_type_mode, "field 'rg_type_mode'");
    target.rg_type_mode = finder.castView(view, R.id.rg_type_mode, "field 'rg_type_mode'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    // Only the back icon gets a click listener here. The debouncing listener drops a repeat click
    // that arrives before the first one is handled.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back icon's listener is not removed; only the field references are cleared.
    target.rlv_violationlist = null;
    target.rlv_repairlist = null;
    target.mrl_violationrefresh = null;
    target.mrl_repairrefresh = null;
    target.rb_rentcar_mode_violation = null;
    target.rb_rentcar_mode_repair = null;
    target.rg_type_mode = null;
    target.ll_noData = null;
  }
}
