/*
 * Connects an order-detail screen's layout to its activity through ButterKnife. bind looks up each
 * view by resource id in the source, casts it to the widget type the field declares, and stores it
 * in a field of the target. It also attaches click listeners that all forward to the target's
 * single onClick method. unbind later clears the same 64 fields so the target no longer holds
 * those views. bind must run after the layout exists in the source, because every lookup here is
 * required and fails if its id is absent.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * T is bounded by RentCarOrderInfoActivity so the binder can assign that class's view fields and
 * call its onClick directly, which means those fields cannot be private. The binder keeps no state
 * of its own, so one instance can bind any number of targets.
 */
public class RentCarOrderInfoActivity$$ViewBinder<T extends RentCarOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run strictly top to bottom and stop at the first failure. findRequiredView throws
     * when an id is not found, and castView throws when the found view is not the requested class.
     * Each error carries the quoted description, so the message names the field or method
     * involved. Fields assigned before a failure stay assigned because nothing is rolled back. On
     * success all 64 fields are non-null and 16 views carry a listener.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Plain field binding is lookup, cast, then assign. The id is passed to castView a second
        // time only so its error can report which id held the wrong type.
        target.iv_rentcar_money_info = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rentcar_money_info, "field 'iv_rentcar_money_info'"), R.id.iv_rentcar_money_info, "field 'iv_rentcar_money_info'");
        target.iv_rentcar_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rentcar_img, "field 'iv_rentcar_img'"), R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        target.tv_start_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_data, "field 'tv_start_data'"), R.id.tv_start_data, "field 'tv_start_data'");
        target.tv_end_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_data, "field 'tv_end_data'"), R.id.tv_end_data, "field 'tv_end_data'");
        target.tv_dateday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dateday, "field 'tv_dateday'"), R.id.tv_dateday, "field 'tv_dateday'");
        target.tv_carrentalfee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carrentalfee, "field 'tv_carrentalfee'"), R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
        // A view that is both a field and a click target is kept in a local so the listener can be
        // attached after the cast. Its description mentions the method too, so a missing view is
        // reported against both the field and onClick.
        View view = (View) finder.findRequiredView(source, R.id.bt_rentcar_car_authentication, "field 'bt_rentcar_car_authentication' and method 'onClick'");
        // The view is stored as a TextView, so the cast accepts a TextView or any subclass of it,
        // such as a Button, at this id. A view of an unrelated class makes castView throw.
        target.bt_rentcar_car_authentication = (TextView) finder.castView(view, R.id.bt_rentcar_car_authentication, "field 'bt_rentcar_car_authentication'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. It uses an enabled flag shared by every such listener, which is re-enabled by a
        // post to the main thread. Two quick taps on different views here can therefore count as
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on. Every listener in this method calls the
                // same onClick, so the view argument is the only thing that tells the handler
                // which control was pressed.
                target.onClick(v);
            }
        });
        // This is the same field-plus-click pattern as above, repeated for each clickable control
        // that the activity also keeps as a field.
        View view2 = (View) finder.findRequiredView(source, R.id.bt_rentcar_driving_authentication, "field 'bt_rentcar_driving_authentication' and method 'onClick'");
        target.bt_rentcar_driving_authentication = (TextView) finder.castView(view2, R.id.bt_rentcar_driving_authentication, "field 'bt_rentcar_driving_authentication'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A TextView here is both displayed and clickable. Any text assigned to it elsewhere does
        // not affect the listener, which stays attached until the view itself is discarded.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_rentcarfreeofcharge, "field 'tv_rentcarfreeofcharge' and method 'onClick'");
        target.tv_rentcarfreeofcharge = (TextView) finder.castView(view3, R.id.tv_rentcarfreeofcharge, "field 'tv_rentcarfreeofcharge'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is another clickable TextView. Its description string is what a missing-view error
        // would quote, so renaming the field without updating the string would make error messages
        // misleading.
        View view4 = (View) finder.findRequiredView(source, R.id.tv_rentcarpaydeposit, "field 'tv_rentcarpaydeposit' and method 'onClick'");
        target.tv_rentcarpaydeposit = (TextView) finder.castView(view4, R.id.tv_rentcarpaydeposit, "field 'tv_rentcarpaydeposit'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.tv_rentcar_paymoney, "field 'tv_rentcar_paymoney' and method 'onClick'");
        target.tv_rentcar_paymoney = (TextView) finder.castView(view5, R.id.tv_rentcar_paymoney, "field 'tv_rentcar_paymoney'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field is declared as Button, which is narrower than the TextView fields above. The
        // layout must supply a Button or a subclass of it at this id.
        View view6 = (View) finder.findRequiredView(source, R.id.bt_get_the_car, "field 'bt_get_the_car' and method 'onClick'");
        target.bt_get_the_car = (Button) finder.castView(view6, R.id.bt_get_the_car, "field 'bt_get_the_car'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.bt_renewal_car, "field 'bt_renewal_car' and method 'onClick'");
        target.bt_renewal_car = (Button) finder.castView(view7, R.id.bt_renewal_car, "field 'bt_renewal_car'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views get no listener and are only assigned. A click on them reaches no
        // handler registered here.
        target.tv_not_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_not_time, "field 'tv_not_time'"), R.id.tv_not_time, "field 'tv_not_time'");
        target.ll_order_money = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_money, "field 'll_order_money'"), R.id.ll_order_money, "field 'll_order_money'");
        // A whole LinearLayout row is the click target, so a tap anywhere inside it that child
        // views do not consume arrives at onClick with this layout as the view.
        View view8 = (View) finder.findRequiredView(source, R.id.ll_rentcar_bill, "field 'll_rentcar_bill' and method 'onClick'");
        target.ll_rentcar_bill = (LinearLayout) finder.castView(view8, R.id.ll_rentcar_bill, "field 'll_rentcar_bill'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = (View) finder.findRequiredView(source, R.id.ll_rentcar_evaluate, "field 'll_rentcar_evaluate' and method 'onClick'");
        target.ll_rentcar_evaluate = (LinearLayout) finder.castView(view9, R.id.ll_rentcar_evaluate, "field 'll_rentcar_evaluate'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast type, not the name prefix, decides what the layout must hold at this id, and
        // here that is a FrameLayout.
        target.ll_rentcar_bottom = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rentcar_bottom, "field 'll_rentcar_bottom'"), R.id.ll_rentcar_bottom, "field 'll_rentcar_bottom'");
        target.tv_orderdiscountcost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'"), R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
        target.tv_ordercost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercost, "field 'tv_ordercost'"), R.id.tv_ordercost, "field 'tv_ordercost'");
        target.tv_carRentalServiceCharges = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carRentalServiceCharges, "field 'tv_carRentalServiceCharges'"), R.id.tv_carRentalServiceCharges, "field 'tv_carRentalServiceCharges'");
        target.tv_ordercost_new = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercost_new, "field 'tv_ordercost_new'"), R.id.tv_ordercost_new, "field 'tv_ordercost_new'");
        target.tv_specialPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_specialPrice, "field 'tv_specialPrice'"), R.id.tv_specialPrice, "field 'tv_specialPrice'");
        target.tv_basicServiceFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_basicServiceFee, "field 'tv_basicServiceFee'"), R.id.tv_basicServiceFee, "field 'tv_basicServiceFee'");
        target.tv_vehicleRecondFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vehicleRecondFee, "field 'tv_vehicleRecondFee'"), R.id.tv_vehicleRecondFee, "field 'tv_vehicleRecondFee'");
        // The RelativeLayout container and the TextView inside it are bound as separate fields.
        // The activity can then show or hide the whole row independently of setting its text.
        target.rl_giveCarPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_giveCarPrice, "field 'rl_giveCarPrice'"), R.id.rl_giveCarPrice, "field 'rl_giveCarPrice'");
        target.rl_recoveryCarPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_recoveryCarPrice, "field 'rl_recoveryCarPrice'"), R.id.rl_recoveryCarPrice, "field 'rl_recoveryCarPrice'");
        target.tv_giveCarPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'"), R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'");
        target.tv_recoveryCarPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'"), R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'");
        target.tv_discountcost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discountcost, "field 'tv_discountcost'"), R.id.tv_discountcost, "field 'tv_discountcost'");
        target.tv_getpackName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_getpackName, "field 'tv_getpackName'"), R.id.tv_getpackName, "field 'tv_getpackName'");
        target.tv_returnpackName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_returnpackName, "field 'tv_returnpackName'"), R.id.tv_returnpackName, "field 'tv_returnpackName'");
        target.tv_carName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carName, "field 'tv_carName'"), R.id.tv_carName, "field 'tv_carName'");
        target.tv_plateNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_plateNumber, "field 'tv_plateNumber'"), R.id.tv_plateNumber, "field 'tv_plateNumber'");
        target.tv_introduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'"), R.id.tv_introduction, "field 'tv_introduction'");
        target.tv_line = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'"), R.id.tv_line, "field 'tv_line'");
        target.tv_carColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carColor, "field 'tv_carColor'"), R.id.tv_carColor, "field 'tv_carColor'");
        target.tv_batteryLift = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_batteryLift, "field 'tv_batteryLift'"), R.id.tv_batteryLift, "field 'tv_batteryLift'");
        target.ll_hasEffective = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hasEffective, "field 'll_hasEffective'"), R.id.ll_hasEffective, "field 'll_hasEffective'");
        target.tv_titip_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titip_orderno, "field 'tv_titip_orderno'"), R.id.tv_titip_orderno, "field 'tv_titip_orderno'");
        // The image and the RelativeLayout around it are separate fields, and only the container
        // below gets a listener.
        target.iv_rentcar_most = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rentcar_most, "field 'iv_rentcar_most'"), R.id.iv_rentcar_most, "field 'iv_rentcar_most'");
        // This is a clickable RelativeLayout. Like the rows above, it forwards to the shared
        // onClick with the container as the view.
        View view10 = (View) finder.findRequiredView(source, R.id.rl_rentcar_most, "field 'rl_rentcar_most' and method 'onClick'");
        target.rl_rentcar_most = (RelativeLayout) finder.castView(view10, R.id.rl_rentcar_most, "field 'rl_rentcar_most'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The refund row is clickable. Its field and listener come from the same lookup, so both
        // always refer to one view instance.
        View view11 = (View) finder.findRequiredView(source, R.id.ll_rentcar_refund, "field 'll_rentcar_refund' and method 'onClick'");
        target.ll_rentcar_refund = (LinearLayout) finder.castView(view11, R.id.ll_rentcar_refund, "field 'll_rentcar_refund'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_order_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'"), R.id.tv_order_state, "field 'tv_order_state'");
        target.tv_order_violationNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_violationNum, "field 'tv_order_violationNum'"), R.id.tv_order_violationNum, "field 'tv_order_violationNum'");
        target.ll_rentcar_order_mmoney = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rentcar_order_mmoney, "field 'll_rentcar_order_mmoney'"), R.id.ll_rentcar_order_mmoney, "field 'll_rentcar_order_mmoney'");
        // The violation row follows the same pattern, a LinearLayout field plus a forwarding
        // listener.
        View view12 = (View) finder.findRequiredView(source, R.id.ll_rentcar_violation, "field 'll_rentcar_violation' and method 'onClick'");
        target.ll_rentcar_violation = (LinearLayout) finder.castView(view12, R.id.ll_rentcar_violation, "field 'll_rentcar_violation'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pull-to-refresh container is cast to the support-library SwipeRefreshLayout imported
        // above, so the layout must use that class at this id.
        target.mrl_refresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'"), R.id.mrl_refresh, "field 'mrl_refresh'");
        target.iv_rentcar_tips = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rentcar_tips, "field 'iv_rentcar_tips'"), R.id.iv_rentcar_tips, "field 'iv_rentcar_tips'");
        // This is the last view that is both a field and a click target. The remaining clickable
        // ids below get only a listener.
        View view13 = (View) finder.findRequiredView(source, R.id.ll_winterTips, "field 'll_winterTips' and method 'onClick'");
        target.ll_winterTips = (LinearLayout) finder.castView(view13, R.id.ll_winterTips, "field 'll_winterTips'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to the end of the field list, the views are display-only. They cover take and
        // return readings, fees and member pricing, and none of them has a listener.
        target.iv_order_state_refund = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_order_state_refund, "field 'iv_order_state_refund'"), R.id.iv_order_state_refund, "field 'iv_order_state_refund'");
        target.tv_takeResidual = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_takeResidual, "field 'tv_takeResidual'"), R.id.tv_takeResidual, "field 'tv_takeResidual'");
        target.ll_takeResidualMiles = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'"), R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
        target.tv_takeResidualBattery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'"), R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
        target.tv_takeResidualMiles = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'"), R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
        target.iv_takeResidualBattery = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'"), R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
        target.ll_returnResidualMiles = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_returnResidualMiles, "field 'll_returnResidualMiles'"), R.id.ll_returnResidualMiles, "field 'll_returnResidualMiles'");
        target.tv_returnResidualBattery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_returnResidualBattery, "field 'tv_returnResidualBattery'"), R.id.tv_returnResidualBattery, "field 'tv_returnResidualBattery'");
        target.tv_returnResidualMiles = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_returnResidualMiles, "field 'tv_returnResidualMiles'"), R.id.tv_returnResidualMiles, "field 'tv_returnResidualMiles'");
        target.iv_returnResidualBattery = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_returnResidualBattery, "field 'iv_returnResidualBattery'"), R.id.iv_returnResidualBattery, "field 'iv_returnResidualBattery'");
        target.tv_electricityFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_electricityFee, "field 'tv_electricityFee'"), R.id.tv_electricityFee, "field 'tv_electricityFee'");
        target.tv_timeoutFree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_timeoutFree, "field 'tv_timeoutFree'"), R.id.tv_timeoutFree, "field 'tv_timeoutFree'");
        // The member-price container and its TextView are again bound separately, matching the
        // rl_/tv_ pairs above.
        target.rl_memberPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_memberPrice, "field 'rl_memberPrice'"), R.id.rl_memberPrice, "field 'rl_memberPrice'");
        target.tv_memberPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_memberPrice, "field 'tv_memberPrice'"), R.id.tv_memberPrice, "field 'tv_memberPrice'");
        // The last three ids are click targets only. Their descriptions name just the method, no
        // field is assigned, and so unbind has nothing to clear for them.
        View view14 = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view gets a listener only. A missing id here still throws, because the lookup is
        // required even without a field.
        View view15 = (View) finder.findRequiredView(source, R.id.rl_rentcar_money_info, "method 'onClick'");
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the final listener-only view. After this line every one of the 16 listeners
        // points at the same target instance captured by the final parameter.
        View view16 = (View) finder.findRequiredView(source, R.id.ll_rentcar_tips, "method 'onClick'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind clears exactly the 64 fields that bind assigned, in the same order, and nothing else.
     * Click listeners stay on their views, and the three listener-only views are untouched.
     * Calling it on a target that was never bound just writes nulls. Afterwards, any code in the
     * target that dereferences these fields without a null check throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // Each assignment drops the target's reference to one view, so the target itself no longer
        // keeps that view alive.
        target.iv_rentcar_money_info = null;
        target.iv_rentcar_img = null;
        target.tv_start_data = null;
        target.tv_end_data = null;
        target.tv_dateday = null;
        target.tv_carrentalfee = null;
        target.bt_rentcar_car_authentication = null;
        target.bt_rentcar_driving_authentication = null;
        target.tv_rentcarfreeofcharge = null;
        target.tv_rentcarpaydeposit = null;
        target.tv_rentcar_paymoney = null;
        target.bt_get_the_car = null;
        target.bt_renewal_car = null;
        target.tv_not_time = null;
        target.ll_order_money = null;
        target.ll_rentcar_bill = null;
        target.ll_rentcar_evaluate = null;
        target.ll_rentcar_bottom = null;
        target.tv_orderdiscountcost = null;
        target.tv_ordercost = null;
        target.tv_carRentalServiceCharges = null;
        target.tv_ordercost_new = null;
        target.tv_specialPrice = null;
        target.tv_basicServiceFee = null;
        target.tv_vehicleRecondFee = null;
        target.rl_giveCarPrice = null;
        target.rl_recoveryCarPrice = null;
        target.tv_giveCarPrice = null;
        target.tv_recoveryCarPrice = null;
        target.tv_discountcost = null;
        target.tv_getpackName = null;
        target.tv_returnpackName = null;
        target.tv_carName = null;
        target.tv_plateNumber = null;
        target.tv_introduction = null;
        target.tv_line = null;
        target.tv_carColor = null;
        target.tv_batteryLift = null;
        target.ll_hasEffective = null;
        target.tv_titip_orderno = null;
        target.iv_rentcar_most = null;
        target.rl_rentcar_most = null;
        target.ll_rentcar_refund = null;
        target.tv_order_state = null;
        target.tv_order_violationNum = null;
        target.ll_rentcar_order_mmoney = null;
        target.ll_rentcar_violation = null;
        // The refresh container is cleared like the others, so anything in the target that uses it
        // after unbind, such as a pending refresh callback, would hit null.
        target.mrl_refresh = null;
        target.iv_rentcar_tips = null;
        target.ll_winterTips = null;
        target.iv_order_state_refund = null;
        target.tv_takeResidual = null;
        target.ll_takeResidualMiles = null;
        target.tv_takeResidualBattery = null;
        target.tv_takeResidualMiles = null;
        target.iv_takeResidualBattery = null;
        target.ll_returnResidualMiles = null;
        target.tv_returnResidualBattery = null;
        target.tv_returnResidualMiles = null;
        target.iv_returnResidualBattery = null;
        target.tv_electricityFee = null;
        target.tv_timeoutFree = null;
        target.rl_memberPrice = null;
        // This is the last field bind set. Adding a field binding in bind without a matching null
        // here would leave that view referenced after unbind.
        target.tv_memberPrice = null;
    }
}
