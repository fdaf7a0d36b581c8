/*
 * Drives the rental order confirmation screen. `setFirstLoadDone` reads from the launching Intent
 * the fee calculation, two location beans, an optional existing order and an order type string,
 * which defaults to "5". It then renders through `bindFeeCalc`, which fills prices, dates, coupon
 * rows, the member price section and a strip of per-day fare cells. The order type decides which
 * coupon row is visible, what coupon text appears, and whether submitting is blocked when there
 * are no coupons. Choosing coupons goes through RentCarCouponActivity under request code 90, and
 * its result makes the presenter recompute fees. Submitting opens a confirmation dialog and then
 * either launches the payment screen for an existing order or asks the presenter to place a new
 * order.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.CalenRentTimeDialog;

import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;
import com.umeng.pro.RentDateUtil;
import com.umeng.pro.RentCarOrderPresenter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.DateUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 订单确认界面
 */
public class RentCarOrderActivityNew extends OldBaseActivity<RentCarOrderActivityNew, RentCarOrderPresenter> {


    /**
     * These fields have no access modifier and are filled by the generated ViewBinder. They are
     * null before binding and again after unbind, so every method that uses them must run in
     * between.
     */
    @Bind(R.id.iv_rentcar_img)
    ImageView iv_rentcar_img;//车照片
    @Bind(R.id.tv_pickup_cardata)
    TextView tv_pickup_cardata;//取车日期
    @Bind(R.id.tv_return_cardata)
    TextView tv_return_cardata;//还车日期
    @Bind(R.id.tv_dateday)
    TextView tv_dateday;//天数
    @Bind(R.id.tv_carrenservicetalfee)
    TextView tv_carrenservicetalfee;//服务费
    @Bind(R.id.tv_originalPriceDayMoney)
    TextView tv_originalPriceDayMoney;//原价
    @Bind(R.id.tv_activityPriceDayMoney)
    TextView tv_activityPriceDayMoney;//优惠价
    @Bind(R.id.tv_carreninfoservicetalfee)
    TextView tv_carreninfoservicetalfee;//基础服务费
    @Bind(R.id.tv_carreninfoequipmenttalfee)
    TextView tv_carreninfoequipmenttalfee;//设备费
    @Bind(R.id.tv_giveCarPrice)
    TextView tv_giveCarPrice;//上门取车
    @Bind(R.id.tv_recoveryCarPrice)
    TextView tv_recoveryCarPrice;//上门还车
    @Bind(R.id.rl_giveCarPrice)
    RelativeLayout rl_giveCarPrice;//取车
    @Bind(R.id.rl_recoveryCarPrice)
    RelativeLayout rl_recoveryCarPrice;//还车
    /**
     * ll_fareItem is refilled on every bindFeeCalc call. It holds either three day cells plus a
     * summary cell, or four cells when there are three days or fewer.
     */
    @Bind(R.id.ll_fareItem)
    LinearLayout ll_fareItem;

    /**
     * Both bindFeeCalc and updateFareViews write this text. updateFareViews runs later inside
     * bindFeeCalc and sets the text in every branch, so its value is the one shown, while
     * bindFeeCalc's visibility setting stays.
     */
    @Bind(R.id.tv_carrentcoupon)
    TextView tv_carrentcoupon;
    @Bind(R.id.tv_carrentalfee)
    TextView tv_carrentalfee;//总计金额
    @Bind(R.id.tv_allTextPrice)
    TextView tv_allTextPrice;//合计结果
    @Bind(R.id.tv_orderdiscountcost)
    TextView tv_orderdiscountcost;//等同于总计金额

    @Bind(R.id.tv_couponDetail)
    TextView tv_couponDetail;//优惠卷金额
    /**
     * Works as the agreement gate: initView disables bt_submit and re-enables it only while this
     * box is checked.
     */
    @Bind(R.id.cb_check)
    CheckBox cb_check;

    @Bind(R.id.bt_submit)
    Button bt_submit;//提交订单按钮

    @Bind(R.id.tv_getcarpack)
    TextView tv_getcarpack;//取车网点
    @Bind(R.id.tv_retnrncarpack)
    TextView tv_retnrncarpack;//还车网点
    @Bind(R.id.tv_carName)
    TextView tv_carName;
    @Bind(R.id.tv_order_crrent_unit)
    TextView tv_order_crrent_unit;//单位元
    @Bind(R.id.tv_rentcat_title)
    TextView tv_rentcat_title;

    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;//优惠卷布局
    /**
     * rl_baocoupon is visible by default for order types other than "13" and "1". updateFareViews
     * then shows it only when coupons exist and the coupon id is "100" or "101", and hides it
     * otherwise, whatever the order type.
     */
    @Bind(R.id.rl_baocoupon)
    RelativeLayout rl_baocoupon;
    @Bind(R.id.rl_baocouponName)
    TextView rl_baocouponName;
    @Bind(R.id.tv_couponNum)
    TextView tv_couponNum;

    @Bind(R.id.rl_coupon_cx)
    RelativeLayout rl_coupon_cx;
    @Bind(R.id.tv_coupon_cx)
    TextView tv_coupon_cx;
    @Bind(R.id.tv_cx_money)
    TextView tv_cx_money;
    @Bind(R.id.ll_coupon_cx)
    LinearLayout ll_coupon_cx;
    @Bind(R.id.ll_coupon_dbc)
    LinearLayout ll_coupon_dbc;
    @Bind(R.id.tv_dbc_tip)
    TextView tv_dbc_tip;
    @Bind(R.id.tv_dbc_tip2)
    TextView tv_dbc_tip2;
    @Bind(R.id.tv_cx_carrentcoupon)
    TextView tv_cx_carrentcoupon;
    //车辆信息
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;//车牌号
    @Bind(R.id.tv_introduction)
    TextView tv_introduction;//车简介
    @Bind(R.id.tv_batteryLift)
    TextView tv_batteryLift;//续航里程
    @Bind(R.id.tv_line)
    TextView tv_line;//车牌号分隔线
    @Bind(R.id.tv_carColor)
    TextView tv_carColor;//车颜色
    @Bind(R.id.ll_takeResidualMiles)
    LinearLayout ll_takeResidualMiles;//剩余电量
    @Bind(R.id.tv_takeResidualBattery)
    TextView tv_takeResidualBattery;//电池电量百分比
    @Bind(R.id.tv_takeResidualMiles)
    TextView tv_takeResidualMiles;//预行里程的字符串
    @Bind(R.id.iv_takeResidualBattery)
    ImageView iv_takeResidualBattery;//电池剩余电量图标，从1~10范围


    //会员价
    @Bind(R.id.rl_memberPrice)
    RelativeLayout rl_memberPrice;
    @Bind(R.id.tv_memberPrice)
    TextView tv_memberPrice;
    @Bind(R.id.tv_memberPriceDesc)
    TextView tv_memberPriceDesc;
    @Bind(R.id.rl_memberPriceDesc)
    RelativeLayout rl_memberPriceDesc;
    @Bind(R.id.tv_memberDiscount)
    TextView tv_memberDiscount;
    @Bind(R.id.tv_memberDiscountPrice)
    TextView tv_memberDiscountPrice;
    //押金退还提示
    @Bind(R.id.tv_renturnDeposit)
    TextView tv_renturnDeposit;

    /**
     * One handler serves all ten clickable views wired by the ViewBinder and dispatches on view
     * id. The four coupon rows share one action.
     */
    @OnClick({R.id.iv_back, R.id.rl_coupon, R.id.rl_baocoupon, R.id.ll_coupon_cx, R.id.ll_coupon_dbc,
            R.id.bt_submit, R.id.tv_contract, R.id.tv_rule, R.id.tv_ordercostTips, R.id.tv_orderDepositTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回上一界面
                finish();
                break;
            // For order types "13" and "1", submitting with a null or empty couponIdList shows the
            // message dialog and returns, so the confirmation dialog never opens. Every other type
            // goes straight to the confirmation dialog.
            case R.id.bt_submit:
                //提交订单
                if ("13".equals(orderType) || "1".equals(orderType)) {
                    // 根据后台接口得到的数据，进行提示
                    if (couponIdList == null || couponIdList.size() <= 0) {//无优惠卷
                        showOrderDialog(returnCarCostLayoutId, "维修工单匹配", "您的投保车辆目前暂无维修工单哦~ 请确认您的车辆已经产生维修工单后在来预定。");
                        return;
                    }
                }
                //弹框
                showOrderDialog(orderInfoLayoutId, "", "");
                break;
            case R.id.rl_coupon:
                //优惠卷
                openCouponList();
                break;
            case R.id.rl_baocoupon:
                openCouponList();
                break;
            case R.id.ll_coupon_cx:
                openCouponList();
                break;
            case R.id.ll_coupon_dbc:
                //代步券
                openCouponList();
                break;
            // The contract page uses rule type "1"; the other three rule pages use "3" with
            // different titles.
            case R.id.tv_contract:
                //合同
                openWebRule("租赁合同", "1", "/#/rule");
                break;
            case R.id.tv_rule:
                //预定规则
                openWebRule("预订规则", "3", "/#/rule");
                break;
            case R.id.tv_ordercostTips:
                //费用规则
                openWebRule("费用规则", "3", "/#/rule");
                break;
            case R.id.tv_orderDepositTips:
                //押金规则
                openWebRule("租车押金规则", "3", "/#/rule");
                break;

        }
    }

    /**
     * TAG is not referenced anywhere else in this class.
     */
    private final String TAG = "RentCarOrderActivity";
    /**
     * locationBean1 drives the give-car price row and the first coordinate string; locationBean2
     * drives the recovery-car row and the second. Each one counts only when it is non-null and
     * isCheck() returns true.
     */
    private RentCarLocationBean locationBean1, locationBean2;
    /**
     * feeCalc holds the current fee calculation. It is first read from the Intent and then
     * replaced by each bindFeeCalc call with non-null input. updateFareViews, openCouponList, the
     * result handler and the submit path all assume it is non-null.
     */
    private RentCarAlFeeCalc.DataBean feeCalc;//用Calc 进行赋值

    /**
     * orderInfo is non-null only for a renewal. It changes the title, the car details shown,
     * whether fees are recomputed with estimateFee or calculateFee, and whether submit goes to the
     * payment screen.
     */
    private RentCarOderInfoBean.DataBean orderInfo;//续租订单信息
    /**
     * couponIdList is assigned only in bindFeeCalc from the pass coupon ids. Null or empty means
     * no coupon is applied, which blocks submit for types "13" and "1".
     */
    private List<String> couponIdList;//优惠卷ID
    /**
     * The two layout ids also act as a dialog mode switch. showOrderDialog compares the id it gets
     * against returnCarCostLayoutId; a match gets the message binding at 80% width, and any other
     * id gets the confirm binding at full width.
     */
    private int orderInfoLayoutId = R.layout.dialog_order_info;//订单信息
    private int returnCarCostLayoutId = R.layout.dialog_order_return_car_cost;//提示弹框
    private String endTimeString = "";//结束时间
    /**
     * "5" is only the value before setFirstLoadDone, which overwrites it and falls back to "5"
     * again when the extra is blank.
     */
    private String orderType = "5";//订单类型

    @Override
    protected RentCarOrderPresenter createPresenter() {
        return new RentCarOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarodernew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//调用/输出/运用父类的onCreate
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * Reads all launch extras and performs the first render. The extra keys must match what the
     * launching screen puts in. feeCalc must be present, because its coupon list is read before
     * bindFeeCalc gets a chance to check it for null.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();//调用/输出/运用父类
        // 接收参数
        Intent intent = getIntent();
        endTimeString = intent.getStringExtra("endStringTime");
        locationBean1 = (RentCarLocationBean) intent.getSerializableExtra("RentCarLocationBean1");
        locationBean2 = (RentCarLocationBean) intent.getSerializableExtra("RentCarLocationBean2");
        feeCalc = (RentCarAlFeeCalc.DataBean) intent.getSerializableExtra("RentCarAlFeeCalc.DataBean");
        orderInfo = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");


        // 订单类型，为空时默认为"5"
        orderType = intent.getStringExtra("orderType");
        // A missing or blank extra falls back to "5". The type then selects one of three coupon
        // layouts: only ll_coupon_cx for "13", only ll_coupon_dbc for "1", and rl_coupon together
        // with rl_baocoupon for any other value.
        if (CommonUtils.isBlank(orderType)) {
            orderType = "5";
        }

        if ("13".equals(orderType)) {
            ll_coupon_cx.setVisibility(View.VISIBLE);
            rl_coupon.setVisibility(View.GONE);
            rl_baocoupon.setVisibility(View.GONE);
            ll_coupon_dbc.setVisibility(View.GONE);
        } else if ("1".equals(orderType)) {
            ll_coupon_cx.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.GONE);
            rl_baocoupon.setVisibility(View.GONE);
            ll_coupon_dbc.setVisibility(View.VISIBLE);//代步券
        } else {
            ll_coupon_cx.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.VISIBLE);
            rl_baocoupon.setVisibility(View.VISIBLE);
            ll_coupon_dbc.setVisibility(View.GONE);
        }


        //续租订单
        if (orderInfo != null) {
            tv_rentcat_title.setText("续租订单确认");
            // A blank plate number hides the plate view instead of showing an empty label.
            if (CommonUtils.isBlank(orderInfo.getPlateNumber())) {
                //如果车牌号码为空
                tv_plateNumber.setVisibility(View.GONE);
            } else {
                //如果车牌号码不为空
                tv_plateNumber.setVisibility(View.VISIBLE);
                tv_plateNumber.setText(orderInfo.getPlateNumber());
            }
            tv_carName.setText(orderInfo.getCarName());
            tv_introduction.setText(orderInfo.getIntroduction());
            tv_carColor.setText(orderInfo.getCarColor());
            tv_batteryLift.setText("标准续航" + orderInfo.getBatteryLift() + "KM");
            // Battery level is treated as a fraction of 1. It is multiplied by 100 for the percent
            // text, and a value of zero or less hides the whole battery group.
            double eleFlag = orderInfo.getTakeResidualBattery();
            if (eleFlag > 0) {
                ll_takeResidualMiles.setVisibility(View.VISIBLE);
                tv_takeResidualBattery.setText(CommonUtils.formatTwoDecimal(100 * orderInfo.getTakeResidualBattery()) + "%");
                tv_takeResidualMiles.setText("约" + orderInfo.getTakeResidualMiles() + "KM");
                // Picks one of ten icons in bands of 0.1 that are centred on each tenth. For
                // example, 0.30 falls in [0.25, 0.35) and gets iv_residualbattery3, 0.10 gets icon
                // 1, and 0.95 or more, including values above 1, gets icon 10.
                if (eleFlag > 0 && eleFlag < 0.15) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
                } else if (eleFlag >= 0.15 && eleFlag < 0.25) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
                } else if (eleFlag >= 0.25 && eleFlag < 0.35) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
                } else if (eleFlag >= 0.35 && eleFlag < 0.45) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
                } else if (eleFlag >= 0.45 && eleFlag < 0.55) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
                } else if (eleFlag >= 0.55 && eleFlag < 0.65) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
                } else if (eleFlag >= 0.65 && eleFlag < 0.75) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
                } else if (eleFlag >= 0.75 && eleFlag < 0.85) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
                } else if (eleFlag >= 0.85 && eleFlag < 0.95) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
                } else {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
                }
            } else {
                ll_takeResidualMiles.setVisibility(View.GONE);
            }
        } else {
            tv_rentcat_title.setText("订单确认");
        }
        //判断是否有优惠卷
        int couponCount = 0;
        // couponCount is 0 when the pass coupon list is null or empty, and its size otherwise. At
        // launch this makes the count equal to the list size, so the no-coupon branches in
        // bindFeeCalc and updateFareViews always see 0 and show the "no usable coupon" text.
        if (feeCalc.getPassCouponIdList() != null && feeCalc.getPassCouponIdList().size() > 0) {
            couponCount = feeCalc.getPassCouponIdList().size();
        }
        bindFeeCalc(couponCount, feeCalc);

        //取车还车
        if (locationBean1 != null && locationBean1.isCheck()) {
            rl_giveCarPrice.setVisibility(View.VISIBLE);
        } else {
            rl_giveCarPrice.setVisibility(View.GONE);
        }

        if (locationBean2 != null && locationBean2.isCheck()) {
            rl_recoveryCarPrice.setVisibility(View.VISIBLE);
        } else {
            rl_recoveryCarPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Submit starts disabled and afterwards follows the checkbox state on every change; no other
     * code in this class enables it.
     */
    @Override
    public void initView() {
        bt_submit.setEnabled(false);
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bt_submit.setEnabled(b);
            }
        });
    }

    /**
     * Fills one day cell. The use date is split on '-' and, when it has at least three parts, is
     * shown as the second and third parts joined by '-' followed by the weekday; with fewer parts
     * the date text is left unset. The amount is the day's full-day amount with two decimals and a
     * ¥ prefix.
     */
    private void bindFareItem(View view, final RentCarAlFeeCalc.DataBean.OrderFareItemListBean orderFareModelBean) {
        TextView tv_data = (TextView) view.findViewById(R.id.tv_data);
        TextView tv_actualPayAmount = (TextView) view.findViewById(R.id.tv_actualPayAmount);

        String dateString = orderFareModelBean.getUseDate();
        String[] times = dateString.split("-");
        String weekDay = DateUtil.getWeekday(dateString);
        if (times.length > 2) {
            tv_data.setText(times[1] + "-" + times[2] + " " + weekDay);
        }
        tv_actualPayAmount.setText("¥" + CommonUtils.formatTwoDecimal(orderFareModelBean.getFullDayAmount()));
    }

    /**
     * double 精确相加
     *
     * @param x
     * @param y
     * @return z = x+y
     */
    public double addPrecise(double x, double y) {
        // Going through Double.toString makes BigDecimal start from the shortest decimal form of
        // each double. So 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004, before the sum is
        // converted back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(x));
        BigDecimal b2 = new BigDecimal(Double.toString(y));
        return b1.add(b2).doubleValue();
    }

    /**
     * Builds the page URL from the configured web base, the given route and a timestamp query of
     * the current milliseconds, so each open requests a distinct URL. Title, rule type and the
     * fixed type "CDZ" travel in the Bundle to RentCarWebActivity.
     */
    private void openWebRule(String title, String ruleType, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("URL", UrlUtils.getWebBaseUrl(mContext) + url + "?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", ruleType);
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * Does nothing for a null feeCalcBean, leaving the previous fee data on screen. Otherwise it
     * replaces feeCalc and couponIdList, writes the coupon text, days, car and branch details and
     * dates, calls updateFareViews, sets the member price section, rebuilds the day strip and sets
     * the deposit return date. Because it is public and fully rewrites these views, it can be
     * called again with recomputed fees.
     */
    public void bindFeeCalc(int couponIdCount, RentCarAlFeeCalc.DataBean feeCalcBean) {

        if (feeCalcBean != null) {

            feeCalc = feeCalcBean;
            couponIdList = feeCalc.getPassCouponIdList();
            //优惠卷数量了解一下
            if (couponIdList != null && couponIdList.size() > 0) {
                if ("13".equals(orderType)) {
                    tv_coupon_cx.setText("请确认您的车辆已经产生维修工单。");
                    tv_cx_carrentcoupon.setText(feeCalc.getCouponName());
                    tv_cx_money.setText("- ¥" + CommonUtils.formatTwoDecimal(feeCalc.getCouponDiscountFare()));
                } else if ("1".equals(orderType)) {
                    tv_dbc_tip.setText("已为您匹配代步券");
                    tv_dbc_tip2.setText("已为您派发尊享代步券，请配合维修工单使用。");
                } else {
                    tv_order_crrent_unit.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setText(CommonUtils.formatTwoDecimal(feeCalc.getCouponDiscountFare()));
                }
            } else {
                //无优惠券时显示的内容
                if ("13".equals(orderType)) {
                    tv_coupon_cx.setText("如需用车请前往首页长短租功能处预定！");
                    tv_cx_carrentcoupon.setText("");
                    tv_cx_money.setText("");
                } else if ("1".equals(orderType)) {
                    tv_dbc_tip.setText("暂未检测到对应工单");
                    tv_dbc_tip2.setText("如需用车请前往首页长短租功能处预定！");
                } else {
                    // For the default type the unit label is hidden. The text set just below is
                    // later overwritten by updateFareViews with the same rule: a positive
                    // couponIdCount gives blank text, and zero gives the "no usable coupon"
                    // message.
                    tv_order_crrent_unit.setVisibility(View.GONE);
                    tv_carrentcoupon.setVisibility(View.VISIBLE);
                    if (couponIdCount > 0) {
                        tv_carrentcoupon.setText("");
                    } else {
                        tv_carrentcoupon.setText("当前无可用优惠券");
                    }
                }
            }

            tv_dateday.setText("共" + feeCalc.getDays() + "天");

            // Name, introduction and range are taken from feeCalc even for renewals. Both branch
            // labels receive the same branch name.
            tv_carName.setText(feeCalc.getBranchModelName());
            tv_getcarpack.setText(feeCalc.getBranchName());
            tv_retnrncarpack.setText(feeCalc.getBranchName());
            tv_introduction.setText(feeCalc.getIntroduce());
            tv_batteryLift.setText("标准续航" + feeCalc.getBatteryLift() + "KM");
            // For new orders the colour and separator are cleared and the battery group is hidden.
            // Renewals keep the values setFirstLoadDone set from orderInfo.
            if (orderInfo == null) {
                tv_line.setVisibility(View.GONE);
                tv_carColor.setText("");
                ll_takeResidualMiles.setVisibility(View.GONE);
            }

            try {
                // Plan dates must be in "yyyy-MM-dd HH:mm:ss" form and are shown as "MM月dd日
                // HH:mm". A parse failure is only logged. If the start date fails, the end date is
                // not attempted and both labels keep their earlier text.
                Date date = isoDateTimeFormat.parse(feeCalc.getPlanStartDate());
                tv_pickup_cardata.setText(monthDayFormat.format(date));

                Date enddate = isoDateTimeFormat.parse(feeCalc.getPlanEndDate());
                tv_return_cardata.setText(monthDayFormat.format(enddate));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            //计算费用
            updateFareViews(couponIdCount);

            //判断是否有会员价
            if (feeCalc.getMemberDiscountPrice() > 0) {
                //显示会员价
                tv_memberPriceDesc.setVisibility(View.VISIBLE);
                // A positive member discount amount shows the member section. The 折 label is the
                // rate multiplied by 10, so a rate of 0.9 gives 9.
                tv_memberPriceDesc.setText(feeCalc.getMemberPriceDesc());
                tv_memberPrice.setText(CommonUtils.formatTwoDecimal(feeCalc.getMemberDiscountPrice()));
                rl_memberPriceDesc.setVisibility(View.VISIBLE);

                tv_memberDiscount.setVisibility(View.VISIBLE);  //显示车主会员**折
                tv_memberDiscount.setText("车主会员" + CommonUtils.formatOneDecimal(10 * feeCalc.getMemberDiscount()) + "折");
                //计算出原价
                double allprice = addPrecise(feeCalc.getPrePayFare(), feeCalc.getMemberDiscountPrice());
                tv_carrentalfee.setText("¥" + CommonUtils.formatTwoDecimal(allprice));
                // The strike-through must be cleared explicitly because the same TextView is
                // reused across recomputes. The no-member branch does this with setFlags(0).
                tv_carrentalfee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_carrentalfee.setTextColor(getResources().getColor(R.color.text_color_grey));
                tv_allTextPrice.setText("¥" + CommonUtils.formatTwoDecimal(allprice) + "x" + CommonUtils.formatOneDecimal(feeCalc.getMemberDiscount()));
                tv_memberDiscountPrice.setText("¥" + CommonUtils.formatTwoDecimal(feeCalc.getPrePayFare()));
            } else {
                //不显示会员价
                tv_memberPriceDesc.setVisibility(View.GONE);
                rl_memberPriceDesc.setVisibility(View.GONE);
                tv_memberDiscount.setVisibility(View.GONE);
                tv_carrentalfee.setText("¥" + CommonUtils.formatTwoDecimal(feeCalc.getPrePayFare()));
                tv_carrentalfee.setTextColor(getResources().getColor(R.color.text_color));
                tv_carrentalfee.getPaint().setFlags(0);//取消删除
            }

            // The fare item list is used without a null check, so the fee data must always carry a
            // list, even an empty one.
            List<RentCarAlFeeCalc.DataBean.OrderFareItemListBean> orderFareItemsListBeans = feeCalc.getOrderFareItemList();
            View viewAllFare = View.inflate(mContext, R.layout.layout_orderallfareitem, null);
            LinearLayout.LayoutParams llGroupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // Dividers are 1dp wide with 15dp top and bottom margins; day cells share the width
            // equally through weight 1.
            LinearLayout.LayoutParams llverticalGroupParams = new LinearLayout.LayoutParams(DensityUtils2.dpToPx(mContext, 1), LinearLayout.LayoutParams.MATCH_PARENT);
            llverticalGroupParams.setMargins(0, DensityUtils2.dpToPx(mContext, 15), 0, DensityUtils2.dpToPx(mContext, 15));
            // The strip is emptied first because bindFeeCalc can run several times; without this,
            // cells would pile up on each recompute.
            ll_fareItem.removeAllViews();
            // With more than three days, three day cells each followed by a divider are added,
            // then a summary cell that opens the full calendar. For example, 5 days gives 3 cells,
            // 3 dividers and the summary cell.
            if (orderFareItemsListBeans.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    View view = View.inflate(mContext, R.layout.layout_orderfareitem, null);
                    View groupView = null;
                    bindFareItem(view, orderFareItemsListBeans.get(i));
                    ll_fareItem.addView(view, llGroupParams);
                    groupView = new View(mContext);
                    groupView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    ll_fareItem.addView(groupView, llverticalGroupParams);

                    if (i == 0) {
                        //第一个背景
                        view.setBackground(getDrawable(R.drawable.bg_rentcar_view_blue_left));
                    } else {
                        view.setBackground(getDrawable(R.drawable.bg_rentcar_view_blue));
                    }

                }
                viewAllFare.setBackground(getDrawable(R.drawable.bg_rentcar_view_blue_right));
                ll_fareItem.addView(viewAllFare, llGroupParams);
                viewAllFare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFareItemDialog(orderFareItemsListBeans);
                    }
                });

            } else {
                // With three days or fewer there are always four equal cells, so the strip keeps
                // its width. Cells beyond the list stay empty without a background, and a divider
                // comes before every filled cell after the first. For example, 2 days gives the
                // left cell, a divider, the right cell and then two empty cells.
                for (int i = 0; i < 4; i++) {
                    View view = View.inflate(mContext, R.layout.layout_orderfareitem, null);
                    View groupView = null;
                    if (i < orderFareItemsListBeans.size()) {
                        bindFareItem(view, orderFareItemsListBeans.get(i));

                        if (i > 0) {
                            groupView = new View(mContext);
                            groupView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                            ll_fareItem.addView(groupView, llverticalGroupParams);
                        }

                        // The first cell always takes the left background, so a single day gets
                        // the left shape and never the right.
                        if (i == 0) {
                            //第一个背景
                            view.setBackground(getDrawable(R.drawable.bg_rentcar_view_blue_left));
                        } else if (i == orderFareItemsListBeans.size() - 1) {
                            //最后一个背景
                            view.setBackground(getDrawable(R.drawable.bg_rentcar_view_blue_right));
                        } else {
                            view.setBackground(getDrawable(R.drawable.bg_rentcar_view_blue));
                        }
                    }
                    ll_fareItem.addView(view, llGroupParams);
                }
            }

            //计算押金退还日期
            if (orderFareItemsListBeans.size() > 0) {
                try {
                    RentCarAlFeeCalc.DataBean.OrderFareItemListBean orderFareItemListBean = orderFareItemsListBeans.get(orderFareItemsListBeans.size() - 1);
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = fmt.parse(orderFareItemListBean.getUseDate());
                    date = RentDateUtil.addDays(date, 15);
                    tv_renturnDeposit.setText("(预计" + fmt.format(date)+ "退还)");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Writes the price breakdown from the current feeCalc and couponIdList, so it must run after
     * bindFeeCalc has set both. couponCount matters only when no coupon is applied: a positive
     * count blanks the coupon text, and zero shows the "no usable coupon" message.
     */
    public void updateFareViews(int couponCount) {
        //基础租金（有值）
        tv_originalPriceDayMoney.setText(CommonUtils.formatTwoDecimal(feeCalc.getBaseFare()));//市场价
        tv_activityPriceDayMoney.setText(CommonUtils.formatTwoDecimal(feeCalc.getActivityDiscountFare()));//优惠价*

        //调整费用
        tv_carreninfoservicetalfee.setText(CommonUtils.formatTwoDecimal(feeCalc.getBaseServiceFare()));//基础服务费
        tv_carreninfoequipmenttalfee.setText(CommonUtils.formatTwoDecimal(feeCalc.getArrangeFare()));// 设备使用费

        //优惠卷价格
        if (couponIdList != null && couponIdList.size() > 0) {
            // Coupon ids "100" and "101" choose the A or B label in rl_baocoupon and put the
            // coupon count followed by 张 in tv_carrentcoupon. Any other id hides that row and
            // shows the discount amount in tv_carrentcoupon instead.
            String coupType = feeCalc.getCouponId();
            if ("100".equals(coupType)) {//双保租车券A
                rl_baocoupon.setVisibility(View.VISIBLE);
                tv_carrentcoupon.setText(couponIdList.size() + "张");
                rl_baocouponName.setText("五年双保租车券A");
                tv_couponNum.setText("- ¥" + CommonUtils.formatTwoDecimal(feeCalc.getCouponDiscountFare()));

            } else if ("101".equals(coupType)) {//双保租车券B
                rl_baocoupon.setVisibility(View.VISIBLE);
                tv_carrentcoupon.setText(couponIdList.size() + "张");
                rl_baocouponName.setText("五年双保租车券B");
                tv_couponNum.setText("- ¥" + CommonUtils.formatTwoDecimal(feeCalc.getCouponDiscountFare()));
            } else {//普通的优惠卷
                rl_baocoupon.setVisibility(View.GONE);
                tv_carrentcoupon.setText("- ¥" + CommonUtils.formatTwoDecimal(feeCalc.getCouponDiscountFare()));
            }
        } else {
            rl_baocoupon.setVisibility(View.GONE);
            if (couponCount > 0) {
                tv_carrentcoupon.setText("");
            } else {
                tv_carrentcoupon.setText("当前无可用优惠券");
            }
        }


        // The total and the discount come straight from feeCalc; nothing is summed on the client
        // here.
        tv_orderdiscountcost.setText("¥" + CommonUtils.formatTwoDecimal(feeCalc.getTotalFare()));//总计金额

        tv_couponDetail.setText("-¥" + CommonUtils.formatTwoDecimal(feeCalc.getDiscountFare()));
        tv_giveCarPrice.setText(CommonUtils.formatTwoDecimal(feeCalc.getVisitGetCarFare()));//取车费
        tv_recoveryCarPrice.setText(CommonUtils.formatTwoDecimal(feeCalc.getVisitReturnCarFare()));//还车费

    }

    /**
     * Request code 90 is shared by the coupon list and the payment screen. RESULT_OK passes
     * RESULT_OK up and closes this screen. Result code 1 carries the chosen coupons and starts a
     * fee recompute. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//调用/输出/运用父类

        switch (requestCode) {
            case 90:
                if (resultCode == RESULT_OK) {
                    //直接结束
                    setResult(RESULT_OK);
                    finish();
                } else if (resultCode == 1) {
                    //优惠卷改变价格
                    List<RentCarCouponBean.DataBean> couponList = (List<RentCarCouponBean.DataBean>) data.getSerializableExtra("RentCarCouponBeans");
                    int couponCount = data.getIntExtra("Size", 0);
                    String location1 = "";
                    if (locationBean1 != null && locationBean1.isCheck()) {
                        location1 = locationBean1.getLat() + "," + locationBean1.getLon();
                    }

                    String location2 = "";
                    if (locationBean2 != null && locationBean2.isCheck()) {
                        location2 = locationBean2.getLat() + "," + locationBean2.getLon();
                    }

                    // Joins coupon ids with commas and no trailing comma, so ids x, y and z become
                    // "x,y,z". A null or empty list leaves an empty string.
                    String couponIds = "";
                    if (couponList != null && couponList.size() > 0) {
                        for (int i = 0; i < couponList.size(); i++) {
                            //拼接优惠券ID
                            RentCarCouponBean.DataBean couponBean = couponList.get(i);
                            if (i + 1 == couponList.size()) {
                                couponIds = couponIds + couponBean.getId();
                            } else {
                                couponIds = couponIds + couponBean.getId() + ",";
                            }
                        }
                    }
                    // Renewals call estimateFee with the order id and the current plan end. New
                    // orders call calculateFee with branch, model, plan dates and, for each
                    // selected location, "lat,lon" (empty when not selected).
                    if (orderInfo != null) {
                        presenter.estimateFee(couponCount, orderInfo.getId(), feeCalc.getPlanEndDate(), orderType, couponIds);
                    } else {
                        presenter.calculateFee(couponCount, String.valueOf(feeCalc.getTotalFullDayDiscountMoney()), feeCalc.getBranchId(), feeCalc.getBranchModelId(), feeCalc.getPlanStartDate(), feeCalc.getPlanEndDate(), orderType, location1, location2, couponIds);
                    }
                }
                break;
        }
    }

    /**
     * Maps the order type to the coupon screen's type: "5" becomes "1", "1" becomes "4", and any
     * other value, including "13", passes through unchanged. The chosen coupons come back to
     * onActivityResult under code 90.
     */
    private void openCouponList() {
        String type = orderType;
        if ("5".equals(type)) {
            type = "1";
        } else if ("1".equals(type)) {
            type = "4";
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("fulldaymoney", feeCalc.getBaseFare());
        bundle.putString("branchId", feeCalc.getBranchId());
        bundle.putString("vehicleModelID", feeCalc.getBranchModelId());
        bundle.putString("planusingstartdate", feeCalc.getPlanStartDate());
        bundle.putString("planusingenddate", feeCalc.getPlanEndDate());
        bundle.putString("dayanum", String.valueOf(feeCalc.getDays()));
        bundle.putString("types", type);

        launchActivity(RentCarCouponActivity.class, bundle, 90);
    }

    /**
     * isoDateTimeFormat parses the plan dates. monthDayFormat renders the short form on the page,
     * and dateTimeFormat renders the long form with the year in the confirm dialog. All three use
     * the default locale and time zone.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Opened from the summary cell of the day strip, so it receives the full fare list rather than
     * the first three days. The close button dismisses the popup only while it is showing.
     */
    private void showFareItemDialog(List<RentCarAlFeeCalc.DataBean.OrderFareItemListBean> orderFareItemsBean) {
        BuilderPopupWindow popupWindow = new BuilderPopupWindow(RentCarOrderActivityNew.this);
        popupWindow.layoutResource(R.layout.dialog_rentcarselectdata);
        popupWindow.inflateFixedHeight();
        final View contentView = popupWindow.getContentView();
        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        CalenRentTimeDialog calenRentTimeDialog = (CalenRentTimeDialog) contentView.findViewById(R.id.calendarList);
        calenRentTimeDialog.setOrderFareItemList(orderFareItemsBean);
        popupWindow.show();
    }

    /**
     * Reuses the message dialog layout, so it gets the 80% width and a single OK button that only
     * dismisses.
     */
    public void showNoRepairOrderDialog() {
        String tipString = "尊敬的用户您好，您的车辆暂未匹配到相应维修工单。请确认已在示例品牌专营店产生维修工单后预定";
        showOrderDialog(returnCarCostLayoutId, "暂未匹配维修工单", tipString);
    }

    /**
     * Inflates the given layout into a new Dialog and chooses the binding by comparing layoutId
     * with returnCarCostLayoutId; title and tip are used only for the message layout. The width is
     * applied after show() through setAttributes, so on a 1080 px wide screen the message dialog
     * gets 864 px and the confirm dialog gets 1080 px.
     */
    public void showOrderDialog(int layoutId, String title, String tipString) {
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View orderDialogLayout = inflater.inflate(layoutId, null);
        if (layoutId == returnCarCostLayoutId) {//判断是否为提示弹框布局
            bindMessageDialog(orderDialogLayout, dialog, title, tipString);
        } else {
            bindOrderConfirmDialog(orderDialogLayout, dialog);
        }

        dialog.setContentView(orderDialogLayout);
        dialog.show();

        Window window = dialog.getWindow();
        Display d = RentCarOrderActivityNew.this.getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        if (layoutId == returnCarCostLayoutId) {//判断布局
            p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        } else {
            p.width = d.getWidth(); //宽度设置为屏幕宽度
        }
        window.setAttributes(p); //设置生效

    }

    /**
     * The OK button only dismisses this dialog; nothing is submitted from here.
     */
    private void bindMessageDialog(final View auth_notice_layout, final Dialog dialog, String title, String tipString
    ) {
        TextView tv_message = (TextView) auth_notice_layout.findViewById(R.id.tv_message);
        TextView tv_title = (TextView) auth_notice_layout.findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) auth_notice_layout.findViewById(R.id.tv_ok);

        tv_title.setText(title);
        tv_message.setText(tipString);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Fills the confirm dialog from feeCalc; the car name is set only for renewals. For types "13"
     * and "1" with coupons, a notice appears when the coupon covers more days than the order. For
     * example, 7 coupon days and a 5-day order show that 2 days will be given up.
     */
    private void bindOrderConfirmDialog(final View order_confirm_layout, final Dialog dialog) {

        TextView orderName = (TextView) order_confirm_layout.findViewById(R.id.tv_rentcar_name);
        TextView orderDaynum = (TextView) order_confirm_layout.findViewById(R.id.tv_order_daynum);
        TextView orderStartdate = (TextView) order_confirm_layout.findViewById(R.id.tv_order_startdate);
        TextView orderEnddate = (TextView) order_confirm_layout.findViewById(R.id.tv_order_enddate);
        TextView orderPack = (TextView) order_confirm_layout.findViewById(R.id.tv_order_pack);

        TextView titletips = (TextView) order_confirm_layout.findViewById(R.id.tv_title_tips);
        final TextView userdbcTitle = (TextView) order_confirm_layout.findViewById(R.id.tv_userdbcTitle);

        if (orderInfo != null) {
            orderName.setText(orderInfo.getCarName());
            titletips.setText("确认续租");
        } else {
            titletips.setText("确认租用");
        }
        int dayNum = feeCalc.getDays();
        orderDaynum.setText(String.valueOf(dayNum));

        if (!"13".equals(orderType) && !"1".equals(orderType)) {
            userdbcTitle.setVisibility(View.GONE);
        } else {
            if (couponIdList != null && couponIdList.size() > 0) {
                int coupdays = feeCalc.getCouponDays();
                if (coupdays > dayNum) {
                    userdbcTitle.setVisibility(View.VISIBLE);
                    userdbcTitle.setText("您可享受" + coupdays + "天优惠用车权益。您目前的订单为" + dayNum + "天，剩余" + (coupdays - dayNum) + "天的权益将被放弃。");
                } else {
                    userdbcTitle.setVisibility(View.GONE);
                }
            } else {
                userdbcTitle.setVisibility(View.GONE);
            }
        }

        // Dates use the long format with year here. A parse failure is only logged, leaving the
        // layout's own text in place.
        try {
            Date startdate = isoDateTimeFormat.parse(feeCalc.getPlanStartDate());
            orderStartdate.setText(dateTimeFormat.format(startdate));
            Date enddate = isoDateTimeFormat.parse(feeCalc.getPlanEndDate());
            orderEnddate.setText(dateTimeFormat.format(enddate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        orderPack.setText(feeCalc.getBranchName());

        order_confirm_layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // OK dismisses the dialog and then submits; cancel only dismisses. This button is
        // therefore the only way submitOrder runs.
        order_confirm_layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                submitOrder();
            }
        });

    }

    private void submitOrder() {

        // Renewals go to the payment screen under request 90 and do not submit here. New orders
        // are passed to presenter.loadOrderInfo.
        if (orderInfo != null) {//续租订单
            Bundle bundle = new Bundle();
            bundle.putString("endStringTime", endTimeString);
            bundle.putSerializable("RentCarOderInfoBean", orderInfo);
            // The total is sent as a String built with String.valueOf.
            bundle.putString("orderfactcost", String.valueOf(feeCalc.getTotalFare()));

            String couponId = "";
            List<String> passcouponIds = feeCalc.getPassCouponIdList();
            if (passcouponIds != null && passcouponIds.size() > 0) {
                for (int i = 0; i < passcouponIds.size(); i++) {
                    //拼接优惠券ID
                    String id = passcouponIds.get(i);
                    if (i + 1 == passcouponIds.size()) {
                        couponId = couponId + id;
                    } else {
                        couponId = couponId + id + ",";
                    }
                }
            }
            // Here "RentCarCouponBeans" holds a comma-joined String, unlike the Serializable list
            // read under the same key in onActivityResult.
            bundle.putString("RentCarCouponBeans", couponId);

            launchActivity(RentCarPayMoneyActivity.class, bundle, 90);

        } else {
            // Each selected location sends "lat,lon" plus its address joined directly to its name
            // with no separator; an unselected location sends two empty strings.
            String location1 = "";
            String locationValues1 = "";
            if (locationBean1 != null && locationBean1.isCheck()) {
                location1 = locationBean1.getLat() + "," + locationBean1.getLon();//用逗号隔开
                locationValues1 = locationBean1.getAddress() + locationBean1.getName();
            }

            String location2 = "";
            String locationValues2 = "";
            if (locationBean2 != null && locationBean2.isCheck()) {
                location2 = locationBean2.getLat() + "," + locationBean2.getLon();
                locationValues2 = locationBean2.getAddress() + locationBean2.getName();
            }

            List<String> passcouponIds = feeCalc.getPassCouponIdList();
            String couponIds = "";
            if (passcouponIds != null && passcouponIds.size() > 0) {
                for (int i = 0; i < passcouponIds.size(); i++) {//拼接优惠券ID
                    String id = passcouponIds.get(i);
                    if (i + 1 == passcouponIds.size()) {
                        couponIds = couponIds + id;
                    } else {
                        couponIds = couponIds + id + ",";
                    }
                }
            }
            //下单
            presenter.loadOrderInfo(feeCalc.getBranchId(), feeCalc.getBranchModelId(), feeCalc.getPlanStartDate(), feeCalc.getPlanEndDate(), orderType, location1, location2, locationValues1, locationValues2, couponIds);
        }
    }

    /**
     * Opens the order state screen with the order's data and then calls finish(), which removes
     * this confirmation screen from the back stack.
     */
    public void openOrderState(RentCarOderInfoBean orderInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", orderInfoBean.getData());
        openActivityWithBundle(RentCarOrderStateActivity.class, bundle);
        finish();
    }
}
