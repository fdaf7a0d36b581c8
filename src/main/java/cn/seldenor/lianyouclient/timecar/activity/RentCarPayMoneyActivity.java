/*
 * Payment screen for a rental-car charge. It reads a settlement, an order or a deposit from the
 * launching Intent, shows the matching amount and lets the user choose WeChat Pay (payType 1) or
 * Alipay (payType 3). initView and pay() pick among the same three cases in the same order, so the
 * request that is sent matches the panel on screen. The launch methods take a signed
 * WxPayDepositBean and hand it to PayUtils. Success comes back through the Alipay listener or
 * through the WeChat broadcast caught by payResultReceiver. Either way the screen closes with
 * RESULT_OK.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.RentCarPayMoneyPresenter;
import com.umeng.pro.AliPayResultListener;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.utils.PayUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * Also acts as its own click listener, so onClick serves both the binder and the interface.
 */
public class RentCarPayMoneyActivity extends OldBaseActivity<RentCarPayMoneyActivity, RentCarPayMoneyPresenter>
        implements View.OnClickListener {


    @Bind(R.id.rb_ali_pay_wx)
    RadioButton rb_ali_pay_wx;
    @Bind(R.id.rb_ali_pay_zfb)
    RadioButton rb_ali_pay_zfb;
    @Bind(R.id.tv_oderName)
    TextView tv_oderName;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.ll_zfb_credit)
    RelativeLayout ll_zfb_credit;

    @Bind(R.id.tv_order_electricityFees)
    TextView tv_order_electricityFees;
    @Bind(R.id.tv_order_diffTimeFees)
    TextView tv_order_diffTimeFees;
    @Bind(R.id.tv_order_maintenanceCosts)
    TextView tv_order_maintenanceCosts;
    @Bind(R.id.tv_order_carServiceFees)
    TextView tv_order_carServiceFees;
    @Bind(R.id.tv_order_otherFees)
    TextView tv_order_otherFees;
    @Bind(R.id.tv_order_deductionFees)
    TextView tv_order_deductionFees;
    @Bind(R.id.tv_order_actualPaymentAmount)
    TextView tv_order_actualPaymentAmount;
    @Bind(R.id.ll_other_money)
    LinearLayout ll_other_money;
    @Bind(R.id.ll_order_money)
    LinearLayout ll_order_money;
    private RentCarOderInfoBean.DataBean orderInfo;// 订单信息
    private RentCarMoneyKey moneyKey;//押金 信息
    private RentCarCostBean.DataBean costInfo;// 结算信息
    /**
     * End time taken from the Intent and sent unchanged with a renewal payment.
     */
    private String endStringTime;
    private static final String TAG = "RentCarPayMoneyActivity";
    /**
     * Starts as WeChat, so paying without touching a row uses WeChat; onClick switches it between
     * 1 and 3.
     */
    private int payType = 1; //微信

    /**
     * Needs moneyKey from the Intent; it reads the deposit param without a null check and passes 4
     * as the pay type.
     */
    private void authorize() {//调用芝麻信用授权
        RentCarMoneyKey.DataBean.ParamBean moneyKeyParam = moneyKey.getData().getParam();
        presenter.payDeposit(moneyKeyParam.getSysValue(), moneyKeyParam.getId(), 4);
    }

    /**
     * Case order sets priority: settlement data wins over order data, which wins over deposit
     * data. With none of the three, nothing happens.
     */
    private void pay() {
        // Snapshot of the selected pay type for this request.
        int payType = this.payType;
        if (costInfo != null) { // 正常支付
            presenter.payExtraCharges(orderInfo, payType);
        } else if (orderInfo != null) { //续租或订单
            // A non-empty orderFactCost marks a renewal; initView uses the same test when it
            // labels the amount.
            if (orderFactCost != null && !"".equals(orderFactCost)) {
                presenter.payRenewal(orderInfo.getId(), endStringTime, couponBeans, payType);
            } else {
                presenter.payOrder(orderInfo, payType);//获取签名
            }
        } else if (moneyKey != null) {// 押金
            // Deposit amount and id both come from the param object that initView also shows.
            RentCarMoneyKey.DataBean.ParamBean moneyKeyParam = moneyKey.getData().getParam();
            presenter.payDeposit(moneyKeyParam.getSysValue(), moneyKeyParam.getId(), payType);
        }

    }

    @Override
    @OnClick({R.id.rl_wx_pay,R.id.rl_ali_zfb_pay,R.id.btn_pay ,R.id.iv_back,R.id.btn_authorization})
    public void onClick(View v) {
        // The two rows toggle both radio buttons explicitly so exactly one stays checked and
        // payType follows it.
        switch(v.getId()){
            case R.id.rl_wx_pay:
                rb_ali_pay_wx.setChecked(true);
                rb_ali_pay_zfb.setChecked(false);
                payType = 1;
                break;
            case R.id.rl_ali_zfb_pay:
                rb_ali_pay_wx.setChecked(false);
                rb_ali_pay_zfb.setChecked(true);
                payType = 3;
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_authorization:
                authorize();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout id for the base class to inflate.
        return R.layout.activity_rentcarpaymongy;
    }

    @Override
    protected RentCarPayMoneyPresenter createPresenter() {
        return new RentCarPayMoneyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar white after the base setup.
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * Handles the WeChat result, which reaches this screen as a broadcast rather than a callback.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                switch (action) {
                    case "cn.seldenor.lianyouclient.WX_PAY_SECCSESS":
                        // Defaults to -1 when the extra is absent, so a broadcast without errCode
                        // never counts as success.
                        int errCode = intent.getIntExtra("errCode", -1);
                        Log.i(TAG, "onReceive::::::::::::::::::::"+" 收到广播::errCode:::" + errCode);
                        // Only errCode 0 closes the screen; other codes leave it open so the user
                        // can retry.
                        if (errCode == 0) {
                            showToast("支付成功!");
                            finishWithResult("RESULT_SUCCESS");
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in setFirstLoadDone.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void setFirstLoadDone() {
        // The receiver listens for this single action, so the switch in onReceive has one live
        // case.
        IntentFilter payResultFilter = new IntentFilter();
        payResultFilter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        registerReceiver(payResultReceiver, payResultFilter);
        super.setFirstLoadDone();
    }

    @Override
    public void initView() {
        // Reads every extra first and then fills one of three panels.
        Intent rentCarPayMoneyIntent = getIntent();
        orderInfo = (RentCarOderInfoBean.DataBean) rentCarPayMoneyIntent.getSerializableExtra("RentCarOderInfoBean");

        moneyKey = (RentCarMoneyKey) rentCarPayMoneyIntent.getSerializableExtra("RentCarMoneyKey");
        // Default layout shows the single-amount panel and hides the itemized one; the settlement
        // branch swaps them.
        ll_order_money.setVisibility(View.VISIBLE);
        ll_other_money.setVisibility(View.GONE);

        costInfo = (RentCarCostBean.DataBean) rentCarPayMoneyIntent.getSerializableExtra("RentCarCostBean");
        endStringTime = rentCarPayMoneyIntent.getStringExtra("endStringTime");
        orderFactCost = rentCarPayMoneyIntent.getStringExtra("orderfactcost");

        couponBeans = rentCarPayMoneyIntent.getStringExtra("RentCarCouponBeans");
        // The itemized settlement view needs both costInfo and orderInfo, whereas pay() checks
        // costInfo alone.
        if (costInfo != null && orderInfo!=null) {
            ll_zfb_credit.setVisibility(View.GONE);
            // 正常 订单支付
            ll_order_money.setVisibility(View.GONE);
            ll_other_money.setVisibility(View.VISIBLE);
            // Each fee field is shown exactly as the settlement bean supplies it, with no
            // formatting.
            tv_order_electricityFees.setText(costInfo.getElectricityFees());
            tv_order_diffTimeFees.setText(costInfo.getDiffTimeFees());
            tv_order_maintenanceCosts.setText(costInfo.getMaintenanceCosts());
            tv_order_carServiceFees.setText(costInfo.getCarServiceFees());
            tv_order_otherFees.setText(costInfo.getOtherFees());
            tv_order_deductionFees.setText(costInfo.getDeductionFees());
            tv_order_actualPaymentAmount.setText(costInfo.getActualPaymentAmount());
        } else if (orderInfo != null) {
            // 续租或订单 订单支付
            ll_zfb_credit.setVisibility(View.GONE);
            // Example: orderfactcost "120" shows the renewal label with 120, while an empty string
            // falls back to the order's discounted cost.
            if (orderFactCost!=null && !"".equals(orderFactCost)){
                tv_oderName.setText("续租费用");
                tv_money.setText(orderFactCost);
            }else{
                tv_oderName.setText("订单费用");
                // String.valueOf turns the order's discounted cost into text for display.
                tv_money.setText(String.valueOf(orderInfo.getOrderdiscountcost()));
            }

        } else if (moneyKey != null) {
            // 押金 订单支付
            String depositType = App.getUserCdzInfo().getDepositType();
            if("4".equals(depositType)){
                ll_zfb_credit.setVisibility(View.GONE);
            }
            // Shows the same sysValue that pay() and authorize() send to payDeposit.
            RentCarMoneyKey.DataBean.ParamBean moneyKeyParam = moneyKey.getData().getParam();
            String money = moneyKeyParam.getSysValue();
            tv_oderName.setText("押金支付");
            tv_money.setText(money);
            ll_zfb_credit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Unlike launchPayment, this takes the pay type as an argument: 1 goes to WeChat and any other
     * value goes to Alipay.
     */
    public void launchPaymentByType(WxPayDepositBean getwxPayDepositBean, int payType) {
        if (payType==1){
            //微信
            PayUtils.startWxPay(getwxPayDepositBean,RentCarPayMoneyActivity.this);
        }else {
            try {
                // Alipay reports through this listener; only a true result closes the screen, and
                // a failure leaves it open.
                PayUtils.startAliPay(this, getwxPayDepositBean.getData().getSign(), new AliPayResultListener() {
                    @Override
                    public void onAliPayResult(boolean isSuccess) {
                        L.i(TAG, "支付完成:::::" + isSuccess);
                        if (isSuccess) {
                            finishWithResult("RESULT_SUCCESS");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 支付 获取签名 成功返回结果
     *
     * @param getwxPayDepositBean WxPayDepositBean
     */
    public void launchPayment(WxPayDepositBean getwxPayDepositBean) {
        // Reads the field payType: only 3 goes to Alipay and every other value goes to WeChat,
        // whose result arrives by broadcast.
        if (payType == 3) {
            try {
                PayUtils.startAliPay(this, getwxPayDepositBean.getData().getSign(), new AliPayResultListener() {
                    @Override
                    public void onAliPayResult(boolean isSuccess) {
                        L.i(TAG, "支付完成:::::" + isSuccess);
                        if (isSuccess) {
                            finishWithResult("RESULT_SUCCESS");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PayUtils.startWxPay(getwxPayDepositBean, RentCarPayMoneyActivity.this);
        }

    }


    /**
     * Starts payment for a deposit response using the field payType, like launchPayment.
     */
    public void handleDepositResponse(WxPayDepositBean getwxPayDepositBean) {
        WxPayDepositBean.DataBean data = getwxPayDepositBean.getData();
        // Without data or a sign, no payment is opened and the screen closes reporting success.
        if (data != null && data.getSign() != null) {
            if (payType == 3) {
                try {
                    PayUtils.startAliPay(this, data.getSign(), new AliPayResultListener() {
                        @Override
                        public void onAliPayResult(boolean isSuccess) {
                            L.i(TAG, "支付完成:::::" + isSuccess);
                            if (isSuccess) {
                                finishWithResult("RESULT_SUCCESS");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PayUtils.startWxPay(getwxPayDepositBean, RentCarPayMoneyActivity.this);
            }
        }else{
            finishWithResult("RESULT_SUCCESS");
        }


    }

    /**
     * The caller receives RESULT_OK with the result string under the key PAYRESULT.
     */
    private void finishWithResult(String result) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("PAYRESULT", result);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Renewal amount from the Intent; empty or null means an ordinary order payment.
     */
    private String orderFactCost;

    /**
     * Coupon data kept as the raw Intent string and forwarded unchanged to payRenewal.
     */
    private String couponBeans;

}
