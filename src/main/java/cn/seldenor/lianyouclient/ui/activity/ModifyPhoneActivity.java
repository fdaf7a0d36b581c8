/*
 * Runs a three-step phone-number change screen. initView stacks three fragments in fl_content, and
 * showStep fades between them while recording the current step; the header back button uses that
 * step to go back one step or close the screen. The screen creates a ModifyPhonePresenter, which
 * logoutDelayed uses to submit the change before the login state is cleared. goToSettings hands
 * off to SettingAty.logout.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneOneFragment;
import cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneThreeFragment;
import cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneTwoFragment;

import com.umeng.pro.ModifyPhonePresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class ModifyPhoneActivity extends OldBaseActivity<ModifyPhoneActivity, ModifyPhonePresenter> {


    @Bind(R.id.hl_head)
    HeadLayout mHlHead;
    private ModifyPhoneOneFragment oneFragment;
    private ModifyPhoneTwoFragment twoFragment;
    private ModifyPhoneThreeFragment threeFragment;
    private FragmentManager fragmentManager;
    private int step;

    @Override
    protected ModifyPhonePresenter createPresenter() {
        return new ModifyPhonePresenter();
    }


    /**
     * Passes the phone value on to the third fragment, and does nothing if initView has not run
     * yet.
     */
    public void forwardToThreeFragment(String phone) {
        if (threeFragment != null) threeFragment.setPhone(phone);
    }

    public void showStep(int step) {
        this.step = step;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Values outside 1 to 3 leave visibility unchanged but still update step and commit the
        // transaction.
        if (step == 1) {
            fragmentTransaction.show(oneFragment).hide(twoFragment).hide(threeFragment);
        } else if (step == 2) {
            fragmentTransaction.hide(oneFragment).show(twoFragment).hide(threeFragment);
        } else if (step == 3) {
            fragmentTransaction.hide(oneFragment).hide(twoFragment).show(threeFragment);
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initView() {
        oneFragment = new ModifyPhoneOneFragment();
        twoFragment = new ModifyPhoneTwoFragment();
        threeFragment = new ModifyPhoneThreeFragment();
        fragmentManager = getSupportFragmentManager();
        // All three fragments are added before showStep(1) hides the second and third; showStep
        // needs them added and fragmentManager set.
        fragmentManager.beginTransaction().add(R.id.fl_content, oneFragment).add(R.id.fl_content, twoFragment)
                .add(R.id.fl_content, threeFragment).commit();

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
        return R.layout.activity_modify_phone;
    }

    public void goToSettings() {
        SettingAty.logout(this);
    }

    /**
     * The Handler is bound to the calling thread's looper. After 500 ms it submits through the
     * presenter and then clears the login state, in that order.
     */
    public void logoutDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.submitChange();
                App.clearLoginState();
            }
        }, 500);
    }
}
