/*
 * Runs the password login screen. On creation it wipes any stored session, fills the phone field
 * with the last saved number and may hide the back arrow. Taps then go through one click handler.
 * Navigation taps open the forget-password, register or verification-code screens and close this
 * one, the eye icon toggles password masking, and the commit tap hides the keyboard and reads any
 * saved coordinates. The view fields are filled by the generated binder, so they are null until
 * ButterKnife.bind runs in onCreate.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.PasswordLoginPresenter;
import com.umeng.pro.AppGlobals;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.ClearEditText;

/**
 * 功能:登录界面
 */
public class LoginActivity extends OldBaseActivity<LoginActivity, PasswordLoginPresenter> {
    /**
     * True while the password is masked. It starts true because the field begins masked, and each
     * tap on the eye icon flips it.
     */
    boolean passwordVisible = true;
    @Bind(R.id.userlogin_phone)
    ClearEditText userloginPhone;
    @Bind(R.id.userlogin_password)
    EditText userloginPassword;
    @Bind(R.id.passwordvisible)
    ImageView passwordvisible;
    @Bind(R.id.userlogin_forget)
    TextView userloginForget;
    @Bind(R.id.usertlogin_commit)
    TextView usertloginCommit;
    @Bind(R.id.login_register)
    TextView loginRegister;
    @Bind(R.id.phonelogin)
    TextView phonelogin;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before userloginPhone and iv_back are used below, since they are null until
        // bound.
        ButterKnife.bind(this);

        // Opening this screen logs the user out: the in-memory user is cleared and the saved
        // isLogin flag, uid and token are reset, so later screens see no session.
        App.setUser((UserEntry.DataBean.UserBean)null);
        int type = getIntent().getIntExtra("logintype", 0);
        PreferenceUtil.put(this, "isLogin", Boolean.valueOf(false));
        PreferenceUtil.put(this, "uid", "");
        PreferenceUtil.put(this, "token", "");
        // Pre-fills the phone field with the last stored mobile number, or with empty text when
        // none was saved.
        if (PreferenceUtil.get(this, "mobile_phone", "") != null)
            this.userloginPhone.setText((String) PreferenceUtil.get(this, "mobile_phone", ""));

        // When the first element of AppGlobals.businessLines equals the ridesharing string, the
        // back arrow is hidden and cannot be used to leave this screen.
        if (AppGlobals.businessLines.get(0).equals(getString(R.string.ridesharing)))
            iv_back.setVisibility(View.GONE);
    }

    /**
     * One handler serves all six bound controls and picks its branch by view id; an id with no
     * matching case does nothing.
     */
    @OnClick({R.id.usertlogin_commit, R.id.passwordvisible, R.id.userlogin_forget, R.id.login_register,R.id.phonelogin,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The forget-password, register and verification-code branches each finish this
            // activity after starting the next one, so Back from those screens does not return
            // here. iv_back only finishes.
            case R.id.userlogin_forget://忘记密码
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.login_register://用户注册
                Intent intent1 = new Intent(this, RegisterActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.phonelogin://手机验证码登录
                openActivity(PhoneLoginActivity.class);
                finish();
                break;
            case R.id.usertlogin_commit://登录
                ActivityUtils2.hideSoftInput(this);
                String lat = "", lon = "";
                // Coordinates are read only when both saved lat and lon are non-empty.
                // Double.parseDouble throws NumberFormatException if either stored string is not a
                // number, for example "abc".
                if (!TextUtils.isEmpty((CharSequence) PreferenceUtil.get(this, "lat", ""))
                        && !TextUtils.isEmpty((CharSequence) PreferenceUtil.get(this, "lon", ""))) {
                    lat = (String) PreferenceUtil.get(this, "lat", "");
                    lon = (String) PreferenceUtil.get(this, "lon", "");
                    double dlat = Double.parseDouble(lat);
                    double dlon = Double.parseDouble(lon);
                }
                break;

            case R.id.passwordvisible://密码显示隐藏
                // Starting from the initial state, the flag is true. One tap shows the characters
                // through HideReturnsTransformationMethod and sets the flag false; the next tap
                // masks them again and sets it true.
                if (passwordVisible) {
                    userloginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordvisible.setImageResource(R.mipmap.icon_login_visual);
                    passwordVisible = false;
                } else {
                    userloginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordvisible.setImageResource(R.mipmap.icon_login_invisible);
                    passwordVisible = true;
                }
                // 切换后将EditText光标置于末尾
                userloginPassword.postInvalidate();
                // Changing the transformation method can move the cursor, so it is put back at the
                // end: with 8 characters typed, the selection is set to index 8.
                CharSequence text1 = userloginPassword.getText();
                if (text1 instanceof Spannable) {
                    Spannable spanText = (Spannable) text1;
                    Selection.setSelection(spanText, text1.length());
                }
                break;
        }
    }

}
