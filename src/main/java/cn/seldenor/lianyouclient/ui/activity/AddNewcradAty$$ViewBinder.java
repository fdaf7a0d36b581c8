/*
 * Binds the new-card screen's views to the activity's fields. bind looks up each of ten required
 * views by id in the source, casts it to the field's declared type and assigns it. For four views
 * (card type, city, get-code and submit) it also installs a debouncing click listener that
 * forwards to the activity's single onClick handler. unbind clears the same ten fields, so bind
 * must run before any field is read.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.ClearEditText;

public class AddNewcradAty$$ViewBinder<T extends AddNewcradAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a lookup with a cast. Every view is required, so the quoted description only
   * shows up in the error raised when the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardholder, "field 'cardholder'");
    // castView returns the view typed as the target field, TextView or ClearEditText, so a layout
    // with a different widget type fails here rather than later.
    target.cardholder = finder.castView(view, R.id.cardholder, "field 'cardholder'");
    view = finder.findRequiredView(source, R.id.bankcardno, "field 'bankcardno'");
    target.bankcardno = finder.castView(view, R.id.bankcardno, "field 'bankcardno'");
    view = finder.findRequiredView(source, R.id.bankcardlhh, "field 'bankcardlhh'");
    target.bankcardlhh = finder.castView(view, R.id.bankcardlhh, "field 'bankcardlhh'");
    view = finder.findRequiredView(source, R.id.bankcardtype, "field 'bankcardtype' and method 'onClick'");
    target.bankcardtype = finder.castView(view, R.id.bankcardtype, "field 'bankcardtype'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same target method, which switches on the view id to
        // decide what to do.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankcardcity, "field 'bankcardcity' and method 'onClick'");
    target.bankcardcity = finder.castView(view, R.id.bankcardcity, "field 'bankcardcity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankcardphone, "field 'bankcardphone'");
    target.bankcardphone = finder.castView(view, R.id.bankcardphone, "field 'bankcardphone'");
    view = finder.findRequiredView(source, R.id.bankcardselect, "field 'bankcardselect' and method 'onClick'");
    target.bankcardselect = finder.castView(view, R.id.bankcardselect, "field 'bankcardselect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankcardcode, "field 'bankcardcode'");
    target.bankcardcode = finder.castView(view, R.id.bankcardcode, "field 'bankcardcode'");
    view = finder.findRequiredView(source, R.id.bankcardcommit, "field 'bankcardcommit' and method 'onClick'");
    target.bankcardcommit = finder.castView(view, R.id.bankcardcommit, "field 'bankcardcommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Nulling the fields lets the views be collected; after this, any field access in the activity
   * throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.cardholder = null;
    target.bankcardno = null;
    target.bankcardlhh = null;
    target.bankcardtype = null;
    target.bankcardcity = null;
    target.bankcardphone = null;
    target.bankcardselect = null;
    target.bankcardcode = null;
    target.bankcardcommit = null;
    target.remark = null;
  }
}
