/*
 * Shows a safety center screen with one status line per safety feature and opens the matching
 * screen when a row is tapped. Local checks fill the identity, location-protection and privacy
 * lines once the first load is done. SafetyCenterPresenter fills the class and contact lines after
 * its network request by calling showClassStatus and showContactStatus. Each status uses the grey
 * colour for a done state and the orange one for a pending state. The presenter's request is
 * issued both at first load and on each onResume.
 */
package cn.seldenor.lianyouclient.ridesharing.safetycenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.view.MyTextView;
import cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.emergency.EmergencyLinkmanListActivity;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class SafetyCenterActivity extends OldBaseActivity<SafetyCenterActivity, SafetyCenterPresenter> {

    @Bind(R.id.idStatus) MyTextView idStatus;
    @Bind(R.id.classStatus) MyTextView classStatus;
    @Bind(R.id.protectStatus) MyTextView protectStatus;
    @Bind(R.id.contactStatus) MyTextView contactStatus;
    @Bind(R.id.phoneStatus) MyTextView phoneStatus;
    @Bind(R.id.insuranceStatus) MyTextView insuranceStatus;
    @Bind(R.id.rl_class) RelativeLayout rlClass;
    @Bind(R.id.classLine) View classLine;

    /**
     * Starts false and is only ever switched to true in setFirstLoadDone. It decides whether the
     * class row and its divider show.
     */
    boolean rideSharingEnabled;

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // The safety class entry is only shown when the ride sharing function is available
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functionList = App.getFunctionList();
        // A null or empty function list leaves rideSharingEnabled false, which hides the class
        // row. The row shows if any non-null entry carries the matching name.
        if (functionList != null && functionList.size() > 0) {
            for (RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean functionListBean : functionList) {
                if (functionListBean != null && "顺风车".equals(functionListBean.getName())) {
                    rideSharingEnabled = true;
                }
            }
        }

        if (rideSharingEnabled) {
            rlClass.setVisibility(View.VISIBLE);
            classLine.setVisibility(View.VISIBLE);
        } else {
            rlClass.setVisibility(View.GONE);
            classLine.setVisibility(View.GONE);
        }

        // With no user info the identity text keeps whatever the layout gives it. Only status "2"
        // counts as verified, so null or any other value shows the unverified text.
        RentCarUserInfo.DataBean.UserInfoBean userCdzInfo = App.getUserCdzInfo();

        if (userCdzInfo != null) {
            String status = userCdzInfo.getIdentityStatus();
            if ("2".equals(status)) {
                idStatus.setText("已认证");
                idStatus.setTextColor(Color.parseColor("#909399"));
            } else {
                idStatus.setText("未认证");
                idStatus.setTextColor(Color.parseColor("#E6A23C"));
            }
        }

        presenter.loadSafetyStatus();

        // Protection shows as on only if hasPermissions reports both location permissions. This
        // line and the privacy line are set here alone and are not rechecked in onResume.
        String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            protectStatus.setText("已开启");
            protectStatus.setTextColor(Color.parseColor("#909399"));
        } else {
            protectStatus.setText("未开启");
            protectStatus.setTextColor(Color.parseColor("#E6A23C"));
        }

        // Privacy protection is always shown as enabled
        phoneStatus.setText("已开启");
        phoneStatus.setTextColor(Color.parseColor("#909399"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.loadSafetyStatus();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected SafetyCenterPresenter createPresenter() {
        return new SafetyCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safetycenter;
    }

    /**
     * Each row's binding lands here and the view id picks the destination. The three web rows pass
     * a title and a URL built from the web base plus a hash route and a timestamp query, for
     * example base + "/#/answer?timestamp=" + current millis, so each tap produces a different
     * URL.
     */
    @OnClick({R.id.iv_back, R.id.rl_class, R.id.rl_identity, R.id.rl_contact, R.id.rl_protect, R.id.rl_phone, R.id.rl_insurance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_class:
                Bundle bundle = new Bundle();
                bundle.putString("Title", "安全课堂");
                bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/answer"+ "?timestamp=" + System.currentTimeMillis());
                openActivity(RentCarWebActivity.class, bundle);
                break;
            case R.id.rl_identity:
                // Started for a result under request code 98.
                openActivityForResult(RentCarAuthenticationCarActivity.class, 98);
                break;
            case R.id.rl_contact:
                EmergencyLinkmanListActivity.launcher.start(this);
                break;
            case R.id.rl_protect:
                openActivity(ProtectedActivity.class);
                break;
            case R.id.rl_phone:
                Bundle phoneBundle = new Bundle();
                phoneBundle.putString("Title", "隐私保护");
                phoneBundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/privacy" + "?timestamp=" + System.currentTimeMillis());
                openActivity(RentCarWebActivity.class, phoneBundle);
                break;
            case R.id.rl_insurance:
                Bundle insuranceBundle = new Bundle();
                insuranceBundle.putString("Title", "出行宝");
                insuranceBundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/mobilityTreasure" + "?timestamp=" + System.currentTimeMillis());
                openActivity(RentCarWebActivity.class, insuranceBundle);
                break;
        }
    }

    /**
     * Called by the presenter only for an "ok" response. A null bean changes nothing, and
     * getData() must be non-null. A safeSubject of "1" shows passed; anything else shows not
     * passed.
     */
    public void showClassStatus(SfcCustomerInfoBean sfcCustomerInfoBean) {
        if (sfcCustomerInfoBean != null) {
            if ("1".equals(sfcCustomerInfoBean.getData().getSafeSubject())) {
                classStatus.setText("已通过");
                classStatus.setTextColor(Color.parseColor("#909399"));
            } else {
                classStatus.setText("未通过");
                classStatus.setTextColor(Color.parseColor("#E6A23C"));
            }
        }
    }

    /**
     * A null bean leaves the text unchanged. With at least one record the contacts count as
     * filled, so zero records shows the not-filled text. getData() and getRecords() must be
     * non-null.
     */
    public void showContactStatus(EmergencyListBean emergencyListBean) {
        if (emergencyListBean != null) {
            if (emergencyListBean.getData().getRecords().size() > 0) {
                contactStatus.setText("已填写");
                contactStatus.setTextColor(Color.parseColor("#909399"));
            } else {
                contactStatus.setText("未填写");
                contactStatus.setTextColor(Color.parseColor("#E6A23C"));
            }
        }
    }

    /**
     * Called by the presenter when the contact list code isn't "ok". Doing nothing keeps the
     * contact line as it was.
     */
    public void onEmergencyListFailed() {

    }
}
