/*
 * Push receiver for notification arrival and notification taps. Both callbacks parse
 * notificationExtras into a string map and act on its pushType. On arrival, pushType 102 posts a
 * PushRefreshEvent on EventBus, but only while AppInstallChecker.isAppAlive is true. On a tap
 * while that check is false, the app's launch intent starts with the raw extras and no routing
 * happens. Otherwise the tap opens the order or web screen with MainActivity stacked beneath it,
 * or posts the refresh event.
 */
package cn.seldenor.lianyouclient.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInfoActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.utils.AppInstallChecker;

import com.umeng.pro.PushRefreshEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.utils.JsonUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 极光推送Receiver
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {

        // The raw JSON string of the notification's custom extras.
        String extra = message.notificationExtras;

        Log.e("TAG2", "onNotifyMessageArrived: 收到乘客端的广播了====="+extra);

        Map<String, String> map = JsonUtils.parseMap(extra);

        String pushType = map.get("pushType");

        boolean isInstalled = AppInstallChecker.isAppAlive(context, "cn.seldenor.lianyouclient");
        // Every pushType other than 102 does nothing on arrival.
        if (isInstalled && pushType != null) {
            switch (pushType) {
                case "102":
                    EventBus.getDefault().post(new PushRefreshEvent());
                    break;
            }
        }

    }

    /**
     * 系统消息--点击事件
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        String extra = message.notificationExtras;

        Map<String, String> map = JsonUtils.parseMap(extra);
        /*
        pushType: 3:订单详情 4:H5页 5:租车规则页 102:发送刷新事件
        */
        String pushType = map.get("pushType");
        String orderId = map.get("orderId");

        String token = "";

        if (TextUtils.isEmpty(token)) {
            Log.e("TAG1", "onNotifyMessageOpened: token是空的了===");
        } else {
            Log.e("TAG1", "onNotifyMessageOpened: token不是空的了===");
        }

        boolean isInstalled = AppInstallChecker.isAppAlive(context, "cn.seldenor.lianyouclient");
        // app未在运行时通过启动页打开
        if (!isInstalled) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            // RESET_TASK_IF_NEEDED brings an existing task back to its root state.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage("cn.seldenor.lianyouclient");

            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Bundle extras = new Bundle();
            // The extras go in unparsed, as the JSON string under "notice" inside "extra_bundle";
            // the launched screen has to read them from there.
            extras.putString("notice", extra);

            launch.putExtra("extra_bundle", extras);

            context.startActivity(launch);
            // Routing by pushType is skipped in this branch.
            return;
        }

        if (pushType == null) {
            return;
        }

        switch (pushType) {
            case "3": // 打开订单详情
                // A missing or empty orderId opens nothing.
                if (!TextUtils.isEmpty(orderId)) {
                    openOrderPage(context, orderId);
                }
                break;
            case "4":
                openWebPage(context, map.get("urlTitle"), map.get("url"), map.get("content"));    // url
                break;
            case "5":
                // The same timestamped rules URL that OpenClickActivity builds.
                String url = UrlUtils.getH5BaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis();
                openWebPage(context, map.get("urlTitle"), url, null);    // url
                break;
            case "102":
                EventBus.getDefault().post(new PushRefreshEvent());
                break;
        }

    }


    /**
     * startActivities puts MainActivity under the order screen, so going back from the order
     * screen lands on the main screen. NEW_TASK is set on the first intent because the call comes
     * from a receiver context.
     */
    private void openOrderPage(Context context, String id) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent orderIntent = new Intent(context, RentCarOrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        orderIntent.putExtras(bundle);

        context.startActivities(new Intent[]{mainIntent, orderIntent});
    }

    /**
     * Same two-screen stack as openOrderPage, with the web screen on top. Empty or null content is
     * left out of the extras.
     */
    private void openWebPage(Context context, String urlTitle, String url, String content) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent orderIntent = new Intent(context, RentCarWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Title", urlTitle);
        bundle.putString("URL", url);
        if (!TextUtils.isEmpty(content)) {
            bundle.putString("content", content);
        }
        orderIntent.putExtras(bundle);

        context.startActivities(new Intent[]{mainIntent, orderIntent});
    }

}
