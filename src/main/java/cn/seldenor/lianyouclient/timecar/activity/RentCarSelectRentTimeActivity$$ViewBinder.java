/*
 * Turns a view hierarchy into the widget fields of a RentCarSelectRentTimeActivity and routes its
 * button clicks into that activity. bind looks up each required view by id, casts it and stores it
 * in a package-visible field of the target, then attaches one click listener to each of three
 * views, all forwarding to the target's single onClick. unbind clears the same widget fields
 * afterwards. The field names and ids here must stay in step with the @Bind and @OnClick
 * annotations on the activity.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarSelectRentTimeActivity$$ViewBinder<T extends RentCarSelectRentTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each find is followed at once by the cast or
    // listener setup that consumes it.
    View view;
    // ButterKnife's findRequiredView fails with an exception quoting the description string when
    // the id is absent from the layout, and castView fails the same way when the view is not of
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.calendarList, "field 'calendarList'");
    target.calendarList = finder.castView(view, R.id.calendarList, "field 'calendarList'");
    view = finder.findRequiredView(source, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
    target.tv_pickup_cardata = finder.castView(view, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
    view = finder.findRequiredView(source, R.id.tv_pickup_cardata_weekDay, "field 'tv_pickup_cardata_weekDay'");
    target.tv_pickup_cardata_weekDay = finder.castView(view, R.id.tv_pickup_cardata_weekDay, "field 'tv_pickup_cardata_weekDay'");
    view = finder.findRequiredView(source, R.id.tv_return_cardata, "field 'tv_return_cardata'");
    target.tv_return_cardata = finder.castView(view, R.id.tv_return_cardata, "field 'tv_return_cardata'");
    view = finder.findRequiredView(source, R.id.tv_return_cardata_weekDay, "field 'tv_return_cardata_weekDay'");
    target.tv_return_cardata_weekDay = finder.castView(view, R.id.tv_return_cardata_weekDay, "field 'tv_return_cardata_weekDay'");
    view = finder.findRequiredView(source, R.id.sb_seekbar, "field 'sb_seekbar'");
    target.sb_seekbar = finder.castView(view, R.id.sb_seekbar, "field 'sb_seekbar'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    view = finder.findRequiredView(source, R.id.tv_pickup_numDay, "field 'tv_pickup_numDay'");
    target.tv_pickup_numDay = finder.castView(view, R.id.tv_pickup_numDay, "field 'tv_pickup_numDay'");
    view = finder.findRequiredView(source, R.id.tv_endDateTime, "field 'tv_endDateTime'");
    target.tv_endDateTime = finder.castView(view, R.id.tv_endDateTime, "field 'tv_endDateTime'");
    // The back, clear and renewal views all call the same target.onClick, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener lets one click through and drops further clicks that arrive before
    // it re-enables, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_rent_renewal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the widget fields are cleared; the click listeners set in bind stay attached to their
    // views.
    target.calendarList = null;
    target.tv_pickup_cardata = null;
    target.tv_pickup_cardata_weekDay = null;
    target.tv_return_cardata = null;
    target.tv_return_cardata_weekDay = null;
    target.sb_seekbar = null;
    target.tv_endTime = null;
    target.tv_pickup_numDay = null;
    target.tv_endDateTime = null;
  }
}
