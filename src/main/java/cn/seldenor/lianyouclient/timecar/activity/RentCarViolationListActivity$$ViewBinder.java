/*
 * Wires the violation list screen's views for ButterKnife. bind finds the list, empty view,
 * refresh layout and three total texts by id and casts them into target's fields. It also attaches
 * debounced click listeners that send the back icon and the more icon to target.onClick. unbind
 * clears those six fields, and bind must run before the activity touches them.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;

public class RentCarViolationListActivity$$ViewBinder<T extends RentCarViolationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, because each lookup is finished before the next one overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
    target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
    // The cast target is MaterialRefreshLayout, so the layout must hold that widget under
    // mrl_refresh.
    target.mrl_refresh = finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
    view = finder.findRequiredView(source, R.id.tv_violationfrequency, "field 'tv_violationfrequency'");
    target.tv_violationfrequency = finder.castView(view, R.id.tv_violationfrequency, "field 'tv_violationfrequency'");
    view = finder.findRequiredView(source, R.id.tv_violationfraction, "field 'tv_violationfraction'");
    target.tv_violationfraction = finder.castView(view, R.id.tv_violationfraction, "field 'tv_violationfraction'");
    view = finder.findRequiredView(source, R.id.tv_violationmoney, "field 'tv_violationmoney'");
    target.tv_violationmoney = finder.castView(view, R.id.tv_violationmoney, "field 'tv_violationmoney'");
    // iv_back only gets a listener and no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick, so a double tap does not
    // finish the screen or open the host screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_rentcar_most is also listener-only and goes through the same onClick switch as iv_back.
    view = finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; listeners stay on the views, and finishRefresh in the activity
    // checks mrl_refresh for null.
    target.rlv_list = null;
    target.ll_noData = null;
    target.mrl_refresh = null;
    target.tv_violationfrequency = null;
    target.tv_violationfraction = null;
    target.tv_violationmoney = null;
  }
}
