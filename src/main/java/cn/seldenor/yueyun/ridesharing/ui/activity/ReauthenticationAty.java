/*
 * Shows a driver's two certification parts and their approval status. The first part holds the
 * real name and licence number, and the second holds the plate, owner, brand and registration
 * date. All of it is read from PreferenceUtil in onResume, so the page refreshes after returning
 * from an update screen. The headline favours approval of both parts, then any rejection, then any
 * pending check. Tapping a part's row opens the matching auth screen in update mode, but only
 * while that part is rejected.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class ReauthenticationAty extends OldBaseActivity implements View.OnClickListener {

    TextView authTitleView;
    TextView licenceUpdateView;
    TextView licenceStatusView;

    TextView realNameView;
    TextView licenceNumberView;

    TextView licenseUpdateView;
    TextView licenseStatusView;

    TextView plateNumberView;
    TextView ownerView;
    TextView vehicleBrandView;
    TextView registrationDateView;

    LinearLayout licenceMessageLayout;
    LinearLayout licenseMessageLayout;

    // 0: under review, 1: approved, 2: rejected
    int certifyOneStatus;
    /**
     * Uses the same 0/1/2 codes for the second part; both statuses are loaded from the stored user
     * in onResume.
     */
    int certifyTwoStatus;

    UserEntry.DataBean.UserBean userBean;

    CertificationstatusBean.DataBean.CertifyOneBean certifyOneBean;
    CertificationstatusBean.DataBean.CertifyTwoBean certifyTwoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_driver_reauthentication;
    }

    @Override
    protected void initView() {
        super.initView();

        authTitleView = (TextView) this.findViewById(R.id.tv_auth_title);
        licenceUpdateView = (TextView) this.findViewById(R.id.tv_licence_auth_update);
        licenceStatusView = (TextView) this.findViewById(R.id.iv_licence_auth_status);

        realNameView = (TextView) this.findViewById(R.id.driver_relaname);
        licenceNumberView = (TextView) this.findViewById(R.id.driver_license_number);

        licenseUpdateView = (TextView) this.findViewById(R.id.tv_license_auth_update);
        licenseStatusView = (TextView) this.findViewById(R.id.tv_license_auth_status);

        plateNumberView = (TextView) this.findViewById(R.id.license_plate_number);
        ownerView = (TextView) this.findViewById(R.id.cars_possessors);
        vehicleBrandView = (TextView) this.findViewById(R.id.cars_type);
        registrationDateView = (TextView) this.findViewById(R.id.registration_date);

        licenceMessageLayout = (LinearLayout) this.findViewById(R.id.driving_licence_message);
        licenseMessageLayout = (LinearLayout) this.findViewById(R.id.driving_license_message);

        // Taps on both rows go to onClick, which acts only on rejected parts.
        licenceMessageLayout.setOnClickListener(this);
        licenseMessageLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.driving_licence_message) {
            // Only a rejected first part (status 2) opens DriverAuthAty with from=update; taps on
            // pending or approved parts are ignored.
            if (certifyOneStatus == 2) {
                Intent intent = new Intent(getBaseContext(),DriverAuthAty.class);
                intent.putExtra("from", "update");
                intent.putExtra("beanOne", certifyOneBean);
                startActivity(intent);
            }
        } else if (id == R.id.driving_license_message) {
            // Likewise, only a rejected second part opens DriverAuthNextAty in update mode.
            if (certifyTwoStatus == 2) {
                Intent intent = new Intent(getBaseContext(), DriverAuthNextAty.class);
                intent.putExtra("from", "update");
                intent.putExtra("beanTwo", certifyTwoBean);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.ride_owner_auth, "", false, 0, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored user object must exist, because its statuses are read without a null check.
        // Reading here rather than in onCreate picks up status changes made while this screen was
        // hidden.
        userBean = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(ReauthenticationAty.this, "user");
        certifyOneStatus = userBean.getCertify_one();
        certifyTwoStatus = userBean.getCertify_two();

        // The stored beans are optional; when one is absent, its fields keep their previous text.
        CertificationstatusBean.DataBean.CertifyOneBean oneBean = (CertificationstatusBean.DataBean.CertifyOneBean) PreferenceUtil.getObject(this, "beanOne");
        if (oneBean != null) {
            realNameView.setText(oneBean.getReal_name());
            licenceNumberView.setText(oneBean.getDriving_license_number());
        }

        CertificationstatusBean.DataBean.CertifyTwoBean twoBean = (CertificationstatusBean.DataBean.CertifyTwoBean) PreferenceUtil.getObject(this, "beanTwo");
        if (twoBean != null) {
            plateNumberView.setText(twoBean.getLicence_plate());
            ownerView.setText(twoBean.getOwner_name());
            vehicleBrandView.setText(twoBean.getVehicle_brand());
            registrationDateView.setText(DateUtils.formatDate(twoBean.getVehicle_registration_date()));
        }

        // Branch order sets the priority: statuses 2 and 0 show the rejection message, and 1 and 0
        // show the pending one. A pair that matches no branch leaves the headline unchanged.
        if (certifyOneStatus == 1 && certifyTwoStatus == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.popup_exclamatory_marks);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            authTitleView.setCompoundDrawables(null, drawable, null, null);
            authTitleView.setText("审核已通过");
        } else if (certifyOneStatus == 2 || certifyTwoStatus == 2) {
            Drawable drawable = getResources().getDrawable(R.mipmap.sf_un_ver);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            authTitleView.setCompoundDrawables(null, drawable, null, null);
            authTitleView.setText("认证未通过，请尽快填写正确信息！");
        }  else if (certifyOneStatus == 0 || certifyTwoStatus == 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.sf_un_ver);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            authTitleView.setCompoundDrawables(null, drawable, null, null);
            authTitleView.setText("认证正在审核中，请耐心等待！");
        }

        // Each part's update link shows only when that part is rejected; a status outside 0–2
        // leaves its icon and link as they were.
        if (certifyOneStatus == 0) {
            licenceUpdateView.setVisibility(View.GONE);
            licenceStatusView.setBackgroundResource(R.mipmap.driver_in_authentication);
        } else if (certifyOneStatus == 1) {
            licenceUpdateView.setVisibility(View.GONE);
            licenceStatusView.setBackgroundResource(R.mipmap.driver_egis);
        } else if (certifyOneStatus == 2) {
            licenceUpdateView.setVisibility(View.VISIBLE);
            licenceStatusView.setBackgroundResource(R.mipmap.driver_not_go);
        }
        if (certifyTwoStatus == 0) {
            licenseUpdateView.setVisibility(View.GONE);
            licenseStatusView.setBackgroundResource(R.mipmap.driver_in_authentication);
        } else if (certifyTwoStatus == 1) {
            licenseUpdateView.setVisibility(View.GONE);
            licenseStatusView.setBackgroundResource(R.mipmap.driver_egis);
        } else if (certifyTwoStatus == 2) {
            licenseUpdateView.setVisibility(View.VISIBLE);
            licenseStatusView.setBackgroundResource(R.mipmap.driver_not_go);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, and nothing in this screen calls one.
        return null;
    }
}
