/*
 * First step of changing the login password: it shows the masked account, requests an SMS code and
 * checks the typed code. Clicks are passed to the ModifyLoginPwdPresenter. verifyCode and
 * startCountDown are the public entry points. The first hands the typed code to the host
 * activity's second step, and the second starts a 60-second resend countdown.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.ModifyLoginPasswordActivity;

import com.umeng.pro.ModifyLoginPwdPresenter;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ModifyLoginPwdOneFragment extends BaseFragment<ModifyLoginPwdOneFragment, ModifyLoginPwdPresenter, ModifyLoginPasswordActivity> {
    /**
     * Sent with both the SMS request and the reset request, so both use the same verification
     * type.
     */
    private final String verificationType = "2";
    /** 显示号码 */
    @Bind(R.id.tv_prompt_title)
    TextView mTvPromptTitle;
    /** 验证码 */
    @Bind(R.id.et_code)
    EditText mEtCode;
    /** 计时器 */
    @Bind(R.id.tv_get_verification_code_timer)
    TextView mTvTimer;
    /** 发送验证码文字 */
    @Bind(R.id.tv_get_verification_code)
    TextView mTvSendCode;
    private String account;
    private CodeCountDownTimer timer;

    @Override
    protected ModifyLoginPwdPresenter createPresenter() {
        return new ModifyLoginPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_login_pwd_one;
    }

    @Override
    protected void initData() {
        super.initData();
        account = App.getUserCdzInfo().getAccount();
        // UI相关设置
        mTvPromptTitle.setText(mTvPromptTitle.getText().toString() + account.substring(0, 3) + "****" + account.substring(7));
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                presenter.sendSmsCode(account, verificationType);
                break;
            case R.id.tv_next:
                String smsCode = mEtCode.getText().toString();
                // Empty input and input shorter than 6 characters each get their own toast; only a
                // code of 6 or more characters reaches the presenter.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.please_input_verification_code));
                } else if (smsCode.length() < 6) {
                    ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.error_input_verification_code));
                } else {
                    presenter.resetPassword(account, smsCode, verificationType);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after startCountDown has run, so it may still be null here;
        // cancelling it stops further ticks once the fragment is gone.
        if (this.timer != null) {
            timer.cancel();
        }
    }

    /** 跳转到下一步 */
    public void verifyCode() {
        // Reads the code again from the field, so the second step gets whatever is typed at the
        // moment of this call.
        hostActivity.forwardToTwoFragment(mEtCode.getText().toString());
        hostActivity.showStep(2);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Counts 60 seconds in 1-second steps; the send button stays hidden and the timer text
        // stays visible until onFinish swaps them back.
        timer = new CodeCountDownTimer(60 * 1000, 1000);
        timer.start();
        mTvTimer.setVisibility(View.VISIBLE);
        mTvSendCode.setVisibility(View.INVISIBLE);
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvTimer.setVisibility(View.INVISIBLE);
            mTvSendCode.setVisibility(View.VISIBLE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvTimer != null) {
                // Integer division drops the fraction, so 45500 ms left is shown as "45s".
                mTvTimer.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
