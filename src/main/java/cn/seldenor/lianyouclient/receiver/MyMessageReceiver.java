/*
 * Handles callbacks from the push SDK's MessageReceiver by posting its own system notification for
 * each push and routing taps into the ride screens. onNotification asks buildNotificationIntent
 * for a tap target chosen from the extras' event_type and service_type, makes sure channel "1"
 * exists, posts the notification, replaces pushHelper, and sends a forced-offline broadcast for
 * event 13. onNotificationOpened parses the extras string and, only when service_type is 11, opens
 * a screen, sends a broadcast, or hands event 20 to pushHelper. The orderPopup and pushHelper
 * fields persist between callbacks on the same receiver instance, and pushHelper is attached with
 * this receiver as its view. The remaining callbacks only delegate to super and log.
 */
package cn.seldenor.lianyouclient.receiver;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.TextView;

import app.base.mvp.presenter.PushHelper;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MyMessageAty;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverRouteDatailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.StrokeDetailActivity;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.SdkInitializer;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.widget.OrderPopupWindow;

public class MyMessageReceiver extends MessageReceiver {

    /**
     * Created on the first showNearbyOrderPopup call and reused afterwards, so its texts and click
     * handlers keep the first stroke's data.
     */
    private OrderPopupWindow orderPopup;
    /**
     * Replaced on every onNotification; onNotificationOpened creates one only if it is still null.
     */
    private PushHelper pushHelper;

    /**
     * The extras' values are strings, but JSONObject.getInt converts numeric strings, so
     * "event_type" = "15" reads as 15. The event type is also the request code, so each event type
     * gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes that PendingIntent's extras
     * with each new push.
     */
    private PendingIntent buildNotificationIntent(Context applicationContext, Map<String, String> extraMap) {

        try {
            JSONObject jsonObject = new JSONObject(extraMap);
            int eventType = jsonObject.getInt("event_type");
            // Missing or null service_type counts as 0, which never matches the service-type-11
            // branch below.
            int serviceType = extraMap.containsKey("service_type") && extraMap.get("service_type") != null ? Integer.parseInt(extraMap.get("service_type")) : 0;
            Intent intent;
            switch (eventType) {
                case 3:
                case 7:
                case 10:
                case 11:
                    // For service type 11, the stroke detail screen opens with order_id passed as
                    // strokeId. Other service types fall back to the message list.
                    if (serviceType == 11) {
                        intent = new Intent(applicationContext, StrokeDetailActivity.class);
                        intent.putExtra("strokeId", jsonObject.getInt("order_id"));//订单id
                        return PendingIntent.getActivity(
                                applicationContext,
                                eventType,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    intent = new Intent(applicationContext, MyMessageAty.class);
                    break;
                case 4:
                case 5:
                case 12:
                case 14:
                case 17:
                case 21:
                case 22:
                case 24:
                    intent = new Intent(applicationContext, MyMessageAty.class);
                    break;
                case 15:
                case 16:
                    // The choice is made when the notification arrives, not when it is tapped. If
                    // the driver route screen is not in front, the tap opens it with stroke_id. If
                    // it is in front, the tap sends a PASSENGER_GET_ON broadcast instead.
                    if (!DriverRouteDatailedAty.class.getName().equals(
                            ActivityUtils.currentActivity().getClass().getName())) {
                        intent = new Intent(applicationContext, DriverRouteDatailedAty.class);
                        intent.putExtra("driver_store_id", jsonObject.getInt("stroke_id"));
                        break;
                    }
                    intent = new Intent("cn.seldenor.lianyouclient.PASSENGER_GET_ON");
                    intent.putExtra("order_id", jsonObject.getInt("order_id"));
                    intent.putExtra("event_type", eventType);
                    return PendingIntent.getBroadcast(
                            applicationContext,
                            eventType,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                default:
                    intent = new Intent(applicationContext, MyMessageAty.class);
                    break;
            }
            // Shared exit for every case that ends in break. Each of those opens an activity with
            // the event type as request code.
            return PendingIntent.getActivity(
                    applicationContext,
                    eventType,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (JSONException e) {
            // Any missing or non-numeric JSON field lands here. The tap then opens the message
            // list with request code 0 and no flags.
            LogHelper.error(Arrays.toString(e.getStackTrace()));
            return PendingIntent.getActivity(
                    applicationContext,
                    0,
                    new Intent(applicationContext, MyMessageAty.class),
                    0);
        }
    }

    /**
     * Only the first element is shown, so the list must not be empty; get(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    public void showNearbyOrders(List<FellowtravelerBean.DataBean.StrokeBean> orderItems) {
        showNearbyOrderPopup(orderItems.get(0));
    }

    /**
     * 同程订单推送Popup
     */
    private void showNearbyOrderPopup(final FellowtravelerBean.DataBean.StrokeBean strokeBean) {
        // The activity captured here owns the popup and is used for broadcasts and launches from
        // its buttons, even if a different activity is in front by the time the button is pressed.
        final Activity activity = ActivityUtils.currentActivity();
        if (orderPopup == null) {
            orderPopup = new OrderPopupWindow(activity);//初始化PopupWindow
            orderPopup.setLayout(R.layout.pop_ride_nearby_order);//设置布局文件
            orderPopup.setUp();
            View contentView = orderPopup.getContentView();
            TextView tvTime = contentView.findViewById(R.id.tv_time);
            // The start time is given in seconds and shown in the "yyyy-MM-dd HH:mm:ss" format.
            tvTime.setText(DateUtils.formatSeconds(strokeBean.getStart_time(), "yyyy-MM-dd HH:mm:ss"));
            TextView tvStart = contentView.findViewById(R.id.tv_start);
            tvStart.setText(strokeBean.getOrigin());
            TextView tvEnd = contentView.findViewById(R.id.tv_end);
            tvEnd.setText(strokeBean.getDestination());
            TextView tvSeatNumber = contentView.findViewById(R.id.tv_seat_number);
            tvSeatNumber.setText(String.format("%s人", strokeBean.getSeat_num()));
            contentView.findViewById(R.id.iv_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the passenger route screen already exists, the stroke is handed to it by
                    // broadcast and the popup stays open. Otherwise a new screen is started in a
                    // new task and the popup is dismissed.
                    if (ActivityUtils.isActivityInStack(PassengerRouteDetailedAty.class
                            .getName())) {
                        Intent intent = new Intent("cn.seldenor.lianyouclient.SEND_ORDERS");
                        intent.putExtra("stroke", strokeBean);
                        intent.putExtra("from", "nearby");
                        activity.sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent(activity, PassengerRouteDetailedAty.class);
                        intent.putExtra("stroke", strokeBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from", "nearby");
                        activity.startActivity(intent);
                        orderPopup.dismiss();
                    }
                }
            });
            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderPopup.dismiss();
                }
            });
        }
        // Runs on every call, including calls that reuse the already built popup.
        orderPopup.show();

    }

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The SDK's default handling runs first. The code below posts an additional notification
        // built here.
        super.onNotification(context, title, summary, extraMap);
        LogHelper.debug("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        //设置打开自定义的Activity
        PendingIntent pendingIntent = buildNotificationIntent(context, extraMap);
        //创建默认的channel
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. The check on channel "1" makes sure it is created
        // only once, on the first notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null && mNotificationManager.getNotificationChannel("1") == null) {
            String defaultChannelId = "1";
            String defaultChannelName = "push_channel";
            NotificationChannel notificationChannel = new NotificationChannel(defaultChannelId,
                    defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            // 是否在桌面icon右上角展示小红点
            notificationChannel.setShowBadge(false);
            // LED闪烁
            notificationChannel.enableLights(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Fallback id 0x1234 is used when the extras carry no notification id. Pushes without one
        // replace each other's notification, because notify() with the same id overwrites.
        int id = 0x1234;
        if (extraMap.containsKey("_ALIYUN_NOTIFICATION_ID_") && extraMap.get("_ALIYUN_NOTIFICATION_ID_") != null) {
            // Non-numeric text under this key makes parseInt throw NumberFormatException, which is
            // not caught here.
            id = Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_"));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
        builder.setSmallIcon(R.mipmap.icon)
                .setContentTitle(title)
                .setContentText(summary)
                .setNumber(3)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // buildNotificationIntent returns a PendingIntent on every path, so this check only guards
        // against a null result.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        if (mNotificationManager != null) {
            mNotificationManager.notify(id, builder.build());
        }
        // A new helper is made for every notification.
        newPushHelper(context);
        try {
            JSONObject jsonObject = new JSONObject(extraMap);
            int eventType = jsonObject.getInt("event_type");
            LogHelper.debug("event_type", eventType + "");
            if (eventType == 13) {
                Intent intent = new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE");
                // The explicit component sends the broadcast to this one receiver class, so it
                // does not depend on an implicit action match.
                intent.setComponent(new ComponentName("cn.seldenor.lianyouclient", "cn.seldenor.lianyouclient.receiver.ForceOfflineReceiver"));
                context.sendBroadcast(intent);
            }
        } catch (JSONException e) {
            // A missing event_type only skips the forced-offline check. The notification has
            // already been posted above.
            e.printStackTrace();
        }
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        super.onMessage(context, cPushMessage);
        LogHelper.debug("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * Only logs after the SDK's default handling. No navigation happens for taps that carry no
     * action.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        super.onNotificationClickedWithNoAction(context, title, summary, extraMap);
        LogHelper.debug("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as a JSON string rather than a map.
        super.onNotificationOpened(context, title, summary, extraMap);
        LogHelper.debug("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        try {
            JSONObject jsonObject = new JSONObject(extraMap);
            int eventType = jsonObject.getInt("event_type");
            // A missing service_type throws JSONException, so nothing happens for that tap.
            int serviceType = jsonObject.getInt("service_type");
            if (serviceType != 11) {
                return;
            }
            switch (eventType) {
                case 4:
                case 5:
                case 12:
                case 14:
                case 17:
                case 21:
                case 22:
                    // Opens the message list unless it is already the foreground activity. Unlike
                    // buildNotificationIntent, event 24 is not handled here.
                    if (!MyMessageAty.class.getName().equals(ActivityUtils.currentActivity().getClass().getName())) {
                        Intent intent = new Intent(context, MyMessageAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                case 7:
                case 10:
                case 3:
                case 11:
                    // Checks the whole activity stack, not only the front activity, before
                    // starting the stroke detail screen for order_id. It is started with the
                    // application context.
                    if (!ActivityUtils.isActivityInStack(StrokeDetailActivity.class
                            .getName())) {
                        StrokeDetailActivity.startWithStrokeId(AppContext.appContext, jsonObject.getInt("order_id"));
                    }
                    break;
                case 15:
                // Mirrors the case 15/16 branch of buildNotificationIntent, but decides from the
                // activity that is in front when the tap happens.
                case 16: {
                    if (!DriverRouteDatailedAty.class.getName().equals(
                            ActivityUtils.currentActivity().getClass().getName())) {
                        Intent intent = new Intent(context, DriverRouteDatailedAty.class);
                        intent.putExtra("driver_store_id", jsonObject.getInt("stroke_id"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent("cn.seldenor.lianyouclient.PASSENGER_GET_ON");
                        intent2.putExtra("order_id", jsonObject.getInt("order_id"));
                        intent2.putExtra("event_type", eventType);
                        context.sendBroadcast(intent2);
                    }
                }
                break;
                case 20:
                    // Covers a receiver instance that has not run onNotification yet, where
                    // pushHelper is still null.
                    if (pushHelper == null) {
                        newPushHelper(context);
                    }
                    pushHelper.handleStrokeEvent(context, jsonObject.getInt("stroke_id"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every onNotification and sometimes from onNotificationOpened. Each call builds a
     * fresh helper, attaches this receiver as its view, and calls SdkInitializer.init with the
     * application context.
     */
    private void newPushHelper(Context context) {
        pushHelper = new PushHelper();
        pushHelper.attachView(this);
        SdkInitializer.init(context.getApplicationContext());
    }

    /**
     * 通知的删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Only logs after the SDK's default handling. A removed notification triggers no other
        // cleanup.
        super.onNotificationRemoved(context, messageId);
        LogHelper.debug("MyMessageReceiver", "onNotificationRemoved");
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logs the arguments after the SDK's default handling. Nothing else is done when a
        // notification arrives while the app is in the foreground.
        super.onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl);
        LogHelper.debug("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }
}
