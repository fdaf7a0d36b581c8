/*
 * Attaches the views of RentCarControlActivity's layout to its fields and sends taps on eight
 * views to its single onClick method. bind looks up each resource id through the Finder and casts
 * the view to the field's type. For clickable ids it also attaches a DebouncingOnClickListener
 * that passes the tapped view on, so onClick has to branch on the view id. unbind clears the 24
 * view fields that bind assigned, so the activity stops referring to them once the binding is
 * dropped.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * T is bounded by RentCarControlActivity, so these field writes and onClick calls compile for that
 * activity and any subclass of it.
 */
public class RentCarControlActivity$$ViewBinder<T extends RentCarControlActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails as soon as an id is missing from the inflated layout, and the
     * description string is used in that error, so each string should keep naming its field or
     * method.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each listener captures target rather than
        // this variable, so reassigning it later does not change which handler runs.
        View view;
        view = finder.findRequiredView(source, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        // castView reports a view whose class does not fit the field as an error naming the field,
        // so layout and field types must agree, for example ImageView for iv_rentcar_img.
        target.iv_rentcar_img = finder.castView(view, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        view = finder.findRequiredView(source, R.id.tv_plateNumber, "field 'tv_plateNumber'");
        target.tv_plateNumber = finder.castView(view, R.id.tv_plateNumber, "field 'tv_plateNumber'");
        view = finder.findRequiredView(source, R.id.tv_carName, "field 'tv_carName'");
        target.tv_carName = finder.castView(view, R.id.tv_carName, "field 'tv_carName'");
        view = finder.findRequiredView(source, R.id.tv_carColor, "field 'tv_carColor'");
        target.tv_carColor = finder.castView(view, R.id.tv_carColor, "field 'tv_carColor'");
        view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'");
        target.tv_introduction = finder.castView(view, R.id.tv_introduction, "field 'tv_introduction'");
        view = finder.findRequiredView(source, R.id.tv_car_pack, "field 'tv_car_pack'");
        target.tv_car_pack = finder.castView(view, R.id.tv_car_pack, "field 'tv_car_pack'");
        view = finder.findRequiredView(source, R.id.tv_car_address, "field 'tv_car_address'");
        target.tv_car_address = finder.castView(view, R.id.tv_car_address, "field 'tv_car_address'");
        view = finder.findRequiredView(source, R.id.ll_overtime, "field 'll_overtime'");
        target.ll_overtime = finder.castView(view, R.id.ll_overtime, "field 'll_overtime'");
        view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
        target.chronometer = finder.castView(view, R.id.chronometer, "field 'chronometer'");
        view = finder.findRequiredView(source, R.id.ll_main_view, "field 'll_main_view'");
        target.ll_main_view = finder.castView(view, R.id.ll_main_view, "field 'll_main_view'");
        view = finder.findRequiredView(source, R.id.tv_chargingstartdate, "field 'tv_chargingstartdate'");
        target.tv_chargingstartdate = finder.castView(view, R.id.tv_chargingstartdate, "field 'tv_chargingstartdate'");
        view = finder.findRequiredView(source, R.id.ll_returnTimeOut, "field 'll_returnTimeOut'");
        target.ll_returnTimeOut = finder.castView(view, R.id.ll_returnTimeOut, "field 'll_returnTimeOut'");
        // This id is both stored in a field and given a click listener, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.tv_return_car, "field 'tv_return_car' and method 'onClick'");
        target.tv_return_car = finder.castView(view, R.id.tv_return_car, "field 'tv_return_car'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables clicking after the current one, across all such listeners, so a quick double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view itself is passed on, and onClick's switch on view.getId() decides what
                // the tap does.
                target.onClick(v);
            }
        });
        // tv_recoveryCar is wired like tv_return_car, and onClick sends it down the same call path
        // as the two phone ids.
        view = finder.findRequiredView(source, R.id.tv_recoveryCar, "field 'tv_recoveryCar' and method 'onClick'");
        target.tv_recoveryCar = finder.castView(view, R.id.tv_recoveryCar, "field 'tv_recoveryCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rl_call_phone' and method 'onClick'");
        target.rl_call_phone = finder.castView(view, R.id.rl_call_phone, "field 'rl_call_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next eight lookups fill the take-time and return-time battery rows that the activity
        // shows or hides by charge level.
        view = finder.findRequiredView(source, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
        target.ll_takeResidualMiles = finder.castView(view, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
        view = finder.findRequiredView(source, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
        target.tv_takeResidualBattery = finder.castView(view, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
        view = finder.findRequiredView(source, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
        target.tv_takeResidualMiles = finder.castView(view, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
        view = finder.findRequiredView(source, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
        target.iv_takeResidualBattery = finder.castView(view, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
        view = finder.findRequiredView(source, R.id.ll_returnResidualMiles, "field 'll_returnResidualMiles'");
        target.ll_returnResidualMiles = finder.castView(view, R.id.ll_returnResidualMiles, "field 'll_returnResidualMiles'");
        view = finder.findRequiredView(source, R.id.tv_returnResidualBattery, "field 'tv_returnResidualBattery'");
        target.tv_returnResidualBattery = finder.castView(view, R.id.tv_returnResidualBattery, "field 'tv_returnResidualBattery'");
        view = finder.findRequiredView(source, R.id.tv_returnResidualMiles, "field 'tv_returnResidualMiles'");
        target.tv_returnResidualMiles = finder.castView(view, R.id.tv_returnResidualMiles, "field 'tv_returnResidualMiles'");
        view = finder.findRequiredView(source, R.id.iv_returnResidualBattery, "field 'iv_returnResidualBattery'");
        target.iv_returnResidualBattery = finder.castView(view, R.id.iv_returnResidualBattery, "field 'iv_returnResidualBattery'");
        view = finder.findRequiredView(source, R.id.tv_batteryLift, "field 'tv_batteryLift'");
        target.tv_batteryLift = finder.castView(view, R.id.tv_batteryLift, "field 'tv_batteryLift'");
        // From here on, ids get only a listener and no field, so unbind has nothing to clear for
        // iv_back, both lock layouts, tv_navigation and tv_call_phone.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The unlock and lock layouts both reach onClick, which tells them apart by id and passes
        // a different code to the presenter.
        view = finder.findRequiredView(source, R.id.ll_rentcaropenlock, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rentcarcloselock, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_navigation and tv_call_phone are bound the same way; onClick routes them to
        // navigation and to the phone dialog.
        view = finder.findRequiredView(source, R.id.tv_navigation, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_call_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are set to null here; the click listeners stay on their views, and each one
     * holds target until those views are released.
     */
    @Override
    public void unbind(T target) {
        target.iv_rentcar_img = null;
        target.tv_plateNumber = null;
        target.tv_carName = null;
        target.tv_carColor = null;
        target.tv_introduction = null;
        target.tv_car_pack = null;
        target.tv_car_address = null;
        target.ll_overtime = null;
        target.chronometer = null;
        target.ll_main_view = null;
        target.tv_chargingstartdate = null;
        target.ll_returnTimeOut = null;
        target.tv_return_car = null;
        target.tv_recoveryCar = null;
        target.rl_call_phone = null;
        target.ll_takeResidualMiles = null;
        target.tv_takeResidualBattery = null;
        target.tv_takeResidualMiles = null;
        target.iv_takeResidualBattery = null;
        target.ll_returnResidualMiles = null;
        target.tv_returnResidualBattery = null;
        target.tv_returnResidualMiles = null;
        target.iv_returnResidualBattery = null;
        // Every field assigned in bind is cleared here, in the same order, so a new bound field
        // needs a matching line in this method.
        target.tv_batteryLift = null;
    }
}
