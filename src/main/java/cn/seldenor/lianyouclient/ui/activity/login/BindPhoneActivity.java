/*
 * Binds a phone number to the login identity passed in the intent extras "method" and "loginId",
 * then signs the user in. The user types a phone number and asks for an SMS code. Finishing the
 * code boxes or the password view runs the local phone checks and then the presenter's
 * verifySmsCode. The public callbacks form a chain in which each one issues the next request:
 * onSmsCodeSent starts a 60-second countdown, onBaseSuccess requests the one-key login,
 * onLoginBean stores the token and fetches user info, and onLoginComplete saves the session,
 * server URLs and user data before leaving the screen. The `code` field has to be set before that
 * chain starts, because two of its requests read it.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;
import cn.seldenor.lianyouclient.utils.DeviceIdUtils;

import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.BindPhonePresenter;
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
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.Validator;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.PasswordView;
import vellanix.ezcx.net.apublic.widget.VerificationCodeView;

/**
 * The `presenter` used below comes from the base class and is the object that createPresenter
 * returns.
 */
public class BindPhoneActivity extends OldBaseActivity<BindPhoneActivity, BindPhonePresenter> implements View.OnClickListener {

    /**
     * 密码框
     */
    private PasswordView passwordView;
    /**
     * 手机号
     */
    private EditText phoneEdit;
    /**
     * 发送验证码按钮
     */
    private TextView sendCodeButton;
    /**
     * 返回键
     */
    private RelativeLayout backButton;
    /**
     * 登录方式
     */
    private String method;
    /**
     * 登录ID
     */
    private String loginId;
    /**
     * 倒计时
     */
    private TextView timeText;
    /**
     * 验证码输入框
     */
    private VerificationCodeView codeView;
    /**
     * 验证码
     */
    private String code;
    /**
     * Copied from App.getInstance() in initView and sent as the last argument of
     * requestOneKeyLogin.
     */
    private String channelId;
    /**
     * Built lazily by the first showLoading call and reused afterwards, so the message only takes
     * effect when the dialog is first created.
     */
    private Dialog loadingDialog16;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.white);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceIdUtils.initDeviceId(this);
        // Read once here and forwarded unchanged to requestOneKeyLogin; a missing extra leaves the
        // field null.
        method = getIntent().getStringExtra("method");
        loginId = getIntent().getStringExtra("loginId");
        channelId = App.getInstance().registrationId;
        Log.e("BindPhoneActivity", "initView: 传过来的登录ID是=====" + method + "===" + loginId);
        sendCodeButton = (TextView) findViewById(R.id.tv_sendcode);
        timeText = (TextView) findViewById(R.id.tv_time);
        passwordView = (PasswordView) findViewById(R.id.pwdview);
        phoneEdit = (EditText) findViewById(R.id.ed_phone);
        codeView = (VerificationCodeView) findViewById(R.id.code_view);
        // Prefills the number stored under SP_PHONE, with an empty string as the default. An
        // 11-character value sends focus straight to the code boxes, and anything else (for
        // example the empty default, of length 0) focuses the phone field.
        String phone = (String) PreferenceUtil.get(this, "SP_PHONE", "");
        phoneEdit.setText(phone);
        if (phoneEdit.getText().length() == 11) {
            codeView.focusInput();
        } else {
            phoneEdit.requestFocus();
        }
        PermissionUtils.showSoftInput(this);
        // Only afterTextChanged does anything. When the text reaches exactly 11 characters, focus
        // moves to the code boxes and the keyboard is reopened if it was hidden; any other length
        // changes nothing.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable editable) {
                if (editable.length() == 11) {
                    codeView.focusInput();
                    if (!PermissionUtils.isSoftInputShown(BindPhoneActivity.this)) {
                        PermissionUtils.showSoftInput(BindPhoneActivity.this);
                    }
                }

            }
        });
        backButton = (RelativeLayout) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        /*
            密码输入
         */
        passwordView.setOnFinishInput(new PasswordView.OnFinishInputListener() {
            @Override
            public void inputFinish(String str) {
                Log.e("BindPhoneActivity", "inputFinish: 我已经输入完六位数了哦");
                verifyPhoneAndSend();
            }
        });
        // onComplete hides the keyboard and stores the entered code in `code` before verifying,
        // because both verifySmsCode and the later requestOneKeyLogin read that field.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                hideKeyboard();
                code = content;
                verifyPhoneAndSend();
            }
        });
    }

    /**
     * Each of the two guards shows a toast and clears the code boxes so the code must be typed
     * again. The length check catches empty or short input, for example "138" (3 characters), and
     * the validator catches 11-character strings that are still not valid numbers. Only when both
     * guards pass does the request go out, with the fixed type "1".
     */
    private void verifyPhoneAndSend() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString()) || phoneEdit.getText().toString().length() < 11) {
            Toast.makeText(this, "请输入完整手机号", Toast.LENGTH_SHORT).show();
            codeView.clear();
            return;
        }
        if (!Validator.isValidPhone(phoneEdit.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            codeView.clear();
            return;
        }
        presenter.verifySmsCode(phoneEdit.getText().toString(), code, "1");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sends the raw field text with type "1" and does no local phone validation first.
            case R.id.tv_sendcode:
                String strPhone = phoneEdit.getText().toString();
                //发送验证码
                presenter.requestSmsCode(strPhone, "1");
                break;
        }
    }

    /*
        开启倒计时
     */
    public void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 and so on, one per second starting at once. take(61) keeps
        // 0 through 60, and the map turns each value i into 60 - i, so the label reads 60, 59 … 0.
        // Updates are moved to the main thread so the TextView can be touched.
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
                        timeText.setText(strTime + "");
                    }

                    // Runs after 0 has been shown; the timer is hidden and the send button is
                    // shown again so the user can request another code.
                    @Override
                    public void onCompleted() {
                        timeText.setVisibility(View.INVISIBLE);
                        sendCodeButton.setText("");
                        sendCodeButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void clearCode() {
        codeView.clear();
    }

    public void hideKeyboard() {
        PermissionUtils.hideSoftInput(this);
    }

    @Override
    public void onBackPressed() {
        // Asks ActivityUtils to finish every activity except MainActivity, then finishes this one
        // explicitly instead of calling super.
        ActivityUtils.finishAllExcept(MainActivity.class);
        finish();
    }

    /**
     * The visibility swap hides the send button, so no second code can be requested until the
     * countdown's onCompleted shows it again.
     */
    public void onSmsCodeSent(RentCarSmsCodeBean bean) {
        startCountdown();
        timeText.setVisibility(View.VISIBLE);
        sendCodeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts the one-key login after verification. The phone text is passed for two separate
     * parameters, together with the code stored earlier and channelId.
     */
    public void onBaseSuccess(BaseRentCarBean bodyEntity) {
        presenter.requestOneKeyLogin(method, loginId, phoneEdit.getText().toString(), phoneEdit.getText().toString(), code, channelId);
    }

    /**
     * Saves the access token under rentcar_token before fetchUserInfo; onLoginComplete later
     * writes the same key again from the same cdzUserInfo.
     */
    public void onLoginBean(RentCarLoginBean bodyEntity) {
        PreferenceUtil.put(this, "rentcar_token", bodyEntity.getData().getCdzUserInfo().getAccessToken());
        presenter.fetchUserInfo(bodyEntity);
    }

    /**
     * isLogin is set before the optional block, so it is true even when no sfc user info is
     * present.
     */
    public void onLoginComplete(RentCarUserInfo bodyEntity, RentCarLoginBean bodyEntityLogin) {
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);
        PreferenceUtil.put(this, "isLogin", true);
        ActivityRouter router;
        RentCarLoginBean.DataBean data = bodyEntityLogin.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean cdzUserInfo = data.getCdzUserInfo();
        App.setFunctionList(cdzUserInfo.getFunctionList());
        RentCarUserInfo.DataBean.UserInfoBean userInfo = bodyEntity.getData().getUserInfo();
        App.setUserCdzInfo(userInfo);

        // The dbc and sfc base URLs get a trailing "/" and the websocket URL does not.
        // ServerUrls.reload comes after all three setters so that it reads the new values.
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

        // When this is null, none of uid, token or user is written and App.setUser is not called.
        UserEntry.DataBean sfcUserInfo = data.getSfcUserInfo();
        if (sfcUserInfo != null) {
            PreferenceUtil.put(this, "uid", sfcUserInfo.getUser().getId() + "");
            PreferenceUtil.put(this, "token", sfcUserInfo.getToken());
            PreferenceUtil.put(this, "isLogin", true);
            PreferenceUtil.putSerializable(this, "user", sfcUserInfo.getUser());

            App.setUser(sfcUserInfo.getUser());
        }

        ShareCarFramgent.clearLoginInfo((Context) this);
        // After clearing ShareCarFramgent's login info, every activity except SettingPwdActivity
        // is finished. The routed page opens only if an ActivityRouter is registered, and this
        // screen always finishes.
        ActivityUtils.finishAllExcept(SettingPwdActivity.class);
        router = ServiceRegistry.get(ActivityRouter.class);

        if (router != null) {
            router.openPage(this);
        }
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text.
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog16 == null) {
            loadingDialog16 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog16.isShowing()) {
            loadingDialog16.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog16 != null && loadingDialog16.isShowing()) {
            loadingDialog16.dismiss();
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }
}
