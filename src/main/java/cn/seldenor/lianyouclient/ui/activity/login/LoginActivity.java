/*
 * Entry screen of the login flow. It prefills the last phone number used; on commit it hides the
 * keyboard and asks LoginPresenter.judgeCustomer about that number. onJudgeCustomer saves the
 * number as "SP_PHONE" and picks the next screen. New customers and customers without a password
 * go to CodeLoginActivity with different orderState values, and everyone else goes to
 * PwdLoginActivity. The code-login button skips the server check, validates the number through the
 * presenter and opens CodeLoginActivity directly, using whatever customerData the last check left.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.utils.DeviceIdUtils;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.LoginPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarJudgeCustomerBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class LoginActivity extends OldBaseActivity<LoginActivity, LoginPresenter> implements View.OnClickListener {
    private EditText phoneInput;
    private Dialog loadingDialog;
    /**
     * Result of the last customer check. It is kept so a later code-login launch can pass on its
     * isNew flag.
     */
    private RentCarJudgeCustomerBean.DataBean customerData;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_login;
    }

    @Override
    public void showLoading(String msg) {
        if (msg.isEmpty()) msg = getString(R.string.msg_dialog_loading);
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceIdUtils.initDeviceId(this);
        findViewById(R.id.usertlogin_commit).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.ed_phone);
        // 读取手机号并填充
        String inputphone = ((String) PreferenceUtil.getObjectWithDefault(this, "SP_PHONE", ""));
        phoneInput.setText(inputphone);
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            if (!PermissionUtils.isSoftInputShowing(this)) {
                PermissionUtils.showSoftInput(this);
            }
            phoneInput.requestFocus();
        }
        findViewById(R.id.phonelogin).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        TextView textView = ((TextView) findViewById(R.id.tv_login_describe));
        // Builds the description from login_title, with login_title_last styled in app_color.
        // Tapping it opens the user agreement.
        textView.setText(SpannableUtil.applySpans(this, 3, R.color.app_color, 12, getString(R.string.login_title),
                new String[]{getString(R.string.login_title_last)}));
        textView.setOnClickListener(this);
    }

    /**
     * Sliding window holding the six most recent tv_login tap times, as SystemClock.uptimeMillis
     * values, oldest first.
     */
    long[] tapTimes = new long[6];

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_describe:
                openUserAgreement();
                break;
            case R.id.tv_login:
                recordTap(6, 3000L);
                break;
            case R.id.usertlogin_commit:
                // Despite its name, ensurePermissions only hides the soft keyboard when it is
                // showing.
                ensurePermissions();
                String phoneNum = phoneInput.getText().toString();
                // No screen is opened here. Routing for this path happens in onJudgeCustomer,
                // which receives the check's result.
                presenter.judgeCustomer(phoneNum);
                break;
            case R.id.tv_forgetpwd: {
                String phone = phoneInput.getText().toString();
                boolean valid = presenter.validatePhone(phone);
                if (valid) {
                    // Code 1 matches neither 7 nor 137, so routeByStatus opens code login with
                    // orderState 2.
                    routeByStatusCode(1);
                }
                break;
            }
            case R.id.phonelogin: {
                String phone = phoneInput.getText().toString();
                boolean valid = presenter.validatePhone(phone);
                if (valid) {
                    // Code 7 opens code login with orderState 0. customerData may still be null on
                    // this path, which gives isNew false.
                    routeByStatusCode(7);
                }
                break;
            }
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "用户使用协议");
        // The current time is added as a timestamp query parameter, so each open builds a
        // different URL.
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "1");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class,bundle);
    }

    private void recordTap(int target, long time) {
        // Shifts every entry one slot left, dropping the oldest, then writes the current uptime
        // into the last slot.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        // If the oldest of the six taps falls within the last time ms, all six happened inside the
        // window, and the array is reset so counting starts over. For example, taps at 100000,
        // 100400, …, 102000 with time 3000 reset on the sixth tap, because 100000 >= 102000 -
        // 3000.
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - time)) {
            tapTimes = new long[6];
        }
    }

    private final String bmsKfUrl = "https://bms-kf.rideapp.example/";
    private final String dbcKfUrl = "https://dbc-kf.rideapp.example/";
    private final String bmsUrl = "https://bms.rideapp.example/";
    private final String bmsVersionUrl = "https://bms.rideapp.example/5_1_0/";
    private final String debugUrl = "http://192.168.11.26:9099/";

    private void openCodeLogin(int state) {
        boolean isNew =  false;
        // customerData is set only by onJudgeCustomer, so isNew stays false until a check has run.
        if (customerData != null) {
            isNew = customerData.isIsNew();
        }
        Intent intent = new Intent(this, CodeLoginActivity.class);
        intent.putExtra("phone", phoneInput.getText().toString());
        intent.putExtra("orderState", state);
        intent.putExtra("isNew", isNew);
        // This screen finishes after starting code login, so going back from there does not return
        // here.
        startActivity(intent);
        finish();
    }

    public void routeByStatusCode(int code) {
        routeByStatus(code);
    }

    /**
     * Maps a status code to the orderState extra: 7 gives 0, 137 gives 1, and any other value
     * gives 2.
     */
    public void routeByStatus(int code) {
        if (code == 7) {
            openCodeLogin(0);
        } else if (code == 137) {
            openCodeLogin(1);
        } else {
            openCodeLogin(2);
        }
    }

    public void ensurePermissions() {
        if (PermissionUtils.isSoftInputShowing(this)) {
            PermissionUtils.hideSoftInput(this);
        }
    }

    /**
     * The number is saved for the next prefill before routing. isNew is tested first, so a new
     * customer goes to code login with orderState 0 whatever isSetPwd says.
     */
    public void onJudgeCustomer(RentCarJudgeCustomerBean bean, String phone) {
        PreferenceUtil.putObject(this, "SP_PHONE", phone);
        customerData = bean.getData();
        if (customerData.isIsNew()) {
            routeByStatusCode(7);
        } else if (!customerData.isIsSetPwd()) {
            routeByStatusCode(137);
        } else {
            openPwdLogin();
        }
    }

    /**
     * Unlike openCodeLogin, this method leaves the current screen open under PwdLoginActivity.
     */
    public void openPwdLogin() {
        Intent intent = new Intent(this, PwdLoginActivity.class);
        intent.putExtra("phone", phoneInput.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes MainActivity as well as this screen, without calling super.onBackPressed.
        ActivityUtils.finishActivity(MainActivity.class);
        finish();
    }
}
