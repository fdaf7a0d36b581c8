/*
 * Shows a screen over the lock screen that turns the display on, keeps it bright while visible,
 * and posts a notification for each non-empty "msg" extra. onCreate sets the window flags, takes
 * the wake lock and handles the launching intent. onNewIntent handles later messages and also
 * updates the text. The single wakeLock field is taken again in onRestart and onNewIntent and
 * released in onStop and onDestroy, and tapping the text finishes the screen.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.utils.LogHelper;

public class TestActivity extends Activity implements View.OnClickListener{

    private TextView tvMessage;
    /**
     * At most one lock is held at a time; the field is null once released.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * 显示通知
     */
    public void showNotification(String message){
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setContentTitle("收到一条订阅消息")
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon)
                .setAutoCancel(true);
        // The fixed id 2 makes a newer message replace the earlier notification instead of adding
        // another, and auto-cancel removes it when tapped.
        notificationManager.notify(2, notification.build());

    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        setKeepScreenOn(this, true);

        setContentView(R.layout.activity_test);

        tvMessage = findViewById(R.id.tv);


        tvMessage.setOnClickListener(this);
        tvMessage.setBackgroundColor(0xFFFFFFFF);

        String message = getIntent().getStringExtra("msg");
        // A missing or empty extra posts nothing.
        if (!TextUtils.isEmpty(message)) {
            showNotification(message);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setKeepScreenOn(this, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        setKeepScreenOn(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setKeepScreenOn(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The message comes from the new intent directly, because getIntent still returns the
        // launching one.
        setKeepScreenOn(this, true);
        String message = intent.getStringExtra("msg");
        if (!TextUtils.isEmpty(message)) {
            LogHelper.print("web---", message);
            showNotification(message);
            // Only later messages change the text; the first one is shown only in the
            // notification.
            tvMessage.setText("又收到消息:"+message);
        }
    }

    public void setKeepScreenOn(Context context, boolean on) {
        if (on) {
            // 释放之前持有的锁，避免重复获取时泄漏
            if (wakeLock != null) {
                wakeLock.release();
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The lock keeps the screen bright. It is replaced on each call with on set to true
            // and released on stop and destroy.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "==KeepScreenOn==");
            // acquire has no timeout, so the lock lasts until a release in this method.
            wakeLock.acquire();
        } else {
            // Release, then null, so a release in onStop followed by onDestroy finds null the
            // second time and does nothing.
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }
}
