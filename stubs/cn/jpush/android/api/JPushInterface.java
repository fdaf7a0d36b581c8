// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves. On this machine there is no
// push server: the registration id is made once per install (kept in SharedPreferences, or set by a
// test), setAliasAndTags keeps what it is given and answers code 0, and a test (or the app) can post a
// notification with postNotification / openNotification, which reach the app's receivers the way the
// SDK's broadcasts do.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String PREFS = "jpush_standin";
    private static final String CHANNEL = "jpush_standin";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private static String registrationId;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static final List<String> openedReports = new ArrayList<>();

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null && context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            registrationId = sp.getString("registration_id", null);
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
                sp.edit().putString("registration_id", registrationId).apply();
            }
        }
        return registrationId == null ? "" : registrationId;
    }

    /** Test hook: the id the (absent) push server would have given this device. */
    public static synchronized void setRegistrationID(Context context, String id) {
        registrationId = id;
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("registration_id", id).apply();
        }
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        final Set<String> kept;
        synchronized (JPushInterface.class) {
            alias = newAlias;
            tags.clear();
            if (newTags != null) {
                tags.addAll(newTags);
            }
            kept = new HashSet<>(tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, kept));
        }
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new HashSet<>(tags));
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        synchronized (openedReports) {
            openedReports.add(msgId);
        }
    }

    /** The msg ids reportNotificationOpened was told of, oldest first. */
    public static List<String> getOpenedReports() {
        synchronized (openedReports) {
            return new ArrayList<>(openedReports);
        }
    }

    /**
     * Posts a notification as if the push server had sent it: it is shown through NotificationManager and
     * the app's receivers get it (JPushMessageReceiver.onNotifyMessageArrived and the
     * NOTIFICATION_RECEIVED broadcast). extrasJson is the JSON object text of the extras.
     */
    public static NotificationMessage postNotification(Context context, String title, String content, String extrasJson) {
        NotificationMessage m = new NotificationMessage();
        m.notificationId = NEXT_ID.getAndIncrement();
        m.msgId = String.valueOf(System.currentTimeMillis()) + m.notificationId;
        m.notificationTitle = title;
        m.notificationContent = content;
        m.notificationExtras = extrasJson == null ? "{}" : extrasJson;
        m.appkey = context.getPackageName();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            Notification.Builder b;
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_DEFAULT));
                b = new Notification.Builder(context, CHANNEL);
            } else {
                b = new Notification.Builder(context);
            }
            b.setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(content).setAutoCancel(true);
            nm.notify(m.notificationId, b.build());
        }
        deliver(context, m, JPushMessageReceiver.OP_ARRIVED, ACTION_NOTIFICATION_RECEIVED);
        return m;
    }

    /** The user tapped the notification: onNotifyMessageOpened and the NOTIFICATION_OPENED broadcast. */
    public static void openNotification(Context context, NotificationMessage m) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(m.notificationId);
        }
        deliver(context, m, JPushMessageReceiver.OP_OPENED, ACTION_NOTIFICATION_OPENED);
    }

    private static void deliver(Context context, NotificationMessage m, String op, String classicAction) {
        Intent i = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        i.setPackage(context.getPackageName());
        i.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, m);
        i.putExtra(JPushMessageReceiver.EXTRA_OPERATION, op);
        context.sendBroadcast(i);

        Intent c = new Intent(classicAction);
        c.setPackage(context.getPackageName());
        c.putExtra(EXTRA_NOTIFICATION_ID, m.notificationId);
        c.putExtra(EXTRA_NOTIFICATION_TITLE, m.notificationTitle);
        c.putExtra(EXTRA_ALERT, m.notificationContent);
        c.putExtra(EXTRA_EXTRA, m.notificationExtras);
        c.putExtra(EXTRA_MSG_ID, m.msgId);
        context.sendBroadcast(c);
    }
}
