/*
 * Last step of changing the phone number: reads the verification code and submits it with the new
 * number that was passed in through setPhone. The complete view hides the keyboard, rejects an
 * empty code with a toast and otherwise calls the presenter's modifyPhone. On success,
 * onModifySuccess shows a long toast and asks the host to log out after a delay.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.ModifyPhoneActivity;

import com.umeng.pro.ModifyPhoneThreePresenter;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Description 修改手机号第3步
 */

public class ModifyPhoneThreeFragment extends
        BaseFragment<ModifyPhoneThreeFragment, ModifyPhoneThreePresenter, ModifyPhoneActivity> {


    @Bind(R.id.et_code)
    EditText mEtCode;

    private String code;
    /**
     * Must be set through setPhone before the user taps complete; otherwise null is sent to
     * modifyPhone.
     */
    private String phone;
    /**
     * Passed unchanged as the type argument of modifyPhone.
     */
    private final String type = "4";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone_three;
    }

    @Override
    protected ModifyPhoneThreePresenter createPresenter() {
        return new ModifyPhoneThreePresenter();
    }


    /**
     * Hides the keyboard first, then stores the input in code as a side effect so that onClick can
     * send it. It returns false with a toast when the input is empty.
     */
    private boolean validateCode() {
        ActivityUtils2.hideSoftKeyboard(getActivity());
        code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(hostActivity.getApplication(), getString(R.string.please_fill_verification_code));
            return false;
        }

        return true;
    }

    public void setPhone(String newPhone) {
        phone = newPhone;
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        if (validateCode()) {
            presenter.modifyPhone(phone, code, type);
        }
    }

    public void onModifySuccess() {
        ToastUtil.showLong(hostActivity.getApplicationContext(), getString(R.string.modify_succeed));

        hostActivity.logoutDelayed();

    }
}
