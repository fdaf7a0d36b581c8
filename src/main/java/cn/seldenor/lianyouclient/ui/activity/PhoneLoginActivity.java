/*
 * Phone quick-login screen. initView finds the input and button views and sets the activity as the
 * click listener for four of them. onClick switches on the view id: the password-login and
 * register links open their screens and close this one, and the commit button reads the code along
 * with the stored "lat" and "lon" preferences. onCreate makes the window fullscreen, and onDestroy
 * cancels the countdown timer if one exists.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.PhoneLoginPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.ClearEditText;

/**
 * 类的作用：手机快捷登录
 */

public class PhoneLoginActivity extends OldBaseActivity<PhoneLoginActivity, PhoneLoginPresenter> implements
        View.OnClickListener {

    private ClearEditText phoneInput;
    private EditText codeInput;
    private TextView obtainCodeView;
    private TextView commitView;
    private TextView pwdLoginView;
    private TextView registerView;

    /**
     * Null unless a countdown has been created; onDestroy cancels it and clears it.
     */
    private CodeCountDownTimer countDownTimer;

    class CodeCountDownTimer extends CountDownTimer {

        /**
         * Starts with a total time and tick interval of zero, so it counts no time.
         */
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phonelogin;
    }

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public void onClick(View v) {
        // The phone text is read before the switch, for every click.
        String phone = phoneInput.getText().toString();
        switch (v.getId()) {
            case R.id.usertlogin_commit://手机登录提交;
                String vcode = codeInput.getText().toString();
                // Both stored coordinates must be non-empty before parsing, because
                // Double.parseDouble throws NumberFormatException on an empty string. The
                // preference default "" stands for a coordinate that has never been saved.
                if (!TextUtils.isEmpty((String) PreferenceUtil.getObjectWithDefault(PhoneLoginActivity.this, "lat",
                        "")) && !TextUtils.isEmpty((String) PreferenceUtil.getObjectWithDefault
                        (PhoneLoginActivity.this, "lon", ""))) {
                    double lat = Double.parseDouble((String) PreferenceUtil.getObjectWithDefault(PhoneLoginActivity
                            .this, "lat", ""));
                    double lon = Double.parseDouble((String) PreferenceUtil.getObjectWithDefault(PhoneLoginActivity
                            .this, "lon", ""));
                }


                break;
            case R.id.pwdlogin://密码登录
                // finish after opening the other screen, so this screen is not left on the back
                // stack.
                openActivity(LoginActivity.class);
                this.finish();
                break;
            case R.id.login_register://跳转注册界面
                openActivity(RegisterActivity.class);
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks from running after the activity is gone, and clearing
        // the field makes a second call do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        phoneInput = (ClearEditText) findViewById(R.id.userlogin_phone);
        codeInput = (EditText) findViewById(R.id.userlogin_yzm);
        obtainCodeView = (TextView) findViewById(R.id.userrlogin_obtain);
        commitView = (TextView) findViewById(R.id.usertlogin_commit);
        pwdLoginView = (TextView) findViewById(R.id.pwdlogin);
        registerView = (TextView) findViewById(R.id.login_register);
        // All four clickable views share this activity's onClick, which tells them apart by id.
        obtainCodeView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        pwdLoginView.setOnClickListener(this);
        registerView.setOnClickListener(this);
    }
}
