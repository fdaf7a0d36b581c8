/*
 * Binds the inspection-record activity's views in the ButterKnife style. bind fills the two @Bind
 * fields and routes back-button clicks to target.onClick; unbind clears the fields again.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarGetCarBillActivity$$ViewBinder<T extends RentCarGetCarBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a renamed
    // id breaks binding at startup.
    view = finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'");
    target.tabstrip = finder.castView(view, R.id.tabstrip, "field 'tabstrip'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.tabstrip = null;
    target.viewpager = null;
  }
}
