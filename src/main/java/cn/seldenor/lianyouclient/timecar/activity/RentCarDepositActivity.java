/*
 * Deposit payment screen for a rental car. It shows the amount from the RentCarMoneyKey intent
 * extra and lets the user pick WeChat, Alipay or credit by tapping rows that keep exactly one
 * radio button checked, then asks the presenter to pay. The presenter's answer comes back through
 * startPay, which hands the sign to the chosen SDK through PayUtils. Alipay and credit report by
 * callback and WeChat by an EventBus WxPayResult. Every success path ends in finishWithResult, so
 * the caller gets RESULT_OK with PAYRESULT.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.AliPayResultListener;
import com.umeng.pro.AliCreditPayCallback;
import com.umeng.pro.RentCarDepositPresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.WxPayResult;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.PayUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarDepositActivity extends OldBaseActivity<RentCarDepositActivity, RentCarDepositPresenter> implements View.OnClickListener {

    @Bind(R.id.rb_ali_pay_credit)
    RadioButton rb_ali_pay_credit;
    @Bind(R.id.rb_ali_pay_wx)
    RadioButton rb_ali_pay_wx;
    @Bind(R.id.rb_ali_pay_zfb)
    RadioButton rb_ali_pay_zfb;

    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.rl_credit_pay)
    RelativeLayout rl_credit_pay;
    private final String tag = RentCarDepositActivity.class.getSimpleName();
    /**
     * Starts at 3, so Alipay is used if the user pays without tapping a row; the value is passed
     * unchanged to the presenter and back into startPay.
     */
    private int payType = 3;//支付类型(1:微信 3:支付宝 4:信用)
    /**
     * Read once in initView; while it is null, tapping pay does nothing.
     */
    private RentCarMoneyKey moneyKey;

    @OnClick({R.id.rl_wx_pay, R.id.rl_ali_zfb_pay, R.id.rl_credit_pay, R.id.iv_back, R.id.btn_pay})
    @Override
    public void onClick(View v) {
        // Each pay row sets all three radio buttons by hand so only the chosen one stays checked,
        // then records its code in payType.
        switch (v.getId()) {
            case R.id.rl_wx_pay:
                rb_ali_pay_wx.setChecked(true);
                rb_ali_pay_zfb.setChecked(false);
                rb_ali_pay_credit.setChecked(false);
                payType = 1;
                break;
            case R.id.rl_ali_zfb_pay:
                rb_ali_pay_wx.setChecked(false);
                rb_ali_pay_zfb.setChecked(true);
                rb_ali_pay_credit.setChecked(false);
                payType = 3;
                break;
            case R.id.rl_credit_pay:
                rb_ali_pay_wx.setChecked(false);
                rb_ali_pay_zfb.setChecked(false);
                rb_ali_pay_credit.setChecked(true);
                payType = 4;
                break;
            case R.id.btn_pay:
                submitPay();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void submitPay() {
        if (moneyKey != null) {
            // Sends the deposit amount, the parameter id and the current payType; for example,
            // after tapping the WeChat row this becomes payDeposit(sysValue, id, 1).
            RentCarMoneyKey.DataBean.ParamBean param = moneyKey.getData().getParam();
            presenter.payDeposit(param.getSysValue(), param.getId(), payType);
        }
    }

    private void finishWithResult(String payResultStatus) {
        // The caller reads the status from the PAYRESULT extra; every call here passes
        // RESULT_SUCCESS, and failures just leave the screen open.
        Intent intent = new Intent();
        intent.putExtra("PAYRESULT", payResultStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onPaySuccess() {
        finishWithResult("RESULT_SUCCESS");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayResult wxPayResult) {
        // Only errCode 0 counts as success; any other code is ignored and the user can choose
        // again.
        if (wxPayResult.errCode == 0) {
            showToast("支付成功!");
            finishWithResult("RESULT_SUCCESS");
        }

    }


    @Override
    protected void setFirstLoadDone() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        //注册eventBus
        EventBus.getDefault().register(this);
        super.setFirstLoadDone();
    }

    @Override
    public void initView() {
        // The amount shown is the param's sysValue with a yuan sign, so a sysValue of 500 displays
        // ￥500; submitPay sends the same value.
        moneyKey = (RentCarMoneyKey) getIntent().getSerializableExtra("RentCarMoneyKey");
        if (moneyKey != null) {
            RentCarMoneyKey.DataBean.ParamBean param = moneyKey.getData().getParam();
            tv_money.setText("￥" + param.getSysValue());
        }
        RentCarUserInfo.DataBean.UserInfoBean userCdzInfo = App.getUserCdzInfo();
        if (userCdzInfo != null) {
            if (userCdzInfo.isNissanHoldUser()) {
                rl_credit_pay.setVisibility(View.GONE);
            } else {
                rl_credit_pay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected RentCarDepositPresenter createPresenter() {
        return new RentCarDepositPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcardeposit;
    }

    public void startPay(WxPayDepositBean responseBody, int payType) {

        // 1 goes to WeChat, 4 to credit, and every other value, including the default 3, goes to
        // Alipay.
        if (payType == 1) {
            PayUtils.wxPay(responseBody, this);
        } else if (payType == 4) {
            try {
                PayUtils.aliCreditPay(this, responseBody.getData().getSign(), new AliCreditPayCallback() {
                    @Override
                    public void onResult(JSONObject jsonObject, boolean success) {
                        // An unsuccessful credit result does nothing, leaving the user on this
                        // screen.
                        if (success) {
                            // A missing key makes getString throw; the exception is caught and
                            // logged, so the screen stays open.
                            try {
                                String credit_amount = jsonObject.getString("credit_amount");
                                String fund_amount = jsonObject.getString("fund_amount");
                                String payer_user_id = jsonObject.getString("payer_user_id");
                                String out_request_no = jsonObject.getString("out_request_no");
                                // A positive fund_amount such as "200.00" makes the presenter
                                // submit the order with the four returned values and a final "0";
                                // a value of "0" skips that step and finishes as success straight
                                // away.
                                if (CommonUtils.parseDouble(fund_amount) > 0) {
                                    presenter.submitOrder(credit_amount, fund_amount, payer_user_id, out_request_no, "0");
                                } else {
                                    finishWithResult("RESULT_SUCCESS");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                PayUtils.aliPay(this, responseBody.getData().getSign(), new AliPayResultListener() {
                    @Override
                    public void onAliPayResult(boolean b) {
                        // Logs the outcome; only true finishes the screen with success.
                        L.i(tag, "支付完成:::::" + b);
                        if (b) {
                            finishWithResult("RESULT_SUCCESS");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
