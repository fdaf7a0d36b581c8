/*
 * Shows the newer wallet screen with balance, rental-car coupon count and a deposit entry, backed
 * by a WalletPresenter. initView shows the coupon count, asks the presenter for the balance and
 * registers a receiver that refreshes the coupon count on a "REFRESH_USER_INFIO" broadcast.
 * onStart asks for user info on every start, and onDestroy unregisters the receiver. showBalance
 * and onDepositKeyLoaded are the public entry points that fill the balance label and open the
 * deposit details screen.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceInfoBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDepositInfoActivity;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.WalletPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class MyWalletNewActivity extends OldBaseActivity<MyWalletNewActivity, WalletPresenter> {
    /**
     * Log tag for the deposit-type line in onDepositKeyLoaded.
     */
    private final String tag = "MyWalletNewActivity";

    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_car_coupon)
    TextView tv_car_coupon;
    @Bind(R.id.tv_deposit)
    TextView tv_deposit;

    @Bind(R.id.ll_car_deposit)
    LinearLayout ll_car_deposit;

    @OnClick({R.id.iv_back, R.id.ll_car_deposit, R.id.ll_car_coupon, R.id.ll_balance, R.id.bt_car_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_car_recharge:
                // Uses request code 1, as the older wallet screen does; this class does not
                // override onActivityResult, so the result is left to the base class.
                startActivityForResult(new Intent(this, RechargeActivity.class), 1);
                break;
            case R.id.ll_balance:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
            case R.id.ll_car_coupon:
                startActivity(new Intent(this, RentCarCouponActivity.class));
                break;

            // The deposit row does not open a screen directly; see openCarDeposit.
            case R.id.ll_car_deposit:
                openCarDeposit();
                break;
            default:
                break;
        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet_new;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; Android throws IllegalArgumentException when
        // unregistering a receiver that was never registered, so initView must have run before the
        // activity is destroyed.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including returns from the balance, coupon and recharge screens.
        presenter.loadUserInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        // The coupon count is shown before the balance request and the receiver registration, so
        // the first value comes from App state rather than from a broadcast.
        updateCouponCount();
        presenter.loadBalance();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_USER_INFIO");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Copies the coupon count string from the app-wide user info into the label; it is called once
     * from initView and again for each refresh broadcast.
     */
    private void updateCouponCount() {
        String couponCount = App.getUserCdzInfo().getCouponsNum();
        UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
        tv_car_coupon.setText(couponCount);
    }


    public void showBalance(BalanceInfoBean.DataBean dataBean) {
        // The total balance string is shown as is, with no unit appended; a null dataBean would
        // throw here.
        tv_balance.setText(dataBean.getTotalBalance());

    }

    /**
     * Created with the activity, so it exists before initView registers it and before onDestroy
     * removes it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // The filter admits only "REFRESH_USER_INFIO", so the single case covers every
                // delivered intent; senders must use exactly this spelling.
                switch (action) {
                    case "REFRESH_USER_INFIO":
                        updateCouponCount();
                        break;
                }
            }
        }


    };

    public void onDepositKeyLoaded(RentCarMoneyKey moneyKey) {
        // Every link from moneyKey down to the sys value must be non-null; if any is missing the
        // method shows a toast and returns without opening a screen.
        if (moneyKey == null || moneyKey.getData() == null || moneyKey.getData().getParam() == null || moneyKey.getData().getParam().getSysValue() == null) {
            showToast("");
            return;
        }

        L.i(tag, "depositType::::::" + App.getUserCdzInfo().getDepositType());

        Bundle bundle = new Bundle();
        // The whole key object travels to RentCarDepositInfoActivity as a Serializable under
        // "RentCarMoneyKey", which that screen must read with the same key.
        bundle.putSerializable("RentCarMoneyKey", moneyKey);
        openActivityWithBundle(RentCarDepositInfoActivity.class, bundle);

    }

    /**
     * Only starts the key request; the deposit details screen is opened in onDepositKeyLoaded once
     * a complete key is passed there.
     */
    private void openCarDeposit() {
        presenter.loadMoneyKey();
    }
}
