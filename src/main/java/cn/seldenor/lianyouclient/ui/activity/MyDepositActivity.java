/*
 * Shows the user's deposit state and lets them act on it. After the base class signals the first
 * load, the activity reads a money key from the intent. It then sets the amount, button label and
 * tip from the deposit type of the cached user info. The submit button sends a presenter request
 * chosen by that same type, and onSubmitSuccess shows a toast and closes the screen.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.MyDepositPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 我的保证金界面
 */

public class MyDepositActivity extends OldBaseActivity<MyDepositActivity, MyDepositPresenter> {

    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_deposit_titp)
    TextView tv_deposit_titp;
    @Bind(R.id.ll_deposit_titp)
    LinearLayout ll_deposit_titp;

    @Bind(R.id.bt_submit)
    Button bt_submit;

    /**
     * Taken from the launching intent's "RentCarMoneyKey" extra; only deposit type "2" reads it.
     */
    private RentCarMoneyKey moneyKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydeposit;
    }

    @Override
    protected MyDepositPresenter createPresenter() {
        return new MyDepositPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The extra is read before refreshDepositView runs because case "2" dereferences moneyKey.
        moneyKey = (RentCarMoneyKey) getIntent().getSerializableExtra("RentCarMoneyKey");
        refreshDepositView();
    }

    /**
     * Maps the type string to view state. "1", "3" and "5" show the stored deposit with the tip
     * row visible and a type-specific label and tip. "2" shows the configured amount from moneyKey
     * struck through and hides the tip row. Any other value leaves the layout's defaults, and a
     * null type throws NullPointerException from the string switch.
     */
    private void refreshDepositView() {
        RentCarUserInfo.DataBean.UserInfoBean userCdzInfo = App.getUserCdzInfo();
        String depositType = userCdzInfo.getDepositType();
        switch (depositType) {
            case "1":
                tv_money.setText(userCdzInfo.getDeposit());
                bt_submit.setText("我要退还保证金");
                ll_deposit_titp.setVisibility(View.VISIBLE);
                tv_deposit_titp.setText("已交纳");
                break;
            case "2":
                RentCarMoneyKey.DataBean.ParamBean value = moneyKey.getData().getParam();
                tv_money.setText(value.getSysValue());
                // setFlags replaces the paint's whole flag set rather than adding to it, so
                // strike-through becomes the only flag on this text.
                tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                bt_submit.setText("解约芝麻信用");
                tv_deposit_titp.setText("已通过芝麻信用免保证金");
                ll_deposit_titp.setVisibility(View.GONE);
                break;
            case "3":
                tv_money.setText(userCdzInfo.getDeposit());
                bt_submit.setText("取消退还保证金");
                ll_deposit_titp.setVisibility(View.VISIBLE);
                tv_deposit_titp.setText("退还保证金申请中");
                break;
            case "5":
                tv_money.setText(userCdzInfo.getDeposit());
                bt_submit.setText("取消解约芝麻信用");
                ll_deposit_titp.setVisibility(View.VISIBLE);
                tv_deposit_titp.setText("解约芝麻信用申请中");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                onSubmitDeposit();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the deposit type again at click time rather than reusing the earlier value. "1" and
     * "2" call refundDeposit, "3" and "5" call payDeposit, and any other value sends nothing.
     */
    private void onSubmitDeposit() {
        RentCarUserInfo.DataBean.UserInfoBean userCdzInfo = App.getUserCdzInfo();
        String depositType = userCdzInfo.getDepositType();
        switch (depositType) {
            case "1":
                presenter.refundDeposit();
                break;
            case "2":
                presenter.refundDeposit();
                break;
            case "3":
                presenter.payDeposit();
                break;
            case "5":
                presenter.payDeposit();
                break;
        }
    }

    /**
     * The updated user info passed in is not read; the screen closes without refreshing its views.
     */
    public void onSubmitSuccess(RentCarUserInfo userInfo) {
        showToast("操作成功!");
        finish();
    }
}
