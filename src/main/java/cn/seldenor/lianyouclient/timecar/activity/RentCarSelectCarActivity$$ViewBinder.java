/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target, then attaches
 * debounced click listeners that send taps on the two clickable views to target.onClick. unbind
 * clears the same twelve view fields so the activity no longer refers to them. It leaves the click
 * listeners on the views untouched.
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

public class RentCarSelectCarActivity$$ViewBinder<T extends RentCarSelectCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each find-then-cast pair overwrites it, so
    // each find only has to come before its own cast.
    View view;
    // The quoted text is only the description used in the error raised when the id is missing or
    // the view has another type, so it should keep naming the field it fills.
    view = finder.findRequiredView(source, R.id.ll_rentcars, "field 'll_rentcars'");
    target.ll_rentcars = (RecyclerView) finder.castView(view, R.id.ll_rentcars, "field 'll_rentcars'");
    view = finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
    target.mrl_refresh = (MaterialRefreshLayout) finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
    view = finder.findRequiredView(source, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
    target.tv_pickup_cardata = (TextView) finder.castView(view, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
    view = finder.findRequiredView(source, R.id.tv_pickup_cardata_weekDay, "field 'tv_pickup_cardata_weekDay'");
    target.tv_pickup_cardata_weekDay = (TextView) finder.castView(view, R.id.tv_pickup_cardata_weekDay, "field 'tv_pickup_cardata_weekDay'");
    view = finder.findRequiredView(source, R.id.tv_dateday, "field 'tv_dateday'");
    target.tv_dateday = (TextView) finder.castView(view, R.id.tv_dateday, "field 'tv_dateday'");
    view = finder.findRequiredView(source, R.id.tv_return_cardata, "field 'tv_return_cardata'");
    target.tv_return_cardata = (TextView) finder.castView(view, R.id.tv_return_cardata, "field 'tv_return_cardata'");
    view = finder.findRequiredView(source, R.id.tv_return_cardata_weekDay, "field 'tv_return_cardata_weekDay'");
    target.tv_return_cardata_weekDay = (TextView) finder.castView(view, R.id.tv_return_cardata_weekDay, "field 'tv_return_cardata_weekDay'");
    view = finder.findRequiredView(source, R.id.tv_packName, "field 'tv_packName'");
    target.tv_packName = (TextView) finder.castView(view, R.id.tv_packName, "field 'tv_packName'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.ll_layout_Location, "field 'll_layout_Location'");
    target.ll_layout_Location = (LinearLayout) finder.castView(view, R.id.ll_layout_Location, "field 'll_layout_Location'");
    view = finder.findRequiredView(source, R.id.tv_tocarLocation, "field 'tv_tocarLocation'");
    target.tv_tocarLocation = (TextView) finder.castView(view, R.id.tv_tocarLocation, "field 'tv_tocarLocation'");
    view = finder.findRequiredView(source, R.id.tv_getcarLocation, "field 'tv_getcarLocation'");
    target.tv_getcarLocation = (TextView) finder.castView(view, R.id.tv_getcarLocation, "field 'tv_getcarLocation'");
    // This view and the back button are looked up only to attach listeners, and no field keeps
    // them. Both route to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_selectcarpack, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap on the dialog opener or back button fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must receive the same target that was bound; after it runs, any access to these fields from
   * the activity finds null.
   */
  @Override
  public void unbind(T target) {
    target.ll_rentcars = null;
    target.mrl_refresh = null;
    target.tv_pickup_cardata = null;
    target.tv_pickup_cardata_weekDay = null;
    target.tv_dateday = null;
    target.tv_return_cardata = null;
    target.tv_return_cardata_weekDay = null;
    target.tv_packName = null;
    target.ll_noData = null;
    target.ll_layout_Location = null;
    target.tv_tocarLocation = null;
    target.tv_getcarLocation = null;
  }
}
