/*
 * Second step of changing the phone number: checks the new number and asks for an SMS code to be
 * sent to it. A tap on next hides the keyboard, rejects an empty or badly formed number with a
 * toast and otherwise calls the presenter's sendSmsCode. onNextStep then hands the number to the
 * host for step 3 and switches the host to that step.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.ModifyPhoneActivity;

import com.umeng.pro.ModifyPhoneTwoPresenter;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.StringValidator;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Description 修改手机号第2步
 */

public class ModifyPhoneTwoFragment extends
        BaseFragment<ModifyPhoneTwoFragment, ModifyPhoneTwoPresenter, ModifyPhoneActivity> {


    @Bind(R.id.et_phone)
    EditText mEtPhone;
    /**
     * Overwritten on every tap of next, even when validation then fails; onNextStep passes on
     * whatever value it holds at that moment.
     */
    private String newPhone;
    /**
     * Passed unchanged as the type argument of sendSmsCode.
     */
    private final String type = "4";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone_two;
    }

    @Override
    protected ModifyPhoneTwoPresenter createPresenter() {
        return new ModifyPhoneTwoPresenter();
    }


    /**
     * The empty check runs before the format check, so an empty field gets its own message instead
     * of the wrong-number message.
     */
    private boolean validateNewPhone() {
        ActivityUtils2.hideSoftKeyboard(getActivity());
        newPhone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.showShort(hostActivity.getApplication(), getString(R.string.please_input_new_phone_number));
            return false;
        }
        if (!StringValidator.isPhoneNumber(newPhone)) {
            ToastUtil.showShort(hostActivity.getApplication(), getString(R.string.please_fill_in_the_correct_phone_number));
            return false;
        }

        return true;
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        if (validateNewPhone()) {
            presenter.sendSmsCode(newPhone, type);
        }
    }

    public void onNextStep() {
        hostActivity.forwardToThreeFragment(newPhone);
        hostActivity.showStep(3);
    }

}
