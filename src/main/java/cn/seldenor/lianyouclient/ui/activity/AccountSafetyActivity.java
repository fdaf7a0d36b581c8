/*
 * Shows the signed-in account's phone number partly masked and opens the phone change, password
 * change or account cancellation screen from its three entries.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCancellationActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class AccountSafetyActivity extends OldBaseActivity {
    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected void setFirstLoadDone() {
        // The account must be at least 7 characters long for both substrings: "abcdefghijk"
        // becomes "abc****hijk".
        String phone = App.getUserCdzInfo().getAccount();
        // mask digits 4 to 7 by position, not by value
        String fuzzyPhone = phone.substring(0,3)+"****"+phone.substring(7);
        mTvPhone.setText(fuzzyPhone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here.
        return null;
    }

    @OnClick({R.id.fl_phone, R.id.tv_cancel_account,R.id.tv_modify_password})
    public void onClick(View view) {
        // Each id opens its screen with no extras; ids not listed fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.fl_phone:
                openActivity(ModifyPhoneActivity.class);
                break;
            case R.id.tv_modify_password:
                openActivity(ModifyLoginPasswordActivity.class);
                break;
            case R.id.tv_cancel_account:
                openActivity(RentCarCancellationActivity.class);
                break;
            default:
                break;
        }
    }
}
