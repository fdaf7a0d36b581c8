/*
 * Safety-center screen whose three switches reflect the location permission and a stored
 * money-protection flag, and can request that permission. onCreate binds the switches. onResume
 * installs their listeners and then calls syncSwitchStates, which sets all three from the current
 * coarse and fine location grants plus the money_defend preference. Turning location or defend on
 * does one of three things: nothing when both permissions are held; a go-to-settings dialog once a
 * request has been made and no rationale would be shown; otherwise a request for both permissions
 * under code 600. onRequestPermissionsResult records that a request happened and, if both
 * permissions were granted, turns money protection on.
 */
package cn.seldenor.lianyouclient.ridesharing.safetycenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 防护中心
 */
public class ProtectedActivity extends OldBaseActivity<ProtectedActivity, ProtectedActivityPresenter> implements EasyPermissions.PermissionCallbacks {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared to null by the binder's
     * unbind, so they are usable only between those two calls.
     */
    @Bind(R.id.location)
    Switch location;
    @Bind(R.id.defend)
    Switch defend;
    @Bind(R.id.moneyDefend)
    Switch moneyDefend;


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.indexOf("android.permission.LOCATION_HARDWARE") > 0) {
            ToastUtil.showShort(this, "定位已开启");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onResume, whose listeners and syncSwitchStates call methods on the
        // bound switches.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 600 is the request code that both switch listeners pass to requestPermissions. The
        // requested flag is written whatever the outcome, so later toggles can tell a repeat
        // request from a first one. money_defend is set true only when both permissions are held.
        if (requestCode == 600) {
            PreferenceUtil.putValue(getApplicationContext(), "protected_defend", "location_requested", true);
            if (EasyPermissions.hasPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
                //授予防护功能 默认授权金额防护
                PreferenceUtil.putValue(getApplicationContext(), "protected_defend", "money_defend", true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are installed before syncSwitchStates, so any setChecked there that
        // changes a switch's state runs these callbacks. For example, a switch that was on and is
        // set off while permissions are missing shows the dialog.
        location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //向用户请求授权
                    if (EasyPermissions.hasPermissions(ProtectedActivity.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
                        return;
                    }
                    //用户拒绝后 第二次询问提示
                    if (locationRequestedBefore() && !ActivityCompat.shouldShowRequestPermissionRationale(ProtectedActivity.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                        showPermissionDialog(ProtectedActivity.this, "请手动打开权限：权限->定位->允许");
                        return;
                    }
                    if (locationRequestedBefore() && !ActivityCompat.shouldShowRequestPermissionRationale(ProtectedActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
                        showPermissionDialog(ProtectedActivity.this, "请手动打开权限：权限->定位->允许");
                        return;
                    }

                    EasyPermissions.requestPermissions(
                            ProtectedActivity.this,
                            "需要申请您的定位权限",
                            600,
                            new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});

                } else {
                    // Unchecking changes no permission here; it only shows the manual-settings
                    // dialog, and that dialog's listener then re-syncs the switches to the real
                    // grant state.
                    showPermissionDialog(ProtectedActivity.this, "如需关闭定位权限：权限->定位->禁止");
                }

            }
        });
        // Same steps as the location listener, for the defend switch, with the same permissions
        // and the same request code.
        defend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //向用户请求授权
                    if (EasyPermissions.hasPermissions(ProtectedActivity.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
                        return;
                    }
                    //用户拒绝后 第二次询问提示
                    if (locationRequestedBefore() && !ActivityCompat.shouldShowRequestPermissionRationale(ProtectedActivity.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                        showPermissionDialog(ProtectedActivity.this, "请手动打开权限：权限->定位->允许");
                        return;
                    }
                    if (locationRequestedBefore() && !ActivityCompat.shouldShowRequestPermissionRationale(ProtectedActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
                        showPermissionDialog(ProtectedActivity.this, "请手动打开权限：权限->定位->允许");
                        return;
                    }
                    EasyPermissions.requestPermissions(
                            ProtectedActivity.this,
                            "需要申请您的定位权限",
                            600,
                            new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
                    );

                } else {
                    showPermissionDialog(ProtectedActivity.this, "如需关闭定位权限：权限->定位->禁止");
                }

            }
        });
        moneyDefend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes money_defend directly without checking permissions; syncSwitchStates
                // still forces this switch off whenever the location permissions are not held.
                if (isChecked) {
                    //授予防护功能
                    PreferenceUtil.putValue(getApplicationContext(), "protected_defend", "money_defend", true);
                } else {
                    //取消授权金额防护
                    PreferenceUtil.putValue(getApplicationContext(), "protected_defend", "money_defend", false);
                }
            }
        });
        syncSwitchStates("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");

    }


    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protected;
    }

    @Override
    protected void initView() {
        super.initView();


    }

    /**
     * Called from the dialog built in showPermissionDialog; re-syncing puts any switch the user
     * toggled back to the state that the permissions and stored flag allow.
     */
    DialogInterface.OnClickListener permissionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            syncSwitchStates("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        }
    };

    /**
     * 同步全部开关状态 避免开关画面与授权信息不匹配
     */
    private void syncSwitchStates(String... perms) {
        // Defaults to true when unset, so once permissions are held and no choice is stored, money
        // protection shows as on. When hasPermissions reports the location permissions missing,
        // all three switches go off whatever value is stored.
        boolean money_defend = (Boolean) PreferenceUtil.getValue(getApplicationContext(), "protected_defend", "money_defend", true);
        if (EasyPermissions.hasPermissions(ProtectedActivity.this, perms)) {
            location.setChecked(true);
            defend.setChecked(true);
            moneyDefend.setChecked(money_defend);

        } else {
            location.setChecked(false);
            defend.setChecked(false);
            moneyDefend.setChecked(false);
        }
    }

    @Override
    protected ProtectedActivityPresenter createPresenter() {
        return new ProtectedActivityPresenter();
    }

    private boolean locationRequestedBefore() {
        // Defaults to false, so an install that has never requested the permission skips the
        // settings dialog and reaches requestPermissions.
        return (Boolean) PreferenceUtil.getValue(getApplicationContext(), "protected_defend", "location_requested", false);
    }

    /**
     * 提示权限手动授权dialog
     */
    public void showPermissionDialog(Context context, String content) {
        // Passes the coarse and fine location permissions, the given message, the confirm and
        // cancel string resources and permissionListener to the library's never-ask-again check;
        // every call site here passes this activity as context.
        List<String> perms = new ArrayList<>();
        perms.add("android.permission.ACCESS_COARSE_LOCATION");
        perms.add("android.permission.ACCESS_FINE_LOCATION");
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(context, content, R.string.protect_confirm, R.string.protect_cancel, permissionListener, perms);
    }
}
