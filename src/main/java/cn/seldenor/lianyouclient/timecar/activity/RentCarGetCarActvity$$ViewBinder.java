/*
 * Connects the views of a RentCarGetCarActvity layout to the activity's fields and routes its
 * clickable views to the activity's onClick. bind looks up each id through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the target. Five views get a debounced click
 * listener that forwards to target.onClick. unbind reverses only the field assignments.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.MapView;

public class RentCarGetCarActvity$$ViewBinder<T extends RentCarGetCarActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches for the ids. Each description string only names the
   * field or method in the error the Finder throws when a required id is absent from the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
    target.iv_rentcar_img = finder.<ImageView>castView(view, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.<MapView>castView(view, R.id.mapView, "field 'mapView'");
    // iv_location both fills a field and takes clicks, so its lookup description names the field
    // and the onClick method together.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = finder.<ImageView>castView(view, R.id.iv_location, "field 'iv_location'");
    // DebouncingOnClickListener drops clicks that come too soon after an earlier one, so a quick
    // double tap reaches onClick once. doClick passes the clicked view so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plateNumber, "field 'tv_plateNumber'");
    target.tv_plateNumber = finder.<TextView>castView(view, R.id.tv_plateNumber, "field 'tv_plateNumber'");
    view = finder.findRequiredView(source, R.id.tv_carName, "field 'tv_carName'");
    target.tv_carName = finder.<TextView>castView(view, R.id.tv_carName, "field 'tv_carName'");
    view = finder.findRequiredView(source, R.id.tv_carColor, "field 'tv_carColor'");
    target.tv_carColor = finder.<TextView>castView(view, R.id.tv_carColor, "field 'tv_carColor'");
    view = finder.findRequiredView(source, R.id.tv_batteryLift, "field 'tv_batteryLift'");
    target.tv_batteryLift = finder.<TextView>castView(view, R.id.tv_batteryLift, "field 'tv_batteryLift'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'");
    target.tv_introduction = finder.<TextView>castView(view, R.id.tv_introduction, "field 'tv_introduction'");
    view = finder.findRequiredView(source, R.id.tv_carpark, "field 'tv_carpark'");
    target.tv_carpark = finder.<TextView>castView(view, R.id.tv_carpark, "field 'tv_carpark'");
    view = finder.findRequiredView(source, R.id.tv_caraddress, "field 'tv_caraddress'");
    target.tv_caraddress = finder.<TextView>castView(view, R.id.tv_caraddress, "field 'tv_caraddress'");
    view = finder.findRequiredView(source, R.id.ll_main_view, "field 'll_main_view'");
    target.ll_main_view = finder.<LinearLayout>castView(view, R.id.ll_main_view, "field 'll_main_view'");
    view = finder.findRequiredView(source, R.id.ll_car_phone, "field 'll_car_phone'");
    target.ll_car_phone = finder.<LinearLayout>castView(view, R.id.ll_car_phone, "field 'll_car_phone'");
    // view_linr1 is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_linr1, "field 'view_linr1'");
    target.view_linr1 = view;
    view = finder.findRequiredView(source, R.id.ll_givecartype, "field 'll_givecartype'");
    target.ll_givecartype = finder.<LinearLayout>castView(view, R.id.ll_givecartype, "field 'll_givecartype'");
    view = finder.findRequiredView(source, R.id.ll_contactmanager, "field 'll_contactmanager' and method 'onClick'");
    target.ll_contactmanager = finder.<LinearLayout>castView(view, R.id.ll_contactmanager, "field 'll_contactmanager'");
    // ll_contactmanager is bound the same way as iv_location: a field plus a debounced click that
    // goes to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
    target.ll_takeResidualMiles = finder.<LinearLayout>castView(view, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
    view = finder.findRequiredView(source, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
    target.tv_takeResidualBattery = finder.<TextView>castView(view, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
    view = finder.findRequiredView(source, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
    target.tv_takeResidualMiles = finder.<TextView>castView(view, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
    view = finder.findRequiredView(source, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
    target.iv_takeResidualBattery = finder.<ImageView>castView(view, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
    // iv_back, bt_navigation and bt_getcar have no fields and are looked up only to attach the
    // click listener. They are still required, so the layout must contain them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_navigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_getcar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned. Listeners set on the views stay in place, and the
   * three click-only views have nothing to clear.
   */
  @Override public void unbind(T target) {
    target.iv_rentcar_img = null;
    target.mapView = null;
    target.iv_location = null;
    target.tv_plateNumber = null;
    target.tv_carName = null;
    target.tv_carColor = null;
    target.tv_batteryLift = null;
    target.tv_introduction = null;
    target.tv_carpark = null;
    target.tv_caraddress = null;
    target.ll_main_view = null;
    target.ll_car_phone = null;
    target.view_linr1 = null;
    target.ll_givecartype = null;
    target.ll_contactmanager = null;
    target.ll_takeResidualMiles = null;
    target.tv_takeResidualBattery = null;
    target.tv_takeResidualMiles = null;
    target.iv_takeResidualBattery = null;
  }
}
