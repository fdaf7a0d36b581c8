/*
 * Lets a user set a new login password for a phone number already verified by SMS, then finishes
 * the login that the reset produces. initView reads the "phone" and "code" extras. Tapping commit
 * sends them to ForgetPwdPresenter.resetPasswordAndLogin along with the typed password, the fixed
 * argument "3" and the JPush registration ID. handleLoginBean saves the returned access token and
 * then asks the presenter for user info. onLoginSuccess takes both results to save the session,
 * server URLs and optional ride-share account, then starts WebSocketService, closes LoginActivity,
 * reports AppConstants.RESULT_CODE_LOGGED_IN and hands off to the registered ActivityRouter.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.service.WebSocketService;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.AppConstants;
import com.umeng.pro.ForgetPwdPresenter;
import com.umeng.pro.ServerUrls;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import cn.seldenor.librouter.ActivityRouter;

/**
 * One object serves as the presenter's view and as the click listener for the back, commit and
 * password-visibility controls.
 */
public class ForgetPwdActivity extends OldBaseActivity<ForgetPwdActivity, ForgetPwdPresenter> implements View.OnClickListener {
    /**
     * Built on the first showLoading call and reused after that, so a message passed to a later
     * call does not change the dialog.
     */
    private Dialog loadingDialog;
    private String phone;
    private String verifyCode;
    private EditText passwordField;
    private ImageView passwordToggle;
    /**
     * Despite its name, true means the password is currently masked. It starts true, and the next
     * tap on the eye icon reveals the text and clears the flag.
     */
    boolean passwordVisible = true;

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_forgetpwd;
    }


    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text. The isEmpty call means msg must
        // not be null.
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


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        // Both extras come from the activity that opened this screen. phone must have at least 11
        // characters, because the description text uses phone.substring(7, 11). For "13812345678"
        // that gives "5678", shown between the two string resources.
        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");
        // On this screen R.id.ed_phone is the new-password input, not a phone field.
        passwordField = findViewById(R.id.ed_phone);
        // The keyboard is raised only if it is not already showing, and the password field takes
        // focus so typing starts there.
        if (!PermissionUtils.isSoftInputShowing(this)) {
            PermissionUtils.showSoftInput(this);
        }
        passwordField.requestFocus();
        ((TextView) findViewById(R.id.tv_describe_first)).setText(getString(R.string.you_can_setting_your_login_pwd) + phone.substring(7, 11) + getString(R.string.endwith_account));
        findViewById(R.id.login_commit).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        passwordToggle = findViewById(R.id.iv_seepwd);
        passwordToggle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_seepwd:
                // HideReturnsTransformationMethod shows the plain characters, and
                // PasswordTransformationMethod masks them again.
                if (passwordVisible) {
                    passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordToggle.setImageResource(R.mipmap.icon_login_visual);
                    passwordVisible = false;
                } else {
                    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordToggle.setImageResource(R.mipmap.icon_login_invisible);
                    passwordVisible = true;
                }
                // Changing the transformation method can move the cursor, so after the redraw
                // request the selection is set back to the end of the text. getText may be null,
                // hence the check.
                passwordField.postInvalidate();
                Spannable spanText = passwordField.getText();
                if (spanText != null) {
                    Selection.setSelection(spanText, spanText.length());
                }
                break;
            case R.id.login_commit:
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Sends the phone and code read in initView with the field's current text. "3" and
                // the JPush ID are passed through unchanged.
                presenter.resetPasswordAndLogin(phone, passwordField.getText().toString(), verifyCode, "3", JPushInterface.getRegistrationID(this));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The access token is stored before presenter.loadUserInfo(bean) runs, so it is already in
     * preferences during that call.
     */
    public void handleLoginBean(RentCarLoginBean bean) {
        // The chained getters expect the response to carry data and CDZ user info. If either level
        // is missing, this line throws.
        PreferenceUtil.putObject(this, "rentcar_token", bean.getData().getCdzUserInfo().getAccessToken());
        presenter.loadUserInfo(bean);
    }

    public void onLoginSuccess(RentCarUserInfo rentCarUserInfoBean, RentCarLoginBean bean) {
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);
        // "isLogin" is set before the optional ride-share block, so it is true even when no
        // ride-share account comes back.
        PreferenceUtil.putObject(this, "isLogin", true);
        RentCarLoginBean.DataBean dataBean = bean.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean cdzUserinfo = dataBean.getCdzUserInfo();
        App.setFunctionList(cdzUserinfo.getFunctionList());
        RentCarUserInfo.DataBean.UserInfoBean userInfo = rentCarUserInfoBean.getData().getUserInfo();
        App.setUserCdzInfo(userInfo);
        // A "/" is added to the DBC and SFC base URLs but not to the WebSocket URL. For example, a
        // DBC URL ending in "/api" is saved ending in "/api/".
        String dbcUrl = cdzUserinfo.getDbcUrl() + "/";
        String sfcUrl = cdzUserinfo.getSfcUrl() + "/";
        String wsUrl = cdzUserinfo.getWebsocketUrl();
        UrlUtils.saveDbcUrl(context, dbcUrl);
        UrlUtils.saveSfcUrl(context, sfcUrl);
        UrlUtils.saveWebsocketUrl(context, wsUrl);
        // Runs only after all three URLs from this login have been saved through UrlUtils.
        ServerUrls.reload(context);
        // Writes the same CDZ access token that handleLoginBean already stored under
        // "rentcar_token".
        PreferenceUtil.putObject(this, "rentcar_token", cdzUserinfo.getAccessToken());
        UrlUtils.saveH5Url(this, cdzUserinfo.getH5Url());
        // The numeric id is stored as a string by concatenating it with "".
        PreferenceUtil.putObject(this, "userid", userInfo.getId() + "");
        // 顺风车用户登录
        UserEntry.DataBean sfcUserInfo = dataBean.getSfcUserInfo();
        // The ride-share (SFC) account is optional. Its uid, token, serialized user and App user
        // are written only when the response includes it.
        if (sfcUserInfo != null) {
            PreferenceUtil.putObject(this, "uid", sfcUserInfo.getUser().getId() + "");
            PreferenceUtil.putObject(this, "token", sfcUserInfo.getToken());
            PreferenceUtil.putObject(this, "isLogin", true);
            PreferenceUtil.putSerializable(this, "user", sfcUserInfo.getUser());
            App.setUser(sfcUserInfo.getUser());
        }
        ShareCarFramgent.clearLoginInfo(this);
        // The service is started after the WebSocket URL for this login has been saved above.
        startService(new Intent(this, WebSocketService.class));
        // Both login screens are closed and the result is set before this screen finishes, so the
        // caller receives AppConstants.RESULT_CODE_LOGGED_IN.
        ActivityUtils.finishActivityByName(LoginActivity.class.getName());
        ActivityUtils.finishActivity(LoginActivity.class);
        Intent intent = new Intent();
        setResult(AppConstants.RESULT_CODE_LOGGED_IN, intent);
        finish();
        // The router comes from ServiceRegistry and may be absent. In that case no next page opens
        // and the screen simply finishes.
        ActivityRouter router = ServiceRegistry.get(ActivityRouter.class);
        if (router != null) router.openPage(this);
        finish();
    }
}
