/*
 * Password reset screen: ButterKnife fills the view fields after super.onCreate, and onClick
 * handles the bound buttons by id. Two eye icons switch the new password and its repeat between
 * plain and masked text, each with its own flag, and move the cursor to the end after each switch.
 * The login link opens LoginActivity and closes this screen, and onDestroy cancels the countdown
 * timer when one is held.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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

import com.umeng.pro.ForgetPasswordPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.ClearEditText;

public class ForgetPasswordActivity extends OldBaseActivity<ForgetPasswordActivity, ForgetPasswordPresenter> {

    @Bind(R.id.forget_phone)
    ClearEditText forgetPhone;
    @Bind(R.id.forget_verification)
    ClearEditText forgetVerification;
    @Bind(R.id.forget_obtain)
    TextView forgetObtain;
    @Bind(R.id.forget_password)
    EditText forgetPassword;
    @Bind(R.id.forget_passwordvisible)
    ImageView forgetPasswordvisible;
    @Bind(R.id.userlogin_repassword)
    EditText userloginRepassword;
    @Bind(R.id.forget_repasswordvisible)
    ImageView forgetRepasswordvisible;
    @Bind(R.id.forget_commit)
    TextView forgetCommit;
    @Bind(R.id.userforget_login)
    TextView userforgetLogin;
    /**
     * When passwordVisible is true the field is masked and the next click reveals it;
     * repasswordVisible works the same way for the repeat field.
     */
    boolean passwordVisible = true;
    boolean repasswordVisible = true;
    private ObtainCodeTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs the binder, whose findRequiredView throws for any bound id missing from the current
        // content view, so the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks from reaching a destroyed activity, and nulling drops
        // the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @OnClick({R.id.forget_passwordvisible, R.id.forget_repasswordvisible, R.id.forget_obtain,
            R.id.forget_commit, R.id.userforget_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_passwordvisible:
                // Trace: the first click, with passwordVisible true, sets
                // HideReturnsTransformationMethod so the characters show, switches the icon and
                // flips the flag to false; the next click brings the dots back.
                if (passwordVisible) {
                    forgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    forgetPasswordvisible.setImageResource(R.mipmap.icon_login_visual);
                    passwordVisible = false;
                } else {
                    forgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    forgetPasswordvisible.setImageResource(R.mipmap.icon_login_invisible);
                    passwordVisible = true;
                }
                forgetPassword.postInvalidate();
                //切换后光标也放到最后
                Editable editable = forgetPassword.getText();
                Spannable spanText = editable;
                // Editable extends Spannable, so this check holds for any text; for an 8-character
                // entry the selection index is 8.
                if (spanText instanceof Spannable) {
                    Selection.setSelection(spanText, spanText.length());
                }
                break;

            case R.id.forget_repasswordvisible:
                // Same toggle for the repeat field, tracked by its own flag so the two fields
                // switch independently.
                if (repasswordVisible) {
                    userloginRepassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    forgetRepasswordvisible.setImageResource(R.mipmap.icon_login_visual);
                    repasswordVisible = false;
                } else {
                    userloginRepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    forgetRepasswordvisible.setImageResource(R.mipmap.icon_login_invisible);
                    repasswordVisible = true;
                }
                userloginRepassword.postInvalidate();
                //切换后光标也放到最后
                Editable editable1 = userloginRepassword.getText();
                Spannable spanText1 = editable1;
                if (spanText1 instanceof Spannable) {
                    Selection.setSelection(spanText1, spanText1.length());
                }
                break;

            case R.id.userforget_login:
                // Calling finish after starting LoginActivity removes this screen, so going back
                // from login does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            default:

                break;
        }

    }


    /**
     * 自定义计时器
     */
    class ObtainCodeTimer extends CountDownTimer {

        protected ObtainCodeTimer() {
            super(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }


}
