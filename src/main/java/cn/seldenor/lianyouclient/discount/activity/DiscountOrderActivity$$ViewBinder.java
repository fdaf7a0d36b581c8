/*
 * Connects DiscountOrderActivity's annotated view fields and its onClick handler to the views of
 * an inflated layout. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on the target. Four views (bt_submit, iv_back, tv_contract,
 * tv_rule) also get a click listener that forwards to target.onClick. unbind nulls every field
 * that bind assigned, so it only makes sense after bind; it leaves the click listeners on the
 * views.
 */
package cn.seldenor.lianyouclient.discount.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * Generic over T so the same binder serves DiscountOrderActivity and any subclass of it that keeps
 * these fields and onClick.
 */
public class DiscountOrderActivity$$ViewBinder<T extends DiscountOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in a fixed sequence of lookups; the first id missing from source stops binding there,
     * leaving later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before view is
        // reassigned by the next findRequiredView.
        View view;
        // If the id is not found, findRequiredView throws; the quoted description is what names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        // castView converts the view to the type of iv_rentcar_img (an ImageView), so a layout
        // element of another class fails here, not later at use.
        target.iv_rentcar_img = finder.castView(view, R.id.iv_rentcar_img, "field 'iv_rentcar_img'");
        view = finder.findRequiredView(source, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
        target.tv_pickup_cardata = finder.castView(view, R.id.tv_pickup_cardata, "field 'tv_pickup_cardata'");
        view =  finder.findRequiredView(source, R.id.tv_return_cardata, "field 'tv_return_cardata'");
        target.tv_return_cardata = finder.castView(view, R.id.tv_return_cardata, "field 'tv_return_cardata'");
        view = finder.findRequiredView(source, R.id.tv_dateday, "field 'tv_dateday'");
        target.tv_dateday = finder.castView(view, R.id.tv_dateday, "field 'tv_dateday'");
        view = finder.findRequiredView(source, R.id.tv_carrenservicetalfee, "field 'tv_carrenservicetalfee'");
        target.tv_carrenservicetalfee = finder.castView(view, R.id.tv_carrenservicetalfee, "field 'tv_carrenservicetalfee'");
        view = finder.findRequiredView(source, R.id.tv_carreninfoservicetalfee, "field 'tv_carreninfoservicetalfee'");
        target.tv_carreninfoservicetalfee = finder.castView(view, R.id.tv_carreninfoservicetalfee, "field 'tv_carreninfoservicetalfee'");
        view = finder.findRequiredView(source, R.id.tv_carreninfoequipmenttalfee, "field 'tv_carreninfoequipmenttalfee'");
        target.tv_carreninfoequipmenttalfee = finder.castView(view, R.id.tv_carreninfoequipmenttalfee, "field 'tv_carreninfoequipmenttalfee'");
        view = finder.findRequiredView(source, R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'");
        target.tv_giveCarPrice = finder.castView(view, R.id.tv_giveCarPrice, "field 'tv_giveCarPrice'");
        view = finder.findRequiredView(source, R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'");
        target.tv_recoveryCarPrice = finder.castView(view, R.id.tv_recoveryCarPrice, "field 'tv_recoveryCarPrice'");
        // The rl_ fields are RelativeLayouts and the ll_ fields LinearLayouts; the cast target
        // follows each field's declared type, not the id.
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
        // cb_check is the CheckBox whose state the activity's initView uses to enable or disable
        // bt_submit.
        view = finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'");
        target.cb_check = finder.castView(view, R.id.cb_check, "field 'cb_check'");
        // The description names both the field and the method because bt_submit is bound as a
        // field and also wired to onClick below.
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
        target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
        // DebouncingOnClickListener suppresses rapid repeated taps, so one fast double tap on
        // submit does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through unchanged; target.onClick tells the four buttons
                // apart by view.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_getcarpack, "field 'tv_getcarpack'");
        target.tv_getcarpack = finder.castView(view, R.id.tv_getcarpack, "field 'tv_getcarpack'");
        view = finder.findRequiredView(source, R.id.tv_retnrncarpack, "field 'tv_retnrncarpack'");
        target.tv_retnrncarpack = finder.castView(view, R.id.tv_retnrncarpack, "field 'tv_retnrncarpack'");
        view = finder.findRequiredView(source, R.id.tv_order_crrent_unit, "field 'tv_order_crrent_unit'");
        target.tv_order_crrent_unit = finder.castView(view, R.id.tv_order_crrent_unit, "field 'tv_order_crrent_unit'");
        view = finder.findRequiredView(source, R.id.tv_rentcat_title, "field 'tv_rentcat_title'");
        target.tv_rentcat_title = finder.castView(view, R.id.tv_rentcat_title, "field 'tv_rentcat_title'");
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'");
        target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
        view = finder.findRequiredView(source, R.id.rl_coupon_cx, "field 'rl_coupon_cx'");
        target.rl_coupon_cx = finder.castView(view, R.id.rl_coupon_cx, "field 'rl_coupon_cx'");
        view = finder.findRequiredView(source, R.id.tv_coupon_cx, "field 'tv_coupon_cx'");
        target.tv_coupon_cx = finder.castView(view, R.id.tv_coupon_cx, "field 'tv_coupon_cx'");
        view = finder.findRequiredView(source, R.id.tv_cx_money, "field 'tv_cx_money'");
        target.tv_cx_money = finder.castView(view, R.id.tv_cx_money, "field 'tv_cx_money'");
        view = finder.findRequiredView(source, R.id.ll_coupon_cx, "field 'll_coupon_cx'");
        target.ll_coupon_cx = finder.castView(view, R.id.ll_coupon_cx, "field 'll_coupon_cx'");
        view = finder.findRequiredView(source, R.id.ll_coupon_dbc, "field 'll_coupon_dbc'");
        target.ll_coupon_dbc = finder.castView(view, R.id.ll_coupon_dbc, "field 'll_coupon_dbc'");
        view = finder.findRequiredView(source, R.id.tv_dbc_tip, "field 'tv_dbc_tip'");
        target.tv_dbc_tip = finder.castView(view, R.id.tv_dbc_tip, "field 'tv_dbc_tip'");
        view = finder.findRequiredView(source, R.id.tv_dbc_tip2, "field 'tv_dbc_tip2'");
        target.tv_dbc_tip2 = finder.castView(view, R.id.tv_dbc_tip2, "field 'tv_dbc_tip2'");
        view = finder.findRequiredView(source, R.id.tv_cx_carrentcoupon, "field 'tv_cx_carrentcoupon'");
        target.tv_cx_carrentcoupon = finder.castView(view, R.id.tv_cx_carrentcoupon, "field 'tv_cx_carrentcoupon'");
        // iv_back, tv_contract and tv_rule have no field on the activity: each is looked up only
        // to attach its listener, which is why the description mentions only the method.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_contract leads to onClick's contract case; the lookup still throws if the id is
        // missing even though nothing is stored.
        view = finder.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_rule is the last required lookup; it leads to onClick's rules case.
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the references bind stored so the activity no longer points at its old views; it does
     * not touch the views or their listeners.
     */
    @Override
    public void unbind(T target) {
        // The assignments mirror bind's field list one for one, so a field added to bind needs a
        // matching null here.
        target.iv_rentcar_img = null;
        target.tv_pickup_cardata = null;
        target.tv_return_cardata = null;
        target.tv_dateday = null;
        target.tv_carrenservicetalfee = null;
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
        // bt_submit's listener, set in bind, still captures target after this field is cleared.
        target.bt_submit = null;
        target.tv_getcarpack = null;
        target.tv_retnrncarpack = null;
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
    }
}
