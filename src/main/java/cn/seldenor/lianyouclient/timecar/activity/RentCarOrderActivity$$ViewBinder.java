/*
 * Connects RentCarOrderActivity's widget fields and click handling to the views of its layout
 * through ButterKnife's ViewBinder contract. bind looks up each id through the Finder in source,
 * casts the view to the field's declared type and stores it on target. Four of the views also get
 * a debouncing click listener, and four more get only a listener and no field. Every listener
 * forwards to the single target.onClick, which branches on the clicked view's id. unbind clears
 * the field references that bind set, so it belongs after bind, once the activity no longer needs
 * its views.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * T is RentCarOrderActivity or a subclass, so every field written here must be non-private in that
 * class. The binder keeps no state of its own, so one instance can serve repeated bind and unbind
 * cycles.
 */
public class RentCarOrderActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder knows how to search, for an activity its window.
   * findRequiredView fails with the quoted description when an id is absent, so a layout missing
   * any of these ids stops binding at that point and leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, so each listener has to be attached right
    // after its own lookup, before view is reassigned.
    View view;
    // castView checks the found view against the field's declared type, here ImageView, and
    // reports the same description if the types disagree.
    view = finder.findRequiredView(source, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
    target.iv_rentcar_img = finder.castView(view, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
    view = finder.findRequiredView(source, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
    target.tv_pickup_cardata = finder.castView(view, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
    view = finder.findRequiredView(source, R.id.tv_return_cardata, "field 'tv_return_cardata'");
    target.tv_return_cardata = finder.castView(view, R.id.tv_return_cardata, "field 'tv_return_cardata'");
    view = finder.findRequiredView(source, R.id.tv_dateday, "field 'tv_dateday'");
    target.tv_dateday = finder.castView(view, R.id.tv_dateday, "field 'tv_dateday'");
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
    view = finder.findRequiredView(source, R.id.rl_giveCarPrice, "field 'rl_giveCarPrice'");
    target.rl_giveCarPrice = finder.castView(view, R.id.rl_giveCarPrice, "field 'rl_giveCarPrice'");
    view = finder.findRequiredView(source, R.id.rl_recoveryCarPrice, "field 'rl_recoveryCarPrice'");
    target.rl_recoveryCarPrice = finder.castView(view, R.id.rl_recoveryCarPrice, "field 'rl_recoveryCarPrice'");
    view = finder.findRequiredView(source, R.id.tv_carrentcoupon, "field 'tv_carrentcoupon'");
    target.tv_carrentcoupon = finder.castView(view, R.id.tv_carrentcoupon, "field 'tv_carrentcoupon'");
    view = finder.findRequiredView(source, R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
    target.tv_carrentalfee = finder.castView(view, R.id.tv_carrentalfee, "field 'tv_carrentalfee'");
    view = finder.findRequiredView(source, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
    target.tv_orderdiscountcost = finder.castView(view, R.id.tv_orderdiscountcost, "field 'tv_orderdiscountcost'");
    view = finder.findRequiredView(source, R.id.tv_couponDetail, "field 'tv_couponDetail'");
    target.tv_couponDetail = finder.castView(view, R.id.tv_couponDetail, "field 'tv_couponDetail'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'");
    target.cb_check = finder.castView(view, R.id.cb_check, "field 'cb_check'");
    // The description names both the field and the method because this one view serves both. The
    // field is stored first, then the listener is added to the same view object.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // debounced listener is still being handled in the same frame. A quick double tap on submit
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and onClick switches on its id.
        target.onClick(p0);
      }
    });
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
    // rl_coupon, ll_coupon_cx and ll_coupon_dbc all reach the same onClick, which handles all
    // three in one branch by opening the coupon list.
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onClick'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon_cx, "field 'rl_coupon_cx'");
    target.rl_coupon_cx = finder.castView(view, R.id.rl_coupon_cx, "field 'rl_coupon_cx'");
    view = finder.findRequiredView(source, R.id.tv_coupon_cx, "field 'tv_coupon_cx'");
    target.tv_coupon_cx = finder.castView(view, R.id.tv_coupon_cx, "field 'tv_coupon_cx'");
    view = finder.findRequiredView(source, R.id.tv_cx_money, "field 'tv_cx_money'");
    target.tv_cx_money = finder.castView(view, R.id.tv_cx_money, "field 'tv_cx_money'");
    // ll_coupon_cx is the coupon container the activity shows when orderType is "13".
    view = finder.findRequiredView(source, R.id.ll_coupon_cx, "field 'll_coupon_cx' and method 'onClick'");
    target.ll_coupon_cx = finder.castView(view, R.id.ll_coupon_cx, "field 'll_coupon_cx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_coupon_dbc is the coupon container the activity shows when orderType is "1".
    view = finder.findRequiredView(source, R.id.ll_coupon_dbc, "field 'll_coupon_dbc' and method 'onClick'");
    target.ll_coupon_dbc = finder.castView(view, R.id.ll_coupon_dbc, "field 'll_coupon_dbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dbc_tip, "field 'tv_dbc_tip'");
    target.tv_dbc_tip = finder.castView(view, R.id.tv_dbc_tip, "field 'tv_dbc_tip'");
    view = finder.findRequiredView(source, R.id.tv_dbc_tip2, "field 'tv_dbc_tip2'");
    target.tv_dbc_tip2 = finder.castView(view, R.id.tv_dbc_tip2, "field 'tv_dbc_tip2'");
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
    view = finder.findRequiredView(source, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
    target.ll_takeResidualMiles = finder.castView(view, R.id.ll_takeResidualMiles, "field 'll_takeResidualMiles'");
    view = finder.findRequiredView(source, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
    target.tv_takeResidualBattery = finder.castView(view, R.id.tv_takeResidualBattery, "field 'tv_takeResidualBattery'");
    view = finder.findRequiredView(source, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
    target.tv_takeResidualMiles = finder.castView(view, R.id.tv_takeResidualMiles, "field 'tv_takeResidualMiles'");
    view = finder.findRequiredView(source, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
    target.iv_takeResidualBattery = finder.castView(view, R.id.iv_takeResidualBattery, "field 'iv_takeResidualBattery'");
    view = finder.findRequiredView(source, R.id.rl_memberPrice, "field 'rl_memberPrice'");
    target.rl_memberPrice = finder.castView(view, R.id.rl_memberPrice, "field 'rl_memberPrice'");
    view = finder.findRequiredView(source, R.id.tv_memberPrice, "field 'tv_memberPrice'");
    target.tv_memberPrice = finder.castView(view, R.id.tv_memberPrice, "field 'tv_memberPrice'");
    view = finder.findRequiredView(source, R.id.tv_memberPriceDesc, "field 'tv_memberPriceDesc'");
    target.tv_memberPriceDesc = finder.castView(view, R.id.tv_memberPriceDesc, "field 'tv_memberPriceDesc'");
    // A view bound only as method 'onClick' gets a listener and no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_contract, tv_rule and tv_ordercostTips each reach onClick, which opens a rule web page
    // with its own title and rule type.
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordercostTips, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only drops field references. The listeners stay attached to the views, and the four
   * listener-only views have no field to clear.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order bind assigned them. A field added to bind also needs a
    // matching null here, or the activity keeps holding that view after unbinding.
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
    target.tv_carrentcoupon = null;
    target.tv_carrentalfee = null;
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
  }
}
