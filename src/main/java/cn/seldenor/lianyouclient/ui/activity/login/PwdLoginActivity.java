/*
 * Drives the password step of login for a phone number passed in through the intent. initView
 * reads the phone, puts digits 8 to 11 of it into the hint text and wires the clicks. onClick
 * toggles password visibility, sends the phone and typed password to PwdLoginPresenter, or hands
 * off to CodeLoginActivity. When the presenter reports back, saveLoginToken stores the access
 * token and asks for user info. onLoginSuccess then writes server URLs, tokens and user ids to
 * preferences and App, reloads ServerUrls and leaves the login screens. One loading dialog is
 * created lazily and reused for every showLoading call.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.librouter.ActivityRouter;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.ServerUrls;
import com.umeng.pro.PwdLoginPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class PwdLoginActivity extends OldBaseActivity<PwdLoginActivity, PwdLoginPresenter>implements View.OnClickListener {
    private EditText ed_phone;
    private TextView login_commit;
    private ImageView iv_seepwd;
    /**
     * True while the password field masks its text; onClick flips it on each tap of the eye icon.
     */
    boolean flag = true;

    /**
     * Phone number from the intent extra "phone"; it is shown in the hint, sent at login and
     * passed on to CodeLoginActivity.
     */
    private String phone;
    private String phone_code;
    private Dialog loadingDialog21;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_pwdlogion;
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
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        }
        ed_phone.requestFocus();
        login_commit = findViewById(R.id.login_commit);
        TextView describe = findViewById(R.id.tv_login_describe);
        // substring(7, 11) needs phone to be non-null and at least 11 characters long, otherwise
        // this throws; for 12345678901 the hint shows 8901, the last four digits of an 11-digit
        // number.
        describe.setText(getString(R.string.please_use) + phone.substring(7, 11) + getString(R.string.account_pwd_login));
        iv_seepwd = findViewById(R.id.iv_seepwd);
        login_commit.setOnClickListener(this);
        iv_seepwd.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        findViewById(R.id.tv_codephonelogin).setOnClickListener(this);
    }

    @Override
    protected PwdLoginPresenter createPresenter() {
        return new PwdLoginPresenter();
    }


    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    /**
     * Creates the dialog on first use with that call's message and reuses it afterwards, so a
     * later, different msg is not shown. An empty msg falls back to the default loading text, and
     * msg must not be null.
     */
    @Override
    public void showLoading(String msg) {
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog21 == null) {
            loadingDialog21 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog21.isShowing()) {
            loadingDialog21.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog21 != null && loadingDialog21.isShowing()) {
            loadingDialog21.dismiss();
        }
    }



    /**
     * Applies a finished login: userinfoBean supplies the profile stored in App, and loginBean
     * supplies the function list, server URLs, access token and the optional sfc user block. The
     * dbc and sfc URLs get a trailing slash, while the websocket URL is stored as given.
     * ServerUrls.reload runs only after all three URLs are saved, so it picks up the new values.
     * LoginActivity is then closed, the routed page opens if an ActivityRouter is registered, and
     * this screen finishes.
     */
    public void onLoginSuccess(RentCarUserInfo userinfoBean, RentCarLoginBean loginBean) {
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);
        RentCarLoginBean.DataBean loginData = loginBean.getData();
        Log.e("PwdLoginActivity", "getCustomerInfoSuccess:==============获取个人信息成功");
        RentCarLoginBean.DataBean.CdzUserInfoBean loginCdzInfo = loginData.getCdzUserInfo();
        App.setFunctionList(loginCdzInfo.getFunctionList());
        RentCarUserInfo.DataBean cdzuserinfo = userinfoBean.getData();
        RentCarUserInfo.DataBean.UserInfoBean userInfo = cdzuserinfo.getUserInfo();
        App.setUserCdzInfo(userInfo);
        String dbc = loginCdzInfo.getDbcUrl() +"/";
        String sfc = loginCdzInfo.getSfcUrl() +"/";
        String websocketUrl = loginCdzInfo.getWebsocketUrl();
        UrlUtils.setDbcUrl(context, dbc);
        UrlUtils.setSfcUrl(context, sfc);
        UrlUtils.setWebsocketUrl(context,websocketUrl);
        ServerUrls.reload(context);
        PreferenceUtil.putObject(this, "rentcar_token", loginCdzInfo.getAccessToken());
        UrlUtils.setH5Url(this, loginCdzInfo.getH5Url());
        // Ids are stored as strings through + "", so a numeric id 42 is saved as "42".
        PreferenceUtil.putObject(this, "userid", userInfo.getId() + "");
        PreferenceUtil.putObject(this, "usertype", userInfo.getUserType() + "");
        UserEntry.DataBean sfcData = loginData.getSfcUserInfo();
        // The uid, token and user keys are written only when the login carries sfc user info;
        // otherwise they keep whatever they held before.
        if (sfcData != null) {
            PreferenceUtil.putObject(this, "uid", sfcData.getUser().getId() + "");
            PreferenceUtil.putObject(this, "token", sfcData.getToken());
            PreferenceUtil.putSerializable(this, "user", sfcData.getUser());
            App.setUser(sfcData.getUser());
        }
        PreferenceUtil.putObject(this, "isLogin", true);

        ShareCarFramgent.clearLoginInfo((Context) this);
        ActivityUtils.finishActivity(LoginActivity.class);
        ActivityRouter activityRouter = ServiceRegistry.get(ActivityRouter.class);
        if (activityRouter != null) {
            activityRouter.openPage(PwdLoginActivity.this);
        }
        finish();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_phone.getWindowToken(), 0);
    }


    /**
     * Stores the new access token before asking the presenter to load user info for the same
     * loginBean; onLoginSuccess writes the same rentcar_token key again when it runs.
     */
    public void saveLoginToken(RentCarLoginBean loginBean) {
        PreferenceUtil.putObject(this, "rentcar_token", loginBean.getData().getCdzUserInfo().getAccessToken());
        // Loads the user info for this login
        presenter.loadUserInfo(loginBean);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_seepwd) {
            if (flag) {
                //填充setTransformationMethod   （PasswordTransformationMethod.getInstance()）隐藏文字
                //填充setTransformationMethod（HideReturnsTransformationMethod.getInstance()) 显示文字
                ed_phone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_seepwd.setImageResource(R.mipmap.icon_login_visual);
                flag = false;
            } else {
                ed_phone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_seepwd.setImageResource(R.mipmap.icon_login_invisible);
                flag = true;
            }
            // After swapping the transformation method, redraws the field and moves the cursor
            // back to the end of the text so typing continues after the last character.
            ed_phone.postInvalidate();
            Spannable spn = ed_phone.getText();
            if (spn != null) {
                Selection.setSelection(spn, spn.length());
            }
        } else if (v.getId() == R.id.login_commit) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // ed_phone is the password field here; its text is sent unchanged, together with the
            // phone from the intent and the registration id held by App.
            String pwd = ed_phone.getText().toString();
            // Logs in with phone, password and the push registration id
            presenter.login(phone, pwd, App.getInstance().registrationId);
        } else if (v.getId() == R.id.tv_forget) {
            hideKeyboard();
            // Status 1 matches neither 7 nor 137 in navigateByStatus, so the forgot-password link
            // opens CodeLoginActivity with orderState 2.
            goToStatus(1);
        } else if (v.getId() == R.id.tv_codephonelogin) {
            // Only switches to code login when the phone number is accepted
            if (presenter.checkPhone(phone))
                goToStatus(7);
        } else {
            // Reached by iv_back, the only other view wired to this listener, and closes the
            // screen.
            finish();
        }
    }

    public void goToStatus(int status) {
        navigateByStatus(status);
    }

    /**
     * Maps a status to the orderState extra: 7 gives 0, 137 gives 1, and any other value gives 2.
     */
    public void navigateByStatus(int status) {
        if (status == 7) {
            startCodeLogin(0);
        } else if (status == 137) {
            startCodeLogin(1);
        } else {
            startCodeLogin(2);
        }
    }

    /**
     * Passes the phone and orderState on and finishes this activity, so going back from code login
     * does not return here.
     */
    private void startCodeLogin(int status) {
        Intent intent = new Intent(PwdLoginActivity.this, CodeLoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("orderState", status);
        startActivity(intent);
        finish();
    }
}
