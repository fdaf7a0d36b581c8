/*
 * Lets the user pay for a ride order. It reads the order id, price and coupon id from the
 * launching Intent, asks the presenter for the coupon-adjusted price, and offers WeChat, Alipay,
 * balance or zero-cost coupon payment, each sent to the presenter with a numeric pay code. WeChat
 * success arrives as a broadcast caught by DynamicReceiver. Alipay success comes back from a
 * worker thread through payHandler. Both paths end by setting RESULT_OK and finishing, so the
 * Activity that called start() sees the outcome. The coupon picker returns through
 * onActivityResult, which requests a new price for the chosen coupon, and showCouponPrice displays
 * such a price.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CouponPriceBean;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.PaymentPresenter;

import java.util.Map;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.PayResult;
import vellanix.ezcx.net.apublic.model.entity.WXPayBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

/**
 * 选择支付方式
 */
public class PaymentMethodActivity extends OldBaseActivity<PaymentMethodActivity, PaymentPresenter> implements View.OnClickListener {


    private TextView strokePriceText;
    private TextView showDetailText;
    private TextView discountPriceText;
    private TextView weixinPaymentText;
    private TextView alipayPaymentText;
    private TextView yuePaymentText;
    private Button discountButton;
    private int orderId;
    /**
     * Coupon sent with every payment request; it starts from the Intent and is replaced by the
     * coupon id in each showCouponPrice result.
     */
    private int couponId;
    /**
     * Original price string from the Intent, shown before any coupon price arrives and passed on
     * to the coupon picker.
     */
    private String orderPrice;

    /**
     * Registered in setFirstLoadDone and unregistered in onDestroy; it stays null if
     * setFirstLoadDone never ran, which the null check in onDestroy covers.
     */
    DynamicReceiver dynamicReceiver;


    //微信支付
    private IWXAPI wxApi;
    /**
     * Listens for the WeChat payment broadcast registered in setFirstLoadDone. Only errCode 0
     * triggers onPaySuccess, and an intent without an errCode extra also reads as 0. Other codes
     * are ignored and no message is shown.
     */
    public class DynamicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("收到广播", "onReceive: 收到广播");
            if (intent.getIntExtra("errCode", 0) == 0) {//微信支付成功
                onPaySuccess();
            }
        }
    }

    /**
     * Shared success path for WeChat: sets RESULT_OK so the Activity that called start() can
     * react, then closes this screen.
     */
    public void onPaySuccess() {
        ToastUtil.show(getBaseContext(), "支付成功");
        setResult(RESULT_OK);
        finish();
    }


    //支付宝需要
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // Runs on the looper of the thread that built the Activity, so the Toast and finish()
        // calls happen on the UI thread. what == 1 is the tag set in startAlipayPay. Only
        // resultStatus "9000" counts as success; any other status shows a failure Toast and keeps
        // the screen open for another try.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();//同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                LogHelper.log("resultStatus = " + resultStatus + " ,resultInfo = " + resultInfo);
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PaymentMethodActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    Toast.makeText(PaymentMethodActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Takes the order string for Alipay. payV2 blocks until the Alipay flow ends, so it runs on a
     * new thread and hands its result map back to payHandler.
     */
    public void startAlipayPay(final String charge) {
        LogHelper.log("charge = " + charge);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentMethodActivity.this);
                Map<String, String> result = alipay.payV2(charge, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the coupon picker launched from onClick. couponsPrice is only logged,
        // because the new price comes from the presenter. couponId is not updated here but later
        // by showCouponPrice. A missing couponsId extra reads as 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int couponsId = data.getIntExtra("couponsId", 0);
            String couponsPrice = data.getStringExtra("couponsPrice");
            LogHelper.log("couponsId = " + couponsId + ",couponsPrice = " + couponsPrice);
            presenter.loadCouponPrice(orderId, couponsId);
        }
    }

    @Override
    public void onClick(View v) {
        // Pay codes sent to the presenter are 1 for WeChat, 2 for Alipay, 4 for balance and 6 for
        // a zero-cost coupon, the same codes PriceDetailAty turns into labels. Codes 4 and 6 also
        // go through payWithAlipay.
        int id = v.getId();
        if (id == R.id.tv_show_detail) {
            Intent intent = new Intent(this, PriceDetailAty.class);
            // The key must stay "order_id" because PriceDetailAty reads that key, unlike the
            // "orderId" key this screen receives.
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        } else if (id == R.id.tv_discount_price) {
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.VailableCouponActivity");
            intent.putExtra("service_type", 11);
            intent.putExtra("price", orderPrice);
            startActivityForResult(intent, 1);
        } else if (id == R.id.tv_payment_weixin) {//微信
            presenter.payWithWechat(orderId, 1, couponId);
        } else if (id == R.id.tv_payment_alipay) {// 支付宝
            presenter.payWithAlipay(orderId, 2, couponId);
        } else if (id == R.id.tv_payment_yue) {//余额
            presenter.payWithAlipay(orderId, 4, couponId);
        } else if (id == R.id.btn_discount) {//优惠券0元
            presenter.payWithAlipay(orderId, 6, couponId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dynamicReceiver != null) {
            unregisterReceiver(dynamicReceiver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_payment_method;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Created first so that startWechatPay has an API handle to send its request through.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Missing int extras default to 0, so an Intent without them gives order 0 and no coupon
        // id.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderPrice = getIntent().getStringExtra("orderPrice");
        strokePriceText.setText(SpannableUtil.highlight(
                this, 2, 20,
                getString(R.string.total) + orderPrice + getString(
                        R.string.rmb_yuan), new String[]{orderPrice}));
        couponId = getIntent().getIntExtra("couponId", 0);
        // The action must match the broadcast sent on WeChat payment success. The receiver stays
        // registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        dynamicReceiver = new DynamicReceiver();
        registerReceiver(dynamicReceiver, intentFilter);
        // Loads the price with the coupon from the Intent, so the screen can show the discounted
        // amount on entry.
        presenter.loadCouponPrice(orderId, couponId);

    }


    @Override
    protected void initView() {
        super.initView();

        strokePriceText = (TextView) findViewById(R.id.tv_stroke_price);
        showDetailText = (TextView) findViewById(R.id.tv_show_detail);
        discountPriceText = (TextView) findViewById(R.id.tv_discount_price);
        weixinPaymentText = (TextView) findViewById(R.id.tv_payment_weixin);
        alipayPaymentText = (TextView) findViewById(R.id.tv_payment_alipay);
        yuePaymentText = (TextView) findViewById(R.id.tv_payment_yue);
        discountButton = (Button) findViewById(R.id.btn_discount);
        showDetailText.setOnClickListener(this);
        discountPriceText.setOnClickListener(this);
        weixinPaymentText.setOnClickListener(this);
        alipayPaymentText.setOnClickListener(this);
        yuePaymentText.setOnClickListener(this);
        discountButton.setOnClickListener(this);


    }


    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    public void startWechatPay(WXPayBean.DataBean.ChargeBean charge) {
        WXPayBean.DataBean.ChargeBean.DatasBean bean = charge.getDatas();
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        request.extData = "app data";
        wxApi.sendReq(request);
    }

    /**
     * Switches the screen to the coupon-adjusted price. A discount_price that parses to 0, for
     * example "0.00", hides the WeChat and Alipay rows and shows the coupon button (pay code 6);
     * "12.5" shows both rows and hides the button. The balance row stays visible in both cases. A
     * non-numeric string makes parseDouble throw.
     */
    public void showCouponPrice(CouponPriceBean.DataBean data) {
        double discountPrice = Double.parseDouble(data.getDiscount_price());
        weixinPaymentText.setVisibility(discountPrice == 0 ? View.GONE : View.VISIBLE);
        alipayPaymentText.setVisibility(discountPrice == 0 ? View.GONE : View.VISIBLE);
        discountButton.setVisibility(discountPrice == 0 ? View.VISIBLE : View.GONE);
        // Later payments use the coupon id from this result, which may differ from the one picked
        // in the coupon screen.
        couponId = data.getCoupon_id();
        discountPriceText.setText(getString(R.string.discount_deductible)
                + data.getCoupon_value() + getString(R.string.rmb_yuan));
        strokePriceText.setText(SpannableUtil.highlight(
                this, 2, 20,
                getString(R.string.total) + data.getDiscount_price() + getString(
                        R.string.rmb_yuan), new String[]{data.getDiscount_price()}));
    }

    /**
     * Launch helper. The context must be an Activity because of the cast, and the caller gets
     * requestCode back with RESULT_OK after a successful payment.
     */
    public static void start(Context context, int id, String price, int couponId, int requestCode) {
        Intent starter = new Intent(context, PaymentMethodActivity.class);
        starter.putExtra("orderId", id);
        starter.putExtra("orderPrice", price);
        starter.putExtra("couponId", couponId);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

}
