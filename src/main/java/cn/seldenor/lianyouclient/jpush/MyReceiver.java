/*
 * Broadcast receiver that logs incoming push broadcasts. onReceive first writes every extra to the
 * log, then branches on the action string: it logs the registration id, the custom message text,
 * the notification id, a notification open, or a connection change. Only the custom-message branch
 * passes the bundle on, to handleMessageExtras. Any exception inside onReceive is caught and
 * dropped, so a bad intent stops processing without surfacing.
 */
package cn.seldenor.lianyouclient.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    // 拼接所有的 intent extra 数据用于日志输出
    private static String buildExtrasString(Bundle bundle) {
        // Each known key is read with the getter for its type: the notification id as int, the
        // connection flag as boolean, and the JSON extra split into one line per inner field.
        // Every other key uses the generic get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra is logged and skipped, so that key adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    JLogger.info(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Example: the extra {"a":"1","b":"2"} adds two lines,
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b - 2]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed JSON the error is logged and the loop moves on to the remaining
                    // keys.
                    JLogger.error(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The extras dump runs before dispatch, so every action, even an unhandled one, is
            // logged with its extras.
            JLogger.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {// 接收到Registration Id
                JLogger.debug(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {// 接收到推送下来的自定义消息
                JLogger.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleMessageExtras(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到推送下来的通知
                JLogger.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id is absent.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                JLogger.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                JLogger.debug(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag is read from the intent with false as the default when
                // absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                JLogger.warn(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                JLogger.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    private void handleMessageExtras(Context context, Bundle bundle) {

    }
}
