/*
 * Lets a user set a login password for a phone number verified earlier, then logs in with it.
 * initView takes the phone and verification code from the intent, shows the phone and its last
 * four digits, and wires the eye icon, submit and back. On submit, a non-empty password is sent to
 * SettingPwdPresenter with the phone, code and JPush registration id. The results come back
 * through saveLoginToken and onLoginSuccess, which store tokens, server URLs and user data in
 * preferences and App. A single loading dialog is created lazily and reused.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.seldenor.librouter.ActivityRouter;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.SettingPwdPresenter;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.ServerUrls;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class SettingPwdActivity extends OldBaseActivity<SettingPwdActivity, SettingPwdPresenter> implements View.OnClickListener {
    private EditText ed_phone;
    private ImageView iv_seepwd;
    /**
     * True while the password field masks its text; toggled by the eye icon.
     */
    boolean flag = true;
    private String phone;
    /**
     * Verification code from the intent extra "code", sent along with the new password.
     */
    private String phone_code;
    private Dialog loadingDialog23;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_settingpwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        phone = getIntent().getStringExtra("phone");
        phone_code = getIntent().getStringExtra("code");
        ed_phone = findViewById(R.id.ed_phone);
        EditText et_phone = findViewById(R.id.et_phone);
        et_phone.setText(phone);
        TextView tv_describe_first = findViewById(R.id.tv_describe_first);
        // phone must be non-null and at least 11 characters long, or substring(7, 11) throws; for
        // 12345678901 the text shows 8901.
        tv_describe_first.setText(getString(R.string.you_can_setting_your_login_pwd) + phone.substring(7, 11) + getString(R.string.endwith_account));
        findViewById(R.id.login_commit).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        iv_seepwd = findViewById(R.id.iv_seepwd);
        iv_seepwd.setOnClickListener(this);
    }

    @Override
    protected SettingPwdPresenter createPresenter() {
        return new SettingPwdPresenter();
    }


    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        // An empty msg uses the default text. The dialog is built once with the first message and
        // reused after that, so later messages are not shown.
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog23 == null) {
            loadingDialog23 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog23.isShowing()) {
            loadingDialog23.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog23 != null && loadingDialog23.isShowing()) {
            loadingDialog23.dismiss();
        }
    }


    /**
     * Applies a completed login: stores the function list and profile in App, and saves the dbc
     * and sfc URLs with a trailing slash and the websocket URL as given. It then reloads
     * ServerUrls so the new values are read. Tokens, user id and user type go to preferences, and
     * the sfc keys only when getSfcUserInfo is non-null. Finally it clears ShareCarFramgent login
     * info, opens the routed page if an ActivityRouter is registered, and finishes.
     */
    public void onLoginSuccess(RentCarUserInfo userinfoBean, RentCarLoginBean loginBean) {
        Log.e("SettingPwdActivity", "getCustomerInfoSuccess: 登录成功了吗====");
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);
        RentCarLoginBean.DataBean loginData = loginBean.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean userInfoBean = loginData.getCdzUserInfo();
        App.setFunctionList(userInfoBean.getFunctionList());
        RentCarUserInfo.DataBean cdzuserinfo = userinfoBean.getData();
        RentCarUserInfo.DataBean.UserInfoBean userInfo = cdzuserinfo.getUserInfo();
        App.setUserCdzInfo(userInfo);
        String dbc = userInfoBean.getDbcUrl()+"/";
        String sfc = userInfoBean.getSfcUrl()+"/";
        String websocketUrl = userInfoBean.getWebsocketUrl();
        UrlUtils.setDbcUrl(context, dbc);
        UrlUtils.setSfcUrl(context, sfc);
        UrlUtils.setWebsocketUrl(context, websocketUrl);
        ServerUrls.reload(context);
        PreferenceUtil.putObject(this, "rentcar_token", userInfoBean.getAccessToken());
        UrlUtils.setH5Url(this, userInfoBean.getH5Url());
        // Ids become strings through + "", so 42 is saved as "42".
        PreferenceUtil.putObject(this, "userid", userInfo.getId() + "");
        PreferenceUtil.putObject(this, "usertype", userInfo.getUserType() + "");
        UserEntry.DataBean sfcData = loginData.getSfcUserInfo();
        if (sfcData != null) {
            PreferenceUtil.putObject(this, "uid", sfcData.getUser().getId() + "");
            PreferenceUtil.putObject(this, "token", sfcData.getToken());
            PreferenceUtil.putSerializable(this, "user", sfcData.getUser());
            App.setUser(sfcData.getUser());
        }
        PreferenceUtil.putObject(this, "isLogin", true);

        ShareCarFramgent.clearLoginInfo((Context) this);
        ActivityUtils.finishActivity(SettingPwdActivity.class);
        ActivityRouter activityRouter = ServiceRegistry.get(ActivityRouter.class);
        if (activityRouter != null) {
            activityRouter.openPage(SettingPwdActivity.this);
        }
        finish();
    }

    /**
     * Saves the access token under rentcar_token before asking the presenter to load user info for
     * the same loginBean; onLoginSuccess writes the same key too.
     */
    public void saveLoginToken(RentCarLoginBean loginBean) {
        PreferenceUtil.putObject(this, "rentcar_token", loginBean.getData().getCdzUserInfo().getAccessToken());
        Log.e("SettingPwdActivity", "setFirstPwdSuccess: SettingPwdActivity=========");
        // Loads the user info for this login
        presenter.loadUserInfo(loginBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_seepwd:
                // Swaps between plain and masked text; the field is then redrawn and the cursor
                // moved to the end of the text.
                if (flag) {
                    ed_phone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_seepwd.setImageResource(R.mipmap.icon_login_visual);
                    flag = false;
                } else {
                    ed_phone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_seepwd.setImageResource(R.mipmap.icon_login_invisible);
                    flag = true;
                }
                ed_phone.postInvalidate();
                Spannable spn = ed_phone.getText();
                if (spn != null) {
                    Selection.setSelection(spn, spn.length());
                }
                break;
            case R.id.login_commit:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String pwd_first = ed_phone.getText().toString();
                // An empty password stops here with a toast, and nothing is sent.
                if (TextUtils.isEmpty(pwd_first)) {
                    Toast.makeText(SettingPwdActivity.this, "请输入密码!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The push registration id is read from JPush each time submit is pressed.
                String regId = JPushInterface.getRegistrationID(this);
                // Sets the password for the phone with the verification code
                presenter.setPasswordAndLogin(phone, pwd_first, phone_code, "2", regId);
                break;
            // Back closes this screen without sending anything.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
