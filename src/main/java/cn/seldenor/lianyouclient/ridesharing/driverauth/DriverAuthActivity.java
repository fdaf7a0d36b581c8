/*
 * Shows the status of the three ride-share driver authentications (identity card, driving licence
 * and car) and opens the screen for each. On every resume it asks the presenter for certify
 * status. showCertifyStatus sets each section's icons and buttons through updateAuthState, stores
 * the real name and identity number, and requests the auth detail. applyAuthDetail stores the
 * application id and the per-section states that are passed to the child screens. The final submit
 * button opens the review screen only when all three pass icons are visible, so the icons double
 * as the completion state.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CarOwnerCertifyStatusBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCarOwnerAuthDetailBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class DriverAuthActivity extends OldBaseActivity<DriverAuthActivity, DriverAuthPresenter>
        implements View.OnClickListener
{
    private LinearLayout stateLayout;
    private ImageView stateBackButton;
    private RelativeLayout authMainLayout;
    private ImageView authMainBackButton;
    private ImageView sfzWarnIcon;
    private ImageView sfzPassIcon;
    private ImageView jszWarnIcon;
    private ImageView jszPassIcon;
    private ImageView carWarnIcon;
    private ImageView carPassIcon;
    private TextView sfzAuthingView;
    private TextView jszAuthingView;
    private TextView carAuthingView;
    private TextView updateSfzButton;
    private TextView updateJszButton;
    private TextView updateCarButton;
    private TextView sfzUploadButton;
    private TextView jszUploadButton;
    private TextView carUploadButton;
    private TextView uploadAuthButton;
    private TextView stateConfirmButton;
    private TextView checkRuleView;
    /**
     * applyId and the three state fields come from applyAuthDetail and stay 0 until it receives
     * data; realName and identityNumber come from showCertifyStatus.
     */
    private int applyId;
    private String realName;
    private String identityNumber;
    private int identityState;
    private int drivingState;
    private int travelState;

    private void bindViews() {
        stateLayout = (LinearLayout) findViewById(R.id.ll_authState);
        stateConfirmButton = (TextView) findViewById(R.id.tv_stateConfirm);
        stateBackButton = (ImageView) findViewById(R.id.iv_stateBack);
        authMainLayout = (RelativeLayout) findViewById(R.id.rl_authMain);
        authMainBackButton = (ImageView) findViewById(R.id.iv_authMainBack);
        sfzUploadButton = (TextView) findViewById(R.id.tv_sfzUpload);
        jszUploadButton = (TextView) findViewById(R.id.tv_jszUpload);
        carUploadButton = (TextView) findViewById(R.id.tv_carUpload);
        uploadAuthButton = (TextView) findViewById(R.id.tv_uploadAuthMsg);
        updateSfzButton = (TextView) findViewById(R.id.tv_updateSfzAuth);
        updateJszButton = (TextView) findViewById(R.id.tv_updateJszAuth);
        updateCarButton = (TextView) findViewById(R.id.tv_updateCarAuth);
        sfzWarnIcon = (ImageView) findViewById(R.id.iv_sfzWarn);
        sfzPassIcon = (ImageView) findViewById(R.id.iv_sfzPass);
        jszWarnIcon = (ImageView) findViewById(R.id.iv_jszWarn);
        jszPassIcon = (ImageView) findViewById(R.id.iv_jszPass);
        carWarnIcon = (ImageView) findViewById(R.id.iv_carWarn);
        carPassIcon = (ImageView) findViewById(R.id.iv_carPass);
        sfzAuthingView = (TextView) findViewById(R.id.tv_sfzAuthing);
        jszAuthingView = (TextView) findViewById(R.id.tv_jszAuthing);
        carAuthingView = (TextView) findViewById(R.id.tv_carAuthing);
        checkRuleView = (TextView) findViewById(R.id.tv_checkRule);
    }

    private void bindListeners() {
        authMainBackButton.setOnClickListener(this);
        stateBackButton.setOnClickListener(this);
        stateConfirmButton.setOnClickListener(this);
        sfzUploadButton.setOnClickListener(this);
        jszUploadButton.setOnClickListener(this);
        carUploadButton.setOnClickListener(this);
        uploadAuthButton.setOnClickListener(this);
        updateSfzButton.setOnClickListener(this);
        updateJszButton.setOnClickListener(this);
        updateCarButton.setOnClickListener(this);
        checkRuleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_stateBack:
            case R.id.iv_authMainBack:
                finish();
                break;
            case R.id.tv_sfzUpload:
            case R.id.tv_updateSfzAuth:
                //判断参数 is null
                if (this.realName == null || this.realName.isEmpty() || this.identityNumber == null || this.identityNumber.isEmpty()) {
                    showToast("未完成实名认证，或者获取实名认证信息失败");
                    return;
                }
                Intent todoIntent = new Intent(this,IdentityAuthActivity.class);
                todoIntent.putExtra("AUTH_IDCARD_NAME",realName);
                todoIntent.putExtra("AUTH_IDCARD_NUM",identityNumber);
                todoIntent.putExtra("APPLY_ID",applyId);
                todoIntent.putExtra("IDENTITY_STATUS",identityState);
                startActivity(todoIntent);
                break;
            case R.id.tv_jszUpload:
            case R.id.tv_updateJszAuth:
                // Unlike the identity case, the driving licence and car screens open without any
                // check, carrying applyId and their state even if those are still 0.
                Intent jsIntent = new Intent(this,DrivingLicenceAuthActivity.class);
                jsIntent.putExtra("APPLY_ID", applyId);
                jsIntent.putExtra("DRIVING_STATUS", drivingState);
                startActivity(jsIntent);
                break;
            case R.id.tv_carUpload:
            case R.id.tv_updateCarAuth:
                Intent carIntent = new Intent(this,CarAuthActivity.class);
                carIntent.putExtra("APPLY_ID", applyId);
                carIntent.putExtra("TRAVEL_STATUS", travelState);
                startActivity(carIntent);
                break;
            case R.id.tv_uploadAuthMsg:
                // Only updateAuthState with status "1" makes a pass icon visible, so this checks
                // that all three sections were last reported as passed.
                if (carPassIcon.getVisibility()     == View.VISIBLE
                        && jszPassIcon.getVisibility()  == View.VISIBLE
                        && sfzPassIcon.getVisibility()  == View.VISIBLE) {
                    // The button background switches to the pass drawable just before the review
                    // screen starts.
                    uploadAuthButton.setBackground(getDrawable(R.drawable.bg_round_sfcauth_status_pass));
                    startActivity(new Intent(this, ReviewAuthMsgActivity.class));
                } else {
                    showToast("请完成以上全部认证");
                }
                break;
            case R.id.tv_stateConfirm:
                // Confirming the state page swaps it for the main layout and refreshes the status
                // at once.
                stateLayout.setVisibility(View.GONE);
                authMainLayout.setVisibility(View.VISIBLE);
                presenter.fetchCertifyStatus();
                break;
            case R.id.tv_checkRule:
                Bundle bundle = new Bundle();
                bundle.putString("Title", "认证规则");
                // The timestamp query value changes on every tap, so each opening uses a distinct
                // URL.
                bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
                bundle.putString("ruleType","3");
                bundle.putString("type","SFC");
                launchActivity(RentCarWebActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driverauth_sfc;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the status each time the user comes back from one of the
        // upload screens.
        presenter.fetchCertifyStatus();
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews();
        bindListeners();
    }

    @Override
    protected DriverAuthPresenter createPresenter() {
        return new DriverAuthPresenter();
    }

    public void applyAuthDetail(SfcCarOwnerAuthDetailBean.DataBean dataBean) {
        // A null detail leaves the stored id and states at their previous values, which start at
        // 0.
        if (dataBean == null) {
            showToast("数据错误");
            return;
        }
        applyId = dataBean.getId();
        identityState = dataBean.getIdentityState();
        drivingState = dataBean.getDrivingState();
        travelState = dataBean.getTravelState();
    }

    public void showCertifyStatus(CarOwnerCertifyStatusBean.DataBean dataBean) {
        // Every status reply also triggers a detail request, so each refresh fetches both.
        presenter.fetchAuthDetail();
        String state0 = dataBean.getIdentityCertify();
        updateAuthState(sfzWarnIcon,sfzPassIcon,sfzAuthingView,updateSfzButton,sfzUploadButton,state0);
        String state1 = dataBean.getDriverCertify();
        updateAuthState(jszWarnIcon,jszPassIcon,jszAuthingView,updateJszButton,jszUploadButton,state1);
        String state2 = dataBean.getCarCertify();
        updateAuthState(carWarnIcon,carPassIcon,carAuthingView,updateCarButton,carUploadButton,state2);
        identityNumber = dataBean.getIdentityNumberS();
        realName = dataBean.getRealName();
    }

    /**
     * Maps one section's status string onto its five views. "0" shows only the in-review text, "1"
     * only the pass icon, "2" the warning icon and update button, and "3" only the upload button.
     * Any other value leaves all five views as they were.
     */
    private void updateAuthState(ImageView warnIcon, ImageView passIcon, TextView authingView, TextView updateAuthView, TextView uploadAuthView, String status) {
        switch (status) {
            case "0":
                //未认证--认证中
                authingView.setVisibility(View.VISIBLE);
                warnIcon.setVisibility(View.GONE);
                passIcon.setVisibility(View.GONE);
                updateAuthView.setVisibility(View.GONE);
                uploadAuthView.setVisibility(View.GONE);
                break;
            case "1":
                //认证通过
                authingView.setVisibility(View.GONE);
                warnIcon.setVisibility(View.GONE);
                passIcon.setVisibility(View.VISIBLE);
                updateAuthView.setVisibility(View.GONE);
                uploadAuthView.setVisibility(View.GONE);
                break;
            case "2":
                //认证失败-重新上传审核
                authingView.setVisibility(View.GONE);
                warnIcon.setVisibility(View.VISIBLE);
                passIcon.setVisibility(View.GONE);
                updateAuthView.setVisibility(View.VISIBLE);
                uploadAuthView.setVisibility(View.GONE);
                break;
            case "3":
                //未认证
                authingView.setVisibility(View.GONE);
                warnIcon.setVisibility(View.GONE);
                passIcon.setVisibility(View.GONE);
                updateAuthView.setVisibility(View.GONE);
                uploadAuthView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
