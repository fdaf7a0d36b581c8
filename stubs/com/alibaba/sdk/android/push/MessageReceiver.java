// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry serves.
// The receiver apps subclass. There is no push channel on this machine: the static post* methods
// (for tests, or the app) broadcast ACTION_RECEIVE to this app's receivers as the SDK would, and
// onReceive hands each kind to onNotification (or onNotificationReceivedInApp while the app is in the
// foreground, as post* is told) / onMessage / onNotificationOpened / onNotificationClickedWithNoAction /
// onNotificationRemoved.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String EXTRA_KIND = "push_kind";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE = "message";
    public static final String KIND_NOTIFICATION = "notification";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_CLICKED_NO_ACTION = "clicked_no_action";
    public static final String KIND_IN_APP = "in_app";
    public static final String KIND_REMOVED = "removed";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    /** openType of onNotificationReceivedInApp: 1 = open the app. */
    public static final int OPEN_APP = 1;

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        Object map = intent.getSerializableExtra(EXTRA_MAP);
        Map<String, String> extras = map instanceof Map ? (Map<String, String>) map : new HashMap<String, String>();
        if (KIND_NOTIFICATION.equals(kind)) {
            onNotification(context, title, summary, extras);
        } else if (KIND_MESSAGE.equals(kind)) {
            onMessage(context, (CPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (KIND_OPENED.equals(kind)) {
            onNotificationOpened(context, title, summary, new JSONObject(extras).toString());
        } else if (KIND_CLICKED_NO_ACTION.equals(kind)) {
            onNotificationClickedWithNoAction(context, title, summary, new JSONObject(extras).toString());
        } else if (KIND_IN_APP.equals(kind)) {
            // Every in-app notification here gets openType OPEN_APP and a null activity and URL,
            // whatever was posted, because send puts no such extras on the intent; the Aliyun push
            // SDK instead passes the open type, activity and URL that were set on the push.
            onNotificationReceivedInApp(context, title, summary, extras, OPEN_APP, null, null);
        } else if (KIND_REMOVED.equals(kind)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    // ---- delivery on this machine ----

    /** A notification arrives; inForeground picks onNotificationReceivedInApp over onNotification. */
    public static void postNotification(Context context, String title, String summary, Map<String, String> extras,
                                        boolean inForeground) {
        send(context, inForeground ? KIND_IN_APP : KIND_NOTIFICATION, title, summary, extras, null);
    }

    public static void postNotificationRemoved(Context context, String messageId) {
        Intent i = new Intent(ACTION_RECEIVE);
        i.setPackage(context.getPackageName());
        i.putExtra(EXTRA_KIND, KIND_REMOVED);
        i.putExtra(EXTRA_MESSAGE_ID, messageId);
        context.sendBroadcast(i);
    }

    public static void postNotificationOpened(Context context, String title, String summary, Map<String, String> extras) {
        send(context, KIND_OPENED, title, summary, extras, null);
    }

    public static void postNotificationClickedWithNoAction(Context context, String title, String summary, Map<String, String> extras) {
        send(context, KIND_CLICKED_NO_ACTION, title, summary, extras, null);
    }

    public static CPushMessage postMessage(Context context, String title, String content) {
        CPushMessage m = new CPushMessage();
        m.setMessageId(UUID.randomUUID().toString());
        m.setAppId(context.getPackageName());
        m.setTitle(title);
        m.setContent(content);
        send(context, KIND_MESSAGE, title, content, null, m);
        return m;
    }

    private static void send(Context context, String kind, String title, String summary, Map<String, String> extras,
                             CPushMessage message) {
        Intent i = new Intent(ACTION_RECEIVE);
        i.setPackage(context.getPackageName());
        i.putExtra(EXTRA_KIND, kind);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_SUMMARY, summary);
        i.putExtra(EXTRA_MAP, extras == null ? new HashMap<String, String>() : new HashMap<>(extras));
        if (message != null) {
            i.putExtra(EXTRA_MESSAGE, message);
        }
        context.sendBroadcast(i);
    }
}
