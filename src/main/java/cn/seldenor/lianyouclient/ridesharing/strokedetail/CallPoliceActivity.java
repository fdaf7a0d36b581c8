/*
 * Emergency-help screen that shows the current position text, lists the user's emergency contacts,
 * and places phone calls to a contact or to the fixed number behind the call-police row. Every
 * call follows one chain: showCallDialog asks for confirmation, callNumber checks the CALL_PHONE
 * permission, and dialNumber starts the call after a short delay. When permission is missing, the
 * number waits in pendingCallNumber until onRequestPermissionsResult. EventBus is registered in
 * initView and unregistered in onDestroy, and each location event refreshes the position from the
 * stored "address" preference. Contacts are requested after first load and drawn by
 * showEmergencyContacts.
 */
package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.emergency.EmergencyLinkmanListActivity;

import com.galtenex.baselibrary.tools.DensityUtils2;
import com.umeng.pro.LocationChangeEvent;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 紧急求助页面
 */
public class CallPoliceActivity extends OldBaseActivity<CallPoliceActivity, CallPolicePresenter> implements View.OnClickListener {
    private ImageView backkey;
    private TextView position;
    private LinearLayout ll_callPolice;
    private LinearLayout ll_contact;
    /**
     * Reused while it is held; each button nulls it after dismissing, so the next showCallDialog
     * builds a new dialog labelled with the new number.
     */
    private BuilderPopupWindow callPhoneDialog;//拨打电话弹窗
    /**
     * Non-null only between a permission request and its result.
     */
    private String pendingCallNumber;//等待权限结果后拨打的号码

    /**
     * Placeholder row for when there are no contacts; tapping it opens the emergency contact list
     * screen.
     */
    private TextView createEmptyContactView() {
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        int paddingPx = DensityUtils2.dpToPx(this, 8.0F);
        tv.setPadding(0, paddingPx, 0, paddingPx);
        tv.setTextColor(Color.parseColor("#418CE3"));
        tv.setTextSize(DensityUtils2.sp2px(this, 6.0F));
        tv.setText("暂无紧急联系人，点击去设置");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmergencyLinkmanListActivity.Companion.start(CallPoliceActivity.this);
            }
        });
        return tv;
    }

    private void initViews() {
        backkey = (ImageView) findViewById(R.id.backkey);
        position = (TextView) findViewById(R.id.position);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        ll_callPolice = (LinearLayout) findViewById(R.id.ll_callPolice);
    }

    private void initListeners() {
        backkey.setOnClickListener(this);
        ll_callPolice.setOnClickListener(this);
    }

    private void showCallDialog(final String phone) {
        // Views and listeners are built only when no dialog is held; a dialog that is still held
        // is shown again with the number it was built with.
        if (callPhoneDialog == null) {
            callPhoneDialog = new BuilderPopupWindow(this);
            callPhoneDialog.layoutResource(R.layout.dialog_tell_phone);
            callPhoneDialog.inflateFixedHeight();
            View view = callPhoneDialog.getContentView();
            LinearLayout ll_down_phone = (LinearLayout) view.findViewById(R.id.ll_tellPhone);
            TextView tv_phone_txt = (TextView) view.findViewById(R.id.tv_phone_txt);
            tv_phone_txt.setText("呼叫   " + phone);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                    callPhoneDialog = null;
                }
            });

            ll_down_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                    callPhoneDialog = null;
                    // The dialog is dismissed before the call chain starts, so it is gone before
                    // the permission prompt or the call screen appears.
                    callNumber(phone);
                }
            });
        }
        callPhoneDialog.show();
    }

    /**
     * 拨打电话
     */
    private void dialNumber(String phone) {
        Handler handler = new Handler();
        // The Handler is bound to the looper of the calling thread, the UI thread here, and the
        // call intent starts 300 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent dialIntent = new Intent();
                //系统常量，启动拨号
                dialIntent.setAction(Intent.ACTION_CALL);
                // For example, "110" becomes the URI tel:110.
                dialIntent.setData(Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        }, 300);

    }

    /**
     * 拨打电话
     */
    public void callNumber(String number) {
        requestPermissionAndCall(number, Manifest.permission.CALL_PHONE);
    }

    public void setPositionText(String text) {
        position.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backkey:
                finish();
                break;
            case R.id.ll_callPolice:
                // The call-police row dials a fixed number, but it still goes through the same
                // confirmation dialog and permission check as a contact.
                showCallDialog("110");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLocationChange(LocationChangeEvent event) {
        // Reads the last stored address, defaulting to empty; an empty value leaves the old text
        // in place instead of blanking it.
        String positionContent = (String) PreferenceUtil.getObjectWithDefault(context, "address", (Object) "");
        if (!positionContent.isEmpty()) {
            setPositionText(positionContent);
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Contacts are requested only once the base class reports first load done.
        presenter.loadEmergencyContacts();
    }

    @Override
    protected void initView() {
        // Registered before super.initView and the view binding, so onDestroy is the only matching
        // unregister.
        EventBus.getDefault().register(this);
        super.initView();
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callpolice_sfc;
    }

    @Override
    protected CallPolicePresenter createPresenter() {
        return new CallPolicePresenter();
    }

    /**
     * 展示紧急联系人
     */
    public void showEmergencyContacts(EmergencyListBean.DataBean dataBean) {
        List<EmergencyListBean.DataBean.RecordsBean> contacts = dataBean.getRecords();
        // Each contact appends one row, and a null or empty list appends a single placeholder
        // instead; rows already in ll_contact are not removed first.
        if (contacts != null && contacts.size() > 0) {
            for (final EmergencyListBean.DataBean.RecordsBean contact : contacts) {
                TextView contactView = createContactView(contact.getContactName(), contact.getContactMobile());
                ll_contact.addView(contactView);
            }
        } else {
            ll_contact.addView(createEmptyContactView());
        }
    }

    /**
     * 创建一个紧急联系人的TextView
     */
    private TextView createContactView(String contactName, final String contactMobile) {
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        int paddingPx = DensityUtils2.dpToPx(this, 8.0F);
        tv.setPadding(0, paddingPx, 0, paddingPx);
        tv.setTextColor(Color.parseColor("#418CE3"));
        tv.setTextSize(DensityUtils2.sp2px(this, 6.0F));
        tv.setText(contactName + "  " + contactMobile);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number is captured per row, so each row opens the confirmation dialog
                // for its own contact.
                showCallDialog(contactMobile);
            }
        });
        return tv;
    }

    /**
     * 拨打电话 并申请权限
     */
    private void requestPermissionAndCall(String phoneNumber, String... permission) {
        // Dials directly in the first branch. The other branch passes request code 600 and
        // onRequestPermissionsResult dials once the permission is granted.
        if (EasyPermissions.hasPermissions(this, permission)) {
            dialNumber(phoneNumber);
        } else {
            // Only the latest number is kept; a second request before the result replaces the
            // first number.
            pendingCallNumber = phoneNumber;
            // Request one permission
            EasyPermissions.requestPermissions(this, "",
                    600, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or arriving with no pending number, are ignored.
        if (requestCode == 600 && pendingCallNumber != null) {
            String number = pendingCallNumber;
            // The number is cleared before the grant is checked, so a denial drops it and the user
            // must tap again to call.
            pendingCallNumber = null;
            // Only the first result is checked, because the only caller asks for CALL_PHONE alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialNumber(number);
            }
        }
    }
}
