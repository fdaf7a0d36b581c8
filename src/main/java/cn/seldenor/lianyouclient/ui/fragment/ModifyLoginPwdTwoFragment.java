/*
 * Second step of changing the login password: collects a new password and submits it together with
 * the account read in initData and the old password passed in through setPassword. The show icon
 * switches the input between masked and plain text. The commit view hides the keyboard, checks
 * that the input is not empty and calls the presenter's resetLoginPassword. When success is
 * reported through onModifySuccess, a toast is shown and the host activity is finished.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.ModifyLoginPasswordActivity;

import com.umeng.pro.ModifyLoginPwdPresenter2;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 修改密码第2步
 */
public class ModifyLoginPwdTwoFragment extends
        BaseFragment<ModifyLoginPwdTwoFragment, ModifyLoginPwdPresenter2, ModifyLoginPasswordActivity> {

    @Bind(R.id.et_new_pwd)
    EditText mEtNewPassword;
    @Bind(R.id.iv_show)
    ImageView mIvPasswordShow;
    /**
     * Old password supplied by setPassword; it stays null if setPassword is not called before
     * commit, and it is sent to the presenter as it is.
     */
    private String password;

    private String account;
    /**
     * Passed unchanged as the type argument of resetLoginPassword.
     */
    private final String type = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_login_pwd_two;
    }

    @Override
    protected ModifyLoginPwdPresenter2 createPresenter() {
        return new ModifyLoginPwdPresenter2();
    }


    /**
     * 显示/隐藏明文
     */
    private void togglePasswordVisibility() {
        // The icon's selected state tracks visibility: selected means plain text is shown. A tap
        // on a selected icon therefore masks the text and clears the selection, and a tap on an
        // unselected icon does the reverse.
        if (mIvPasswordShow.isSelected()) {
            mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPasswordShow.setSelected(false);
        } else {
            mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPasswordShow.setSelected(true);
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void initData() {
        super.initData();
        account = App.getUserCdzInfo().getAccount();
    }

    @OnClick({R.id.iv_show, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                togglePasswordVisibility();
                break;
            case R.id.tv_commit:
                ActivityUtils2.hideSoftKeyboard(hostActivity);
                String new_pwd = mEtNewPassword.getText().toString();
                // Only emptiness is checked here, so an input of a single space passes and is sent
                // to the presenter.
                if (!TextUtils.isEmpty(new_pwd)) {
                    presenter.resetLoginPassword(account, password, new_pwd, type, App.getInstance().registrationId);
                } else {
                    ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.please_input_password));
                }
                break;
        }
    }

    public void onModifySuccess() {
        ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.modify_success));
        hostActivity.finish();
    }
}
