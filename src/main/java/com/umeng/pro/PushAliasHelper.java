/*
 * Registers the device with JPush under an alias read from stored preferences, and asks the user
 * to open notification settings when the app's notifications are off. bindDeviceAlias reads the
 * saved device id and stops when it is empty. Otherwise it sends the id as the alias and as the
 * single tag. The shared callback logs the outcome and calls bindDeviceAlias again on code 6002.
 * The dialog method works on the activity passed to it, not on the one held in the field.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.idst.nls.internal.utils.L;

import java.util.HashSet;
import java.util.Set;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * 极光推送工具类
 */
public class PushAliasHelper {
    /**
     * Used for the preference read and the JPush call; when it is null, bindDeviceAlias returns at
     * once.
     */
    private Activity activity;
    private final String tag ="JPushUtils";

    public PushAliasHelper(Activity baseActivity) {
        activity = baseActivity;
    }

    // 设置别名
    public void bindDeviceAlias() {
        if (activity==null){
            return;
        }
        // The stored value defaults to an empty string, so a missing id ends the method at the
        // next check.
        String alias =(String) PreferenceUtil.getObjectWithDefault(activity, "SP_DEVICE_ID", (Object) "");
        Log.e("TAG3","11111JPushUtils::getRegistrationID::"+JPushInterface.getRegistrationID(activity)) ;
        L.i(tag,"deviceId:::::::::::::::::::"+alias);
        if("".equals(alias)){return;}
        // The tag set holds only the alias, or stays empty if the stored value was null.
        Set<String> set = new HashSet<String>();
        if (!TextUtils.isEmpty(alias)) {
            set.add(alias);
        }
        JPushInterface.setAliasAndTags(activity, alias,
                set, callback);
    }

    /**
     * 接口实现
     */
    private final TagAliasCallback callback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.e(tag,"code") ;
            switch (code) {
                case 0:
                    Log.e(tag, "Set tag and alias success" + "极光推送别名设置成功");
                    break;
                // Code 6002 runs bindDeviceAlias again, which sends a new request through this
                // same callback.
                case 6002:
                    Log.e(tag, "Failed to set alias and tags due to timeout. Try again after 60s." + "极光推送别名设置失败，60秒后重试");
                    bindDeviceAlias();
                    break;
                default:
                    Log.e(tag, "极光推送设置失败，" + "Failed with errorCode = " + code);
            }
        }
    };
    /**
     * 推送权限检查
     */
    public  void showPushPermissionDialog(Activity activity) {
        // The dialog appears only when notifications for the app are disabled; otherwise nothing
        // happens.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("请开放推送权限")
                    .setMessage("需要您开放推送权限以正常接受订单状态提醒。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    }).setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();

                            Intent intent = new Intent();
                            // The settings screen depends on the API level. Level 26 and above
                            // opens notification settings with the package extra. Levels 21 to 25
                            // use the older package and uid extras. Level 19 opens the app details
                            // page. Levels 15 to 18 and 20 open the app details page in a new
                            // task. Below 15 the intent has no action.
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                            } else if (Build.VERSION.SDK_INT >= 21) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("app_package", activity.getPackageName());
                                intent.putExtra("app_uid", activity.getApplicationInfo().uid);

                            } else if (Build.VERSION.SDK_INT == 19) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));

                            } else if (Build.VERSION.SDK_INT >= 15) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            }
                            activity.startActivity(intent);                        }
                    }).create();
            alertDialog.show();
            // The dialog's buttons exist only after show(), so the recoloring must come after that
            // call.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        }
    }
}
