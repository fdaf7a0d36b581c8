/*
 * Wires the violation detail screen's views for ButterKnife. bind finds each required view by id
 * in source and casts it into the matching field of target. It also attaches debounced click
 * listeners that send the submit button, back icon and telephone text to target.onClick. unbind
 * clears only the field references. bind must run before the activity touches these fields, and a
 * missing id fails with the given description.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarViolationInfoActivity$$ViewBinder<T extends RentCarViolationInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast or given a listener before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_fd, "field 'll_fd'");
    target.ll_fd = finder.castView(view, R.id.ll_fd, "field 'll_fd'");
    view = finder.findRequiredView(source, R.id.tv_violationDate, "field 'tv_violationDate'");
    target.tv_violationDate = finder.castView(view, R.id.tv_violationDate, "field 'tv_violationDate'");
    view = finder.findRequiredView(source, R.id.tv_violationPlace, "field 'tv_violationPlace'");
    target.tv_violationPlace = finder.castView(view, R.id.tv_violationPlace, "field 'tv_violationPlace'");
    view = finder.findRequiredView(source, R.id.tv_violationContent, "field 'tv_violationContent'");
    target.tv_violationContent = finder.castView(view, R.id.tv_violationContent, "field 'tv_violationContent'");
    view = finder.findRequiredView(source, R.id.tv_plateNumber, "field 'tv_plateNumber'");
    target.tv_plateNumber = finder.castView(view, R.id.tv_plateNumber, "field 'tv_plateNumber'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tv_points'");
    target.tv_points = finder.castView(view, R.id.tv_points, "field 'tv_points'");
    view = finder.findRequiredView(source, R.id.tv_fine, "field 'tv_fine'");
    target.tv_fine = finder.castView(view, R.id.tv_fine, "field 'tv_fine'");
    // The description names both the field and the method because bt_submit is stored and also
    // gets the click listener below.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_telephone only get listeners and have no fields, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_telephone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached to the views; only the activity's references are dropped here.
    target.ll_fd = null;
    target.tv_violationDate = null;
    target.tv_violationPlace = null;
    target.tv_violationContent = null;
    target.tv_plateNumber = null;
    target.tv_points = null;
    target.tv_fine = null;
    target.bt_submit = null;
  }
}
