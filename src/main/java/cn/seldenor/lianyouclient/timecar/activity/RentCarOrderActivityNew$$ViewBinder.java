/*
 * Connects the order confirmation activity to its layout. `bind` looks up each view by resource id
 * through the ButterKnife Finder, casts it to the type of its field and stores it on the target.
 * Ten of those views (bt_submit, rl_coupon, rl_baocoupon, ll_coupon_cx, ll_coupon_dbc, iv_back,
 * tv_contract, tv_rule, tv_ordercostTips, tv_orderDepositTips) also get a debouncing listener that
 * forwards to `target.onClick`, which tells them apart by id. Every lookup is required, so the
 * inflated layout must contain all these ids. `bind` must finish before the activity touches a
 * field, and `unbind` sets the same fields back to null.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * The binder is generic over T so that any subclass of RentCarOrderActivityNew can be bound. It
 * assigns the activity's fields directly, which works because those fields are declared without an
 * access modifier and this class is in the same package.
 */
public class RentCarOrderActivityNew$$ViewBinder<T extends RentCarOrderActivityNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. After each findRequiredView it holds
        // the raw View that the following castView call, and for clickable views the following
        // setOnClickListener call, act on.
        View view;
        // findRequiredView stops binding with an error when the id is not found in the source. The
        // quoted description names the field in that error, so the message points to the member
        // that could not be bound. castView then converts the raw View to the declared field type,
        // ImageView in this case.
        view = finder.findRequiredView(source, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        // Assigning through castView means a layout whose view type does not match the declared
        // field fails here during binding, not later at the first use.
        target.iv_rentcar_img = finder.castView(view, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        view = finder.findRequiredView(source, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
        target.tv_pickup_cardata = finder.castView(view, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
        view = finder.findRequiredView(source, R.id.tv_return_cardata, "field 'tv_return_cardata'");
        target.tv_return_cardata = finder.castView(view, R.id.tv_return_cardata, "field 'tv_return_cardata'");
        view = finder.findRequiredView(source, R.id.tv_dateday, "field 'tv_dateday'");
        target.tv_dateday = finder.castView(view, R.id.tv_dateday, "field 'tv_dateday'");
        // The fee TextViews bound from here on only receive text later from bindFeeCalc and
        // updateFareViews; none of them gets a listener.
        view = finder.findRequiredView(source, R.id.tv_carrenservicetalfee, "field 'tv_carrenservicetalfee'");
        target.tv_carrenservicetalfee = finder.castView(view, R.id.tv_carrenservicetalfee, "field 'tv_carrenservicetalfee'");
        view = finder.findRequiredView(source, R.id.tv_originalPriceDayMoney, "field 'tv_originalPriceDayMoney'");
        target.tv_originalPriceDayMoney = finder.castView(view, R.id.tv_originalPriceDayMoney, "field 'tv_originalPriceDayMoney'");
        view = finder.findRequiredView(source, R.id.tv_activityPriceDayMoney, "field 'tv_activityPriceDayMoney'");
        target.tv_activityPriceDayMoney = finder.castView(view, R.id.tv_activityPriceDayMoney, "field 'tv_activityPriceDayMoney'");
        view = finder.findRequiredView(source, R.id.tv_carreninfoservicetalfee, "field 'tv_carreninfoservicetalfee'");
        target.tv_carreninfoservicetalfee = finder.castView(view, R.id.tv_carreninfoservicetalfee, "field 'tv_carreninfoservicetalfee'");
        view = finder.findRequiredView(source, R.id.tv_carreninfoequipmenttalfee, "field 'tv_carreninfoequipmenttalfee'");
        target.tv_carreninfoequipmenttalfee = finder.castView(view, R.id.tv_carreninfoequipmenttalfee, "field 'tv_carreninfoequipmenttalfee'");
        view = finder.findRequiredView(source, R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'");
        target.tv_giveCarPrice = finder.castView(view, R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'");
        view = finder.findRequiredView(source, R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'");
        target.tv_recoveryCarPrice = finder.castView(view, R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'");
        // rl_giveCarPrice and rl_recoveryCarPrice are the containers whose visibility the activity
        // switches from the two location beans' isCheck flags.
        view = finder.findRequiredView(source, R.id.rl_giveCarPrice, "field 'rl_giveCarPrice'");
        target.rl_giveCarPrice = finder.castView(view, R.id.rl_giveCarPrice, "field 'rl_giveCarPrice'");
        view = finder.findRequiredView(source, R.id.rl_recoveryCarPrice, "field 'rl_recoveryCarPrice'");
        target.rl_recoveryCarPrice = finder.castView(view, R.id.rl_recoveryCarPrice, "field 'rl_recoveryCarPrice'");
        // ll_fareItem is the container the activity empties and refills with day cells and
        // dividers on each fee binding.
        view = finder.findRequiredView(source, R.id.ll_fareItem, "field 'll_fareItem'");
        target.ll_fareItem = finder.castView(view, R.id.ll_fareItem, "field 'll_fareItem'");
        // tv_carrentcoupon is written by two activity methods in turn, so its final text depends
        // on the order in which they run.
        view = finder.findRequiredView(source, R.id.tv_carrentcoupon, "field 'tv_carrentcoupon'");
        target.tv_carrentcoupon = finder.castView(view, R.id.tv_carrentcoupon, "field 'tv_carrentcoupon'");
        view = finder.findRequiredView(source, R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
        target.tv_carrentalfee = finder.castView(view, R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
        // tv_allTextPrice only gets text in the member price branch of the activity.
        view = finder.findRequiredView(source, R.id.tv_allTextPrice, "field 'tv_allTextPrice'");
        target.tv_allTextPrice = finder.castView(view, R.id.tv_allTextPrice, "field 'tv_allTextPrice'");
        view = finder.findRequiredView(source, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
        target.tv_orderdiscountcost = finder.castView(view, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
        view = finder.findRequiredView(source, R.id.tv_couponDetail, "field 'tv_couponDetail'");
        target.tv_couponDetail = finder.castView(view, R.id.tv_couponDetail, "field 'tv_couponDetail'");
        // cb_check is bound as a plain field with no listener here. The activity attaches its own
        // checked-change listener, which enables or disables bt_submit.
        view = finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'");
        target.cb_check = finder.castView(view, R.id.cb_check, "field 'cb_check'");
        // The description names both a field and a method because this view plays both roles: it
        // is stored in bt_submit and also wired to onClick below.
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
        target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap on submit reaches onClick once rather than opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so that the anonymous listener can capture it. The view passed
                // on is the one that was clicked, and onClick dispatches on its id.
                target.onClick(view);
            }
        });
        // tv_getcarpack and tv_retnrncarpack are the pickup and return branch labels; the activity
        // currently writes the same branch name into both.
        view = finder.findRequiredView(source, R.id.tv_getcarpack, "field 'tv_getcarpack'");
        target.tv_getcarpack = finder.castView(view, R.id.tv_getcarpack, "field 'tv_getcarpack'");
        view = finder.findRequiredView(source, R.id.tv_retnrncarpack, "field 'tv_retnrncarpack'");
        target.tv_retnrncarpack = finder.castView(view, R.id.tv_retnrncarpack, "field 'tv_retnrncarpack'");
        view = finder.findRequiredView(source, R.id.tv_carName, "field 'tv_carName'");
        target.tv_carName = finder.castView(view, R.id.tv_carName, "field 'tv_carName'");
        view = finder.findRequiredView(source, R.id.tv_order_crrent_unit, "field 'tv_order_crrent_unit'");
        target.tv_order_crrent_unit = finder.castView(view, R.id.tv_order_crrent_unit, "field 'tv_order_crrent_unit'");
        view = finder.findRequiredView(source, R.id.tv_rentcat_title, "field 'tv_rentcat_title'");
        target.tv_rentcat_title = finder.castView(view, R.id.tv_rentcat_title, "field 'tv_rentcat_title'");
        // rl_coupon is stored and made clickable; in the activity, its click and the clicks of the
        // other three coupon rows all open the same coupon list.
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onClick'");
        target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_baocoupon is clickable like rl_coupon. The activity also toggles its visibility based
        // on the applied coupon id.
        view = finder.findRequiredView(source, R.id.rl_baocoupon, "field 'rl_baocoupon' and method 'onClick'");
        target.rl_baocoupon = finder.castView(view, R.id.rl_baocoupon, "field 'rl_baocoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_coupon_cx gets only a field binding. Of the cx views, only ll_coupon_cx receives a
        // click listener.
        view = finder.findRequiredView(source, R.id.rl_coupon_cx, "field 'rl_coupon_cx'");
        target.rl_coupon_cx = finder.castView(view, R.id.rl_coupon_cx, "field 'rl_coupon_cx'");
        view = finder.findRequiredView(source, R.id.tv_coupon_cx, "field 'tv_coupon_cx'");
        target.tv_coupon_cx = finder.castView(view, R.id.tv_coupon_cx, "field 'tv_coupon_cx'");
        view = finder.findRequiredView(source, R.id.tv_cx_money, "field 'tv_cx_money'");
        target.tv_cx_money = finder.castView(view, R.id.tv_cx_money, "field 'tv_cx_money'");
        // ll_coupon_cx is the row the activity shows only for order type "13", so this listener is
        // reachable only in that mode.
        view = finder.findRequiredView(source, R.id.ll_coupon_cx, "field 'll_coupon_cx' and method 'onClick'");
        target.ll_coupon_cx = finder.castView(view, R.id.ll_coupon_cx, "field 'll_coupon_cx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // ll_coupon_dbc is the row the activity shows only for order type "1".
        view = finder.findRequiredView(source, R.id.ll_coupon_dbc, "field 'll_coupon_dbc' and method 'onClick'");
        target.ll_coupon_dbc = finder.castView(view, R.id.ll_coupon_dbc, "field 'll_coupon_dbc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The two dbc tip TextViews get their messages from the coupon branch of the activity's
        // fee binding.
        view = finder.findRequiredView(source, R.id.tv_dbc_tip, "field 'tv_dbc_tip'");
        target.tv_dbc_tip = finder.castView(view, R.id.tv_dbc_tip, "field 'tv_dbc_tip'");
        view = finder.findRequiredView(source, R.id.tv_dbc_tip2, "field 'tv_dbc_tip2'");
        target.tv_dbc_tip2 = finder.castView(view, R.id.tv_dbc_tip2, "field 'tv_dbc_tip2'");
        // tv_cx_carrentcoupon receives the coupon name for type "13" and is cleared when no coupon
        // applies.
        view = finder.findRequiredView(source, R.id.tv_cx_carrentcoupon, "field 'tv_cx_carrentcoupon'");
        target.tv_cx_carrentcoupon = finder.castView(view, R.id.tv_cx_carrentcoupon, "field 'tv_cx_carrentcoupon'");
        view = finder.findRequiredView(source, R.id.tv_plateNumber, "field 'tv_plateNumber'");
        target.tv_plateNumber = finder.castView(view, R.id.tv_plateNumber, "field 'tv_plateNumber'");
        view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'");
        target.tv_introduction = finder.castView(view, R.id.tv_introduction, "field 'tv_introduction'");
        view = finder.findRequiredView(source, R.id.tv_batteryLift, "field 'tv_batteryLift'");
        target.tv_batteryLift = finder.castView(view, R.id.tv_batteryLift, "field 'tv_batteryLift'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
        target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
        view = finder.findRequiredView(source, R.id.tv_carColor, "field 'tv_carColor'");
        target.tv_carColor = finder.castView(view, R.id.tv_carColor, "field 'tv_carColor'");
        // The activity shows or hides ll_takeResidualMiles as a unit, while it writes into the
        // three battery views bound right after it.
        view = finder.findRequiredView(source, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
        target.ll_takeResidualMiles = finder.castView(view, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
        view = finder.findRequiredView(source, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
        target.tv_takeResidualBattery = finder.castView(view, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
        view = finder.findRequiredView(source, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
        target.tv_takeResidualMiles = finder.castView(view, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
        // iv_takeResidualBattery receives one of ten background images chosen from the remaining
        // battery fraction.
        view = finder.findRequiredView(source, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
        target.iv_takeResidualBattery = finder.castView(view, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
        // The member price views bound from here are shown only when the fee data carries a
        // positive member discount amount.
        view = finder.findRequiredView(source, R.id.rl_memberPrice, "field 'rl_memberPrice'");
        target.rl_memberPrice = finder.castView(view, R.id.rl_memberPrice, "field 'rl_memberPrice'");
        view = finder.findRequiredView(source, R.id.tv_memberPrice, "field 'tv_memberPrice'");
        target.tv_memberPrice = finder.castView(view, R.id.tv_memberPrice, "field 'tv_memberPrice'");
        view = finder.findRequiredView(source, R.id.tv_memberPriceDesc, "field 'tv_memberPriceDesc'");
        target.tv_memberPriceDesc = finder.castView(view, R.id.tv_memberPriceDesc, "field 'tv_memberPriceDesc'");
        // tv_renturnDeposit receives the expected deposit return date computed from the last fare
        // day.
        view = finder.findRequiredView(source, R.id.tv_renturnDeposit, "field 'tv_renturnDeposit'");
        target.tv_renturnDeposit = finder.castView(view, R.id.tv_renturnDeposit, "field 'tv_renturnDeposit'");
        view = finder.findRequiredView(source, R.id.rl_memberPriceDesc, "field 'rl_memberPriceDesc'");
        target.rl_memberPriceDesc = finder.castView(view, R.id.rl_memberPriceDesc, "field 'rl_memberPriceDesc'");
        view = finder.findRequiredView(source, R.id.tv_memberDiscount, "field 'tv_memberDiscount'");
        target.tv_memberDiscount = finder.castView(view, R.id.tv_memberDiscount, "field 'tv_memberDiscount'");
        view = finder.findRequiredView(source, R.id.tv_memberDiscountPrice, "field 'tv_memberDiscountPrice'");
        target.tv_memberDiscountPrice = finder.castView(view, R.id.tv_memberDiscountPrice, "field 'tv_memberDiscountPrice'");
        view = finder.findRequiredView(source, R.id.tv_couponNum, "field 'tv_couponNum'");
        target.tv_couponNum = finder.castView(view, R.id.tv_couponNum, "field 'tv_couponNum'");
        // rl_baocouponName is declared as a TextView despite its prefix, so castView converts to
        // TextView here.
        view = finder.findRequiredView(source, R.id.rl_baocouponName, "field 'rl_baocouponName'");
        target.rl_baocouponName = finder.castView(view, R.id.rl_baocouponName, "field 'rl_baocouponName'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The five views from here on are never stored in fields. They are looked up only to
            // attach a listener, so unbind has nothing to clear for them.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_contract, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // tv_contract, tv_rule and the two tip views all lead to openWebRule in the activity,
            // each with its own title and rule type.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_ordercostTips, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_orderDepositTips, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // tv_orderDepositTips is the last required lookup; if any id above is missing,
                // binding stops before this point.
                target.onClick(view);
            }
        });
    }

    /**
     * unbind clears every field that bind assigned, in the same order. After it runs, the activity
     * no longer references the inflated views and any field read returns null. The click listeners
     * stay attached to the views themselves and are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Only fields are nulled. The listener-only views from the end of bind are not members of
        // the target.
        target.iv_rentcar_img = null;
        target.tv_pickup_cardata = null;
        target.tv_return_cardata = null;
        target.tv_dateday = null;
        target.tv_carrenservicetalfee = null;
        target.tv_originalPriceDayMoney = null;
        target.tv_activityPriceDayMoney = null;
        target.tv_carreninfoservicetalfee = null;
        target.tv_carreninfoequipmenttalfee = null;
        target.tv_giveCarPrice = null;
        target.tv_recoveryCarPrice = null;
        target.rl_giveCarPrice = null;
        target.rl_recoveryCarPrice = null;
        target.ll_fareItem = null;
        target.tv_carrentcoupon = null;
        target.tv_carrentalfee = null;
        target.tv_allTextPrice = null;
        target.tv_orderdiscountcost = null;
        target.tv_couponDetail = null;
        target.cb_check = null;
        target.bt_submit = null;
        target.tv_getcarpack = null;
        target.tv_retnrncarpack = null;
        target.tv_carName = null;
        target.tv_order_crrent_unit = null;
        target.tv_rentcat_title = null;
        target.rl_coupon = null;
        target.rl_baocoupon = null;
        target.rl_coupon_cx = null;
        target.tv_coupon_cx = null;
        target.tv_cx_money = null;
        target.ll_coupon_cx = null;
        target.ll_coupon_dbc = null;
        target.tv_dbc_tip = null;
        target.tv_dbc_tip2 = null;
        target.tv_cx_carrentcoupon = null;
        target.tv_plateNumber = null;
        target.tv_introduction = null;
        target.tv_batteryLift = null;
        target.tv_line = null;
        target.tv_carColor = null;
        target.ll_takeResidualMiles = null;
        target.tv_takeResidualBattery = null;
        target.tv_takeResidualMiles = null;
        target.iv_takeResidualBattery = null;
        target.rl_memberPrice = null;
        target.tv_memberPrice = null;
        target.tv_memberPriceDesc = null;
        target.tv_renturnDeposit = null;
        target.rl_memberPriceDesc = null;
        target.tv_memberDiscount = null;
        target.tv_memberDiscountPrice = null;
        target.tv_couponNum = null;
        target.rl_baocouponName = null;
    }
}
