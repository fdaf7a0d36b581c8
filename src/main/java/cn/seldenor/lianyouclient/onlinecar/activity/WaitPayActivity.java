/*
 * Lets the rider pay the fare of a finished ride. initView wires the views, registers for the
 * WeChat payment broadcast and asks WaitPayPresenter for the fare, and onFareLoaded, onWxPayLoaded
 * and onPaid take the results. Each coupon change reloads the fare with the current couponId, so
 * the amount shown comes from the server. The pay button chooses enterprise, balance or WeChat
 * payment, and a WeChat success arrives by broadcast into the same onPaid path.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarWXPayBean;

import com.umeng.pro.WaitPayPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PayUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * 待支付界面: the fare of a finished ride with the coupon the rider picks, paid by the balance or
 * by WeChat, or by the company for a company ride (one with a business trip). Once paid it opens
 * OrderFinishActivity.
 */
public class WaitPayActivity extends OldBaseActivity<WaitPayActivity, WaitPayPresenter> implements View.OnClickListener {
    /**
     * Request code for the coupon picker; it happens to equal the result code 2006 that picker
     * returns, but the two are checked separately.
     */
    private static final int PICK_COUPON = 2006;

    private TextView moneyText, couponText, balanceText, companyText;
    private View balanceRow, wxRow;
    private String orderId;
    private String couponId;
    private FareDetailBean.DataBean fare;
    /**
     * Balance is the default, matching balanceRow being selected in initView.
     */
    private boolean byBalance = true;

    /** WXPayEntryActivity's broadcast: errCode 0 is paid. */
    private final BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra defaults to -1 when absent, so only an explicit 0 counts as paid.
            if (intent.getIntExtra("errCode", -1) == 0) {
                onPaid();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_pay;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        moneyText = findViewById(R.id.tv_money);
        couponText = findViewById(R.id.tv_coupon);
        balanceText = findViewById(R.id.tv_balance);
        companyText = findViewById(R.id.tv_company);
        balanceRow = findViewById(R.id.rl_balance);
        wxRow = findViewById(R.id.ll_wx);
        balanceRow.setOnClickListener(this);
        wxRow.setOnClickListener(this);
        findViewById(R.id.rl_coupon).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        balanceRow.setSelected(true);
        // The flag overload exists from Android 13 on; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        IntentFilter filter = new IntentFilter("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayReceiver, filter);
        }
        // couponId is still null here, so the first load prices the ride without a coupon.
        presenter.fare(orderId, couponId);
    }

    public void onFareLoaded(FareDetailBean.DataBean data) {
        fare = data;
        // Without a coupon the total fare is shown, otherwise the discounted price; the double is
        // printed in Java's form, so 25 shows as "25.0元".
        double due = couponId == null ? data.getTotalFare() : data.getDiscountedPrice();
        moneyText.setText(due + "元");
        couponText.setText(couponId == null ? "选择优惠券" : "-" + data.getCouponMoney() + "元");
        // A missing balance is shown as 0.0.
        balanceText.setText("余额" + (data.getBalance() == null ? 0.0 : data.getBalance()) + "元");
        // A company ride is paid by the company only.
        boolean company = isCompanyRide();
        // A company ride hides both personal options, so byBalance then has no effect on payment.
        companyText.setVisibility(company ? View.VISIBLE : View.GONE);
        balanceRow.setVisibility(company ? View.GONE : View.VISIBLE);
        wxRow.setVisibility(company ? View.GONE : View.VISIBLE);
    }

    private boolean isCompanyRide() {
        // Needs fare loaded: onFareLoaded calls it after assigning fare, and the pay button checks
        // for null first.
        return !TextUtils.isEmpty(fare.getTravelUuid()) && !TextUtils.isEmpty(fare.getTripUuid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_balance:
            case R.id.ll_wx:
                // Both rows share this case, and whichever row was tapped becomes the selected
                // one.
                byBalance = v.getId() == R.id.rl_balance;
                balanceRow.setSelected(byBalance);
                wxRow.setSelected(!byBalance);
                break;
            case R.id.rl_coupon:
                // The picker needs the loaded total, so taps are ignored until the fare arrives.
                if (fare != null) {
                    Intent intent = new Intent(this, UsableCouponActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("fare", String.valueOf(fare.getTotalFare()));
                    startActivityForResult(intent, PICK_COUPON);
                }
                break;
            case R.id.btn_pay:
                // Paying before the fare has loaded does nothing.
                if (fare == null) {
                    return;
                }
                // Location values come from preferences and are empty strings when nothing is
                // stored.
                String lat = (String) PreferenceUtil.getObjectWithDefault(this, "lat", "");
                String lng = (String) PreferenceUtil.getObjectWithDefault(this, "lon", "");
                String adcode = (String) PreferenceUtil.getObjectWithDefault(this, "adCode", "");
                if (isCompanyRide()) {
                    presenter.enterprisePay(lat, lng, orderId, adcode, couponId, fare.getTravelUuid(), fare.getTripUuid());
                } else if (byBalance) {
                    presenter.balancePay(lat, lng, orderId, adcode, couponId);
                } else {
                    presenter.wxPay(orderId, couponId, lat, lng, adcode);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UsableCouponActivity answers 2006 with the coupon, 2007 for none.
        if (requestCode == PICK_COUPON && (resultCode == 2006 || resultCode == 2007)) {
            // Only result 2006 reads the intent's couponId; 2007 clears the coupon, and either way
            // the fare is reloaded.
            couponId = resultCode == 2006 ? data.getStringExtra("couponId") : null;
            presenter.fare(orderId, couponId);
        }
    }

    public void onWxPayLoaded(OnlineCarWXPayBean.DataBean data) {
        // Passes the server's prepared order fields to the WeChat SDK; the outcome comes back
        // later through wxPayReceiver.
        PayUtils.wxPay(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(),
                data.getTimestamp(), data.getSign(), this);
    }

    public void onPaid() {
        showToast("支付成功");
        Intent intent = new Intent(this, OrderFinishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("needprize", "1");
        startActivity(intent);
        // Finishing keeps back from returning to the payment screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView, which has to have run for this call to find the
        // receiver.
        unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }

    @Override
    protected WaitPayPresenter createPresenter() {
        return new WaitPayPresenter();
    }
}
