/*
 * Cancels a ride-sharing trip in two stages: first it explains the consequences and lets the user
 * confirm, then it swaps to a reason picker whose choices are sent to the server. Intent extras
 * read in setFirstLoadDone decide the role (driver or passenger) and the order status, which pick
 * the explanatory text and the reason list. Clicks go through one onClick switch to
 * CancelStrokePresenter, which answers through onCancelStrokeSuccess, showCancelCount and
 * onReasonSubmitted. Finishing reports the order id, status and a result code to the caller. The
 * call button dials only if the phone permission is already held, otherwise it asks for it.
 */
package cn.seldenor.lianyouclient.ridesharing.cancel;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.ReasonExpandableAdapter;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelCountBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class CancelStrokeActivity extends OldBaseActivity<CancelStrokeActivity, CancelStrokePresenter> implements View.OnClickListener {

    private String orderId;
    private String phoneNumber;
    private boolean isDriver;
    /**
     * Order status from the intent; it chooses the passenger text in setFirstLoadDone and is
     * passed back unchanged in finish.
     */
    private int strokeStatus;
    /**
     * Built lazily by showCallDialog and set back to null when either dialog button is pressed.
     */
    private BuilderPopupWindow phoneDialog;
    /**
     * Server id of the cancelled trip, set in onCancelStrokeSuccess and sent with the chosen
     * reasons; it stays 0 until a cancel succeeds.
     */
    private int strokeId;
    /**
     * Result code handed back in finish: 0 by default, set to 1 once a cancel succeeds.
     */
    private int resultCode;
    /**
     * Read from the intent and used only as an argument to fetchCancelCount.
     */
    private int serviceType;

    private RelativeLayout cancelLayout;
    private RelativeLayout reasonLayout;
    private ImageView backButton;
    private Button confirmButton;
    private TextView statusText;
    private TextView dutyText;
    private TextView dutyTimesText;
    private TextView dutyPayText;
    private TextView contactDriverText;
    private TextView contactServiceText;
    private TextView cancelRuleText;
    private TextView cancelConfirmText;
    private TextView noCancelText;
    private ExpandableListView expandableList;
    private ReasonExpandableAdapter reasonAdapter;


    private void bindViews() {
        cancelLayout = findViewById(R.id.rl_cancel);
        reasonLayout = findViewById(R.id.rl_reason);
        backButton = findViewById(R.id.backkey);
        confirmButton = findViewById(R.id.btn_confirmReason);
        statusText = findViewById(R.id.tv_status);
        dutyText = findViewById(R.id.tv_dutyText);
        dutyTimesText = findViewById(R.id.tv_dutyTimes);
        dutyPayText = findViewById(R.id.tv_dutyPay);
        contactDriverText = findViewById(R.id.tv_contactDriver);
        contactServiceText = findViewById(R.id.tv_contactService);
        cancelRuleText = findViewById(R.id.tv_cancelRule);
        cancelConfirmText = findViewById(R.id.tv_cancelConfirm);
        noCancelText = findViewById(R.id.tv_noCancel);
        expandableList = findViewById(R.id.expList);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        contactDriverText.setOnClickListener(this);
        contactServiceText.setOnClickListener(this);
        cancelRuleText.setOnClickListener(this);
        cancelConfirmText.setOnClickListener(this);
        noCancelText.setOnClickListener(this);
    }

    /**
     * Builds the reason groups for a role from parallel arrays: heading i receives the items in
     * reasonItems[i]. The two arrays must keep the same length and order, otherwise reasons.get(i)
     * fails or items land under the wrong heading. Drivers get groups of 3, 3 and 1 items;
     * passengers get 4, 7 and 1.
     */
    private List<CancelReason> buildReasons(boolean isDriver) {
        List<CancelReason> reasons = new ArrayList<>();
        String[] reasonTitles;
        String[][] reasonItems;
        if (isDriver) {
            reasonTitles = new String[]{"我的原因", "乘客原因", "系统原因"};
            reasonItems = new String[][]{
                    new String[]{"行程改变暂时不出行", "订单信息填错（地址/时间/座位数）", "到达乘客起点距离太远"},
                    new String[]{"乘客长时间未确认行程", "联系不上乘客", "与乘客商议时间未成功 "},
                    new String[]{"系统显示距离与实际导航距离相差太大"}
            };
        } else {
            reasonTitles = new String[]{"我的原因", "车主原因", "系统原因"};
            reasonItems = new String[][]{
                    new String[]{"出发时间临时有变", "赶时间，更换交通工具", "起终点临时有变", "订单信息填错（地址/时间/座位数）"},
                    new String[]{"车主诱导我在其他平台下单", "联系不上车主", "车主有事不能来接我", "车主迟到太久", "车主同时接送非本单合拼乘客", "车主接驾距离太远", "车主要求过早"},
                    new String[]{"合拼拼友顺路度太低"}
            };
        }

        for (String reason : reasonTitles) {
            CancelReason cancelReason = new CancelReason();
            cancelReason.setMainReason(reason);
            reasons.add(cancelReason);
        }

        // Runs after every heading exists, so index i always addresses the CancelReason created
        // for reasonTitles[i].
        for (int i = 0; i < reasonItems.length; i++) {
            List<CancelReason.ReasonItem> reasonList = new ArrayList<>();
            for (String it : reasonItems[i]) {
                CancelReason.ReasonItem item = new CancelReason.ReasonItem();
                item.setReason(it);
                reasonList.add(item);
            }
            reasons.get(i).setReasonList(reasonList);
        }
        return reasons;
    }

    private void dialNumber(String phoneNumber) {
        // The call is started through a Handler after 300 ms rather than at once; ACTION_CALL
        // expects CALL_PHONE, which checkPermissionsThenDial checks before this runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        }, 300);
    }

    /**
     * Called once the reasons have been submitted; finishing then returns through the overridden
     * finish, which by now carries result code 1 from the earlier successful cancel.
     */
    public void onReasonSubmitted() {
        showToast("原因提交成功");
        finish();
    }

    public void dialWithPermissionCheck(String phoneNumber) {
        checkPermissionsThenDial(phoneNumber, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("ORDER_STROKE_STATUS", strokeStatus);
        intent.putExtra("ORDER_ID", orderId);
        setResult(resultCode, intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contactService:
                Bundle bundle = new Bundle();
                bundle.putString("Title", "客服中心");
                // The current time is appended as a timestamp, so each opening of the page uses a
                // different URL.
                bundle.putString("URL", UrlUtils.getWebBaseUrl(mContext) + "/#/customerService?timestamp=" + System.currentTimeMillis());
                openActivityWithBundle(RentCarWebActivity.class, bundle);
                break;
            case R.id.tv_contactDriver:
                // A missing or empty number stops here with a toast, so the call dialog is never
                // built without a number.
                if (phoneNumber == null || phoneNumber.isEmpty()) {
                    showToast("无法获取电话号");
                    return;
                }
                showCallDialog(phoneNumber);
                break;
            case R.id.tv_cancelRule:
                Bundle bundle1 = new Bundle();
                bundle1.putString("Title", "取消规则");
                bundle1.putString("URL", UrlUtils.getWebBaseUrl(mContext) + "/#/rule?timestamp=" + System.currentTimeMillis());
                bundle1.putString("ruleType", "3");
                bundle1.putString("type", "SFC");
                openActivityWithBundle(RentCarWebActivity.class, bundle1);
                break;
            case R.id.tv_cancelConfirm:
                // The role is sent as "1" for a driver and "0" for a passenger; a successful reply
                // arrives in onCancelStrokeSuccess.
                presenter.fetchCancelStroke(orderId, String.valueOf(isDriver ? 1 : 0));
                break;
            case R.id.tv_noCancel:
            case R.id.backkey:
                finish();
                break;
            case R.id.btn_confirmReason:
                // Joins every selected item across all groups, each followed by a comma: picking
                // "联系不上车主" and then "车主迟到太久" gives "联系不上车主,车主迟到太久,", and with nothing selected an
                // empty string is sent.
                List<CancelReason> reasons = reasonAdapter.reasons;
                StringBuilder sb = new StringBuilder();
                for (CancelReason reason : reasons) {
                    for (CancelReason.ReasonItem item : reason.getReasonList()) {
                        if (item.isSelected()) {
                            sb.append(item.getReason()).append(",");
                        }
                    }
                }
                // strokeId here is the id kept from the successful cancel, since the reason button
                // sits in the layout shown only after that cancel.
                presenter.cancelRentCar(String.valueOf(strokeId), sb.toString());
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        if (intent == null) return;

        expandableList.setGroupIndicator(null);
        reasonAdapter = new ReasonExpandableAdapter(this);

        orderId = intent.getStringExtra("ORDER_ID");
        isDriver = intent.getBooleanExtra("IS_DRIVER", false);
        strokeStatus = intent.getIntExtra("ORDER_STROKE_STATUS", 0);
        serviceType = intent.getIntExtra("SERVICE_TYPE", 0);
        phoneNumber = intent.getStringExtra("PHONE_NUM");

        // Drivers always get one fixed explanation; passengers get text chosen by strokeStatus.
        if (isDriver) {
            contactDriverText.setText("联系乘客");
            statusText.setText("乘客已确认行程并预付车费，");
            dutyText.setText("本次取消是你的责任");
            String str = "若你的出行计划有变，取消前务必与乘客充分沟通。本次取消" +
                    "会降低你的信用分。若存在误判，可在取消后向平台发起申诉。";
            dutyPayText.setText(str);
        } else {
            contactDriverText.setText("联系司机");
            int status = strokeStatus;
            String text1;
            // Statuses 0 and 90 share a branch that also asks for the cancel count, whose reply
            // fills dutyTimesText and dutyPayText in showCancelCount. 95 and 100 show the same
            // compensation text under different status lines. Any other value blanks the status
            // and duty texts.
            switch (status) {
                case 0:
                case 90:
                    presenter.fetchCancelCount(isDriver, serviceType);
                    statusText.setText("已有车主接单啦，");
                    dutyText.setText("本次取消是你的责任，当前取消会影响您的行为分和取消次数");
                    break;
                case 95:
                    // sfc_duty_text2 is formatted with three pieces (lead-in, the amount "3元" and
                    // the tail), and the result is rendered as HTML so markup from the resource
                    // takes effect.
                    text1 = String.format(getResources().getString(R.string.sfc_duty_text2), "若你的出行计划有变，取消前务必与车主充分沟通。本次取消平台代扣", "3元", "补偿金给车主。若存在误判，请电话联系客服申诉。");
                    statusText.setText("车主正在接您，");
                    dutyText.setText("本次取消是你的责任，需要向车主支付补偿金");
                    dutyPayText.setText(Html.fromHtml(text1));
                    break;
                case 100:
                    text1 = String.format(getResources().getString(R.string.sfc_duty_text2), "若你的出行计划有变，取消前务必与车主充分沟通。本次取消平台代扣", "3元", "补偿金给车主。若存在误判，请电话联系客服申诉。");
                    statusText.setText("车主已在起点等候，");
                    dutyText.setText("本次取消是你的责任，需要向车主支付补偿金");
                    dutyPayText.setText(Html.fromHtml(text1));
                    break;
                default:
                    statusText.setText("");
                    dutyText.setText("");
                    break;
            }
        }
        // The adapter's reasons list holds the selection state: the child-click handler flips
        // flags in it and the confirm button reads them back.
        reasonAdapter.reasons = buildReasons(isDriver);
        expandableList.setAdapter(reasonAdapter);
        reasonAdapter.notifyDataSetChanged();
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Toggles the tapped item's flag, then collapses and re-expands its group so the
                // rows are drawn again with the new state; returning false reports the click as
                // not handled.
                boolean isSelected = reasonAdapter.reasons.get(groupPosition).getReasonList().get(childPosition).isSelected();
                reasonAdapter.reasons.get(groupPosition).getReasonList().get(childPosition).setSelected(!isSelected);
                expandableList.collapseGroup(groupPosition);
                expandableList.expandGroup(groupPosition);
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_stroke;
    }

    @Override
    protected CancelStrokePresenter createPresenter() {
        return new CancelStrokePresenter();
    }

    /**
     * Reply to fetchCancelCount: shows dutyTimesText with the cancel count filled into the
     * sfc_duty_text format and rendered as HTML, and replaces dutyPayText with a shorter note.
     */
    public void showCancelCount(SfcCancelCountBean bean) {
        dutyTimesText.setVisibility(View.VISIBLE);
        String str = String.format(getResources().getString(R.string.sfc_duty_text), bean.getData().getCancelCount());
        dutyTimesText.setText (Html.fromHtml(str));
        dutyPayText.setText(Html.fromHtml("若您的出行计划有变，取消前务必与车主充分沟通。"));
    }

    /**
     * Reply to a successful cancel: sets the result to 1, keeps the server id for the reason
     * submission and swaps the confirmation layout for the reason picker.
     */
    public void onCancelStrokeSuccess(SfcCancelStrokeBean bean) {
        resultCode = 1;
        strokeId = bean.getData().getId();
        showToast("取消订单成功");
        cancelLayout.setVisibility(View.GONE);
        reasonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dials at once when all given permissions are held; otherwise it requests them with code
     * 0x258 and an empty rationale, and no call is placed here.
     */
    private void checkPermissionsThenDial(String phoneNumber, String... permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            dialNumber(phoneNumber);
        } else {
            EasyPermissions.requestPermissions(this, "", 0x258, permissions);
        }
    }

    /**
     * The dialog is built once and reused while the field is non-null; both buttons dismiss it and
     * drop the reference, so the next tap builds a new one with the number passed then. Choosing
     * call still goes through the permission check before dialing.
     */
    private void showCallDialog(final String phoneNumber) {
        if (phoneDialog == null) {
            phoneDialog = new BuilderPopupWindow(this);
            phoneDialog.layoutResource(R.layout.dialog_tell_phone);
            phoneDialog.inflateFixedHeight();
            View views = phoneDialog.getContentView();
            LinearLayout idCall = (LinearLayout) views.findViewById(R.id.ll_tellPhone);
            TextView idPhoneTxt = (TextView) views.findViewById(R.id.tv_phone_txt);
            TextView cancel = (TextView) views.findViewById(R.id.tv_cancel);
            idPhoneTxt.setText("呼叫   " + phoneNumber);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                    phoneDialog = null;
                }
            });
            idCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phoneDialog.dismiss();
                    phoneDialog = null;
                    dialWithPermissionCheck(phoneNumber);
                }
            });
        }
        phoneDialog.show();
    }
}
