/*
 * Runs the sign-up screen. onCreate makes the window fullscreen, binds the form views and builds
 * the highlighted agreement line. onClick, reached through the view binder, then branches on the
 * clicked view's id. Two flags track the password and confirm-password fields, and each is toggled
 * together with its field's transformation method and icon. Other branches go back to the login
 * screen or open the agreement page in RentCarWebActivity, and onDestroy cancels and clears the
 * VerifyCodeTimer field.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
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
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.umeng.pro.RegisterPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.ClearEditText;

public class RegisterActivity extends OldBaseActivity<RegisterActivity, RegisterPresenter> {

    @Bind(R.id.userregister_phone)
    ClearEditText userregisterPhone;
    @Bind(R.id.userregister_verification)
    ClearEditText userregisterVerification;
    @Bind(R.id.userregister_obtain)
    TextView userregisterObtain;
    @Bind(R.id.userregister_nickname)
    ClearEditText userregisterNickname;
    @Bind(R.id.userregister_password)
    EditText userregisterPassword;
    @Bind(R.id.userregister_passwordvisible)
    ImageView userregisterPasswordvisible;
    @Bind(R.id.userregister_repassword)
    EditText userregisterRepassword;
    @Bind(R.id.userregister_repasswordvisible)
    ImageView userregisterRepasswordvisible;
    @Bind(R.id.userregister_login)
    TextView userregisterLogin;
    @Bind(R.id.userregister_commit)
    TextView userregisterCommit;
    @Bind(R.id.userregister_protocol)
    TextView userregisterProtocol;
    /**
     * Each flag decides what the next tap on its icon does: true reveals the text and false masks
     * it again. Both start true.
     */
    boolean passwordVisible = true;
    boolean repasswordVisible = true;

    private VerifyCodeTimer countDownTimer;

    class VerifyCodeTimer extends CountDownTimer {
        protected VerifyCodeTimer() {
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
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set right after super.onCreate and before the views are bound. FLAG_FULLSCREEN
        // hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fills the @Bind fields. userregisterProtocol is null until this returns, so setting its
        // text must come after this call.
        ButterKnife.bind(this);
        userregisterProtocol.setText(SpannableUtil.highlight(this, 1, R.color.btn_blue_pressed, "注册表示阅读并同意《用户协议》", new String[]{"《用户协议》"}));
    }

    @OnClick({R.id.userregister_obtain, R.id.userregister_passwordvisible, R.id.userregister_repasswordvisible, R.id.userregister_login, R.id.userregister_commit, R.id.userregister_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            // Example: with passwordVisible true, a tap switches to
            // HideReturnsTransformationMethod so the characters show, sets icon_login_visual and
            // stores false. The next tap restores PasswordTransformationMethod, sets
            // icon_login_invisible and stores true.
            case R.id.userregister_passwordvisible:
                if (passwordVisible) {
                    userregisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    userregisterPasswordvisible.setImageResource(R.mipmap.icon_login_visual);
                    passwordVisible = false;
                } else {
                    userregisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    userregisterPasswordvisible.setImageResource(R.mipmap.icon_login_invisible);
                    passwordVisible = true;
                }
                // postInvalidate queues a redraw so the field is painted with the new
                // transformation.
                userregisterPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = userregisterPassword.getText();
                // The instanceof check only guards the cast. Setting the selection at length()
                // leaves the cursor after the last character, so typing continues at the end.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            // This is the same toggle for the confirm-password field. It has its own flag, so the
            // two fields are shown or hidden independently of each other.
            case R.id.userregister_repasswordvisible:
                if (repasswordVisible) {
                    userregisterRepassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    userregisterRepasswordvisible.setImageResource(R.mipmap.icon_login_visual);
                    repasswordVisible = false;
                } else {
                    userregisterRepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    userregisterRepasswordvisible.setImageResource(R.mipmap.icon_login_invisible);
                    repasswordVisible = true;
                }
                userregisterRepassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence1 = userregisterRepassword.getText();
                if (charSequence1 instanceof Spannable) {
                    Spannable spanText1 = (Spannable) charSequence1;
                    Selection.setSelection(spanText1, charSequence1.length());
                }
                break;
            case R.id.userregister_login:
                // Calling finish() after starting LoginActivity removes this screen from the back
                // stack, so Back from the login screen does not return to this form.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.userregister_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("Title", "");
                // The URL is the base URL plus the rule route, with System.currentTimeMillis()
                // appended as timestamp so that each open requests a different URL. ruleType "1"
                // and the empty Title and type go along as extras.
                bundle.putString("URL", UrlUtils.getBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
                bundle.putString("ruleType", "1");
                bundle.putString("type", "");
                openActivityWithBundle(RentCarWebActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy with no timer set. cancel stops any pending onTick or
        // onFinish calls, and nulling the field drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
