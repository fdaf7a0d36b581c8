/*
 * Runs the coupon-redeem screen. Once the first load is done it reads the car mode from the
 * intent, finds the code field, the redeem button, back and the rule link, and sets this activity
 * as their listener. The text watcher turns the button on or off as the field fills or empties. A
 * click either opens the rule page in RentCarWebActivity, hands the typed code to the presenter,
 * or closes the screen.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.RentCarExchangeCouponPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 优惠券兑换页面
 */
public class RentCarExchangeCouponActivity extends OldBaseActivity<RentCarExchangeCouponActivity, RentCarExchangeCouponPresenter> implements TextWatcher, View.OnClickListener{

    private EditText exchangeEditText;
    private Button exchangeButton;
    /**
     * Starts empty so it is never null before setFirstLoadDone; after that it holds whatever the
     * intent carried under "CarMode", which may be null.
     */
    private String carMode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarexchangecoupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this,true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Views are looked up here rather than in onCreate, so the listeners exist only after the
        // base class reports the first load done.
        carMode = getIntent().getStringExtra("CarMode");
        exchangeEditText = findViewById(R.id.ed_exchange);
        exchangeEditText.addTextChangedListener(this);
        exchangeButton = findViewById(R.id.btn_exchange);
        exchangeButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_change_result).setOnClickListener(this);
    }

    /**
     * 打开兑换券使用说明h5页面
     */
    private void openExchangeRule() {

        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("Title","优惠券兑换说明");
        // The current time in the query gives each open a new URL, so a cached copy of the rule
        // page is not reused.
        bundle.putString("URL", UrlUtils.getH5BaseUrl(context)+"/#/rule?timestamp="+System.currentTimeMillis());
        bundle.putString("ruleType","3");
        bundle.putString("type", "CDZ");
        // The bundle keys "Title" and "URL" are read by RentCarWebActivity; "ruleType" and "type"
        // are passed through as they stand.
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    @Override
    protected RentCarExchangeCouponPresenter createPresenter() {
        return new RentCarExchangeCouponPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only length is checked, so a code of just spaces still turns the button on; no trimming
        // happens before submit.
        if (exchangeEditText.getText().toString().length() == 0){
            exchangeButton.setEnabled(false);
        } else {
            exchangeButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_result){
            openExchangeRule();
        }else if (v.getId() == R.id.btn_exchange){
            String code = exchangeEditText.getText().toString();
            // The code is submitted in every car mode; the server gives the coupon its own type.
            presenter.exchangeCoupon(code);
        }else if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
