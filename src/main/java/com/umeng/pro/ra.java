package com.umeng.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Prompts to turn on the app's notifications (order and trip messages arrive as notifications)
 * and opens the system notification settings of the app on confirm.
 */
public class ra {
    private final Activity activity;

    public ra(Activity activity) {
        this.activity = activity;
    }

    /**
     * Prompts only when the notifications of the app are off.
     */
    public void a() {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            a(activity);
        }
    }

    /**
     * Shows the prompt on the given screen.
     */
    public void a(final Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("开启通知")
                .setMessage("通知权限未开启，将无法及时收到订单和行程消息，是否去开启？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openNotificationSettings(context);
                    }
                })
                .show();
    }

    private static void openNotificationSettings(Activity context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
