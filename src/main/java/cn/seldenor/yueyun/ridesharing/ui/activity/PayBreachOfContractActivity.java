/*
 * Collects a contract-breach fee for an order through WeChat Pay, Alipay or account balance.
 * start2 passes the amount, order id and order SN. These are read back when the first load is
 * done, when the WeChat API is also created and a receiver registered for the WeChat success
 * broadcast. Each payment button asks the presenter to start its channel, and payWithWeixin and
 * payWithAlipay hand the server's charge data to the matching SDK. Success, reported through
 * payHandler for Alipay or through the broadcast for WeChat, opens PassengerCancelOrderActivity
 * for the order, sets RESULT_OK and closes the page.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.yueyun.ridesharing.R;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.pro.PayBreachOfContractPresenter;

import java.util.Map;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.PayResult;
import vellanix.ezcx.net.apublic.model.entity.WXPayBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 支付违约金界面
 */
public class PayBreachOfContractActivity extends OldBaseActivity<PayBreachOfContractActivity, PayBreachOfContractPresenter> implements View.OnClickListener {
    private TextView cancelDescText;
    private TextView priceText;
    private TextView weixinPayText;
    private IWXAPI wxApi;
    private String orderSn;
    private String amount;
    private int orderId;
    private TextView alipayText;
    private TextView yuePayText;

    /**
     * The receiver is registered here rather than in onCreate, and onDestroy unregisters it only
     * if this ran.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        orderId = getIntent().getIntExtra("order_id", 0);
        amount = getIntent().getStringExtra("amount");
        orderSn = getIntent().getStringExtra("orderSn");

        // The two prompts are joined with a line break, and only the second line is highlighted in
        // gray.
        String tips1 = getString(R.string.pay_breach_of_contract_prompt_one);
        String tips2 = getString(R.string.pay_breach_of_contract_prompt_two);
        cancelDescText.setText(SpannableUtil.highlight(this,1,R.color.gray_999, tips1+"\n"+tips2,new String[]{tips2}));

        priceText.setText(SpannableUtil.highlight(this, 2, 20, getString(R.string.total) + amount + getString(R.string.rmb_yuan),
            new String[]{amount}));

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        receiver = new DynamicReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_breach_of_contract;
    }

    @Override
    protected PayBreachOfContractPresenter createPresenter() {
        return new PayBreachOfContractPresenter();
    }

    /**
     * context must be an Activity because the launch uses startActivityForResult. requin is the
     * request code the caller receives along with RESULT_OK on success.
     */
    public static void start2(Context context, String amount, int orderId, String orderSn,int requin) {
        Intent intent = new Intent(context, PayBreachOfContractActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("order_id", orderId);
        intent.putExtra("orderSn", orderSn);
        ((Activity) context).startActivityForResult(intent,requin);
    }

    @Override
    protected void initView() {
        super.initView();
        priceText = findViewById(R.id.tv_price);
        cancelDescText = findViewById(R.id.tv_cancel_desc);
        weixinPayText = findViewById(R.id.tv_payment_weixin);
        alipayText = findViewById(R.id.tv_payment_alipay);
        yuePayText = findViewById(R.id.tv_payment_yue);
        weixinPayText.setOnClickListener(this);
        alipayText.setOnClickListener(this);
        yuePayText.setOnClickListener(this);
    }

    /**
     * Every button sends the same order data. Alipay and balance share one presenter call and
     * differ only in the channel number passed.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_payment_weixin) {
            presenter.payByWeixin(orderId, 1, amount, orderSn);
        } else if (id == R.id.tv_payment_alipay) {
            presenter.payByAlipayOrBalance(orderId, 2, amount, orderSn);
        } else if (id == R.id.tv_payment_yue) {
            presenter.payByAlipayOrBalance(orderId, 4, amount, orderSn);
        }
    }

    /**
     * Copies the server-signed fields into the request unchanged, since WeChat checks the
     * signature against them. sendReq only launches the WeChat client; the outcome arrives later
     * through DynamicReceiver.
     */
    public void payWithWeixin(WXPayBean.DataBean.ChargeBean body){
        WXPayBean.DataBean.ChargeBean.DatasBean dataBean = body.getDatas();
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId= dataBean.getPrepayid();
        request.nonceStr= dataBean.getNoncestr();
        request.timeStamp= dataBean.getTimestamp();
        request.packageValue = dataBean.getPackageX();
        request.sign= dataBean.getSign();
        request.extData	= "app data";
        wxApi.sendReq(request);
    }

    public void payWithAlipay(final String charge){
        LogHelper.log("charge = " + charge);
        // payV2 blocks until the Alipay flow ends, so it cannot run on the main thread. The result
        // map is posted to payHandler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayBreachOfContractActivity.this);
                Map<String,String> result = alipay.payV2(charge,true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so its messages are handled there, where
     * toasts and finish run. Only message 1 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogHelper.log("resultStatus = " + resultStatus + " ," + "resultInfo = " + resultInfo);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayBreachOfContractActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On Alipay success it takes the same steps as onPaySuccess.
                        PassengerCancelOrderActivity.launchCancelOrder(PayBreachOfContractActivity.this,orderId,2);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(PayBreachOfContractActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * An intent without errCode counts as success because the default is 0. Any other code is
     * ignored without feedback.
     */
    public class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("收到广播", "onReceive: 收到广播");
            if(intent.getIntExtra("errCode",0)==0){//微信支付成功
                onPaySuccess();
            }
        }
    }

    /**
     * WeChat success path. It opens the cancel-order page for this order with 2 as the last
     * argument, reports RESULT_OK to the caller of start2 and closes.
     */
    public void onPaySuccess() {
        ToastUtil.showShort(getBaseContext(),"支付成功");
        PassengerCancelOrderActivity.launchCancelOrder(this,orderId,2);
        setResult(RESULT_OK);
        finish();
    }

    DynamicReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver!=null)
            unregisterReceiver(receiver);
    }
}
