/*
 * Runs a two-step login-password change screen by stacking two fragments in the fl_content
 * container and toggling which one is visible. initView adds both fragments once. showStep then
 * switches between them and records the current step, which the header back button reads to step
 * back or close the screen. Other classes drive the flow through showStep and
 * forwardToTwoFragment.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.fragment.ModifyLoginPwdOneFragment;
import cn.seldenor.lianyouclient.ui.fragment.ModifyLoginPwdTwoFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class ModifyLoginPasswordActivity extends OldBaseActivity {


    @Bind(R.id.hl_head)
    HeadLayout mHlHead;
    private ModifyLoginPwdOneFragment oneFragment;
    private ModifyLoginPwdTwoFragment twoFragment;
    private FragmentManager fragmentManager;
    private int step;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Hands the value to the second fragment's setPassword, and does nothing if initView has not
     * created the fragments yet.
     */
    public void forwardToTwoFragment(String phone) {
        if (twoFragment != null) twoFragment.setPassword(phone);
    }
    /**
     * 显示修改密码步骤
     */
    public void showStep(int step) {
        this.step = step;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only 1 and 2 change visibility; any other value still updates step and commits an empty
        // transaction.
        if (step == 1) {
            fragmentTransaction.show(oneFragment).hide(twoFragment);
        } else if (step == 2) {
            fragmentTransaction.hide(oneFragment).show(twoFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initView() {
        oneFragment = new ModifyLoginPwdOneFragment();
        twoFragment = new ModifyLoginPwdTwoFragment();
        fragmentManager = getSupportFragmentManager();
        // Both fragments are added before showStep(1), because show and hide act only on added
        // fragments; fragmentManager must also be set first or showStep fails.
        fragmentManager.beginTransaction().add(R.id.fl_content, oneFragment).add(R.id.fl_content, twoFragment).commit();

        showStep(1);
        mHlHead.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (step == 1) {
                    finish();
                } else {
                    showStep(step - 1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_password;
    }
}
