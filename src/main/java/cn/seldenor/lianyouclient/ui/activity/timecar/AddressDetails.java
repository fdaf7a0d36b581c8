/*
 * Shows one service point's name, working hours, address and phone, all read from the launching
 * Intent, and offers three actions: open customer service, call the point, or navigate to it. A
 * call goes through a popup. Tapping the popup's phone row stores the number and checks the
 * CALL_PHONE permission. With the permission it dials at once; without it, it asks with request
 * code 600, and onRequestPermissionsResult dials after a grant. onCreate must run initViews before
 * bindIntentData, because bindIntentData writes into the views that initViews looks up.
 */
package cn.seldenor.lianyouclient.ui.activity.timecar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.CustomerServiceAty;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import vellanix.ezcx.net.apublic.utils.MapNavigationHelper;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 网点信息
 */
public class AddressDetails extends Activity implements View.OnClickListener{
    /**
     * Holds this activity so the navigation click can cast it back to Activity for
     * MapNavigationHelper.
     */
    private Context context;

    private TextView nameView;//网点名称
    private TextView timeView;//上班时间
    private TextView addressView;//网点地址
    private ImageView gotoImage;//前往该网点
    private LinearLayout serverLayout;//联系在线客服布局
    private LinearLayout phoneLayout;//拨打电话布局
    private TextView phoneView;//电话号码
    private BuilderPopupWindow phoneDialog;//电话弹窗

    private String name;
    private String address;
    private String phone;
    /**
     * Both coordinates default to 0 when the Intent lacks the extra, so navigation then targets
     * 0,0.
     */
    private double endLongitude;//经度
    private double endLatitude;//纬度


    /**
     * 拨打电话
     */
    private void callPhone() {

        // The call runs 300 ms later through a Handler. ACTION_CALL places the call directly
        // instead of opening the dialer, which is why requestCallPermission checks CALL_PHONE
        // before reaching here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent mIntent = new Intent();
                mIntent.setAction("android.intent.action.CALL");
                mIntent.setData(Uri.parse("tel:" + phone));
                startActivity(mIntent);
            }
        }, 300);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_onLine_server://在线客服
                startActivity(new Intent(this, CustomerServiceAty.class));
                break;

            case R.id.ll_onLine_phone://拨打电话
                // Uses the number read from the Intent. A popup that is already built keeps
                // showing the number it was built with.
                showPhoneDialog(phone);
                break;

            case R.id.tv_address://前往网点
                MapNavigationHelper mapHelper = MapNavigationHelper.getInstance();
                // The start coordinates are passed as 0,0. The label is the address followed
                // directly by the name.
                mapHelper.openMapNavigation((Activity) context,0,0,endLatitude,endLongitude,address+name);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_details);
           context=this;
         initViews();
         bindIntentData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Dials only when the first result for request 600 is a grant. A denial, or an empty
        // result array, does nothing.
        if (requestCode == 600 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(AddressDetails.this, "", Toast.LENGTH_SHORT).show();
             callPhone();
        }
    }

    /**
     * 初始化视图相关组件
     */
    private void initViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        addressView = (TextView) findViewById(R.id.tv_address);
        gotoImage = (ImageView) findViewById(R.id.img_goto);
        serverLayout = (LinearLayout) findViewById(R.id.ll_onLine_server);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_onLine_phone);
        phoneView = (TextView) findViewById(R.id.tv_phone);

        serverLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        addressView.setOnClickListener(this);
    }


    private void bindIntentData() {
        Intent intent = getIntent();
        // Any missing string extra becomes null.
        name = intent.getStringExtra("KEY_NAME");
        String start = intent.getStringExtra("KEY_START_TIME");
        String end = intent.getStringExtra("KEY_END_TIME");
        address = intent.getStringExtra("KEY_ADDRESS");
        phone = intent.getStringExtra("KEY_PHONE");
        endLongitude = intent.getDoubleExtra("KEY_END_LON", 0);
        endLatitude = intent.getDoubleExtra("KEY_END_LAT", 0);
        nameView.setText(name);
        // With start "09:00" and end "18:00", this shows the work-time label followed by
        // "09:00--18:00".
        timeView.setText(getString(R.string.rentCar_workTime) + start + "--" + end);
        addressView.setText(address);
        phoneView.setText(phone);
    }

    /**
     * 联系店家的电话弹窗
     *
     * @param phone 电话号码
     */
    private void showPhoneDialog(final String phone) {
        // The popup is built once and reused. Both of its buttons dismiss it and null the field,
        // so the next tap builds it again.
        if (phoneDialog == null) {
            phoneDialog = new BuilderPopupWindow(this);
            phoneDialog.layoutResource(R.layout.dialog_tell_phone);
            phoneDialog.inflateFixedHeight();
            View contentView = phoneDialog.getContentView();
            LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_tellPhone);
            TextView phone_txt = (TextView) contentView.findViewById(R.id.tv_phone_txt);
            phone_txt.setText("" + phone);

            TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                    phoneDialog = null;
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                    phoneDialog = null;
                    // Dismisses the popup before the permission check, so a system permission
                    // prompt does not sit on top of it.
                    requestCall(phone);

                }
            });
        }
        phoneDialog.show();
    }


    /**
     * Stores the number in the field because callPhone reads the field, including when it runs
     * later from onRequestPermissionsResult.
     */
    public void requestCall(String phone) {
        this.phone = phone;
        String[] perms = {Manifest.permission.CALL_PHONE};
        requestCallPermission(perms);
    }


    private void requestCallPermission(String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
           callPhone();
        } else {
            // Request code 600 is the one onRequestPermissionsResult matches before dialing.
            EasyPermissions.requestPermissions(this, "", 600, perms);
        }
    }
}
