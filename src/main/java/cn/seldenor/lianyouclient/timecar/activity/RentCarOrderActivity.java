/*
 * Shows the confirmation screen for a car rental order, built from a fee-calculation result and an
 * optional existing order for renewal, both passed in the launching Intent. setFirstLoadDone reads
 * the extras, picks one of three coupon layouts by orderType and fills the renewal-only car
 * details. bindFeeCalc and refreshFeeViews then write prices and times into the bound views.
 * Coupon rows open the coupon picker under request 90, and submit opens a confirmation dialog
 * whose OK calls submitOrder, which goes to the pay screen for a renewal or sends a new order
 * through the presenter. Picked coupons come back in onActivityResult and trigger a fee
 * recalculation through the presenter.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;
import com.umeng.pro.RentCarOrderPresenter2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 订单确认页面
 */
public class RentCarOrderActivity extends OldBaseActivity<RentCarOrderActivity,RentCarOrderPresenter2> {


    private final String TAG = RentCarOrderActivity.class.getSimpleName();


    @Bind(R.id.iv_rentcar_img)
    ImageView iv_rentcar_img;
    @Bind(R.id.tv_pickup_cardata)
    TextView tv_pickup_cardata;
    @Bind(R.id.tv_return_cardata)
    TextView tv_return_cardata;
    @Bind(R.id.tv_dateday)
    TextView tv_dateday;
    @Bind(R.id.tv_carrenservicetalfee)
    TextView tv_carrenservicetalfee;
    @Bind(R.id.tv_originalPriceDayMoney)
    TextView tv_originalPriceDayMoney;
    @Bind(R.id.tv_activityPriceDayMoney)
    TextView tv_activityPriceDayMoney;
    @Bind(R.id.tv_carreninfoservicetalfee)
    TextView tv_carreninfoservicetalfee;
    @Bind(R.id.tv_carreninfoequipmenttalfee)
    TextView tv_carreninfoequipmenttalfee;
    @Bind(R.id.tv_giveCarPrice)
    TextView tv_giveCarPrice;
    @Bind(R.id.tv_recoveryCarPrice)
    TextView tv_recoveryCarPrice;
    @Bind(R.id.rl_giveCarPrice)
    RelativeLayout rl_giveCarPrice;
    @Bind(R.id.rl_recoveryCarPrice)
    RelativeLayout rl_recoveryCarPrice;
    @Bind(R.id.tv_carrentcoupon)
    TextView tv_carrentcoupon;
    @Bind(R.id.tv_carrentalfee)
    TextView tv_carrentalfee;
    @Bind(R.id.tv_orderdiscountcost)
    TextView tv_orderdiscountcost;
    @Bind(R.id.tv_couponDetail)
    TextView tv_couponDetail;
    @Bind(R.id.cb_check)
    CheckBox cb_check;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_getcarpack)
    TextView tv_getcarpack;
    @Bind(R.id.tv_retnrncarpack)
    TextView tv_retnrncarpack;
    @Bind(R.id.tv_carName)
    TextView tv_carName;
    @Bind(R.id.tv_order_crrent_unit)
    TextView tv_order_crrent_unit;
    @Bind(R.id.tv_rentcat_title)
    TextView tv_rentcat_title;
    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;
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
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;
    @Bind(R.id.tv_introduction)
    TextView tv_introduction;
    @Bind(R.id.tv_batteryLift)
    TextView tv_batteryLift;
    @Bind(R.id.tv_line)
    TextView tv_line;
    @Bind(R.id.tv_carColor)
    TextView tv_carColor;
    @Bind(R.id.ll_takeResidualMiles)
    LinearLayout ll_takeResidualMiles;
    @Bind(R.id.tv_takeResidualBattery)
    TextView tv_takeResidualBattery;
    @Bind(R.id.tv_takeResidualMiles)
    TextView tv_takeResidualMiles;
    @Bind(R.id.iv_takeResidualBattery)
    ImageView iv_takeResidualBattery;
    @Bind(R.id.rl_memberPrice)
    RelativeLayout rl_memberPrice;
    @Bind(R.id.tv_memberPrice)
    TextView tv_memberPrice;
    @Bind(R.id.tv_memberPriceDesc)
    TextView tv_memberPriceDesc;


    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * orderType is a string code compared by value throughout. "13" and "1" get their own coupon
     * containers and need a passed coupon before confirming, and every other value, default "5",
     * uses the plain coupon row.
     */
    private String orderType = "5";//订单类型，1 代步车

    /**
     * A location counts only when it is non-null and isCheck() is true. That test gates the door
     * fee rows and the "lat,lon" and address strings sent with a new order or a recalculation.
     */
    private RentCarLocationBean startLocation = null;
    private RentCarLocationBean endLocation = null;
    /**
     * Set only by bindFeeCalc from the fee result. It decides the coupon texts, the submit guard
     * for types "13" and "1", and the coupon-days note in the confirm dialog.
     */
    private List<String> passCouponIds = null;


    /**
     * Read from the Intent and only forwarded to the pay screen when renewing.
     */
    private String endStringTime = "";

    /**
     * Both layout ids also act as selectors. showOrderDialog compares its layoutID with
     * returnCostDialogLayout to choose the binder and the width, so any other id is treated as the
     * order info dialog.
     */
    private int orderInfoDialogLayout = R.layout.dialog_order_info;//ID
    private int returnCostDialogLayout = R.layout.dialog_order_return_car_cost;//ID
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    /**
     * isoDateFormat parses the plan dates of the fee result. shortTimeFormat and chineseDateFormat
     * only format the parsed dates, one for the page and one for the confirm dialog.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A non-null orderInfoData means the screen confirms a renewal of an existing order, and null
     * means a new booking. feeCalcData is replaced each time bindFeeCalc receives a non-null
     * result.
     */
    private RentCarOderInfoBean.DataBean orderInfoData;
    private RentCarAlFeeCalc.DataBean feeCalcData;

    @Override
    public void initView() {


        // Submit starts disabled and then follows the agreement checkbox, so the submit case in
        // onClick only runs while cb_check is ticked.
        bt_submit.setEnabled(false);
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bt_submit.setEnabled(isChecked);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this,true, R.color.white);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcaroder;

    }

    /***
     * 读取传入参数并初始化页面
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        // A missing string extra comes back null, so endStringTime can be null when it is
        // forwarded later. A missing orderType is replaced by "5" just below.
        endStringTime = intent.getStringExtra("endStringTime");

        startLocation = (RentCarLocationBean) intent.getSerializableExtra("RentCarLocationBean1");
        endLocation = (RentCarLocationBean) intent.getSerializableExtra("RentCarLocationBean2");
        //校验接口返回对象
        feeCalcData = (RentCarAlFeeCalc.DataBean) intent.getSerializableExtra("RentCarAlFeeCalc.DataBean");
        //续租订单对象
        orderInfoData = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        // A blank or missing type falls back to "5", which means the plain coupon row.
        orderType = intent.getStringExtra("orderType");
        if (CommonUtils.isBlank(orderType)) {
            orderType = "5";
        }
        // Exactly one of the three coupon containers ends up visible: "13" shows ll_coupon_cx, "1"
        // shows ll_coupon_dbc, and any other value shows rl_coupon.
        if ("13".equals(orderType)) {
            ll_coupon_cx.setVisibility(View.VISIBLE);
            rl_coupon.setVisibility(View.GONE);
            ll_coupon_dbc.setVisibility(View.GONE);
        } else if ("1".equals(orderType)) {
            ll_coupon_cx.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.GONE);
            ll_coupon_dbc.setVisibility(View.VISIBLE);
        } else {
            ll_coupon_cx.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.VISIBLE);
            ll_coupon_dbc.setVisibility(View.GONE);
        }
                //续租
        if (orderInfoData!=null){
                    // Renewal only: the car details come from the existing order. For a new
                    // booking, bindFeeCalc instead clears the colour and hides the separator and
                    // the remaining-range row.
                    tv_rentcat_title.setText("续租订单确认");
                        //车牌号
           if(CommonUtils.isBlank(orderInfoData.getPlateNumber())){
                    tv_plateNumber.setVisibility(View.GONE);
           }else{
                    tv_plateNumber.setVisibility(View.VISIBLE);
                    tv_plateNumber.setText(orderInfoData.getPlateNumber());
           }
          //车型名称
            tv_carName.setText(orderInfoData.getCarName());
           //简介
             tv_introduction.setText(orderInfoData.getIntroduction());

             tv_carColor.setText(orderInfoData.getCarColor());//颜色

              tv_batteryLift.setText("标准续航"+orderInfoData.getBatteryLift()+"KM");

             // takeResidualBattery is a fraction of a full charge, so 0.3 is shown as
             // formatTwoDecimal(30.0) followed by "%". Zero or less hides the whole
             // remaining-range row.
             double takeResidualBattery = orderInfoData.getTakeResidualBattery();
             if (takeResidualBattery > 0) {
                 //收车电量
                 ll_takeResidualMiles.setVisibility(View.VISIBLE);
                 tv_takeResidualBattery.setText(CommonUtils.formatTwoDecimal(takeResidualBattery * 100) + "%");
                 tv_takeResidualMiles.setText("约" + orderInfoData.getTakeResidualMiles() + "KM");
                 // Ten icons in bands of 0.1. For example, 0.3 falls in [0.25, 0.35) and gets icon
                 // 3. Anything below 0.15 gets icon 1, and 0.95 or more, including values above 1,
                 // gets icon 10.
                 if (takeResidualBattery > 0 && takeResidualBattery < 0.15) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
                 } else if (takeResidualBattery >= 0.15 && takeResidualBattery < 0.25) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
                 } else if (takeResidualBattery >= 0.25 && takeResidualBattery < 0.35) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
                 } else if (takeResidualBattery >= 0.35 && takeResidualBattery < 0.45) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
                 } else if (takeResidualBattery >= 0.45 && takeResidualBattery < 0.55) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
                 } else if (takeResidualBattery >= 0.55 && takeResidualBattery < 0.65) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
                 } else if (takeResidualBattery >= 0.65 && takeResidualBattery < 0.75) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
                 } else if (takeResidualBattery >= 0.75 && takeResidualBattery < 0.85) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
                 } else if (takeResidualBattery >= 0.85 && takeResidualBattery < 0.95) {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
                 } else {
                     iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
                 }
             }else{
                 ll_takeResidualMiles.setVisibility(View.GONE);
             }

        }else{
            tv_rentcat_title.setText("订单确认");
        }
        //优惠券
        int couponNum = 0;
        // feeCalcData is read here without a null check, so the launching Intent must carry the
        // fee result. couponNum is the number of passed coupons, 0 when the list is null or empty,
        // and it becomes coponSize in bindFeeCalc.
        if (feeCalcData.getPassCouponIdList() != null && feeCalcData.getPassCouponIdList().size() > 0) {
            couponNum = feeCalcData.getPassCouponIdList().size();
        }
        // This runs after the renewal details above. For a renewal, tv_carName, tv_introduction
        // and tv_batteryLift therefore end up showing the fee result's values, not the order's.
        bindFeeCalc(couponNum, feeCalcData);


        //送车上门费用
        if (startLocation !=null&&startLocation.isCheck()){
            // A fee row is only shown for a checked location, but refreshFeeViews writes both
            // amounts either way.
            rl_giveCarPrice.setVisibility(View.VISIBLE);
        }else{
            rl_giveCarPrice.setVisibility(View.GONE);
        }
        //上门收车费用
        if (endLocation !=null&&endLocation.isCheck()){
            rl_recoveryCarPrice.setVisibility(View.VISIBLE);
        }else{
            rl_recoveryCarPrice.setVisibility(View.GONE);
        }

    }


    // 点击事件
    @OnClick({R.id.iv_back, R.id.bt_submit, R.id.rl_coupon, R.id.tv_contract,
            R.id.tv_rule, R.id.tv_ordercostTips, R.id.ll_coupon_cx, R.id.ll_coupon_dbc})
    public void onClick(View view) {
        // Handles every click wired by the binder. The rule links differ only in title and rule
        // type, and tv_rule and tv_ordercostTips both use type "3".
        switch (view.getId()) {
            case R.id.iv_back:
                finish();//返回
                break;
            case R.id.rl_coupon:
            case R.id.ll_coupon_cx:
            case R.id.ll_coupon_dbc:
                openCouponList();
                break;

            case R.id.tv_contract:
                openRuleWebPage("租赁合同", "1", "/#/rule");
                break;
            case R.id.tv_rule:
                //预定规则
                openRuleWebPage("预订规则", "3", "/#/rule");
                break;
            case R.id.tv_ordercostTips:
                openRuleWebPage("费用规则", "3", "/#/rule");
                break;
            case R.id.bt_submit:

                // Types "13" and "1" cannot go on without a passed coupon: with none, a message
                // dialog explains and the confirm dialog is not shown. Other types go straight to
                // the confirm dialog, whose OK button calls submitOrder.
                if ("13".equals(orderType) || "1".equals(orderType)) {
                    if (passCouponIds == null || passCouponIds.size() <= 0) {
                        showOrderDialog(returnCostDialogLayout, "维修工单匹配", "您的投保车辆目前暂无维修工单哦~ 请确认您的车辆已经产生维修工单后在来预定。");
                        return;
                    }
                }
                showOrderDialog(orderInfoDialogLayout, "", "");

                break;
        }
    }

    /**
     * 打开规则界面
     */
    private void openRuleWebPage(String title, String type, String flag) {
        // The URL is the web base, then flag, then a timestamp query, for example base +
        // "/#/rule?timestamp=" + current millis, so every open produces a different URL. The
        // title, the ruleType and a fixed type "CDZ" travel in the bundle to RentCarWebActivity.
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context)+flag+"?timestamp="+System.currentTimeMillis());
        bundle.putString("ruleType", type);
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /***
     *  打开优惠券列表
     */
    private void openCouponList() {
        // The coupon list uses its own type codes: "5" is sent as "1", "1" is sent as "4", and any
        // other type, such as "13", is passed unchanged. onActivityResult checks request code 90,
        // and the pay screen launched from submitOrder uses the same code.
        String orderInfoType = orderType;//订单类型
        if ("5".equals(orderType)) {
            orderInfoType = "1";
        } else if ("1".equals(orderType)) {
            orderInfoType = "4";
        }
        Bundle bundle = new Bundle();
        // The filter values come straight from the current feeCalcData, so after a recalculation
        // the list is opened with the latest plan dates, branch and base fare.
        bundle.putDouble("fulldaymoney", feeCalcData.getBaseFare());
        bundle.putString("branchId", feeCalcData.getBranchId());
        bundle.putString("vehicleModelID", feeCalcData.getBranchModelId());
        bundle.putString("planusingstartdate", feeCalcData.getPlanStartDate());
        bundle.putString("planusingenddate", feeCalcData.getPlanEndDate());
        bundle.putString("dayanum", String.valueOf(feeCalcData.getDays()));//租用天数
        bundle.putString("types", orderInfoType);
        launchActivity(RentCarCouponActivity.class, bundle, 90);

    }

    /***
     * 订单提交
     * 下一步
     */
    private void submitOrder() {
        //续租订单对象
        if (orderInfoData != null) {
            // Renewal: nothing goes to the presenter here. The pay screen gets the existing order,
            // the total fare as text and the passed coupon ids.
            Bundle bundle = new Bundle();
            bundle.putString("endStringTime", endStringTime);
            bundle.putSerializable("RentCarOderInfoBean", orderInfoData);
            bundle.putString("orderfactcost", String.valueOf(feeCalcData.getTotalFare()));
            // Ids are joined with commas and no trailing comma. ["a","b","c"] gives "a,b,c", a
            // single id gives just that id, and a null or empty list gives "".
            String arrCoupon = "";
            List<String> ids = feeCalcData.getPassCouponIdList();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    String passCouponId = ids.get(i);
                    if (i + 1 == ids.size())
                        arrCoupon = arrCoupon + passCouponId;
                    else
                        arrCoupon = arrCoupon + passCouponId + ",";
                }

            }
            bundle.putString("RentCarCouponBeans", arrCoupon);
            launchActivity(RentCarPayMoneyActivity.class, bundle, 90);
        } else {
            //新增订单

            String GetCarlatlon = "";
            // These stay empty unless their location is checked. Coordinates become "lat,lon", and
            // an address is getAddress() followed directly by getName(), with no separator.
            String Retureandlatlon = "";
            String GetCaraddress = "";
            String Retureandaddress = "";
            if (startLocation != null && startLocation.isCheck()) {
                GetCarlatlon = startLocation.getLat() + "," + startLocation.getLon();
                GetCaraddress = startLocation.getAddress()+startLocation.getName();
            }

            if (endLocation != null && endLocation.isCheck()) {
                Retureandlatlon = endLocation.getLat() + "," + endLocation.getLon();
                Retureandaddress = endLocation.getAddress()+endLocation.getName();
            }
            // Same comma join as in the renewal branch.
            String couponsArr = "";
            List<String> ids = feeCalcData.getPassCouponIdList();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    String passCouponId = ids.get(i);
                    if (i + 1 == ids.size())
                        couponsArr = couponsArr + passCouponId;
                    else
                        couponsArr = couponsArr + passCouponId + ",";
                }

            }

            // Submitting a new order hands the raw plan dates and joined coupon ids to
            // presenter.submitOrder. A renewal instead goes straight to the pay screen.
            presenter.submitOrder(feeCalcData.getBranchId(), feeCalcData.getBranchModelId(), feeCalcData.getPlanStartDate(),
                    feeCalcData.getPlanEndDate(), orderType, GetCarlatlon, Retureandlatlon, GetCaraddress, Retureandaddress, couponsArr);

        }

    }


    /**
     * Request 90 is shared by the coupon list and the pay screen. RESULT_OK passes OK on to this
     * screen's own caller and closes it. Result code 1 means coupons were picked, and any other
     * result, including cancel, leaves the page as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (90 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (1 == resultCode) {
                //选择优惠券
                List<RentCarCouponBean.DataBean> ids = (List<RentCarCouponBean.DataBean>) data.getSerializableExtra("RentCarCouponBeans");
                // Size defaults to 0 when absent and is forwarded as the coupon count for the
                // recalculation. The chosen coupon objects are joined by getId() into the same
                // comma list shape that submitOrder builds.
                int Size = data.getIntExtra("Size", 0);
                //重新计算费用
                String GetCarlatlon = "";
                String Retureandlatlon = "";
                // Only coordinates are sent for the estimate; addresses are not.
                if (startLocation != null && startLocation.isCheck()) {
                    GetCarlatlon = startLocation.getLat() + "," + startLocation.getLon();

                }
                if (endLocation != null && endLocation.isCheck()) {
                    Retureandlatlon = endLocation.getLat() + "," + endLocation.getLon();

                }

                String couponsArr = "";
                if (null != ids && ids.size() > 0) {
                    for (int i = 0; i < ids.size(); i++) {
                        RentCarCouponBean.DataBean passCouponId = ids.get(i);
                        if (i + 1 == ids.size())
                            couponsArr = couponsArr + passCouponId.getId();
                        else
                            couponsArr = couponsArr + passCouponId.getId() + ",";
                    }
                }

                //续租订单对象
                if (orderInfoData != null) {
                    // A renewal is re-priced from the existing order id and the current plan end
                    // date.
                    presenter.calcBasicFee(Size, orderInfoData.getId(), feeCalcData.getPlanEndDate(),
                            orderType, couponsArr);
                } else {
                    // A new booking is re-priced from the branch, model, plan dates, door
                    // coordinates and the full-day discount total, which is sent as text.
                    presenter.calcEstimatedFee(Size, String.valueOf(feeCalcData.getTotalFullDayDiscountMoney()),
                            feeCalcData.getBranchId(), feeCalcData.getBranchModelId(), feeCalcData.getPlanStartDate(),
                            feeCalcData.getPlanEndDate(), orderType, GetCarlatlon, Retureandlatlon, couponsArr);
                }

            }
        }
    }


    @Override
    protected RentCarOrderPresenter2 createPresenter() {
        return new RentCarOrderPresenter2();
    }

    /***
     * 费用计算完成
     * @param feeCalc
     */

    public void bindFeeCalc(int coponSize, RentCarAlFeeCalc.DataBean feeCalc) {
        // A null result changes nothing. Otherwise this replaces feeCalcData and passCouponIds,
        // then fills the coupon area for the current orderType, the car and branch texts, the plan
        // times and the member price row. It calls refreshFeeViews for the fare figures.
        if (feeCalc != null) {
            this.feeCalcData = feeCalc;
            this.passCouponIds = feeCalc.getPassCouponIdList();
            if (this.passCouponIds != null && this.passCouponIds.size() > 0) {
                //优惠券

                if ("13".equals(orderType)) {
                    // Type "13" with a passed coupon shows the coupon name and the discount as "-
                    // ¥" plus the two-decimal amount. With no passed coupon, the same views are
                    // cleared.
                    tv_coupon_cx.setText("请确认您的车辆已经产生维修工单。");
                    tv_cx_carrentcoupon.setText(feeCalcData.getCouponName());
                    tv_cx_money.setText("- ¥" + CommonUtils.formatTwoDecimal(feeCalcData.getCouponDiscountFare()));
                } else if ("1".equals(orderType)) {
                    tv_dbc_tip.setText("已为您匹配代步券");
                    tv_dbc_tip2.setText("已为您派发尊享代步券，请配合维修工单使用。");
                } else {
                    // Plain types show the discount together with its unit.
                    tv_order_crrent_unit.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setText(CommonUtils.formatTwoDecimal(feeCalcData.getCouponDiscountFare()));
                }
            } else {
                //无符合优惠券
                if ("13".equals(orderType)) {
                    tv_coupon_cx.setText("如需用车请前往首页长短租功能处预定！");
                    tv_cx_carrentcoupon.setText("");
                    tv_cx_money.setText("");
                } else if ("1".equals(orderType)) {
                    tv_dbc_tip.setText("暂未检测到对应工单");
                    tv_dbc_tip2.setText("如需用车请前往首页长短租功能处预定！");
                } else {
                    tv_order_crrent_unit.setVisibility(View.GONE);
                    tv_carrentcoupon.setVisibility(View.VISIBLE);
                    // With no passed coupon the unit is hidden. The text is blank when coponSize
                    // is above 0, meaning coupons exist but none passed, and a no-coupon notice
                    // when it is 0.
                    if (coponSize > 0) {
                        tv_carrentcoupon.setText("");
                    } else {
                        tv_carrentcoupon.setText("当前无可用优惠券");
                    }
                }

            }
            //租车天数
            tv_dateday.setText("共" + feeCalcData.getDays() + "天");
            //车型名称
            tv_carName.setText(feeCalcData.getBranchModelName());
            //取车网点
            tv_getcarpack.setText(feeCalcData.getBranchName());
            //还车网点
            tv_retnrncarpack.setText(feeCalcData.getBranchName());
            //车简介
            tv_introduction.setText(feeCalcData.getIntroduce());
            // Pickup and return both show getBranchName(), so one branch serves both ends of the
            // rental.
            tv_batteryLift.setText("标准续航" + feeCalcData.getBatteryLift() + "KM");
            // A new booking hides the separator and the remaining-range row and clears the colour.
            // A renewal keeps what setFirstLoadDone set there.
            if (orderInfoData == null) {
                //新预定
                tv_line.setVisibility(View.GONE);
                tv_carColor.setText("");
                ll_takeResidualMiles.setVisibility(View.GONE);
            }

            //取车时间
            try {
                // Plan dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "MM-dd HH:mm". On a
                // parse failure the stack trace is printed and any time not yet set keeps its
                // previous text. A failure on the end date leaves the pickup time already updated.
                Date getCarDate = isoDateFormat.parse(feeCalcData.getPlanStartDate());
                tv_pickup_cardata.setText(shortTimeFormat.format(getCarDate));
                Date retureDate = isoDateFormat.parse(feeCalcData.getPlanEndDate());
                //还车时间
                tv_return_cardata.setText(shortTimeFormat.format(retureDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //费用计算
            refreshFeeViews(coponSize);

            // The member discount row and its description are shown only for a positive discount.
            if (feeCalcData.getMemberDiscountPrice() > 0) {
                rl_memberPrice.setVisibility(View.VISIBLE);
                tv_memberPriceDesc.setVisibility(View.VISIBLE);

                tv_memberPriceDesc.setText(feeCalcData.getMemberPriceDesc());
                tv_memberPrice.setText(CommonUtils.formatTwoDecimal(feeCalcData.getMemberDiscountPrice()));
            } else {
                rl_memberPrice.setVisibility(View.GONE);
                tv_memberPriceDesc.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Writes every fare figure from feeCalcData to two decimals, so feeCalcData and passCouponIds
     * must already be set. The coupon text repeats bindFeeCalc's plain-type rule and is written
     * whatever orderType is, even while rl_coupon is hidden.
     */
    public void refreshFeeViews(int coponSize) {
        //车辆租赁费
        tv_carrentalfee.setText(CommonUtils.formatTwoDecimal(feeCalcData.getPrePayFare()));
        //租赁单价
        tv_originalPriceDayMoney.setText(CommonUtils.formatTwoDecimal(feeCalcData.getBaseFare()));
        //活动优惠
        tv_activityPriceDayMoney.setText(CommonUtils.formatTwoDecimal(feeCalcData.getActivityDiscountFare()));
        //服务
        tv_carreninfoservicetalfee.setText(CommonUtils.formatTwoDecimal(feeCalcData.getBaseServiceFare()));
        tv_carreninfoequipmenttalfee.setText(CommonUtils.formatTwoDecimal(feeCalcData.getArrangeFare()));
        //优惠券
        if (this.passCouponIds != null && this.passCouponIds.size() > 0) {
            //优惠券
            tv_carrentcoupon.setText(CommonUtils.formatTwoDecimal(feeCalcData.getCouponDiscountFare()));
        } else {
            // Coupons exist but none passed gives a blank, and no coupons at all gives the
            // no-coupon notice.
            if (coponSize > 0)
                tv_carrentcoupon.setText("");
            else
                tv_carrentcoupon.setText("当前无可用优惠券");
        }
        //合计
        tv_orderdiscountcost.setText(CommonUtils.formatTwoDecimal(feeCalcData.getTotalFare()));
        //优惠
        tv_couponDetail.setText(CommonUtils.formatTwoDecimal(feeCalcData.getDiscountFare()));

        //送车上门费用
        tv_giveCarPrice.setText(CommonUtils.formatTwoDecimal(feeCalcData.getVisitGetCarFare()));
        //上门收车费用
        tv_recoveryCarPrice.setText(CommonUtils.formatTwoDecimal(feeCalcData.getVisitReturnCarFare()));


    }

    /***
     * 提示暂未匹配维修工单
     */
    public void showUnmatchedMaintenanceDialog(){
        // Uses the message layout, so showOrderDialog sizes the dialog to 80% of the screen width.
        showOrderDialog(returnCostDialogLayout, "暂未匹配维修工单", "尊敬的用户您好，您的车辆暂未匹配到相应维修工单。请确认已在示例汽车专营店产生维修工单后预定");
    }

    /**
     * Opens the order state screen with the created order's data and finishes this one, so going
     * back from there skips the confirmation page.
     */
    public void onOrderSubmitted(RentCarOderInfoBean rentCarOderInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", rentCarOderInfoBean.getData());
        openActivityWithBundle(RentCarOrderStateActivity.class, bundle);
        finish();
    }

    /**
     * 打开订单对话框
     *
     * @param layoutID 对话框布局文件
     * @param title    对话框标题
     * @param message  对话框消息
     */
    public void showOrderDialog(int layoutID, String title, String message) {
        // The window is resized only after show(). The message dialog gets 80% of the screen
        // width, for example 1080 px gives 864, and the order summary gets the full width.
        final Dialog mMyDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(layoutID, null);
        //绑定数据
        if (layoutID == returnCostDialogLayout) {
            // The layout id picks the binder: returnCostDialogLayout gets a title and message, and
            // any other id gets the order summary.
            bindMessageDialog(view, mMyDialog, title, message);
        } else {
            bindOrderInfoDialog(view, mMyDialog);
        }
        mMyDialog.setContentView(view);
        mMyDialog.show();
        Window dialogWindow = mMyDialog.getWindow();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数

        if (layoutID == returnCostDialogLayout) {
            p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的0.8
        } else {
            p.width = d.getWidth();
        }
        dialogWindow.setAttributes(p);
    }


    /**
     * 对话框：消息框
     *
     * @param view     视图
     * @param mMyDialog 当前视图容器
     * @param title    标题
     * @param message  消息
     */
    private void bindMessageDialog(View view, final Dialog mMyDialog, String title, String message) {
        // The layout must contain tv_title, tv_message and tv_ok. Tapping OK only dismisses the
        // dialog.
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView bt_ok = (TextView) view.findViewById(R.id.tv_ok);

        tv_title.setText(title);
        tv_message.setText(message);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mMyDialog != null) mMyDialog.dismiss();
            }
        });

    }

    /**
     * 对话框：订单消息
     *
     * @param view     视图
     * @param mMyDialog 当前视图容器
     */
    private void bindOrderInfoDialog(View view, final Dialog mMyDialog) {
        // tv_rentcar_name is set only for a renewal. For a new booking it keeps whatever text the
        // layout gives it.
        TextView tv_rentcar_name = (TextView) view.findViewById(R.id.tv_rentcar_name);
        TextView tv_order_daynum = (TextView) view.findViewById(R.id.tv_order_daynum);
        TextView tv_order_startdate = (TextView) view.findViewById(R.id.tv_order_startdate);
        TextView tv_order_enddate = (TextView) view.findViewById(R.id.tv_order_enddate);
        TextView tv_order_pack = (TextView) view.findViewById(R.id.tv_order_pack);
        TextView tv_title_tips = (TextView) view.findViewById(R.id.tv_title_tips);
        TextView tv_userdbcTitle = (TextView) view.findViewById(R.id.tv_userdbcTitle);

        if (orderInfoData != null) {
            tv_rentcar_name.setText(orderInfoData.getCarName());
            tv_title_tips.setText("确认续租");
        } else {
            tv_title_tips.setText("确认租用");
        }

        // For types "13" and "1" with a passed coupon, a note appears only when the coupon covers
        // more days than the order. For example, 5 coupon days on a 3-day order says 2 days will
        // be given up. Equal or fewer coupon days, no passed coupon, or any other type hide the
        // note.
        int orderDate = feeCalcData.getDays();//天数
        tv_order_daynum.setText(String.valueOf(orderDate));
        if ("13".equals(orderType) || "1".equals(orderType)) {
            if (this.passCouponIds != null && this.passCouponIds.size() > 0) {
                int couponDate = feeCalcData.getCouponDays();
                if (couponDate > orderDate) {
                    tv_userdbcTitle.setVisibility(View.VISIBLE);
                    tv_userdbcTitle.setText("您可享受" + couponDate + "天优惠用车权益。您目前的订单为" + orderDate + "天，剩余" + (couponDate - orderDate) + "天的权益将被放弃。");
                } else {
                    tv_userdbcTitle.setVisibility(View.GONE);
                }
            } else {
                tv_userdbcTitle.setVisibility(View.GONE);
            }
        } else {
            //普通订单
            tv_userdbcTitle.setVisibility(View.GONE);
        }
        // Dates are shown in the long year-month-day form. If parsing fails, any text not yet set
        // keeps the layout's default.
        try {
            Date orderDateStart = isoDateFormat.parse(feeCalcData.getPlanStartDate());
            tv_order_startdate.setText(chineseDateFormat.format(orderDateStart));
            Date orderDateEnd = isoDateFormat.parse(feeCalcData.getPlanEndDate());
            tv_order_enddate.setText(chineseDateFormat.format(orderDateEnd));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tv_order_pack.setText(feeCalcData.getBranchName());


        // Cancel only dismisses the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyDialog != null) mMyDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the order submitted after. submitOrder reads
                // feeCalcData at tap time, while the dialog's texts were filled when it was
                // created.
                if (mMyDialog != null) mMyDialog.dismiss();
                submitOrder();
            }
        });

    }
}
