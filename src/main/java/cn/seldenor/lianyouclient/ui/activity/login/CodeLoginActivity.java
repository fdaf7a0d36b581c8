/*
 * Handles the SMS-code step for three flows selected by the intent extra "orderState": 0 logs in
 * directly, 1 continues to SettingPwdActivity and 2 continues to ForgetPwdActivity. The phone
 * number arrives in the intent and cannot be edited here. A code can be submitted either by
 * filling the code boxes (submitCode) or by pressing the commit button with a code typed in the
 * password view. Public callbacks continue the flow: onSmsSent starts a 60-second countdown,
 * onVerifyPassed moves to the next screen, onLoginBean stores the token and loads user info, and
 * onLoginSuccess saves the session and leaves. loginMode decides both the request made and the
 * destination screen.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import com.alibaba.idst.nls.internal.utils.L;
import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.CodeLoginPresenter;
import com.umeng.pro.ServiceRegistry;
import rx.functions.Action0;
import rx.Observable;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.ServerUrls;
import rx.functions.Func1;
import com.umeng.pro.DefaultTransformer;

import java.util.concurrent.TimeUnit;

import cn.seldenor.librouter.ActivityRouter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.Validator;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.PasswordView;
import vellanix.ezcx.net.apublic.widget.VerificationCodeView;

public class CodeLoginActivity extends OldBaseActivity<CodeLoginActivity, CodeLoginPresenter> implements View.OnClickListener {

    /**
     * 手机号
     */
    private String phone;

    /**
     * 倒计时
     */
    private TextView countdownText;
    /**
     * 发送验证码按钮
     */
    private TextView sendCodeButton;

    private CodeCountDownTimer countDownTimer;
    /**
     * 0：验证码登录
     * 1：注册
     * 2：忘记密码
     */
    private int loginMode;
    /**
     * 确定按钮
     */
    private TextView commitButton;

    /**
     * 密码界面
     */
    private PasswordView passwordView;

    /**
     * 手机号说明
     */
    private TextView phoneHintText;

    /**
     * Created on the first showLoading call and reused afterwards; later messages do not change an
     * existing dialog.
     */
    private Dialog loadingDialog17;
    /**
     * 验证码输入
     */
    private VerificationCodeView codeView;
    private final String tag = "CodeLoginActivity";
    /**
     * Read from the "isNew" extra and only logged.
     */
    boolean isNewUser = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_codelogin;
    }

    @Override
    protected CodeLoginPresenter createPresenter() {
        return new CodeLoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.white);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 获取验证码完毕后的操作
     */
    @SuppressLint("")
    public void showCodeSentState() {
        // The countdown runs while the send button is hidden. The hint text becomes the
        // code_to_your_phone string followed by the phone number, so it shows which number the
        // code was sent to.
        startCountdown();
        countdownText.setVisibility(View.VISIBLE);
        sendCodeButton.setVisibility(View.INVISIBLE);
        phoneHintText.setText(getString(R.string.code_to_your_phone) + phone);
    }

    /*
        设置倒计时
     */
    public void startCountdown() {
        // Emits 0, 1, 2 and so on once per second starting immediately, keeps 61 values (0 through
        // 60) and maps each value i to 60 - i. The label therefore counts 60 down to 0 over about
        // a minute, updated on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(
                        new Func1<Long, Long>() {
                            @Override
                            public Long call(Long increaseTime) {
                                return 60 - increaseTime;
                            }
                        })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(DefaultTransformer.mainThread())
                .subscribe(new ResponseSubscriberAlias<Long>() {
                    @Override
                    public void onNext(Long t) {
                        String strTime = t.toString();
                        countdownText.setText(strTime + "");

                    }

                    // The null checks keep completion from throwing if the views were never bound;
                    // at the end the timer text is hidden and the send button is shown again.
                    @Override
                    public void onCompleted() {
                        if (countdownText != null) {
                            countdownText.setVisibility(View.INVISIBLE);
                        }
                        if (sendCodeButton != null) {
                            sendCodeButton.setText("");
                            sendCodeButton.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * A CountDownTimer with zero total time and a zero interval whose callbacks do nothing.
     * onDestroy cancels it whenever the field holds one.
     */
    class CodeCountDownTimer extends CountDownTimer {

        protected CodeCountDownTimer() {
            super(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }

    }

    public void clearCode() {
        codeView.clear();
    }

    public void clearState() {

    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        // loginMode defaults to 0 (SMS login) when the "orderState" extra is missing. Any other
        // value relabels the commit button as "next".
        loginMode = intent.getIntExtra("orderState", 0);
        isNewUser = intent.getBooleanExtra("isNew", false);
        L.i("CodeLoginActivity", "isNew:::::" + isNewUser);
        countdownText = (TextView) findViewById(R.id.tv_time);
        sendCodeButton = (TextView) findViewById(R.id.tv_sendcode);
        passwordView = (PasswordView) findViewById(R.id.pwdview);
        commitButton = (TextView) findViewById(R.id.usertlogin_commit);
        if (loginMode != 0) {
            commitButton.setText(R.string.next);
        }
        phoneHintText = (TextView) findViewById(R.id.tv_sendnum);
        codeView = (VerificationCodeView) findViewById(R.id.code_view);
        commitButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // Both texts start cleared; showCodeSentState later fills the hint with the number the
        // code was sent to.
        phoneHintText.setText("");
        sendCodeButton.setText("");
        // Opens the keyboard only if it is hidden, then focuses the code boxes so typing can start
        // at once.
        if (!PermissionUtils.isSoftInputShown(this)) {
            PermissionUtils.showSoftInput(this);
        }
        codeView.focusInput();

        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                hideKeyboard();
                // The keyboard is hidden before submitting so it is out of the way of the loading
                // dialog and the next screen.
                submitCode(view, content);
            }
        });
    }

    /**
     * Guards against a short or invalid phone from the intent by showing a toast and clearing the
     * code boxes. Mode 0 logs in with the code and the registration ID. Any other mode maps to a
     * verification type: 1 becomes "2", 2 becomes "3" and anything else stays "1"; for example,
     * loginMode 2 calls checkSmsCode(phone, content, "3").
     */
    public void submitCode(View view, String content) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            Toast.makeText(this, "请输入完整手机号", Toast.LENGTH_SHORT).show();
            codeView.clear();
            return;
        }
        if (!Validator.isValidPhone(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            codeView.clear();
            return;
        }
        if (loginMode == 0) {
            String registrationID = App.getInstance().registrationId;
            presenter.loginBySmsCode(phone, content, registrationID);
        } else {
            String mode = "1";
            if (loginMode == 1) {
                mode = "2";
            } else if (loginMode == 2) mode = "3";
            presenter.checkSmsCode(phone, content, mode);
        }

    }

    /**
     * Hides the keyboard only when it is currently shown.
     */
    public void hideKeyboard() {
        if (PermissionUtils.isSoftInputShown(this)) {
            PermissionUtils.hideSoftInput(this);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog17 == null) {
            loadingDialog17 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog17.isShowing()) {
            loadingDialog17.show();
        }

    }

    @Override
    public void dismissLoading() {
        if (loadingDialog17 != null && loadingDialog17.isShowing()) {
            loadingDialog17.dismiss();
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    /**
     * Mode 1 opens SettingPwdActivity and mode 2 opens ForgetPwdActivity. The phone, the mode (as
     * "islogin") and the verified code are passed on, and this screen finishes so going back skips
     * the code step.
     */
    public void navigateToNextStep(String paramString) {
        Intent intent = null;
        if (loginMode == 1) {
            intent = new Intent(this, SettingPwdActivity.class);

        }
        if (loginMode == 2) {
            intent = new Intent(this, ForgetPwdActivity.class);
        }
        intent.putExtra("phone", phone);
        intent.putExtra("islogin", loginMode);
        intent.putExtra("code", paramString);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Requests a new code for the intent's phone. Unlike submitCode, this path does not
            // validate the number first.
            case R.id.tv_sendcode:
                String mode = "";
                if (loginMode == 0) {
                    mode = "";
                } else if (loginMode == 1) {
                    mode = "";
                } else if (loginMode == 2) {
                    mode = "";
                }
                presenter.sendSmsCode(phone, mode);
                break;
            case R.id.usertlogin_commit:
                // The commit path reads the code from the password view, not from the code boxes.
                // An empty code shows code_can_not_null, and any length other than 6 (for example
                // "12345") shows write_right_code. On success the keyboard is hidden using the
                // clicked view's window token, and the same mode branch as submitCode runs.
                String code = passwordView.getStrPassword();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(this, this.getString(R.string.code_can_not_null));
                    return;
                }
                if (code.length() != 6) {
                    ToastUtil.show(this, this.getString(R.string.write_right_code));
                    return;
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (loginMode == 0) {
                    String registrationID = App.getInstance().registrationId;
                    presenter.loginBySmsCode(phone, code, registrationID);
                } else {
                    String mode1 = "";
                    if (loginMode == 1) {
                        mode1 = "";
                    } else if (loginMode == 2) mode1 = "";
                    presenter.checkSmsCode(phone, code, mode1);
                }
                break;
        }
    }

    public void onVerifyPassed(BaseRentCarBean bodyEntity, String s) {
        // The string received here is forwarded as the "code" extra of the next screen.
        navigateToNextStep(s);
    }

    public void onSmsSent(RentCarSmsCodeBean bodyEntity) {
        showCodeSentState();
    }

    public void onLoginBean(RentCarLoginBean bodyEntity) {
        // The token is saved before loadUserInfo; onLoginSuccess rewrites the same key from the
        // same cdzUserInfo.
        PreferenceUtil.put(this, "rentcar_token", bodyEntity.getData().getCdzUserInfo().getAccessToken());
        presenter.loadUserInfo(bodyEntity);
    }

    public void onLoginSuccess(RentCarUserInfo bodyEntity, RentCarLoginBean bodyEntityLogin) {
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);

        ActivityRouter router;
        RentCarLoginBean.DataBean data = bodyEntityLogin.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean cdzUserInfo = data.getCdzUserInfo();
        App.setFunctionList(cdzUserInfo.getFunctionList());
        RentCarUserInfo.DataBean.UserInfoBean userInfo = bodyEntity.getData().getUserInfo();
        App.setUserCdzInfo(userInfo);

        // The dbc and sfc base URLs get a trailing "/" and the websocket URL does not;
        // ServerUrls.reload follows the three setters so that it picks up the new values.
        String dbcUrl = cdzUserInfo.getDbcUrl() + "/";
        String sfcUrl = cdzUserInfo.getSfcUrl() + "/";
        String websoketUrl = cdzUserInfo.getWebsocketUrl();
        UrlUtils.setDbcUrl(context, dbcUrl);
        UrlUtils.setSfcUrl(context, sfcUrl);
        UrlUtils.setWebsocketUrl(context, websoketUrl);
        ServerUrls.reload(context);
        PreferenceUtil.put(this, "rentcar_token", cdzUserInfo.getAccessToken());
        UrlUtils.setH5Url(this, cdzUserInfo.getH5Url());
        PreferenceUtil.put(this, "userid", userInfo.getId() + "");
        PreferenceUtil.put(this, "usertype", userInfo.getUserType() + "");

        UserEntry.DataBean sfcUserInfo = data.getSfcUserInfo();
        // The sfc user fields and App.setUser are written only when the login response contains
        // sfc user info.
        if (sfcUserInfo != null) {
            PreferenceUtil.put(this, "uid", sfcUserInfo.getUser().getId() + "");
            PreferenceUtil.put(this, "token", sfcUserInfo.getToken());
            PreferenceUtil.putSerializable(this, "user", sfcUserInfo.getUser());
            App.setUser(sfcUserInfo.getUser());
        }

        // Unlike the optional block above, isLogin is set here on every successful login.
        PreferenceUtil.put(this, "isLogin", true);
        ShareCarFramgent.clearLoginInfo((Context) this);
        // Every activity except this class is finished first, the routed page opens only if an
        // ActivityRouter is registered, and then this screen finishes itself.
        ActivityUtils.finishAllExcept(CodeLoginActivity.class);
        router = ServiceRegistry.get(ActivityRouter.class);
        if (router != null) {
            router.openPage(this);
        }
        finish();
    }
}
