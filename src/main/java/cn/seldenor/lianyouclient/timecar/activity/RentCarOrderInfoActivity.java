/*
 * Shows one rental order and lets the user act on it according to its numeric status code.
 * setFirstLoadDone reads the order bean or id from the launching intent, asks the presenter for
 * fresh detail, registers a broadcast receiver and the pull-to-refresh listener; onStart and
 * onRefresh ask again. Every loaded bean is stored in orderData and drawn by refreshOrderInfo,
 * which first resets shared views and then applies one status branch. Clicks either start
 * presenter loads or open other screens with orderData as a serializable extra, and results for
 * request codes 99, 96 and 300 reload the order or fill the date-change dialog.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.sharecar.activity.ShareCarOrderReviewActivity;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.WidthRatioDialog;
import com.umeng.pro.RentDateUtil;
import com.umeng.pro.PushAliasHelper;
import com.umeng.pro.RentCarOrderInfoPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCommentBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRefundBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.StringUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 订单详情页面
 * 包含用户信息、车辆信息、订单状态等
 */

public class RentCarOrderInfoActivity extends OldBaseActivity<RentCarOrderInfoActivity, RentCarOrderInfoPresenter>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Order id from the intent extra "orderId"; loads use it only while orderData is still null.
     */
    private String orderId;
    /**
     * Parses server date-times in refreshOrderInfo and openSelectRentTime; text that does not
     * match the pattern throws ParseException, which each caller catches.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Month-day label for the date dialog and the rent-time screen; a parsed date on day 5 of
     * March renders as 03月05日.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Hour and minute on a 24-hour clock, so 14:05 stays 14:05 rather than becoming 2:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Content view of the date-change dialog. initServiceDialog inflates it once and keeps it.
     * updateDialogDates and applySelectedDates check it for null before touching the dialog's text
     * views.
     */
    private View dialogView;
    /**
     * Shared by the date-change dialog and the cancel-order dialog: showServiceDialog and
     * showCancelOrderDialog each build it and set its content only while it is null, and otherwise
     * show the instance already held.
     */
    private WidthRatioDialog dialog;
    //在dialogView填充内容
    private TextView addressText, timeHintText;
    /**
     * These date views and the two above belong to dialogView, not to the activity layout, so they
     * stay null until initServiceDialog has run.
     */
    private TextView startDateText;
    private TextView startTimeText;
    private TextView endDateText;
    private TextView endTimeText;
    /**
     * Current order bean, null until the intent carries one or a load succeeds; onOrderLoaded
     * replaces it, and most click paths and every refresh read it.
     */
    private RentCarOderInfoBean.DataBean orderData;
    private final String logTag = "RentCarOrderInfoActivity";
    @Bind(R.id.ll_rentcar_bottom)
    FrameLayout ll_rentcar_bottom;
    @Bind(R.id.ll_rentcar_evaluate)
    LinearLayout ll_rentcar_evaluate;
    @Bind(R.id.ll_rentcar_bill)
    LinearLayout ll_rentcar_bill;
    @Bind(R.id.rl_rentcar_most)
    RelativeLayout rl_rentcar_most;
    @Bind(R.id.iv_rentcar_most)
    ImageView iv_rentcar_most;
    /**
     * Hint line under the order; refreshOrderInfo hides it first, and status branches or the two
     * hint helpers then set its text and visibility.
     */
    @Bind(R.id.tv_not_time)
    TextView tv_not_time;
    /**
     * Pay label; only status 30 makes it clickable and styles it as a button, and a click opens
     * the payment screen.
     */
    @Bind(R.id.tv_rentcar_paymoney)
    TextView tv_rentcar_paymoney;
    /**
     * Refund row; only statuses 60, 61 and 62 make it visible.
     */
    @Bind(R.id.ll_rentcar_refund)
    LinearLayout ll_rentcar_refund;
    @Bind(R.id.iv_order_state_refund)
    ImageView iv_order_state_refund;
    /**
     * Pull-to-refresh container; onRefresh reloads and stopRefreshing ends its spinner.
     */
    @Bind(R.id.mrl_refresh)
    SwipeRefreshLayout mrl_refresh;
    @Bind(R.id.ll_rentcar_violation)
    LinearLayout ll_rentcar_violation;
    @Bind(R.id.tv_order_violationNum)
    TextView tv_order_violationNum;
    /**
     * Effective-order area, hidden for cancelled status 40 and refunding statuses 61 and 62.
     */
    @Bind(R.id.ll_hasEffective)
    LinearLayout ll_hasEffective;
    /**
     * Status title; its text and colour follow the order status, and it also anchors the
     * return-car tips popup.
     */
    @Bind(R.id.tv_titip_orderno)
    TextView tv_titip_orderno;
    @Bind(R.id.tv_order_state)
    TextView tv_order_state;
    @Bind(R.id.tv_carRentalServiceCharges)
    TextView tv_carRentalServiceCharges;
    @Bind(R.id.iv_rentcar_money_info)
    ImageView iv_rentcar_money_info;
    /**
     * Fee breakdown block, opened and closed by toggleMoneyInfo.
     */
    @Bind(R.id.ll_order_money)
    LinearLayout ll_order_money;
    @Bind(R.id.tv_ordercost)
    TextView tv_ordercost;
    @Bind(R.id.tv_ordercost_new)
    TextView tv_ordercost_new;
    @Bind(R.id.tv_orderdiscountcost)
    TextView tv_orderdiscountcost;
    @Bind(R.id.tv_specialPrice)
    TextView tv_specialPrice;
    @Bind(R.id.tv_electricityFee)
    TextView tv_electricityFee;
    @Bind(R.id.tv_timeoutFree)
    TextView tv_timeoutFree;
    @Bind(R.id.tv_basicServiceFee)
    TextView tv_basicServiceFee;
    @Bind(R.id.tv_vehicleRecondFee)
    TextView tv_vehicleRecondFee;
    @Bind(R.id.tv_carColor)
    TextView tv_carColor;
    @Bind(R.id.tv_line)
    TextView tv_line;
    @Bind(R.id.tv_start_data)
    TextView tv_start_data;
    @Bind(R.id.tv_end_data)
    TextView tv_end_data;
    @Bind(R.id.tv_carName)
    TextView tv_carName;
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;
    @Bind(R.id.tv_carrentalfee)
    TextView tv_carrentalfee;
    @Bind(R.id.tv_getpackName)
    TextView tv_getpackName;
    @Bind(R.id.tv_returnpackName)
    TextView tv_returnpackName;
    @Bind(R.id.tv_discountcost)
    TextView tv_discountcost;
    @Bind(R.id.tv_dateday)
    TextView tv_dateday;
    @Bind(R.id.iv_rentcar_tips)
    ImageView iv_rentcar_tips;
    @Bind(R.id.ll_winterTips)
    LinearLayout ll_winterTips;
    /**
     * Renewal button; only status 35 can show it, and only within two hours after the billing
     * node.
     */
    @Bind(R.id.bt_renewal_car)
    Button bt_renewal_car;
    /**
     * Main action button; its label follows status, and a click requests the vehicle data.
     */
    @Bind(R.id.bt_get_the_car)
    Button bt_get_the_car;
    @Bind(R.id.rl_memberPrice)
    RelativeLayout rl_memberPrice;
    @Bind(R.id.rl_giveCarPrice)
    RelativeLayout rl_giveCarPrice;
    @Bind(R.id.tv_giveCarPrice)
    TextView tv_giveCarPrice;
    @Bind(R.id.rl_recoveryCarPrice)
    RelativeLayout rl_recoveryCarPrice;
    @Bind(R.id.tv_recoveryCarPrice)
    TextView tv_recoveryCarPrice;
    @Bind(R.id.tv_memberPrice)
    TextView tv_memberPrice;
    @Bind(R.id.tv_introduction)
    TextView tv_introduction;
    /**
     * Pickup or current charge row, filled by showResidualBattery.
     */
    @Bind(R.id.ll_takeResidualMiles)
    LinearLayout ll_takeResidualMiles;
    @Bind(R.id.tv_takeResidualBattery)
    TextView tv_takeResidualBattery;
    @Bind(R.id.tv_takeResidualMiles)
    TextView tv_takeResidualMiles;
    @Bind(R.id.tv_batteryLift)
    TextView tv_batteryLift;
    /**
     * Return charge row, shown only for a positive return charge.
     */
    @Bind(R.id.ll_returnResidualMiles)
    LinearLayout ll_returnResidualMiles;
    @Bind(R.id.tv_returnResidualBattery)
    TextView tv_returnResidualBattery;
    @Bind(R.id.tv_returnResidualMiles)
    TextView tv_returnResidualMiles;
    @Bind(R.id.iv_takeResidualBattery)
    ImageView iv_takeResidualBattery;
    @Bind(R.id.iv_returnResidualBattery)
    ImageView iv_returnResidualBattery;
    @Bind(R.id.tv_takeResidual)
    TextView tv_takeResidual;
    @Bind(R.id.iv_rentcar_img)
    ImageView iv_rentcar_img;
    /**
     * Car verification button; its text and background follow identityStatus of the cached user.
     */
    @Bind(R.id.bt_rentcar_car_authentication)
    TextView bt_rentcar_car_authentication;
    @Bind(R.id.bt_rentcar_driving_authentication)
    TextView bt_rentcar_driving_authentication;
    /**
     * Free-of-charge deposit button; each deposit branch in refreshOrderInfo that touches it
     * leaves it hidden.
     */
    @Bind(R.id.tv_rentcarfreeofcharge)
    TextView tv_rentcarfreeofcharge;
    /**
     * Deposit pay button; its text, style and clickability follow depositType of the cached user.
     */
    @Bind(R.id.tv_rentcarpaydeposit)
    TextView tv_rentcarpaydeposit;
    @Bind(R.id.ll_rentcar_order_mmoney)
    LinearLayout ll_rentcar_order_mmoney;

    /**
     * Same pattern as dateTimeFormat; it parses the planned start and end for the dialog and for
     * the two hint helpers.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Parses charging start and billing node times for the renewal window and the return-car tips
     * popup.
     */
    private final SimpleDateFormat chargeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Short month-day and time shown in the return-car tips popup.
     */
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Built during activity construction on the main thread, so runnables posted to it run on the
     * main message queue.
     */
    private Handler handler = new Handler();
    /**
     * Start and end picked on the date screen, in epoch milliseconds; 0 means nothing picked.
     * initServiceDialog clears both, applySelectedDates sets them, and the search button refuses
     * to submit while either is 0 or less.
     */
    private long selectedStartMillis = 0, selectedEndMillis = 0;
    /**
     * Redraws the page from the held orderData when a "REFRESH_USER_INFIO" broadcast arrives;
     * refreshOrderInfo rereads the cached user each time, so verification and deposit buttons
     * change without a new order load.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; actions other than the one registered fall through the
            // switch with no effect.
            if (intent != null)
                switch (intent.getAction()) {
                    case "REFRESH_USER_INFIO":
                        refreshOrderInfo();
                        break;
                }
        }
    };

    /**
     * Draws the page from orderData: order fields, status-dependent views, fee lines, dates, car
     * data and battery rows, then the verification and deposit buttons from the cached user. It is
     * synchronized on the activity, so two callers never run it at once. With no order it does
     * nothing. All order views are written before the user check, so a missing user leaves only
     * the verification and deposit buttons stale.
     */
    private synchronized void refreshOrderInfo() {
        if (orderData == null) return;
        //显示订单号
        tv_carrentalfee.setText(orderData.getOutTradeNo());
        //显示取车时间
        String planusingstartdate = orderData.getPlanusingstartdate();
        long planusingstartdateLong = 0;
        try {
            planusingstartdateLong = dateTimeFormat.parse(planusingstartdate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_getpackName.setText(orderData.getRentBranchName());
        tv_returnpackName.setText(orderData.getReturnBranchName());
        Double ordercost = 0d;
        Double orderdiscountcost = 0d;
        try {
            ordercost = Double.valueOf(orderData.getOrdercost());
            orderdiscountcost = Double.valueOf(orderData.getOrderdiscountcost());
        } catch (Exception e) {
        }
        //优惠券抵扣
        String couponPrice = orderData.getCouponPrice();
        // An empty coupon price shows as a deduction of ¥0 instead of a bare currency sign.
        if (StringUtils.isEmpty(couponPrice))
            tv_discountcost.setText("优惠券抵扣" + "¥" + "0");
        else
            tv_discountcost.setText("优惠券抵扣" + "¥" + couponPrice);
        // Reset step: the views below keep their state from one refresh to the next while status
        // branches turn them on and off, so title colour, evaluate and bill rows, fee block,
        // violation row, tips icon, renewal button, bottom bar and hint go back to their defaults
        // before one branch changes them.
        tv_titip_orderno.setTextColor(getResources().getColor(R.color.color_circular_select));
        ll_rentcar_evaluate.setVisibility(View.GONE);
        ll_rentcar_bill.setVisibility(View.GONE);
        String refundState = orderData.getRefundState();
        ll_rentcar_order_mmoney.setVisibility(View.VISIBLE);
        ll_rentcar_violation.setVisibility(View.GONE);
        if (iv_rentcar_tips.getVisibility() == View.VISIBLE)
            iv_rentcar_tips.setVisibility(View.GONE);
        // Winter tips open only when the order flag is 1, and several status branches below hide
        // them again whatever the flag.
        if (ll_winterTips.getVisibility() == View.GONE) {
            //1=可以展示
            if (orderData.getWinterTipsStatus() == 1)
            ll_winterTips.setVisibility(View.VISIBLE);
        }
        if (bt_renewal_car.getVisibility() == View.VISIBLE) {
            bt_renewal_car.setVisibility(View.GONE);
        }
        // The bottom action bar is shown by default; finished, returned, abnormal, cancelled and
        // refunding statuses hide it again.
        if (ll_rentcar_bottom.getVisibility() == View.GONE) {
            ll_rentcar_bottom.setVisibility(View.VISIBLE);
        }
        if (tv_not_time.getVisibility() == View.VISIBLE)
            tv_not_time.setVisibility(View.GONE);
        // The status code picks one branch below; codes with no case keep the defaults just set.
        int orderstatus = orderData.getOrderstatus();
        int vehicleid = orderData.getVehicleid();
        // Status 50 is finished: paid label without background, evaluate and bill rows shown, no
        // bottom action bar and no refund row.
        if (orderstatus == 50) {
            ll_winterTips.setVisibility(View.GONE);
            tv_rentcar_paymoney.setClickable(false);
            tv_rentcar_paymoney.setText("已支付");
            tv_rentcar_paymoney.setBackgroundColor(0);
            tv_titip_orderno.setText("已完成");
            ll_rentcar_evaluate.setVisibility(View.VISIBLE);
            ll_rentcar_bottom.setVisibility(View.GONE);
            ll_rentcar_bill.setVisibility(View.VISIBLE);
            tv_rentcar_paymoney.setVisibility(View.VISIBLE);
            ll_rentcar_refund.setVisibility(View.GONE);
        } else
            switch (orderstatus) {
                // Status 30 is the only branch that makes the pay label clickable and styled as a
                // button; it also shows the more-menu entry and a hint to pay the fees and
                // deposit.
                case 30:
                    rl_rentcar_most.setVisibility(View.VISIBLE);
                    tv_rentcar_paymoney.setClickable(true);
                    tv_rentcar_paymoney.setText("去支付");
                    tv_rentcar_paymoney.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    tv_titip_orderno.setText("待支付");
                    ll_winterTips.setVisibility(View.GONE);
                    tv_not_time.setVisibility(View.VISIBLE);
                    tv_not_time.setText("请支付订单费用及保证金");
                    break;
                // Status 31 is paid and booked with a waiting hint; updateAssignFailedHint may
                // replace that hint once the planned start has passed with no vehicle.
                case 31:
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    tv_titip_orderno.setText("已预定");
                    bt_get_the_car.setText("去取车");
                    ll_winterTips.setVisibility(View.GONE);
                    tv_not_time.setVisibility(View.VISIBLE);
                    tv_not_time.setText("未到取车时间，请稍等");
                    updateAssignFailedHint(vehicleid);
                    break;
                // Status 32 runs the same assign-failed check as 31, but starts from a hint to
                // contact the vehicle manager.
                case 32:
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    tv_titip_orderno.setText("已配车");
                    bt_get_the_car.setText("去取车");
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    ll_rentcar_refund.setVisibility(View.GONE);
                    tv_not_time.setVisibility(View.VISIBLE);
                    tv_not_time.setText("请联系车管员整备车辆后取车");
                    updateAssignFailedHint(vehicleid);
                    break;
                // Statuses 33 and 39 share the renting view with 35: car-operation button, bill
                // row, no hint, and the return tips icon made visible.
                case 33:
                case 39:
                    tv_not_time.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    bt_get_the_car.setText("车辆操作");
                    ll_rentcar_bill.setVisibility(View.VISIBLE);
                    tv_titip_orderno.setText("租赁中");
                    ll_rentcar_refund.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    if (iv_rentcar_tips.getVisibility() == View.GONE)
                        iv_rentcar_tips.setVisibility(View.VISIBLE);
                    break;
                // Status 35 adds renewal for two hours after the billing node: 7200000 ms is 2 ×
                // 60 × 60 × 1000. With a billing node at 10:00:00 the button shows until 12:00:00;
                // a missing or unparsable node leaves it hidden.
                case 35:
                    tv_not_time.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    bt_get_the_car.setText("车辆操作");
                    ll_rentcar_bill.setVisibility(View.VISIBLE);
                    tv_titip_orderno.setText("租赁中");
                    ll_rentcar_refund.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    if (iv_rentcar_tips.getVisibility() == View.GONE)
                        iv_rentcar_tips.setVisibility(View.VISIBLE);
                    //计费节点后两小时内可续租
                    try {
                        long feeGenerateTimeLong = chargeDateFormat.parse(orderData.getBillingNodeDate()).getTime() + 7200000;
                        if (System.currentTimeMillis() < feeGenerateTimeLong)
                            bt_renewal_car.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    break;
                // Status 34 is prepared; updatePickupHint hides the hint and brings back the
                // waiting text only for a pickup that is still on a later day.
                case 34:
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    tv_titip_orderno.setText("已整备");
                    bt_get_the_car.setText("去取车");
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    ll_rentcar_refund.setVisibility(View.GONE);
                    updatePickupHint(vehicleid);
                    break;
                // Status 36 is returned and finished, with the pay label reading completed and
                // evaluate, bill and violation rows shown.
                case 36:
                    ll_winterTips.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已完成");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    tv_titip_orderno.setText("已还车");
                    ll_rentcar_evaluate.setVisibility(View.VISIBLE);
                    ll_rentcar_bottom.setVisibility(View.GONE);
                    ll_rentcar_bill.setVisibility(View.VISIBLE);
                    ll_rentcar_violation.setVisibility(View.VISIBLE);
                    ll_rentcar_refund.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    break;
                // Status 38 shows the same rows as 36 with an abnormal title, and keeps the paid
                // label text.
                case 38:
                    ll_winterTips.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    tv_titip_orderno.setText("异常");
                    ll_rentcar_evaluate.setVisibility(View.VISIBLE);
                    ll_rentcar_bottom.setVisibility(View.GONE);
                    ll_rentcar_bill.setVisibility(View.VISIBLE);
                    ll_rentcar_violation.setVisibility(View.VISIBLE);
                    ll_rentcar_refund.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    break;
                // Status 40 is cancelled: the fee block, effective-order area and bottom bar are
                // hidden and the title turns grey.
                case 40:
                    ll_rentcar_order_mmoney.setVisibility(View.GONE);
                    ll_hasEffective.setVisibility(View.GONE);
                    ll_rentcar_bottom.setVisibility(View.GONE);
                    tv_titip_orderno.setText("已取消");
                    tv_titip_orderno.setTextColor(getResources().getColor(R.color.text_color_grey));
                    tv_rentcar_paymoney.setVisibility(View.VISIBLE);
                    ll_rentcar_refund.setVisibility(View.GONE);
                    ll_winterTips.setVisibility(View.GONE);
                    break;
                // Statuses 61 and 62 replace the pay label with the refund row. Refund state "0"
                // or "3" shows in progress, "1" shows done, and any other value, null included,
                // makes the row clickable and shows its arrow icon.
                case 61:
                case 62:
                    ll_winterTips.setVisibility(View.GONE);
                    ll_hasEffective.setVisibility(View.GONE);
                    ll_rentcar_bottom.setVisibility(View.GONE);
                    tv_titip_orderno.setText("退款中");
                    tv_titip_orderno.setTextColor(getResources().getColor(R.color.text_color_grey));
                    tv_rentcar_paymoney.setVisibility(View.GONE);
                    ll_rentcar_refund.setVisibility(View.VISIBLE);
                    if ("0".equals(refundState) || "3".equals(refundState)) {
                        tv_titip_orderno.setText("退款中");
                        ll_rentcar_refund.setClickable(false);
                        tv_order_state.setText("退款中");
                        iv_order_state_refund.setVisibility(View.GONE);
                    } else if ("1".equals(refundState)) {
                        iv_order_state_refund.setVisibility(View.GONE);
                        tv_titip_orderno.setText("退款完成");
                        ll_rentcar_refund.setClickable(false);
                        tv_order_state.setText("退款完成");
                    } else {
                        iv_order_state_refund.setVisibility(View.VISIBLE);
                        tv_titip_orderno.setText("退款");
                        ll_rentcar_refund.setClickable(true);
                        tv_order_state.setText("退款");
                    }
                    break;
                // Status 60 shows the evaluate and bill rows plus the refund row with the same
                // state mapping as 61 and 62; the returned title set first is always overwritten
                // by the refund branch, and the arrow icon keeps its previous visibility.
                case 60:
                    ll_winterTips.setVisibility(View.GONE);
                    tv_rentcar_paymoney.setClickable(false);
                    tv_rentcar_paymoney.setText("已支付");
                    tv_rentcar_paymoney.setBackgroundColor(0);
                    tv_titip_orderno.setText("已还车");
                    ll_rentcar_evaluate.setVisibility(View.VISIBLE);
                    ll_rentcar_bottom.setVisibility(View.GONE);
                    ll_rentcar_bill.setVisibility(View.VISIBLE);
                    tv_rentcar_paymoney.setVisibility(View.GONE);
                    ll_rentcar_refund.setVisibility(View.VISIBLE);
                    if ("0".equals(refundState) || "3".equals(refundState)) {
                        tv_titip_orderno.setText("退款中");
                        ll_rentcar_refund.setClickable(false);
                        tv_order_state.setText("退款中");
                    } else if ("1".equals(refundState)) {
                        tv_titip_orderno.setText("退款完成");
                        ll_rentcar_refund.setClickable(false);
                        tv_order_state.setText("退款完成");
                    } else {
                        tv_titip_orderno.setText("退款");
                        ll_rentcar_refund.setClickable(true);
                        tv_order_state.setText("退款");
                    }
                    break;
            }
        // Fee lines are formatted from the server strings by StringUtils.formatMoney for every
        // status, including statuses whose fee block is hidden.
        tv_orderdiscountcost.setText(StringUtils.formatMoney(orderData.getOrderdiscountcost()));
        tv_ordercost.setText(StringUtils.formatMoney(orderData.getOrdercost()));
        //车辆租赁费用
        tv_carRentalServiceCharges.setText(StringUtils.formatMoney(orderData.getCarRentalServiceCharges()));
        tv_ordercost_new.setText(StringUtils.formatMoney(orderData.getOrdercost()));
        tv_specialPrice.setText(StringUtils.formatMoney(orderData.getSpecialPrice()));
        tv_electricityFee.setText(StringUtils.formatMoney(orderData.getElectricityFee()));
        tv_timeoutFree.setText(StringUtils.formatMoney(orderData.getTimeoutFree()));
        tv_basicServiceFee.setText(StringUtils.formatMoney(orderData.getBasicServiceFee()));
        tv_vehicleRecondFee.setText(StringUtils.formatMoney(orderData.getVehicleRecondFee()));
        //送车费用：如果大于0才显示
        if (StringUtils.toDouble(orderData.getGiveCarPrice()) > 0) {
            rl_giveCarPrice.setVisibility(View.VISIBLE);
            tv_giveCarPrice.setText(StringUtils.formatMoney(orderData.getGiveCarPrice()));
        } else
            rl_giveCarPrice.setVisibility(View.GONE);
        //上门还车服务费：如果大于0才显示
        if (StringUtils.toDouble(orderData.getRecoveryCarPrice()) > 0) {
            rl_recoveryCarPrice.setVisibility(View.VISIBLE);
            tv_recoveryCarPrice.setText(StringUtils.formatMoney(orderData.getRecoveryCarPrice()));
        } else
            rl_recoveryCarPrice.setVisibility(View.GONE);
        // An empty violation count shows as 0.
        if (StringUtils.isEmpty(orderData.getViolationNum())) {
            tv_order_violationNum.setText("0");
        } else
            tv_order_violationNum.setText(orderData.getViolationNum());
        if (StringUtils.isEmpty(orderData.getViolationNum())) {
            tv_order_violationNum.setText("0");
        } else
            tv_order_violationNum.setText(orderData.getViolationNum());
        // The member discount row appears only for a positive amount, formatted with formatNumber
        // rather than formatMoney.
        if (orderData.getMemberDiscountPrice() > 0) {
            rl_memberPrice.setVisibility(View.VISIBLE);
            tv_memberPrice.setText(StringUtils.formatNumber(orderData.getMemberDiscountPrice()));
        } else
            rl_memberPrice.setVisibility(View.GONE);
        // RentDateUtil converts planned start and end for display and counts the rental days,
        // shown as 共N天.
        tv_start_data.setText(RentDateUtil.serverTimeToShowTime(orderData.getPlanusingstartdate()));
        tv_end_data.setText(RentDateUtil.serverTimeToShowTime(orderData.getPlanusingenddate()));
        tv_dateday.setText("共" + RentDateUtil.countRentalDays(orderData.getPlanusingstartdate(), orderData.getPlanusingenddate()) + "天");
        tv_carName.setText(orderData.getCarName());
        //车牌
        if (StringUtils.isEmpty(orderData.getPlateNumber())) {
            tv_plateNumber.setVisibility(View.GONE);
        } else {
            tv_plateNumber.setVisibility(View.VISIBLE);
            tv_plateNumber.setText(orderData.getPlateNumber());
        }
        tv_introduction.setText(orderData.getIntroduction());
        // Without a colour, the tv_line separator is hidden with it; with a colour both are shown.
        if (StringUtils.isEmpty(orderData.getCarColor())) {
            tv_carColor.setText("");
            tv_line.setVisibility(View.GONE);
        } else {
            tv_carColor.setText(orderData.getCarColor());
            tv_line.setVisibility(View.VISIBLE);
        }
        tv_batteryLift.setText("标准续航" + orderData.getBatteryLift() + "KM");//续航里程
        //已整备时显示当前电量，否则显示取车电量
        int carStatus;
        if (orderData.getOrderstatus() == 34) {
            carStatus = 0;
            double takeResidualBattery = orderData.getSurplusPercent();
            String takeResidualMiles = orderData.getSurplusResidualMiles();
            showResidualBattery(carStatus, takeResidualBattery, takeResidualMiles);
        } else {
            carStatus = 1;
            double takeResidualBattery = orderData.getTakeResidualBattery();
            String takeResidualMiles = orderData.getTakeResidualMiles();
            showResidualBattery(carStatus, takeResidualBattery, takeResidualMiles);
        }
        //还车电量
        double returnResidualBattery = orderData.getReturnResidualBattery();
        // Charge values are fractions of full: 0.42 prints as 42% and falls in the 0.35–0.45 band,
        // icon 4. Bands are 0.1 wide from 0.15; values under 0.15 use icon 1 and 0.95 or more use
        // icon 10. Zero or a negative value hides the return row.
        if (returnResidualBattery > 0) {
            ll_returnResidualMiles.setVisibility(View.VISIBLE);
            tv_returnResidualBattery.setText(StringUtils.formatNumber(returnResidualBattery * 100) + "%");
            tv_returnResidualMiles.setText("约" + orderData.getReturnResidualMiles() + "KM");
            if (returnResidualBattery > 0.0 && returnResidualBattery < 0.15)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
            else if (returnResidualBattery >= 0.15 && returnResidualBattery < 0.25)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
            else if (returnResidualBattery >= 0.25 && returnResidualBattery < 0.35)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
            else if (returnResidualBattery >= 0.35 && returnResidualBattery < 0.45)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
            else if (returnResidualBattery >= 0.45 && returnResidualBattery < 0.55)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
            else if (returnResidualBattery >= 0.55 && returnResidualBattery < 0.65)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
            else if (returnResidualBattery >= 0.65 && returnResidualBattery < 0.75)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
            else if (returnResidualBattery >= 0.75 && returnResidualBattery < 0.85)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
            else if (returnResidualBattery >= 0.85 && returnResidualBattery < 0.95)
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
            else iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
        } else
            ll_returnResidualMiles.setVisibility(View.GONE);
        // User data comes from the app-wide cache, not from the order; when it is missing, a toast
        // shows and the verification and deposit buttons keep their previous look.
        RentCarUserInfo.DataBean.UserInfoBean userInfo = App.getUserCdzInfo();
        if (userInfo == null) {
            showToast("用户信息获取失败!");
            return;
        }
        //车辆认证：1=待认证，2=已认证，其他=未认证
        String identityStatus = userInfo.getIdentityStatus();
        // An empty status skips the switch and leaves the button as it was; only non-empty values
        // other than "1" and "2" get the unverified style.
        if (!StringUtils.isEmpty(identityStatus))
            switch (identityStatus) {
                case "1":
                    bt_rentcar_car_authentication.setBackgroundColor(0);
                    bt_rentcar_car_authentication.setText(R.string.review);
                    break;
                case "2":
                    bt_rentcar_car_authentication.setBackgroundColor(0);
                    bt_rentcar_car_authentication.setText(R.string.completed);
                    break;
                default:
                    bt_rentcar_car_authentication.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    bt_rentcar_car_authentication.setText(R.string.unauthorized);
                    break;
            }
        // Driving verification uses the same mapping as identity status: "1" reviewing, "2"
        // completed, anything else non-empty unverified.
        String driverStatus = userInfo.getDriverStatus();
        if (!StringUtils.isEmpty(driverStatus))
            switch (driverStatus) {
                case "1":
                    bt_rentcar_driving_authentication.setText(R.string.review);
                    bt_rentcar_driving_authentication.setBackgroundColor(0);
                    break;
                case "2":
                    bt_rentcar_driving_authentication.setText(R.string.completed);
                    bt_rentcar_driving_authentication.setBackgroundColor(0);
                    break;
                default:
                    bt_rentcar_driving_authentication.setText(R.string.unauthorized);
                    bt_rentcar_driving_authentication.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    break;
            }
        //判断是否交纳保证金
        String depositType = userInfo.getDepositType();
        // depositType picks the deposit action offered. "0" and "4" offer payment; "1" and "2"
        // show completed and disable the button; "3" and "5" offer cancelling a deposit refund or
        // a 芝麻免押 refund. Any other non-empty value leaves both buttons unchanged.
        if (!StringUtils.isEmpty(depositType))
            switch (depositType) {
                // In type "0" the free-of-charge button gets text, style and a click state but is
                // still set hidden, so only the pay button shows.
                case "0":
                    tv_rentcarpaydeposit.setText("去支付");
                    tv_rentcarpaydeposit.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    tv_rentcarpaydeposit.setVisibility(View.VISIBLE);
                    tv_rentcarpaydeposit.setClickable(true);
                    tv_rentcarfreeofcharge.setText("芝麻免押");
                    tv_rentcarfreeofcharge.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    tv_rentcarfreeofcharge.setVisibility(View.GONE);
                    tv_rentcarfreeofcharge.setClickable(true);
                    break;
                case "1":
                case "2":
                    tv_rentcarfreeofcharge.setVisibility(View.GONE);
                    tv_rentcarpaydeposit.setBackgroundColor(0);
                    tv_rentcarpaydeposit.setText(R.string.completed);
                    tv_rentcarpaydeposit.setClickable(false);
                    tv_rentcarpaydeposit.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tv_rentcarfreeofcharge.setVisibility(View.GONE);
                    tv_rentcarpaydeposit.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    tv_rentcarpaydeposit.setText("取消退保证金");
                    tv_rentcarpaydeposit.setClickable(true);
                    tv_rentcarpaydeposit.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tv_rentcarpaydeposit.setText("去支付");
                    tv_rentcarpaydeposit.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    tv_rentcarpaydeposit.setVisibility(View.VISIBLE);
                    tv_rentcarpaydeposit.setClickable(true);
                    tv_rentcarfreeofcharge.setVisibility(View.GONE);
                    break;
                case "5":
                    tv_rentcarfreeofcharge.setVisibility(View.GONE);
                    tv_rentcarpaydeposit.setBackgroundResource(R.drawable.bt_rentcar_button_bg_smal);
                    tv_rentcarpaydeposit.setText("取消退芝麻免押");
                    tv_rentcarpaydeposit.setClickable(true);
                    tv_rentcarpaydeposit.setVisibility(View.VISIBLE);
                    break;
            }
    }

    /**
     * Prepares the date-change dialog. Each call clears the picked times, so an earlier choice
     * cannot be submitted again. The view is inflated and its listeners wired only on the first
     * call, then reused.
     */
    private void initServiceDialog() {
        selectedStartMillis = 0;
        selectedEndMillis = 0;
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_service_agreement_order, null);
            addressText = (TextView) dialogView.findViewById(R.id.tv_address);
            startDateText = (TextView) dialogView.findViewById(R.id.tv_start_data_new);
            startTimeText = (TextView) dialogView.findViewById(R.id.tv_start_time_new);
            endDateText = (TextView) dialogView.findViewById(R.id.tv_end_data_new);
            endTimeText = (TextView) dialogView.findViewById(R.id.tv_end_time_new);
            timeHintText = (TextView) dialogView.findViewById(R.id.tv_time_hint);
            //起始时间
            dialogView.findViewById(R.id.ll_startdata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSelectDate();
                }
            });
            dialogView.findViewById(R.id.ll_enddata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSelectDate();
                }
            });
            // Search submits only when both times were picked. The dialog closes first, then the
            // presenter gets the order id and the two times as millisecond strings.
            dialogView.findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedStartMillis <= 0 || selectedEndMillis <= 0) {
                        showToast("请重新选择时间");
                        return;
                    }
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    presenter.modifyOrder(orderData.getId(), String.valueOf(selectedStartMillis), String.valueOf(selectedEndMillis));
                }
            });
        }
    }

    /**
     * Reloads by the held bean's id; without a bean nothing is requested.
     */
    private void requestOrderDetail() {
        if (orderData != null)
            presenter.loadOrderDetail(String.valueOf(orderData.getId()));
    }

    /**
     * Fills the dialog with the rental branch, the day count and the planned start and end, each
     * split into a 月日 label and an HH:mm time. It needs initServiceDialog to have inflated the
     * view. A date that fails to parse keeps that side's previous text.
     */
    private void updateDialogDates() {
        if (dialogView == null || orderData == null) return;
        //初始化数据
        addressText.setText(orderData.getRentBranchName());
        timeHintText.setText("共" + RentDateUtil.countRentalDays(orderData.getPlanusingstartdate(), orderData.getPlanusingenddate()) + "天");
        String lStartDateString = orderData.getPlanusingstartdate();
        String lEndDateString = orderData.getPlanusingenddate();
        try {
            Date lStartDate = isoDateFormat.parse(lStartDateString);
            String lStartMonthDay = monthDayFormat.format(lStartDate);
            String lStartTime = timeFormat.format(lStartDate);
            startDateText.setText(lStartMonthDay);
            startTimeText.setText(lStartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            Date lEndDate = isoDateFormat.parse(lEndDateString);
            String lEndMonthDay = monthDayFormat.format(lEndDate);
            String lEndTime = timeFormat.format(lEndDate);
            endDateText.setText(lEndMonthDay);
            endTimeText.setText(lEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the work to the main queue, where it runs in order: init, fill, create if needed,
     * show. Filling after init means the dialog opens with the order's own dates and no leftover
     * pick.
     */
    private void showServiceDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                initServiceDialog();
                updateDialogDates();
                if (dialog == null) {
                    dialog = new WidthRatioDialog(RentCarOrderInfoActivity.this, 0.9);
                    dialog.setContentView(dialogView);
                }
                dialog.show();
            }
        });
    }

    /**
     * Opens car verification with request code 98, a code onActivityResult does not act on.
     */
    private void openCarAuthentication() {
        openActivityForResult(RentCarAuthenticationCarActivity.class, 98);
    }

    /**
     * The web screen gets a title and a URL built from the base URL; the timestamp query makes
     * each open request a distinct URL.
     */
    private void openWinterTips() {
        Bundle b = new Bundle();
        b.putString("Title", "冬季用车小贴士");
        b.putString("URL", UrlUtils.getBaseUrl(context) + "/#/winterTips" + "?timestamp=" + System.currentTimeMillis());
        openActivityWithBundle(RentCarWebActivity.class, b);
    }

    /**
     * Same web screen as the winter tips, pointed at the customer service route with its own
     * timestamp.
     */
    private void openCustomerService() {
        Bundle b = new Bundle();
        b.putString("Title", "客服中心");
        b.putString("URL", UrlUtils.getBaseUrl(context) + "/#/customerService" + "?timestamp=" + System.currentTimeMillis());
        openActivityWithBundle(RentCarWebActivity.class, b);
    }

    /**
     * Runs for request code 96 with RESULT_OK: it logs and reloads the order so the page reflects
     * the new deposit state.
     */
    private void onDepositPaid() {
        L.i(logTag, "toDepositMoneySuccess::押金支付成功:::::");
        if (orderData != null)
            presenter.loadOrderDetail(String.valueOf(orderData.getId()));
    }

    /**
     * Driving verification uses request code 97, which onActivityResult does not handle.
     */
    private void openDrivingLicenseAuth() {
        openActivityForResult(RentCarDrivingLicenseCarActivity.class, 97);
    }


    /**
     * Sends the vehicle id as a string to the presenter; orderData must be set when the button is
     * tapped.
     */
    private void requestPickupCar() {
        presenter.loadRentCarInfo(String.valueOf(orderData.getVehicleid()));
    }

    /**
     * Flips the fee breakdown and keeps the arrow in step with it: open shows the up arrow, closed
     * the down arrow.
     */
    private void toggleMoneyInfo() {
        if (ll_order_money.getVisibility() == View.VISIBLE) {
            ll_order_money.setVisibility(View.GONE);
            iv_rentcar_money_info.setImageResource(R.mipmap.iv_rentcar_down);
        } else {
            ll_order_money.setVisibility(View.VISIBLE);
            iv_rentcar_money_info.setImageResource(R.mipmap.iv_rentcar_top);
        }
    }

    /**
     * Passes the order bean to the payment screen under request code 99; a RESULT_OK answer
     * reloads the order.
     */
    private void openPayMoney() {
        Bundle bundle=new Bundle();
        bundle.putSerializable("RentCarOderInfoBean",orderData);
        launchActivity(RentCarPayMoneyActivity.class,bundle,99);
    }

    /**
     * Requests refund details for this order id; openRefund passes such details on to the refund
     * screen.
     */
    private void requestRefundInfo() {
        presenter.loadRefundInfo(orderData.getId());
    }

    /**
     * Builds a new popup on each call, filled by setPopupTimes and shown 40 pixels right of the
     * status title's lower-left corner. On older Android versions PopupWindow dismisses on outside
     * touches only when it has a background, so it gets a fully transparent ColorDrawable.
     */
    private void showReturnCarTipsPopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popu_orderinforeturncartips, null);
        setPopupTimes(popupView);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popu_oder_left_right);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tv_titip_orderno, 40, 0);
    }

    /**
     * The bill screen receives the whole order bean.
     */
    private void openGetCarBill() {
        Bundle b = new Bundle();
        b.putSerializable("RentCarOderInfoBean", orderData);
        openActivityWithBundle(RentCarGetCarBillActivity.class, b);
    }

    /**
     * Requests comment data for the order id and the vehicle id.
     */
    private void requestEvaluate() {
        presenter.loadCommentInfo(orderData.getId(), String.valueOf(orderData.getVehicleid()));
    }

    /**
     * Opens the date screen with working hours 09:00 to 18:00; its answer comes back to
     * onActivityResult under request 300 with result code 99.
     */
    private void openSelectDate() {
        Bundle bundle = new Bundle();
        bundle.putString("START_WORK_TIME", "09:00");
        bundle.putString("END_WORK_TIME", "18:00");
        launchActivity(RentCarSelectDateActivity.class, bundle, 300);
    }

    /**
     * Confirm dismisses the dialog and then calls loadBaseInfo with this order id; the close icon
     * only dismisses.
     */
    private void showCancelOrderDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancelorder, null);
            view.findViewById(R.id.bt_ofcourse_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.loadBaseInfo(String.valueOf(orderData.getId()));
                }
            });
            view.findViewById(R.id.iv_canceldialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new WidthRatioDialog(this, 1d);
            dialog.setContentView(view);
        }
        dialog.show();
    }

    /**
     * Builds a fresh menu popup under the more icon; setupPopupActions picks the entries shown
     * from the status at the moment of the call.
     */
    private void showOrderChangePopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popu_orderinfochange, null);
        setupPopupActions(popupView, popupWindow);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popu_oder_top);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(iv_rentcar_most, 0, 0);
    }

    private void openViolationList() {
        Bundle b = new Bundle();
        b.putSerializable("RentCarOderInfoBean", orderData);
        openActivityWithBundle(RentCarViolationListActivity.class, b);
    }

    public void openOrderState() {
        openActivity(RentCarOrderStateActivity.class);
    }

    /**
     * Does nothing when no refresh view is bound.
     */
    public void stopRefreshing() {
        if (mrl_refresh != null)
            mrl_refresh.setRefreshing(false);
    }

    /**
     * Offers the push-permission dialog only when notifications are off and the order is neither
     * cancelled (40) nor finished (50); with no order nothing shows.
     */
    public void checkNotificationEnabled() {
        boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (orderData == null) return;
        int orderstatus = orderData.getOrderstatus();
        if (!isNotificationEnabled && orderstatus != 40 && orderstatus != 50)
            new PushAliasHelper(this).showPushPermissionDialog(this);
    }

    /**
     * Only RESULT_OK answers for 99 (payment) and 96 (deposit) reload. The date screen answers
     * with result code 99 rather than RESULT_OK, so request 300 is matched in the else branch.
     * Every other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i(logTag, "返回数据 requestCode = " + requestCode + ",resultCode=" + resultCode);
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 99:
                    requestOrderDetail();
                    break;
                case 96:
                    onDepositPaid();
                    break;
            }
        else if (requestCode == 300 && resultCode == 99)
            applySelectedDates(data);
    }

    /**
     * One Butter Knife handler for all listed ids. The tips row opens its popup only in the
     * renting statuses 33, 35 and 39.
     */
    @OnClick({R.id.rl_rentcar_most, R.id.iv_back, R.id.bt_rentcar_car_authentication,
            R.id.bt_rentcar_driving_authentication, R.id.bt_get_the_car, R.id.bt_renewal_car,
            R.id.rl_rentcar_money_info, R.id.ll_rentcar_evaluate, R.id.ll_rentcar_bill,
            R.id.tv_rentcar_paymoney, R.id.ll_rentcar_refund, R.id.tv_rentcarfreeofcharge,
            R.id.tv_rentcarpaydeposit, R.id.ll_rentcar_violation, R.id.ll_rentcar_tips, R.id.ll_winterTips})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_rentcar_most:
                showOrderChangePopup();
                break;
            case R.id.bt_rentcar_car_authentication:   //认证车辆信息
                openCarAuthentication();
                break;
            case R.id.bt_rentcar_driving_authentication:   //认证车辆驾驶证信息
                openDrivingLicenseAuth();
                break;
            case R.id.bt_get_the_car:
                requestPickupCar();    //取车信息
                break;
            case R.id.bt_renewal_car:                       //续租车辆
                // Renewal calls the presenter's submitComment with the vehicle model id, the
                // return branch id as a string and the planned end.
                presenter.submitComment(orderData.getVehicleModelID(), String.valueOf(orderData.getReturnbranchid())
                        , orderData.getPlanusingenddate());
                break;
            case R.id.rl_rentcar_money_info:
                toggleMoneyInfo();
                break;
            case R.id.ll_rentcar_bill:
                openGetCarBill();        //账单
                break;
            case R.id.ll_rentcar_evaluate:          //立即评价
                requestEvaluate();
                break;
            case R.id.tv_rentcar_paymoney:         //去支付
                openPayMoney();
                break;
            case R.id.tv_rentcarfreeofcharge:      //芝麻免押
                // The argument 0 goes with the free-of-charge button and 1 with the deposit pay
                // button.
                presenter.loadMoneyKey(0);
                break;
            case R.id.tv_rentcarpaydeposit:        //去支付
                presenter.loadMoneyKey(1);
                break;
            case R.id.ll_rentcar_refund:          //退款
                requestRefundInfo();
                break;
            case R.id.ll_rentcar_violation:
                openViolationList();
                break;
            case R.id.ll_rentcar_tips:
                if (orderData == null) break;
                int orderstatus = orderData.getOrderstatus();
                if (orderstatus == 33
                        || orderstatus == 35
                        || orderstatus == 39)
                    showReturnCarTipsPopup();
                break;
            case R.id.ll_winterTips:
                openWinterTips();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After base setup, the status bar is given the white colour resource.
        StatusBarUtil.setStatusBar(this, true, R.color.white);    //设置状态栏颜色
    }

    @Override
    protected void onDestroy() {
        L.i(logTag, "-----------------------onDestroy----------------------------");
        super.onDestroy();
        // Releases the receiver that setFirstLoadDone registered.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Pull-to-refresh reloads by the bean's id when a bean is held, else by the intent's order id.
     */
    @Override
    public void onRefresh() {
        if (orderData == null)
            presenter.loadOrderDetail(String.valueOf(orderId));
        else
            presenter.loadOrderDetail(String.valueOf(orderData.getId()));
    }

    /**
     * Reloads with a loading indicator each time the activity becomes visible again, so coming
     * back from payment, pickup or other screens shows the latest status. With neither a bean nor
     * a non-empty id nothing is requested.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (orderData != null) {
            showDefaultLoading();
            presenter.loadOrderDetail(String.valueOf(orderData.getId()));
        } else if (orderId != null && !"".equals(orderId)) {
            showDefaultLoading();
            presenter.loadOrderDetail(String.valueOf(orderId));
        }
    }

    /**
     * First-load setup. It takes the bean and id from the intent and draws whatever the bean
     * already holds, so the page is not blank while loading. It then starts a detail load,
     * registers the refresh broadcast and the pull-to-refresh listener, and checks notification
     * permission.
     */
    @Override
    protected void setFirstLoadDone() {
        Intent intent = getIntent();
        orderData = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        orderId = intent.getStringExtra("orderId");
        refreshOrderInfo();
        showDefaultLoading();
        if (orderData == null)
            presenter.loadOrderDetail(String.valueOf(orderId));
        else
            presenter.loadOrderDetail(String.valueOf(orderData.getId()));
        super.setFirstLoadDone();
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_USER_INFIO");
        registerReceiver(refreshReceiver, filter);
        mrl_refresh.setOnRefreshListener(this);
        checkNotificationEnabled();
    }

    /**
     * Writes the date screen's answer into the dialog; all three guards must pass. Missing
     * START_KEY_LONG or END_KEY_LONG extras give 0, which the search button rejects.
     */
    private void applySelectedDates(Intent data) {
        if (dialogView == null) return;
        if (orderData == null) return;
        if (data == null) return;
        selectedStartMillis = data.getLongExtra("START_KEY_LONG", 0);
        selectedEndMillis = data.getLongExtra("END_KEY_LONG", 0);
        try {
            // A time of 0 would still format here, as the epoch instant in local time; only the
            // search check stops it from being sent.
            String monthDay=monthDayFormat.format(new Date(selectedStartMillis));
            String time=timeFormat.format(new Date(selectedStartMillis));
            startDateText.setText(monthDay);
            startTimeText.setText(time);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            String monthDay=monthDayFormat.format(new Date(selectedEndMillis));
            String time=timeFormat.format(new Date(selectedEndMillis));
            endDateText.setText(monthDay);
            endTimeText.setText(time);
        }catch (Exception e){
            e.printStackTrace();
        }
        //天数
        int dayNum = data.getIntExtra("END_DAYNUM", 0);
        // The day count is taken from END_DAYNUM as given, with no check against the two times.
        timeHintText.setText("共" + dayNum + "天");
    }

    /**
     * Only for an order with no vehicle (id 0 or less): once the current time is past the planned
     * start, the hint switches to the assign-failed text. With a vehicle, or before the start, the
     * hint set by the status branch stays.
     */
    private void updateAssignFailedHint(int vehicleid) {
        if (vehicleid <= 0)
            try {
                String date = orderData.getPlanusingstartdate();
                Date planusingstartdate = isoDateFormat.parse(date);
                if (System.currentTimeMillis() > planusingstartdate.getTime())
                    tv_not_time.setText("配车失败，请联系车管员");
            } catch (ParseException e) {
                e.printStackTrace();
            }
    }

    /**
     * With no vehicle it returns and the hint keeps the state set earlier in the refresh.
     * Otherwise it hides the hint and shows the waiting text only when pickup is still in the
     * future and the DateUtils.formatDefault strings for the start and for now differ. A parse
     * failure leaves the hint hidden.
     */
    private void updatePickupHint(int vehicleid) {
        if (vehicleid <= 0) return;
        tv_not_time.setVisibility(View.GONE);
        try {
            String date = orderData.getPlanusingstartdate();
            Date planusingstartdate = isoDateFormat.parse(date);
            String startDate = DateUtils.formatDefault(planusingstartdate);
            String nowDate = DateUtils.formatDefault(new Date());
            //未到取车时间且不是当天   显示        请稍等
            if (System.currentTimeMillis() < planusingstartdate.getTime() && !startDate.equals(nowDate)) {
                tv_not_time.setVisibility(View.VISIBLE);
                tv_not_time.setText("未到取车时间，请稍等");
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected RentCarOrderInfoPresenter createPresenter() {
        return new RentCarOrderInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarorderinfo;
    }

    //显示车辆剩余电量,carStatus：0=当前电量，1=取车电量
    private void showResidualBattery(int carStatus, double takeResidualBattery, String takeResidualMiles) {
        if (carStatus == 0)
            tv_takeResidual.setText("当前电量");
        else
            tv_takeResidual.setText("取车电量");
        if (takeResidualBattery > 0) {
            ll_takeResidualMiles.setVisibility(View.VISIBLE);
            tv_takeResidualBattery.setText(StringUtils.formatNumber(takeResidualBattery * 100) + "%");
            tv_takeResidualMiles.setText("约" + takeResidualMiles + "KM");
            if (takeResidualBattery > 0 && takeResidualBattery < 0.15)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
            else if (takeResidualBattery >= 0.15 && takeResidualBattery < 0.25)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
            else if (takeResidualBattery >= 0.25 && takeResidualBattery < 0.35)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
            else if (takeResidualBattery >= 0.35 && takeResidualBattery < 0.45)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
            else if (takeResidualBattery >= 0.45 && takeResidualBattery < 0.55)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
            else if (takeResidualBattery >= 0.55 && takeResidualBattery < 0.65)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
            else if (takeResidualBattery >= 0.65 && takeResidualBattery < 0.75)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
            else if (takeResidualBattery >= 0.75 && takeResidualBattery < 0.85)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
            else if (takeResidualBattery >= 0.85 && takeResidualBattery < 0.95)
                iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
            else iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
        } else
            ll_takeResidualMiles.setVisibility(View.GONE);
    }

    //设置popmenu的租赁时间
    private void setPopupTimes(View view) {
        // Fills the popup's two time fields from charging start and billing node. If charging
        // start fails to parse, the exception also skips the billing node, so both fields stay as
        // inflated.
        TextView tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
        TextView tv_outTime = (TextView) view.findViewById(R.id.tv_outTime);
        try {
            Date lStartDate = chargeDateFormat.parse(orderData.getChargingstartdate());
            tv_createTime.setText(shortDateFormat.format(lStartDate));
            Date lEndDate = chargeDateFormat.parse(orderData.getBillingNodeDate());
            tv_outTime.setText(shortDateFormat.format(lEndDate));
        } catch (Exception e) {
        }
    }

    public void onUserInfoLoaded(RentCarUserInfo userInfo) {

    }


    //点击保证金业务,查看是否已经缴纳保证金
    public void showDepositInfo(int depositType, RentCarMoneyKey moneyKey) {
        // Each level of the money key down to sysValue must be present; otherwise a toast shows
        // and nothing opens.
        if (moneyKey == null || moneyKey.getData() == null || moneyKey.getData().getParam() == null ||
                moneyKey.getData().getParam().getSysValue() == null) {
            showToast("获取保证金数据失败!");
            return;
        }
        // The decision reads the cached user's deposit type, not the int argument, and a missing
        // user or type stops with a toast.
        RentCarUserInfo.DataBean.UserInfoBean cachedUserInfo = App.getUserCdzInfo();
        String userDepositType = cachedUserInfo == null ? null : cachedUserInfo.getDepositType();
        if (userDepositType == null) {
            showToast("用户信息获取失败，请联系管理员!");
            return;
        }
        // The deposit page opens only for types "0", "3", "4" and "5". Every other non-null type
        // gets the already-paid toast.
        if ("0".equals(userDepositType) || "3".equals(userDepositType) || "4".equals(userDepositType)
                || "5".equals(userDepositType)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("RentCarMoneyKey", moneyKey);
            openActivityWithBundle(RentCarDepositInfoActivity.class, bundle);
        } else
            showToast("保证金已经缴纳!");
    }

    //订单详情数据获取成功
    public void onOrderLoaded(RentCarOderInfoBean orderInfo) {
        // orderInfo is dereferenced with no null check; its data replaces the held bean, and the
        // page is redrawn at once.
        orderData = orderInfo.getData();
        refreshOrderInfo();
    }

    /**
     * open the evaluation page
     */
    public void openReview(RentCarCommentBean rentCarCommentBean) {
        // The review screen receives both the order bean and the comment bean.
        L.i(logTag, "rentCarCommentBean::::::::" + rentCarCommentBean);
        Bundle b = new Bundle();
        b.putSerializable("RentCarOderInfoBean", orderData);
        b.putSerializable("RentCarCommentBean", rentCarCommentBean);
        openActivityWithBundle(ShareCarOrderReviewActivity.class, b);
    }

    //open the page of getCarActivity or the car control page
    public void openGetCarOrControl(RentCarInfoBean rentCarInfoBean) {
        // Renting statuses 33, 35 and 39 open the car control screen and every other status opens
        // the pickup screen; both get the order and vehicle beans.
        int orderState = orderData.getOrderstatus();
        Bundle b = new Bundle();
        b.putSerializable("RentCarOderInfoBean", orderData);
        b.putSerializable("RentCarInfoBean", rentCarInfoBean);
        if (orderState == 33
                || orderState == 35
                || orderState == 39)
            openActivityWithBundle(RentCarControlActivity.class, b);
        else
            openActivityWithBundle(RentCarGetCarActvity.class, b);
    }

    /**
     * Wires the menu: entry 1 opens the cancellation rules, 2 cancels, 3 opens customer service
     * and 4 the date-change dialog. Each listener dismisses the popup before acting.
     */
    private void setupPopupActions(View popupView, final PopupWindow popupWindow) {
        TextView tv_rule = (TextView) popupView.findViewById(R.id.tv_1);
        TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_2);
        View view2 = popupView.findViewById(R.id.view_2);
        TextView tv_3 = (TextView) popupView.findViewById(R.id.tv_3);
        View view_4 = popupView.findViewById(R.id.view_4);
        TextView tv_4 = (TextView) popupView.findViewById(R.id.tv_4);
        Drawable rent = getResources().getDrawable(R.mipmap.iv_rentcar_popup_rent);
        // Only statuses 30, 31, 32 and 34 show the cancel entry with its order icon. The icon's
        // bounds are set to its minimum size because setCompoundDrawables draws nothing without
        // bounds.
        int orderstatus = orderData.getOrderstatus();
        switch (orderstatus) {
            case 30:
            case 31:
            case 32:
            case 34:
                tv_cancel.setText("取消订单");
                Drawable order = getResources().getDrawable(R.mipmap.iv_rentcar_popup_order);
                order.setBounds(0, 0, order.getMinimumWidth(), order.getMinimumHeight());
                tv_cancel.setCompoundDrawables(order, null, null, null);
                tv_4.setVisibility(View.VISIBLE);
                view_4.setVisibility(View.VISIBLE);
                break;
            default:
                view2.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_4.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                break;
        }
        // Applied after the switch, so entry 4 and its divider end hidden for every status.
        tv_4.setVisibility(View.GONE);
        view_4.setVisibility(View.GONE);
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("Title", "取消规则");
                // The rules page gets ruleType "3" and type "CDZ" along with the title and URL.
                bundle.putString("URL", UrlUtils.getBaseUrl(context) + "/#/rule" + "?timestamp=" + System.currentTimeMillis());
                bundle.putString("ruleType", "3");
                bundle.putString("type", "CDZ");
                openActivityWithBundle(RentCarWebActivity.class, bundle);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {        //取消订单
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Status 35 sends this entry to submitComment, the same call as the renewal
                // button; every other status opens the cancel confirmation.
                if (orderData.getOrderstatus() != 35)
                    showCancelOrderDialog();
                else
                    presenter.submitComment(orderData.getVehicleModelID(), String.valueOf(orderData.getReturnbranchid())
                            , orderData.getPlanusingenddate());
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {   //客服中心进去客服
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openCustomerService();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {   //服务协议
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showServiceDialog();
            }
        });
    }

    public void openSelectRentTime(BaseRentCarBean baseRentCarBean) {
        // Works out the end-date label for the rent-time screen. An empty message falls back to
        // the planned end, parsed with dateTimeFormat and shown as MM月dd日. A message splitting
        // into three parts on '-' becomes second part + 月 + third part + 日, and any other message
        // passes unchanged. If the fallback parse fails, the label stays null or empty.
        String endDateString = baseRentCarBean.getMessage();
        if (endDateString == null || "".equals(endDateString)) {
            try {
                Date date = dateTimeFormat.parse(orderData.getPlanusingenddate());
                endDateString = monthDayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            String[] split = endDateString.split("-");
            if (split.length == 3)
                endDateString = split[1] + "月" + split[2] + "日";
        }
        Bundle b = new Bundle();
        b.putSerializable("RentCarOderInfoBean", orderData);
        b.putSerializable("endDataTime", endDateString);
        openActivityWithBundle(RentCarSelectRentTimeActivity.class, b);
    }

    public void openRefund(RentCarRefundBean rentCarRefundBean) {
        // The refund screen receives the order bean and the loaded refund details.
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", orderData);
        bundle.putSerializable("RentCarRefundBean", rentCarRefundBean);
        openActivityWithBundle(RentCarRefundActivity.class, bundle);
    }

}
