/*
 * Logs a user in with a phone number and an SMS verification code. Tapping the send link calls
 * NewCodeLoginPresenter.sendSmsCode. onSmsCodeSent then starts a 60-second countdown that hides
 * the link until it offers "重新获取" again. When a full code is entered, the phone number is checked
 * locally and judgeCustomer is called. onJudgeCustomer records whether the customer is new and
 * calls loginBySmsCode with the phone, the stored code and the App registration ID.
 * handleLoginBean saves the returned token and asks for user info, and onLoginSuccess saves the
 * session and server URLs, closes this screen and hands off to the registered ActivityRouter. The
 * verifyCode field links these steps: it is written when input finishes and read when
 * onJudgeCustomer sends the login.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.ServiceRegistry;
import rx.functions.Action0;
import rx.Observable;
import com.umeng.pro.NewCodeLoginPresenter;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.ServerUrls;
import rx.functions.Func1;
import com.umeng.pro.DefaultTransformer;

import java.util.concurrent.TimeUnit;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarJudgeCustomerBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.Validator;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.PasswordView;
import vellanix.ezcx.net.apublic.widget.VerificationCodeView;
import cn.seldenor.librouter.ActivityRouter;

/**
 * description : 登录
 */

public class NewCodeLoginActivity extends OldBaseActivity<NewCodeLoginActivity, NewCodeLoginPresenter> implements View.OnClickListener {
    private final String logTag = "CodeLoginActivity";
    private EditText phoneInput;
    private TextView commitView;
    private TextView resendView;
    private TextView countdownView;
    /**
     * Second code-entry widget. Its finish listener feeds the same customer check as codeView,
     * without the local phone validation.
     */
    private PasswordView codePasswordView;
    private VerificationCodeView codeView;
    private Dialog loadingDialog;
    /**
     * Code from the last finished entry in codeView or codePasswordView. onJudgeCustomer sends it,
     * so it must be set by the time that callback runs.
     */
    private String verifyCode;
    /**
     * Last customer check result. Only its isNew flag is read, to update the isNew field.
     */
    private RentCarJudgeCustomerBean.DataBean customerData;


    @Override
    protected NewCodeLoginPresenter createPresenter() {
        return new NewCodeLoginPresenter();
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
        return R.layout.activity_app_newcodelogin;
    }

    @Override
    public void showLoading(String msg) {
        if (msg.isEmpty()) msg = getString(R.string.msg_dialog_loading);
        // The dialog is built once with the first message and reused, so later messages do not
        // change its text.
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

    /**
     * Starts as the "isNew" extra (false when absent) in initView and is replaced by each customer
     * check result.
     */
    boolean isNew = false;

    @Override
    protected void initView() {
        super.initView();
        isNew = getIntent().getBooleanExtra("isNew", false);
        countdownView = (TextView) findViewById(R.id.tv_time);
        resendView = (TextView) findViewById(R.id.tv_sendcode);
        codePasswordView = (PasswordView) findViewById(R.id.pwdview);
        codeView = (VerificationCodeView) findViewById(R.id.code_view);
        phoneInput = (EditText) findViewById(R.id.ed_phone);
        // 填充电话号码
        String inputphone = ((String) PreferenceUtil.getObjectWithDefault(this, "SP_PHONE", ""));
        phoneInput.setText(inputphone);
        // With a saved 11-character number the cursor goes straight to the code boxes; otherwise
        // the phone field takes focus.
        if (phoneInput.getText().length() == 11) {
            codeView.focusInput();
        } else {
            phoneInput.requestFocus();
        }

        // The keyboard is shown unconditionally when the screen opens, unlike the guarded call in
        // the text watcher below.
        PermissionUtils.showSoftInput(this);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit. Only when the text is exactly 11 characters does focus
                // move to the code view, with the keyboard raised if hidden. Typing a twelfth
                // character or deleting does nothing here.
                if (s.length() == 11) {
                    codeView.focusInput();
                    if (!PermissionUtils.isSoftInputShowing(NewCodeLoginActivity.this)) {
                        PermissionUtils.showSoftInput(NewCodeLoginActivity.this);
                    }
                }
            }
        });
        commitView = (TextView) findViewById(R.id.usertlogin_commit);
        commitView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        resendView.setOnClickListener(this);
        // The send link starts as "获取验证码" and is relabelled "重新获取" each time a countdown ends.
        resendView.setText("获取验证码");
        // Finishing this view starts the same customer check as the code view, and psw is kept
        // as the verification code.
        codePasswordView.setOnFinishInput(new PasswordView.OnFinishInputListener() {
            @Override
            public void onFinishInput(String psw) {
                verifyCode = psw;
                presenter.judgeCustomer(phoneInput.getText().toString());
            }
        });
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {
            }

            @Override
            public void onComplete(View view, String content) {
                // Needs at least 11 characters and then a pass from Validator.isValidPhone. For
                // example, "1381234" fails the length test and gets the complete-number toast. In
                // both failure cases the code boxes are cleared for re-entry.
                if (!TextUtils.isEmpty(phoneInput.getText().toString()) && phoneInput.getText().toString().length() >= 11) {
                    if (Validator.isValidPhone(phoneInput.getText().toString())) {
                        hideKeyboard();
                        presenter.judgeCustomer(phoneInput.getText().toString());
                        verifyCode = content;
                    } else {
                        Toast.makeText(NewCodeLoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        clearCode();
                    }
                } else {
                    Toast.makeText(NewCodeLoginActivity.this, "请输入完整手机号", Toast.LENGTH_SHORT).show();
                    clearCode();
                }
            }
        });
    }

    public void hideKeyboard() {
        // Hides the keyboard for the window that codeView belongs to.
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(codeView.getWindowToken(), 0);
    }

    /**
     * Empties the code boxes so the code must be typed again after the phone number is rejected.
     */
    public void clearCode() {
        codeView.clearInput();
    }

    public void onJudgeCustomer(RentCarJudgeCustomerBean bean, String phone) {
        // Saves the number for the next prefill. isNew then follows the response, and the login is
        // sent with the field's current text, verifyCode and the App registration ID.
        PreferenceUtil.putObject(this, "SP_PHONE", phone);
        // 判断登录方式
        customerData = bean.getData();
        if (customerData.isIsNew()) {
            isNew = true;
        } else {
            isNew = false;
        }
        presenter.loginBySmsCode(phoneInput.getText().toString(), verifyCode, App.getInstance().registrationId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendcode:
                // The presenter gets the number exactly as typed, along with the fixed argument
                // "1".
                presenter.sendSmsCode(phoneInput.getText().toString(), "1");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void showResendButton() {
        startCountdown();
        countdownView.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.INVISIBLE);
    }

    public void startCountdown() {
        // interval(0, 1 s) emits 0, 1, 2, … starting at once. take(61) stops after 0..60, and map
        // turns them into 60..0, so the label reads "60s" down to "0s" over 60 seconds. The values
        // pass through DefaultTransformer.mainThread before the subscriber touches views.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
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
                    public void onNext(Long aLong) {
                        // Each tick shows the remaining seconds followed by "s".
                        String x = aLong + "";
                        countdownView.setText(x + "s");
                    }

                    @Override
                    public void onCompleted() {
                        // After the last tick the countdown label is hidden and the send link
                        // reappears with its new text.
                        if (countdownView != null) {
                            countdownView.setVisibility(View.INVISIBLE);
                        }
                        if (resendView != null) {
                            resendView.setText("重新获取");
                            resendView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only prints the stack trace, so the countdown label stays
                        // visible and the send link stays hidden.
                        e.printStackTrace();
                    }
                });
    }

    public void onSmsCodeSent(RentCarSmsCodeBean bean) {
        // The response body is not read; every call here starts a new countdown.
        showResendButton();
    }

    /**
     * The access token is stored before presenter.loadUserInfo(bean) runs, so it is already in
     * preferences during that call.
     */
    public void handleLoginBean(RentCarLoginBean bean) {
        // The chained getters expect data and CDZ user info in the response, or this line throws.
        PreferenceUtil.putObject(this, "rentcar_token", bean.getData().getCdzUserInfo().getAccessToken());
        presenter.loadUserInfo(bean);
    }

    public void onLoginSuccess(RentCarUserInfo rentCarUserInfoBean, RentCarLoginBean bean) {
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);
        // "isLogin" is set before the optional ride-share block, so it is true even without a
        // ride-share account.
        PreferenceUtil.putObject(this, "isLogin", true);
        RentCarLoginBean.DataBean dataBean = bean.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean cdzUserinfo = dataBean.getCdzUserInfo();
        App.setFunctionList(cdzUserinfo.getFunctionList());
        RentCarUserInfo.DataBean.UserInfoBean userInfo = rentCarUserInfoBean.getData().getUserInfo();
        App.setUserCdzInfo(userInfo);
        // Only the DBC and SFC base URLs get a trailing "/", not the WebSocket URL.
        String dbcUrl = cdzUserinfo.getDbcUrl() + "/";
        String sfcUrl = cdzUserinfo.getSfcUrl() + "/";
        String wsUrl = cdzUserinfo.getWebsocketUrl();
        UrlUtils.saveDbcUrl(context, dbcUrl);
        UrlUtils.saveSfcUrl(context, sfcUrl);
        UrlUtils.saveWebsocketUrl(context, wsUrl);
        ServerUrls.reload(context);
        PreferenceUtil.putObject(this, "rentcar_token", cdzUserinfo.getAccessToken());
        UrlUtils.saveH5Url(this, cdzUserinfo.getH5Url());
        PreferenceUtil.putObject(this, "userid", userInfo.getId() + "");
        // The user type is stored as a string next to the user id, both through concatenation with
        // "".
        PreferenceUtil.putObject(this, "usertype", userInfo.getUserType() + "");

        // 顺风车用户登录
        UserEntry.DataBean sfcUserInfo = dataBean.getSfcUserInfo();
        // The ride-share account is optional. Its uid, token, serialized user and App user are
        // written only when present.
        if (sfcUserInfo != null) {
            PreferenceUtil.putObject(this, "uid", sfcUserInfo.getUser().getId() + "");
            PreferenceUtil.putObject(this, "token", sfcUserInfo.getToken());
            PreferenceUtil.putObject(this, "isLogin", true);
            PreferenceUtil.putSerializable(this, "user", sfcUserInfo.getUser());
            App.setUser(sfcUserInfo.getUser());
        }
        ShareCarFramgent.clearLoginInfo(this);
        // ActivityUtils.finishActivity is given this class before routing, and the finish() call
        // at the end closes this instance directly.
        ActivityUtils.finishActivity(NewCodeLoginActivity.class);
        // The router may be missing from ServiceRegistry. In that case no page opens and the
        // screen just finishes.
        ActivityRouter router = ServiceRegistry.get(ActivityRouter.class);
        if (router != null) router.openPage(this);
        finish();
    }

    public void emptyHook() {

    }
}
