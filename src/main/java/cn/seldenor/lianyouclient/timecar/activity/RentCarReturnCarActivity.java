/*
 * Shows the final charges for a rental that is being returned and lets the user either pay the
 * extra amount or return the car without paying. The cost, order and car data arrive as serialized
 * beans in the starting intent. initView fills the views from them and works out payAmount, which
 * decides where the main button leads. A positive amount opens the pay-type dialog, then
 * requestPayment, then handlePayDeposit, which starts WeChat Pay or Alipay; zero calls
 * requestReturnCar. Each success path ends in finishWithResult, and WeChat success comes back as a
 * broadcast handled by a receiver registered in setFirstLoadDone and unregistered in onDestroy.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.CircleProgress;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.BottomItemDialog;
import com.umeng.pro.AliPayResultListener;
import com.umeng.pro.RentDateUtil;
import com.umeng.pro.MoneyCalcUtil;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PayUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarReturnCarActivity extends OldBaseActivity {
    @Bind(R.id.tv_recoveryCarPrice)
    TextView tv_recoveryCarPrice;
    @Bind(R.id.tv_order_actualPaymentAmount)
    TextView tv_order_actualPaymentAmount;
    @Bind(R.id.cp_car_quantity)
    CircleProgress cp_car_quantity;//剩余电量
    @Bind(R.id.tv_quantity)
    TextView tv_quantity;
    @Bind(R.id.tv_order_electricityFees)
    TextView tv_order_electricityFees;
    @Bind(R.id.tv_order_diffTimeFees)
    TextView tv_order_diffTimeFees;
    @Bind(R.id.tv_allmoney)
    TextView tv_allmoney;
    @Bind(R.id.tv_orderdiscountcost)
    TextView tv_orderdiscountcost;

    @Bind(R.id.tv_ordercost_new)
    TextView tv_ordercost_new;
    @Bind(R.id.tv_specialPrice)
    TextView tv_specialPrice;//套餐价格
    @Bind(R.id.tv_carRentalServiceCharges)
    TextView tv_carRentalServiceCharges;//租车服务费
    @Bind(R.id.tv_basicServiceFee)
    TextView tv_basicServiceFee;//基础服务费用
    @Bind(R.id.tv_vehicleRecondFee)
    TextView tv_vehicleRecondFee;

    @Bind(R.id.bt_payandreturncar)
    Button bt_payandreturncar;
    @Bind(R.id.tv_order_maintenanceCosts)
    TextView tv_order_maintenanceCosts;//整备费用
    @Bind(R.id.tv_order_carServiceFees)
    TextView tv_order_carServiceFees;//车务费用
    @Bind(R.id.tv_order_otherFees)
    TextView tv_order_otherFees;
    @Bind(R.id.ll_order_carServiceFees)
    RelativeLayout ll_order_carServiceFees;//车务费用
    @Bind(R.id.ll_order_deductionFees)
    RelativeLayout ll_order_deductionFees;//抵扣金额
    @Bind(R.id.ll_order_maintenanceCosts)
    RelativeLayout ll_order_maintenanceCosts;
    @Bind(R.id.ll_order_otherFees)
    RelativeLayout ll_order_otherFees;
    @Bind(R.id.tv_order_deductionFees)
    TextView tv_order_deductionFees;
    @Bind(R.id.tv_discountcost)
    TextView tv_discountcost;

    /*  交车价    */
    @Bind(R.id.tv_giveCarPrice)
    TextView tv_giveCarPrice;

    /**
     * costBean and orderBean are read straight from the intent in initView and used with no null
     * checks, both there and in the fee dialogs. The starting screen must therefore supply both
     * beans.
     */
    private RentCarCostBean.DataBean costBean;
    private RentCarOderInfoBean.DataBean orderBean;
    /**
     * Read from the intent but not used by any method in this class.
     */
    private RentCarInfoBean carInfoBean;
    /**
     * Only the WeChat pay action with errCode 0 leads to anything. Any other code, including the
     * -1 default, leaves the screen open so the user can try again.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "cn.seldenor.lianyouclient.WX_PAY_SECCSESS"://微信支付回调
                    int errCode = intent.getIntExtra("errCode", -1);
                    switch (errCode) {
                        case 0://支付成功
                            showToast("支付成功!");
                            finishWithResult(resultSuccess);
                            break;
                    }
                    break;
            }

        }
    };
    /**
     * Set from costBean's actual payment amount in initView. It stays 0 when that value is null or
     * empty, and a value of 0 or less sends the main button down the free-return path.
     */
    private double payAmount = 0;
    /**
     * Shared by calculateRentDays and getBillingPeriod. Order dates must match this pattern, or
     * those methods fall back to 0 and "".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * showFeeDialog compares its argument with these two ids to decide which binder fills the
     * inflated view.
     */
    private int outTimeLayoutId = R.layout.dialog_order_return_car_out;
    private int costLayoutId = R.layout.dialog_order_return_car_cost;
    private final String TAG = "RentCarReturnCarActivity";
    /**
     * Extra key and value put on the result intent so the caller can tell that the return or
     * payment finished.
     */
    public final String payResultKey = "PAYRESULT";
    public final String resultSuccess = "RESULT_SUCCESS";
    /**
     * 1 means WeChat and 3 means Alipay. The dialog sets it, requestPayment sends it to the server
     * as a string, and handlePayDeposit branches on 3 versus anything else.
     */
    private int payType = 1;

    /**
     * 支付方式选择对话框
     */
    private void showPayTypeDialog() {
        // Reset on each opening so a choice from a previously cancelled dialog does not carry
        // over. This matches the WeChat default.
        payType = 1;
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_type, null);
        final ImageView iv_buy_weichat_select = (ImageView) view.findViewById(R.id.iv_buy_weichat_select);
        final ImageView iv_buy_alipay_select = (ImageView) view.findViewById(R.id.iv_buy_alipay_select);
        int[] onclickIds = {R.id.ll_pay_weichat, R.id.ll_pay_ali, R.id.tv_confirm, R.id.tv_cancel};
        BottomItemDialog payTypeDialog = new BottomItemDialog(this, view, onclickIds);
        payTypeDialog.showIfHidden();
        payTypeDialog.setOnBottomItemClickListener(new BottomItemDialog.BottomItemClickListener() {
            @Override
            public void onItemClick(BottomItemDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.ll_pay_weichat:
                        // The short icon marks the selected option. The icons are swapped only
                        // when the choice actually changes.
                        if (1 != payType) {
                            iv_buy_weichat_select.setImageDrawable(getResources().getDrawable(R.mipmap.bt_tabswitcher_short));
                            iv_buy_alipay_select.setImageDrawable(getResources().getDrawable(R.mipmap.bt_tabswitcher_long));
                            payType = 1;
                        }
                        break;
                    case R.id.ll_pay_ali:
                        if (3 != payType) {
                            iv_buy_weichat_select.setImageDrawable(getResources().getDrawable(R.mipmap.bt_tabswitcher_long));
                            iv_buy_alipay_select.setImageDrawable(getResources().getDrawable(R.mipmap.bt_tabswitcher_short));
                            payType = 3;
                        }
                        break;
                    case R.id.tv_confirm:
                        // Uses the payType field as the user left it. The dialog is cancelled
                        // after the request has been started.
                        requestPayment(payType);
                        dialog.cancel();
                        break;
                    case R.id.tv_cancel:
                        dialog.cancel();
                        break;
                }
            }
        });
    }

    /**
     * Builds a dialog for either fee layout. Any other layout id is inflated and shown without a
     * binder, so its OK button has no listener.
     */
    private void showFeeDialog(int layoutId) {
        final Dialog dialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View msgView = layoutInflater.inflate(layoutId, null);
        if (layoutId == outTimeLayoutId) {
            bindOutTimeDialog(msgView, dialog);
        } else if (layoutId == costLayoutId) {
            bindElectricityDialog(msgView, dialog);
        }
        dialog.setContentView(msgView);
        dialog.show();
        // The width is changed only after show(), on the dialog's live window attributes. It is
        // set to 80% of the screen width, so a 1080-pixel-wide display gives 864.
        Window dialogWindow = dialog.getWindow();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 绑定超时费用dialog的控件
     */
    private void bindOutTimeDialog(View msgView, final Dialog targetDialog) {
        // Fills the overtime-fee dialog: charging start date, planned rental days, billing node
        // date, billed duration and the overtime fee itself.
        TextView tv_chargingstartdate = (TextView) msgView.findViewById(R.id.tv_chargingstartdate);
        TextView tv_datedays = (TextView) msgView.findViewById(R.id.tv_datedays);

        TextView tv_billingnodedate = (TextView) msgView.findViewById(R.id.tv_billingnodedate);
        TextView tv_datemsg = (TextView) msgView.findViewById(R.id.tv_datemsg);
        TextView tv_guize = (TextView) msgView.findViewById(R.id.tv_guize);

        TextView tv_outTime_cost = (TextView) msgView.findViewById(R.id.tv_outTime_cost);

        tv_chargingstartdate.setText(orderBean.getChargingstartdate());
        tv_datedays.setText(String.valueOf(calculateRentDays()));

        tv_billingnodedate.setText(orderBean.
                getBillingNodeDate());

        tv_datemsg.setText(getBillingPeriod());

        tv_outTime_cost.setText(costBean.getDiffTimeFees());

        //加规则链接
        tv_guize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The dialog is dismissed before the rule page opens, so it is not left behind when the
        // user comes back.
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetDialog != null) {
                    targetDialog.dismiss();
                }

                openRuleWeb();
            }
        });

        msgView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetDialog != null) {
                    targetDialog.dismiss();
                }
            }
        });
    }

    /**
     * 绑定电量费用dialog的控件
     */
    private void bindElectricityDialog(View msgView, Dialog targetDialog) {
        // Builds the electricity-fee message and colours the fee amount inside it.
        TextView tv_message = (TextView) msgView.findViewById(R.id.tv_message);
        String electricityCost = costBean.getElectricityFees();
        // The span below depends on this exact prefix. The text before electricityCost is 31
        // characters long, so changing the wording means changing that index too.
        String guize = "按照2元/度电的标准收取，根据取还车时电量收取,按本订单共收取" + electricityCost + "元电费。若读取电量与车辆实际电量不符，请联系专营店人员。";
        tv_message.setText(guize);
        ForegroundColorSpan colorspan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_bule));
        SpannableStringBuilder style = new SpannableStringBuilder(guize);
        int i = 31;
        // The span runs from index 31 to 31 plus the fee's length, covering just the fee digits.
        // For example, a fee of "12.5" colours characters 31 to 35.
        style.setSpan(colorspan, i, 31 + electricityCost.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Replaces the plain text set a few lines above with the coloured version.
        tv_message.setText(style);

        msgView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetDialog != null) {
                    targetDialog.dismiss();
                }
            }
        });
    }

    /**
     * 打开规则web
     */
    private void openRuleWeb() {
        // Opens the rental rule page in RentCarWebActivity. The title, URL, ruleType and type are
        // passed as bundle strings.
        Bundle bundle = new Bundle();
        bundle.putString("Title", "预订规则");
        String address = UrlUtils.getWebBaseUrl(context);
        // The current time in milliseconds is added as a query value, so each opening requests a
        // different URL.
        String url = address + "/#/rule?timestamp=" + System.currentTimeMillis();
        bundle.putString("URL", url);
        bundle.putString("ruleType", "3");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * Returns the planned rental length rounded up to whole days. For example, 36 hours gives 1.5,
     * which rounds up to 2. A missing or unparsable date returns 0.
     */
    public int calculateRentDays() {
        try {
            Date start = dateFormat.parse(orderBean.getPlanusingstartdate());
            Date end = dateFormat.parse(orderBean.getPlanusingenddate());
            // 1000 * 3600 * 24 is 86,400,000, which fits in an int. The cast to double keeps the
            // division fractional so that ceil can round up.
            double days = Math.ceil((end.getTime() - start.getTime()) / (double) (1000 * 3600 * 24));
            return (int) days;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Formats the time from the billing node date to the charging end date using RentDateUtil. A
     * missing or unparsable date gives an empty string.
     */
    public String getBillingPeriod() {
        try {
            Date start = dateFormat.parse(orderBean.getBillingNodeDate());
            Date end = dateFormat.parse(orderBean.getChargingenddate());
            String period = RentDateUtil.formatDuration(start, end);

            return period;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns the car without payment. A server code of "ok" finishes with a success result; any
     * other code shows the server's message and keeps the screen open.
     */
    public void requestReturnCar(String orderId) {
        showDefaultLoading();
        RentCarApiClient.getInstance().noCostReturnCar(this, orderId)
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean result) {
                        // The loading indicator is dismissed here and in onError, which is why
                        // onCompleted does nothing.
                        dismissLoading();
                        if ("ok".equals(result.getCode())) {
                            finishWithResult(resultSuccess);
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToastRes(R.string.text_title_error);
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Both back and "don't return" finish without calling setResult, so the caller gets
     * RESULT_CANCELED.
     */
    @OnClick({R.id.iv_back, R.id.bt_noreturncar, R.id.bt_payandreturncar, R.id.ll_rentcar_electricity_fees, R.id.ll_rentcar_outtime_fees})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_noreturncar:
                finish();
                break;
            case R.id.bt_payandreturncar:
                // The path depends on payAmount from initView: a positive amount asks for a pay
                // type, and zero or less returns the car directly.
                if (payAmount > 0) {
                    showPayTypeDialog();
                } else {
                    requestReturnCar(orderBean.getId());
                }
                break;
            case R.id.ll_rentcar_electricity_fees:
                showFeeDialog(costLayoutId);
                break;
            case R.id.ll_rentcar_outtime_fees:
                showFeeDialog(outTimeLayoutId);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter. Network calls go straight through RentCarApiClient.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarreturncar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver cannot fire during teardown.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void setFirstLoadDone() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        // The three-argument registerReceiver with an export flag exists from API 33 (TIRAMISU).
        // RECEIVER_NOT_EXPORTED accepts the pay broadcast only when it comes from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
        super.setFirstLoadDone();
    }

    @Override
    protected void initView() {
        super.initView();
        Intent i = getIntent();
        // Intent keys under which the caller must put the serialized beans.
        costBean = (RentCarCostBean.DataBean) i.getSerializableExtra("RentCarCostBean");
        orderBean = (RentCarOderInfoBean.DataBean) i.getSerializableExtra("RentCarOderInfoBean");
        carInfoBean = (RentCarInfoBean) i.getSerializableExtra("RentCarInfoBean");

        tv_order_electricityFees.setText(CommonUtils.formatPrice(costBean.getElectricityFees()));
        tv_order_diffTimeFees.setText(CommonUtils.formatPrice(costBean.getDiffTimeFees()));

        String maintenanceCosts = costBean.getMaintenanceCosts();
        tv_order_maintenanceCosts.setText(CommonUtils.formatPrice(maintenanceCosts));
        // The row is shown only when the fee parses to more than 0. A value that cannot be parsed
        // is caught, and the row keeps its layout visibility. The same pattern is used for the
        // next three fees.
        try {
            if (Double.valueOf(maintenanceCosts) > 0) {
                ll_order_maintenanceCosts.setVisibility(View.VISIBLE);
            } else {
                ll_order_maintenanceCosts.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        String carServiceFees = costBean.getCarServiceFees();
        tv_order_carServiceFees.setText(CommonUtils.formatPrice(carServiceFees));
        try {
            if (Double.valueOf(carServiceFees) > 0) {
                ll_order_carServiceFees.setVisibility(View.VISIBLE);
            } else {
                ll_order_carServiceFees.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        String otherFees = costBean.getOtherFees();
        tv_order_otherFees.setText(CommonUtils.formatPrice(otherFees));
        try {
            if (Double.valueOf(otherFees) > 0) {
                ll_order_otherFees.setVisibility(View.VISIBLE);
            } else {
                ll_order_otherFees.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        String deductionFees = costBean.getDeductionFees();
        tv_order_deductionFees.setText(CommonUtils.formatPrice(deductionFees));
        try {
            if (Double.valueOf(deductionFees) > 0) {
                ll_order_deductionFees.setVisibility(View.VISIBLE);
            } else {
                ll_order_deductionFees.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        //交车价，回收价
        tv_giveCarPrice.setText(CommonUtils.formatPrice(orderBean.getGiveCarPrice()));
        tv_recoveryCarPrice.setText(CommonUtils.formatPrice(orderBean.getRecoveryCarPrice()));


        tv_order_actualPaymentAmount.setText(CommonUtils.formatPrice(costBean.getActualPaymentAmount()));
        tv_orderdiscountcost.setText(CommonUtils.formatPrice(orderBean.getOrderdiscountcost()));
        // The total is the order discount cost plus the actual payment amount, rounded by
        // MoneyCalcUtil.roundToCents. If either value fails to parse, tv_allmoney keeps its layout
        // text.
        double totalAmount = 0;
        try {
            totalAmount = MoneyCalcUtil.add(Double.valueOf(orderBean.getOrderdiscountcost()), Double.valueOf(costBean.getActualPaymentAmount()));
            totalAmount = MoneyCalcUtil.roundToCents(totalAmount);
            tv_allmoney.setText(CommonUtils.formatDouble(totalAmount));
        } catch (Exception e) {

        }

        float percent = 0;
        try {
            // The return battery is a fraction, and it is scaled to 0–100 for the progress view.
            // For example, 0.85 becomes 85. An unparsable value shows 0.
            percent = Float.valueOf(costBean.getReturnResidualBattery());

        } catch (Exception e) {
        }
        cp_car_quantity.setValue(percent * 100);

        float f = 0;
        try {
            f = Float.valueOf(costBean.getTakeResidualBattery());
            // Converts a fraction to a percentage with one decimal place. For example, 0.8567
            // becomes 856.7, which rounds to 857 and then divides by 10 to give 85.7.
            f = (float) Math.round(f * 1000) / 10;
        } catch (Exception e) {
        }
        tv_quantity.setText("取车电量：" + f + "%");
        tv_carRentalServiceCharges.setText(CommonUtils.formatPrice(orderBean.getCarRentalServiceCharges()));
        tv_basicServiceFee.setText(CommonUtils.formatPrice(orderBean.getBasicServiceFee()));
        tv_vehicleRecondFee.setText(CommonUtils.formatPrice(orderBean.getVehicleRecondFee()));
        String allPrice = orderBean.getOrdercost();
        tv_ordercost_new.setText(CommonUtils.formatPrice(allPrice));
        tv_specialPrice.setText(CommonUtils.formatPrice(orderBean.getSpecialPrice()));


        String pay = costBean.getActualPaymentAmount();
        // payAmount stays 0 for a null or empty amount, which gives the free-return label and
        // path.
        if (pay != null && !"".equals(pay)) {
            payAmount = Double.parseDouble(pay);
        }
        if (payAmount > 0) {
            bt_payandreturncar.setText("立即支付");
        } else {
            bt_payandreturncar.setText("还车拍照");
        }


        String price = orderBean.getCouponPrice();

        // An empty coupon price shows a deduction of 0 rather than a formatted value.
        if (CommonUtils.isEmpty(price)) {
            tv_discountcost.setText("优惠券抵扣¥0");
        } else {
            tv_discountcost.setText("优惠券抵扣¥" + CommonUtils.formatPrice(price));
        }


    }

    /**
     * Sends RESULT_OK with the PAYRESULT extra back to the caller and closes the screen. Every
     * success path goes through this method.
     */
    private void finishWithResult(String resultName) {
        Intent i = new Intent();
        i.putExtra(payResultKey, resultName);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Starts the payment SDK with the server's order data. For Alipay (payType 3), the result
     * comes back through the listener, and only a success finishes the screen. Any other type goes
     * to WeChat Pay, whose result arrives later through payResultReceiver.
     */
    public void handlePayDeposit(final WxPayDepositBean wxDeposit) {
        if (payType == 3) {//支付宝支付
            try {
                PayUtils.aliPay(this, wxDeposit.getData().getSign(), new AliPayResultListener() {
                    @Override
                    public void onAliPayResult(boolean isPaySuccess) {
                        L.i(TAG, "支付完成:::::" + isPaySuccess);
                        //支付成功后回调
                        if (isPaySuccess) {
                            finishWithResult(resultSuccess);
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PayUtils.wxPay(wxDeposit, this);//发起微信支付请求
        }
    }

    /**
     * The payType parameter hides the field of the same name. The dialog passes in the field's
     * current value, which is sent to the server as a string with the order id.
     */
    public void requestPayment(int payType) {
        showDefaultLoading();
        RentCarApiClient.getInstance().payOrderExtraCharges(orderBean.getId(), String.valueOf(payType))
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<WxPayDepositBean>() {
                    @Override
                    public void onNext(WxPayDepositBean result) {
                        dismissLoading();
                        // Only an "ok" code goes on to the payment SDK. Any other code shows the
                        // server's message, so the user can pick a pay type and try again.
                        if (result.getCode().equals("ok")) {
                            handlePayDeposit(result);
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // dismissLoading is also called in onNext and onError, so whichever
                        // callback arrives first hides the indicator.
                        dismissLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        dismissLoading();
                        showToastRes(R.string.text_title_error);
                    }
                });
    }
}
