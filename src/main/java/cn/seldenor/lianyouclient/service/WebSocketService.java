/*
 * Runs a foreground service that keeps a WebSocket connection alive, sends periodic heartbeats
 * that carry the user's identity, and forwards incoming socket messages to an order handler.
 * onCreate posts the foreground notification, attaches the handler, subscribes to EventBus,
 * schedules a liveness check that repeats every 5 seconds, and connects. onConnected starts a
 * 3-second heartbeat loop on the same main-thread Handler. Incoming EventData sets a shared
 * received flag that the checker consumes each cycle; a cycle with no data triggers a disconnect
 * and reconnect unless the last seen network type is "2g" or "disconnect". A connectivity receiver
 * also reconnects on network changes after the first usable one, and onDestroy reverses the setup.
 */
package cn.seldenor.lianyouclient.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.librouter.ActivityRouter;

import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.OrderEvent;
import com.umeng.pro.RideSharingOrderHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.model.entity.EventData;
import vellanix.ezcx.net.apublic.model.entity.NetWorkChangeBean;
import vellanix.ezcx.net.apublic.model.entity.SocketConncetBean;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.NetworkUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.WebSocketManager;

public class WebSocketService extends Service implements WebSocketManager.ConnectionListener {
    RideSharingOrderHandler socket;
    SocketConncetBean connectBean = new SocketConncetBean();
    Map<String, Object> params = new HashMap<>();
    /**
     * Set by start and stop rather than by the service lifecycle, so it reflects requests made
     * through these helpers, not whether the system is actually running the service.
     */
    private static boolean running = false;
    Handler handler = new Handler();
    private HeartbeatSender heartbeatSender;
    private NetworkChangeReceiver networkReceiver;
    private HeartbeatChecker heartbeatChecker;
    private String networkType;
    boolean firstReceive = true;

    /**
     * 使用例子：WebSocketService.start(this);
     */
    public static void start(Context context) {
        Intent service = new Intent(context, WebSocketService.class);
        // From API 26 a start from the background must use startForegroundService, which obliges
        // the service to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
        running = true;
    }

    /**
     * 使用例子：WebSocketService.stop(this);
     *
     * @param context
     */
    public static void stop(Context context) {
        // stopService is sent only when start set the flag; the flag is cleared either way.
        if (isRunning()) {
            Intent service = new Intent(context, WebSocketService.class);
            context.stopService(service);
        }
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ActivityRouter router = ServiceRegistry.get(ActivityRouter.class);
        // Tapping the notification opens the activity class supplied by the registered router.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, router.getTargetClass()), 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
            // Channel id "2" must match the id given to the builder below; low importance and
            // secret lockscreen visibility keep the notification unobtrusive.
            NotificationChannel channel = new NotificationChannel("2", "service_channel", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            // If the manager is unavailable, onCreate returns here, skipping startForeground and
            // all socket, EventBus and receiver setup.
            if (null == manager) {
                return;
            }
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "2")
                .setContentInfo("")
                .setContentText(getString(R.string.running_now))
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.icon)
                .setColor(ContextCompat.getColor(this, R.color.gray_f8))
                .setTicker(getString(R.string.app_name) + getString(R.string.start_background_service))
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);


        // Required after startForegroundService on API 26 and later.
        startForeground(1, builder.build());
        socket = new RideSharingOrderHandler(this);
        socket.attachView(this);
        EventBus.getDefault().register(this);
        heartbeatSender = new HeartbeatSender();
        heartbeatChecker = new HeartbeatChecker();
        // The first liveness check runs after 5 ms; it then reschedules itself.
        handler.postDelayed(heartbeatChecker, 5);
        WebSocketManager.getInstance().connect(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
        // Once setup is complete, an order check is requested through EventBus.
        EventBus.getDefault().post(OrderEvent.checkOrder);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate. removeCallbacksAndMessages(null) cancels the checker, the
        // heartbeat and any pending delayed reconnect, and nulling heartbeatSender stops a running
        // sender from rescheduling itself.
        super.onDestroy();
        LogHelper.log("WebSocketService", "关闭了");
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        if (null != socket) {
            socket.detachView();
            socket = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (null != heartbeatSender) {
            heartbeatSender = null;
        }

        // Reset so that the checker of a later service instance starts from "no data seen".
        AppGlobals.socketDataReceived = false;
        WebSocketManager.getInstance().disconnect();
    }

    /**
     * Delivered on the main thread, the same thread as the Handler created in the service, so
     * writes and reads of the flag need no locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketData(EventData message) {
        LogHelper.log("WebSock", "<<-----------旧项目webSock返回：" + message);
        AppGlobals.socketDataReceived = true;
        if (null != socket) {
            socket.handleSocketMessage(message.data);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnected() {
        // Removing first keeps a single heartbeat loop when the connection is re-established,
        // since each loop reposts itself.
        handler.removeCallbacks(heartbeatSender);
        handler.post(heartbeatSender);
    }

    private class HeartbeatSender implements Runnable {
        @Override
        public void run() {

            // The loop continues only while the field is set; onDestroy clears it.
            if (WebSocketService.this.heartbeatSender != null) {
                sendMessage(buildMessage());
                WebSocketService.this.handler.postDelayed(WebSocketService.this.heartbeatSender, 3000);
            }
        }
    }

    /**
     * Reuses one bean and one map on every call and refreshes token and uid from preferences each
     * time; uid defaults to "0". The JSON has the keys content, holding token and uid, and method,
     * set to "hitchhiking".
     */
    private String buildMessage() {
        connectBean.token = (String) PreferenceUtil.getObjectWithDefault(this, "token", "");
        connectBean.uid = (String) PreferenceUtil.getObjectWithDefault(this, "uid", "0");
        params.clear();
        params.put("content", connectBean);
        params.put("method", "hitchhiking");
        return JsonUtil.toJson(params);
    }


    private void sendMessage(String message) {
        // Heartbeats are built every 3 seconds regardless, but sent only while the isLogin
        // preference is true.
        if ((Boolean) PreferenceUtil.getObjectWithDefault(this, "isLogin", false)) {
            WebSocketManager.getInstance().send(message);
        }
    }

    /**
     * Consumes the flag each cycle: data seen since the last check clears it, and no data triggers
     * a reconnect unless networkType is "2g" or "disconnect". networkType is null until the
     * receiver first fires; null matches neither value, so reconnects are allowed.
     */
    class HeartbeatChecker implements Runnable {
        @Override
        public void run() {
            if (AppGlobals.socketDataReceived) {
                AppGlobals.socketDataReceived = false;
                LogHelper.log("WebSocketService", "=============sokect运行中==============");
            } else {
                if ("2g".equals(networkType) || "disconnect".equals(networkType)) {
                    LogHelper.log("WebSocketService", "===================sokect断开中====================");
                } else {
                    LogHelper.log("WebSocketService", "===============sokect正在重连====================");
                    reconnect();
                }
            }
            // Reschedules every 5 seconds, so a silent socket starts at most one reconnect per
            // cycle.
            handler.postDelayed(this, 1000 * 5);
        }
    }

    /**
     * Disconnects at once and reconnects 1.5 seconds later on the main handler, then posts a
     * NetWorkChangeBean event; onDestroy removes a reconnect that is still pending.
     */
    private void reconnect() {
        WebSocketManager.getInstance().disconnect();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WebSocketManager.getInstance().connect(WebSocketService.this);
                EventBus.getDefault().post(new NetWorkChangeBean());
            }
        }, 1500);
    }

    /**
     * Records the network type on every connectivity broadcast and reconnects only on a usable
     * type, skipping the first usable broadcast. firstReceive is cleared only by a usable type, so
     * if the early broadcasts report "2g" or "disconnect", the first later usable one still does
     * not reconnect.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                networkType = NetworkUtil.getNetworkType(context);
                if (!"2g".equals(networkType) && !"disconnect".equals(networkType)) {
                    LogHelper.log("WebSocketService", networkType);
                    if (!firstReceive) {
                        reconnect();
                    }
                    firstReceive = false;
                }
            }
        }
    }
}
