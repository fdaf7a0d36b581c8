/*
 * Profile screen that shows the user's name, gender, vehicle image and three verification states,
 * and opens the edit and verification screens. Its data is the App's cached rent-car user info:
 * onStart asks the presenter to reload on every start, and setFirstLoadDone renders the cache and
 * registers a receiver for "REFRESH_USER_INFIO". Both that broadcast and a return from the edit
 * screen re-render from the cache. identityStatus, captured while rendering, gates driver
 * verification, and receiverRegistered keeps register and unregister paired.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDrivingLicenseCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOwnerLicenseCarActivity;

import com.umeng.pro.PersonalCenterPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class PersonalCenterAty2 extends OldBaseActivity<PersonalCenterAty2, PersonalCenterPresenter> {


    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.img_sex)
    ImageView img_sex;
    @Bind(R.id.rl_name_auth)
    RelativeLayout rl_name_auth;
    @Bind(R.id.img_nameAuth_state)
    ImageView img_nameAuth_state;
    @Bind(R.id.rl_driver_auth)
    RelativeLayout rl_driver_auth;
    @Bind(R.id.img_driverAuth_state)
    ImageView img_driverAuth_state;
    @Bind(R.id.img_ownerAuth_state)
    ImageView img_ownerAuth_state;
    @Bind(R.id.img_car)
    ImageView img_car;

    /**
     * Name-verification code from the last render; it stays null until user info has been
     * rendered, which keeps driver verification blocked.
     */
    private String identityStatus;

    /** True once setFirstLoadDone has registered refreshReceiver. */
    private boolean receiverRegistered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * Unregisters only after setFirstLoadDone has registered, since unregistering a receiver that
     * was never registered throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(refreshReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Asks the presenter to reload on every start, including returns from the verification
     * screens.
     */
    @Override
    protected void onStart() {
       super.onStart();
        presenter.loadUserInfo();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        initUserInfo();
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_USER_INFIO");
        registerReceiver(refreshReceiver, intentFilter);
        receiverRegistered = true;
    }

    private void initUserInfo() {
        // With no cached user nothing is updated, and the views and identityStatus keep what they
        // held before.
        RentCarUserInfo.DataBean.UserInfoBean userInfo = App.getUserCdzInfo();
        if (userInfo != null) {
            Log.e("PersonalCenterAty2", "initUserInfo: 当前用户的真实姓名是====="+userInfo.getRealName());
            com.galtenex.baselibrary.tools.image.ImageLoader.loadImage(this, img_car, userInfo.getImgPath(), new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
            tv_name.setText(userInfo.getUserName());
            // Only gender "2" shows the woman icon; any other value, including null, shows the man
            // icon.
            if ("2".equals(userInfo.getGender())) {
                img_sex.setImageResource(R.mipmap.ic_woman);
            } else {
                img_sex.setImageResource(R.mipmap.ic_man);
            }
            //姓名认证
            identityStatus = userInfo.getIdentityStatus();
            // All three statuses map the same way: "1", "2" and "3" pick ic_auth_ing, ic_auth_ok
            // and ic_auth_back, while "0", null and any other code fall back to ic_auth_non.
            if ("0".equals(identityStatus)) {
                img_nameAuth_state.setImageResource(R.mipmap.ic_auth_non);
            } else if ("1".equals(identityStatus)) {
                img_nameAuth_state.setImageResource(R.mipmap.ic_auth_ing);
            } else if ("2".equals(identityStatus)) {
                img_nameAuth_state.setImageResource(R.mipmap.ic_auth_ok);
            } else if ("3".equals(identityStatus)) {
                img_nameAuth_state.setImageResource(R.mipmap.ic_auth_back);
            } else {
                img_nameAuth_state.setImageResource(R.mipmap.ic_auth_non);
            }
            //司机认证
            String driverStatus = userInfo.getDriverStatus();
            if ("0".equals(driverStatus)) {
                img_driverAuth_state.setImageResource(R.mipmap.ic_auth_non);
            } else if ("1".equals(driverStatus)) {
                img_driverAuth_state.setImageResource(R.mipmap.ic_auth_ing);
            } else if ("2".equals(driverStatus)) {
                img_driverAuth_state.setImageResource(R.mipmap.ic_auth_ok);
            } else if ("3".equals(driverStatus)) {
                img_driverAuth_state.setImageResource(R.mipmap.ic_auth_back);
            } else {
                img_driverAuth_state.setImageResource(R.mipmap.ic_auth_non);
            }
            //车主认证
            String customerVehicleStatus = userInfo.getCustomerVehicleStatus();
            if ("0".equals(customerVehicleStatus)) {
                img_ownerAuth_state.setImageResource(R.mipmap.ic_auth_non);
            } else if ("1".equals(customerVehicleStatus)) {
                img_ownerAuth_state.setImageResource(R.mipmap.ic_auth_ing);
            } else if ("2".equals(customerVehicleStatus)) {
                img_ownerAuth_state.setImageResource(R.mipmap.ic_auth_ok);
            } else if ("3".equals(customerVehicleStatus)) {
                img_ownerAuth_state.setImageResource(R.mipmap.ic_auth_back);
            } else {
                img_ownerAuth_state.setImageResource(R.mipmap.ic_auth_non);
            }
        }

    }

    /**
     * The filter holds only "REFRESH_USER_INFIO", so a delivered intent carries that action and
     * re-renders the profile.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    case "REFRESH_USER_INFIO":
                        initUserInfo();
                        break;
                }
            }
        }
    };

    @OnClick({R.id.img_back, R.id.tv_edit, R.id.rl_owner_auth, R.id.rl_name_auth, R.id.rl_driver_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Result code 100 is set before finish so the calling screen receives it.
                setResult(100);
                finish();
                break;
            case R.id.tv_edit:
                // Request code 200 is the one onActivityResult re-renders on when the edit screen
                // returns.
                startActivityForResult(new Intent(this, PersonnalMessageAty.class), 200);
                break;
            case R.id.rl_owner_auth:
                // Owner verification opens without checking identityStatus, unlike driver
                // verification.
                openActivity(RentCarOwnerLicenseCarActivity.class);
                break;
            case R.id.rl_name_auth:
                startNameAuth();
                break;
            case R.id.rl_driver_auth:
                // Driver verification requires identityStatus "2"; for example, "1", or null
                // before the first render, shows the toast and returns.
                if (!"2".equals(identityStatus)) {
                    ToastUtil.showShort(this, "请先完成实名认证");
                    return;
                }
                startDriverAuth();
                break;
        }

    }

    /**
     * 实名认证
     */
    private void startNameAuth() {
        // Returns silently when no user info is cached; otherwise opens the name-verification
        // screen with request code 98.
        if (App.getUserCdzInfo() == null) return;
        openActivityForResult(RentCarAuthenticationCarActivity.class,98);
    }

    /**
     * 驾驶证认证
     */
    private void startDriverAuth() {
        // Uses request code 97; onActivityResult here acts on neither 97 nor 98, so results from
        // both verification screens cause no re-render in this method.
        openActivityForResult(RentCarDrivingLicenseCarActivity.class,97);
    }


    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }


    /**
     * Re-renders from the App cache for request 200 whatever the result code, so even a cancelled
     * edit redraws; it does not reload through the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==200){
            initUserInfo();
        }
    }
}
