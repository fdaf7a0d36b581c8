/*
 * First step of changing the phone number: shows the account's phone number with four middle
 * characters masked. A tap on the change view asks the host activity to show step 2. It uses a
 * plain BasePresenter and sends no requests of its own.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.ModifyPhoneActivity;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Description 修改手机号第1步
 */

public class ModifyPhoneOneFragment extends
        BaseFragment<ModifyPhoneOneFragment, BasePresenter<ModifyPhoneOneFragment>, ModifyPhoneActivity> {

    @Bind(R.id.tv_current_phone)
    TextView mTvCurrPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone_one;
    }

    @Override
    protected BasePresenter<ModifyPhoneOneFragment> createPresenter() {
        return new BasePresenter<>();
    }


    @OnClick( R.id.tv_change_phone_number)
    public void onClick() {
        hostActivity.showStep(2);
    }

    @Override
    protected void initData() {
        super.initData();
        // The masking below needs an account of at least 7 characters: for example "12345678901"
        // becomes "123" + "****" + "8901", giving "123****8901".
        String account = App.getUserCdzInfo().getAccount();
        // mask the middle digits of the phone number
        String s = account.substring(0, 3) + "****" + account.substring(7);
        mTvCurrPhone.setText(s);

    }
}
