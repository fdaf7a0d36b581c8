/*
 * Shows the confirmation screen for a booking that was priced before this screen opened, and
 * submits it. setFirstLoadDone reads the priced fee data and the plan times from the launching
 * intent and fills in the day count and fares. applyCoupon runs when the coupon picker returns
 * result code 1; it works out the coupon amount, the discounted rent and the total, then refreshes
 * the fee views. The submit button stays disabled until the checkbox is ticked. Confirming the
 * order-info dialog calls placeOrder, which reads feeData and coupon, so setFirstLoadDone must
 * have run before any submit.
 */
package cn.seldenor.lianyouclient.discount.activity;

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
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderStateActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import com.umeng.pro.ErrorTransformer;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ResponseSubscriber;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

/**
 * Has no presenter; all its state is held in the fields below and written by setFirstLoadDone and
 * applyCoupon.
 */
public class DiscountOrderActivity extends OldBaseActivity {
    private final String TAG = "RentCarOrderActivity";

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

    /**
     * Epoch milliseconds taken from the intent, 0 when the extra is absent; they are used only for
     * the confirmation dialog's dates.
     */
    private long startTime, endTime;
    /**
     * basePrice is the amount a coupon reduces, and also the cap on the coupon amount.
     */
    private double basePrice = 0.0;
    /**
     * No method here assigns infoServiceFee or equipmentFee, so totalCost equals discountedRent.
     */
    private double infoServiceFee = 0.0, equipmentFee = 0.0, couponAmount = 0.0;

    /**
     * Null means no coupon is chosen; placeOrder then sends an empty coupon id.
     */
    private RentCarCouponBean.DataBean coupon = null;
    /** The fee the festival page calculated: branch, model and plan dates of the order. */
    private RentCarAlFeeCalc.DataBean feeData;

    /**
     * rentalFee is shown as is and never changed by a coupon; discountedRent is basePrice minus
     * couponAmount, and totalCost adds the two fees to it.
     */
    private double rentalFee = 0.0, discountedRent = 0.0, totalCost = 0.0;
    private String packageText = "", dateText = "", dayNum = "0", carName = "";
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Selects which coupon views applyCoupon fills and which dialog submit opens ("13", "4" or any
     * other value); it is set to "5" here and not reassigned in this class.
     */
    private String serviceType = "5";
    /**
     * These layout ids are also the selectors showFeeDialog compares against to decide how to fill
     * and size the dialog.
     */
    private int orderInfoLayout = R.layout.dialog_order_info;
    private int returnCostLayout = R.layout.dialog_order_return_car_cost;

    private void openContract() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "租赁合同");
        // The current time is added as a query parameter, so each opening produces a different
        // URL.
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule" + "?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "1");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * Same page and URL form as openContract; only the title and ruleType ("3" instead of "1")
     * differ.
     */
    private void openRules() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "预订规则");
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule" + "?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "3");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * Fills the confirmation dialog. Cancel dismisses it; OK dismisses it and places the order.
     */
    private void fillOrderInfoDialog(View view, Dialog dialog) {
        // Each id must exist in the inflated layout, or the setText calls below throw on a null
        // view.
        TextView tvRcName = view.findViewById(R.id.tv_rentcar_name);
        TextView tvDays = view.findViewById(R.id.tv_order_daynum);
        TextView tvStart = view.findViewById(R.id.tv_order_startdate);
        TextView tvEnd = view.findViewById(R.id.tv_order_enddate);
        TextView tvCombo = view.findViewById(R.id.tv_order_pack);

        TextView tvTipTitle = view.findViewById(R.id.tv_title_tips);

        tvRcName.setText(carName);

        tvTipTitle.setText("确认租用");
        tvDays.setText(String.valueOf(dayNum));

        // When the intent carried no times, both dates show the epoch (time 0) in the local time
        // zone.
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);
        // Uses sdf, which includes the year, rather than the shorter format field.
        tvStart.setText(sdf.format(startDate));
        tvEnd.setText(sdf.format(endDate));

        tvCombo.setText(packageText);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The OK button dismisses first and then places the order; the order goes out even when
        // dialog is null.
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                placeOrder();
            }
        });
    }

    /** The booking as the festival page priced it (order type 1, as it was priced), with the chosen coupon. */
    private void placeOrder() {
        // Both paths of the subscriber dismiss this loading indicator.
        showDefaultLoading();
        // feeData must be non-null here; it is read in setFirstLoadDone. The order type is sent as
        // "1", the next four arguments are empty, and the last is the coupon id or "" when there
        // is no coupon.
        RentCarApiClient.getInstance().confirmOrder(feeData.getBranchId(), feeData.getBranchModelId(), feeData.getPlanStartDate(),
                feeData.getPlanEndDate(), "1", "", "", "", "", coupon == null ? "" : coupon.getId())
                .compose(new ErrorTransformer<RentCarOderInfoBean>(this))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean bean) {
                        dismissLoading();
                        // Only the code "ok" counts as success; the returned order data is passed
                        // on serialized and this screen is finished, so going back does not return
                        // to it.
                        if ("ok".equals(bean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RentCarOderInfoBean", bean.getData());
                            openActivityWithBundle(RentCarOrderStateActivity.class, bundle);
                            finish();
                        } else {
                            // Any other code shows the server's message and leaves the user on
                            // this screen to retry.
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A failed request shows a fixed error string; the exception's details are
                        // not shown.
                        showToastRes(R.string.text_title_error);
                    }
                });
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    /**
     * Inflates layoutId and fills it through one of the two fill methods; any id other than
     * returnCostLayout is treated as the order-info dialog.
     */
    private void showFeeDialog(int layoutId) {
        Dialog dialog = new Dialog(DiscountOrderActivity.this);
        View view = LayoutInflater.from(DiscountOrderActivity.this).inflate(layoutId, null);

        if (layoutId == returnCostLayout) { // 维修工单匹配dialog
            fillReturnCostDialog(view, dialog);
        } else { // 确认订单信息dialog
            fillOrderInfoDialog(view, dialog);
        }

        dialog.setContentView(view);
        dialog.show();

        // The width is changed on the dialog window's attributes after show().
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        if (layoutId == returnCostLayout) {
            // The return-cost dialog is 80% of the screen width, e.g. 1080 px gives (int)(864.0) =
            // 864; the order dialog takes the full width.
            lp.width = (int) (d.getWidth() * 0.8);
        } else {
            lp.width = d.getWidth();
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * Adds through BigDecimal built from Double.toString, so 0.1 + 0.2 + 0 gives 0.3 rather than
     * 0.30000000000000004.
     */
    public double sum(double v1, double v2, double v3) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal b3 = new BigDecimal(Double.toString(v3));
        return b1.add(b2).add(b3).doubleValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both outcomes below apply only to request code 90; other request codes and result codes
        // do nothing here.
        if (requestCode == 90) { // 来自优惠券列表的返回
            if (resultCode == RESULT_OK) {
                // RESULT_OK is passed up to this activity's caller and the screen closes without
                // placing an order.
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 1) { // 来自优惠券的返回
                // data must be non-null on this path; the coupon extra may be null (none chosen)
                // and Size defaults to 0 when absent.
                RentCarCouponBean.DataBean coupon = (RentCarCouponBean.DataBean) data.getSerializableExtra("RentCarCouponBean");
                int size = data.getIntExtra("Size", 0);
                applyCoupon(coupon, size);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_submit, R.id.tv_contract, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_submit:
                // With serviceType as initialized ("5"), submit always opens the order-info
                // dialog; the return-cost dialog is shown only for "13" or "4" with no coupon.
                if ("13".equals(serviceType) || "4".equals(serviceType)) {
                    if (coupon == null) {
                        showFeeDialog(returnCostLayout);
                    } else {
                        showFeeDialog(orderInfoLayout);
                    }
                } else {
                    showFeeDialog(orderInfoLayout);
                }
                break;

            case R.id.tv_contract:
                openContract();
                break;

            case R.id.tv_rule:
                openRules();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcaroder;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this activity has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the status bar in white right after the base activity's onCreate.
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // What FestivalDiscountActivity.openOrderPage hands on, under its keys.
        feeData = (RentCarAlFeeCalc.DataBean) getIntent().getSerializableExtra("RentCarAlFeeCalc.DataBean");
        // A missing extra leaves the time at 0.
        startTime = getIntent().getLongExtra("START_KEY_LONG", 0);
        endTime = getIntent().getLongExtra("END_KEY_LONG", 0);
        // The rent a coupon can reduce is the full-day rent; the rental fee is what the fee
        // calculation asks to pay.
        basePrice = feeData.getBaseFare();
        // The pre-pay fare is what is shown as the rental fee; it is kept apart from basePrice so
        // coupons never change it.
        rentalFee = feeData.getPrePayFare();
        dayNum = String.valueOf(feeData.getDays());
        carName = feeData.getBranchModelName();
        // For example, 3 days shows as 共3天.
        tv_dateday.setText("共" + dayNum + "天");
        tv_carrenservicetalfee.setText(CommonUtils.formatTwoDecimal(basePrice));
        tv_carrentalfee.setText(CommonUtils.formatTwoDecimal(rentalFee));
    }

    @Override
    public void initView() {
        // Submit starts disabled and then follows the checkbox state, so an order can only be
        // confirmed while the box is ticked.
        bt_submit.setEnabled(false);
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bt_submit.setEnabled(isChecked);
            }
        });
    }

    /**
     * Subtracts through BigDecimal from Double.toString, so 1.0 − 0.9 gives 0.1 rather than
     * 0.09999999999999998.
     */
    public double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Rounds half up to two places, e.g. 16.6666… becomes 16.67 and 13.3333… becomes 13.33.
     */
    public double roundToCents(double value) {
        BigDecimal b = new BigDecimal(value);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 应用优惠券
     */
    private void applyCoupon(RentCarCouponBean.DataBean coupon, int size) {
        // The field is replaced even with null, which clears any earlier choice.
        this.coupon = coupon;
        if (coupon != null) {
            // Any exception thrown in this block is ignored; couponAmount then keeps the value it
            // had before this call.
            try {
                String couponType = coupon.getCpnType();
                // Type "1" is a fixed credit, e.g. credit "50" gives 50.0; a type other than "1"
                // or "2" leaves the amount unchanged.
                if ("1".equals(couponType)) {
                    couponAmount = Double.valueOf(this.coupon.getCredit());
                } else if ("2".equals(couponType)) {
                    // Type "2" is a discount out of 10, e.g. basePrice 200 with discount 8 gives
                    // 200 × 2 × 0.1 = 40.0.
                    couponAmount = basePrice * (10 - this.coupon.getDiscount()) * 0.1;
                }
            } catch (Exception e) {
                // Nothing to do.
            }
            couponAmount = roundToCents(couponAmount);
            // Caps the amount at basePrice, e.g. basePrice 30 with credit 50 gives 30 and a
            // discounted rent of 0.
            if (couponAmount > basePrice) {
                couponAmount = basePrice;
            }
            if ("13".equals(serviceType)) {
                tv_coupon_cx.setText("请确认您的车辆已经产生维修工单。");
                tv_cx_carrentcoupon.setText(this.coupon.getCpnName());
                tv_cx_money.setText("- ¥" + String.valueOf(couponAmount));
            } else if ("4".equals(serviceType)) { //代步车
                tv_dbc_tip.setText("已为您匹配到工单");
                tv_dbc_tip2.setText("根据工单工时，为您匹配尊享代步车使用权。");
            } else {
                // A coupon that yields 0 hides both the amount and its unit.
                if (couponAmount == 0) { //有优惠券，但优惠券选择不可用
                    tv_order_crrent_unit.setVisibility(View.GONE);
                    tv_carrentcoupon.setVisibility(View.GONE);
                } else {
                    tv_order_crrent_unit.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setText(CommonUtils.formatTwoDecimal(couponAmount));
                }
            }
        } else {
            // Clearing the coupon resets the amount so the totals below return to the undiscounted
            // rent.
            couponAmount = 0.0;

            if ("13".equals(serviceType)) {
                tv_coupon_cx.setText("如需用车请前往首页长短租功能处预定！");
                tv_cx_carrentcoupon.setText("");
                tv_cx_money.setText("");
            } else if ("4".equals(serviceType)) { //代步车
                tv_dbc_tip.setText("暂未检测到对应工单");
                tv_dbc_tip2.setText("如需用车请前往首页长短租功能处预定！");
            } else {
                // size is the picker's coupon count; 0 shows the no-coupon text, while a non-empty
                // list with nothing chosen hides both views.
                if (size == 0) { //无优惠券
                    tv_order_crrent_unit.setVisibility(View.GONE);
                    tv_carrentcoupon.setVisibility(View.VISIBLE);
                    tv_carrentcoupon.setText("当前无可用优惠券");
                } else { //未选择优惠券，全部不显示
                    tv_order_crrent_unit.setVisibility(View.GONE);
                    tv_carrentcoupon.setVisibility(View.GONE);
                }
            }
        }

        // For example, basePrice 200 with a coupon of 40 gives a discounted rent of 160.0, and
        // with both fees at 0 totalCost is also 160.0.
        discountedRent = subtract2(basePrice, couponAmount);
        totalCost = sum(discountedRent, infoServiceFee, equipmentFee);

        // All fee views are rewritten on every call, so they always match the current coupon.
        tv_carrenservicetalfee.setText(CommonUtils.formatTwoDecimal(basePrice));
        tv_carreninfoservicetalfee.setText(CommonUtils.formatTwoDecimal(infoServiceFee));
        tv_carreninfoequipmenttalfee.setText(CommonUtils.formatTwoDecimal(equipmentFee));
        tv_carrentalfee.setText(CommonUtils.formatTwoDecimal(rentalFee));
        tv_orderdiscountcost.setText(CommonUtils.formatTwoDecimal(totalCost));
        tv_couponDetail.setText(CommonUtils.formatTwoDecimal(couponAmount));
    }


    /**
     * Fills the dialog shown when no coupon is chosen for service types "13" and "4"; its only
     * button dismisses it and no order is placed.
     */
    private void fillReturnCostDialog(View view, Dialog dialog) {
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        tvTitle.setText("维修工单匹配");
        tvMessage.setText("您的投保车辆目前暂无维修工单哦~ 请确认您的车辆已经产生维修工单后在来预定。");

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


}
