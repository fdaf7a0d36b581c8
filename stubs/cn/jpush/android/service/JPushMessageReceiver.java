// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: the receiver apps subclass.
// JPushInterface.postNotification / openNotification broadcast ACTION_RECEIVE_MESSAGE; onReceive
// hands the NotificationMessage to onNotifyMessageArrived / onNotifyMessageOpened.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String OP_ARRIVED = "arrived";
    public static final String OP_OPENED = "opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Object m = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(m instanceof NotificationMessage)) {
            return;
        }
        NotificationMessage message = (NotificationMessage) m;
        // Only the two notification callbacks are reached. Any operation other than "opened",
        // including a missing one, is treated as an arrival.
        if (OP_OPENED.equals(intent.getStringExtra(EXTRA_OPERATION))) {
            onNotifyMessageOpened(context, message);
        } else {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
