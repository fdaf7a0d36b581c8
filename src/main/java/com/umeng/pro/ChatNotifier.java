/*
 * Turns incoming chat messages into system notifications, one notification slot per sender. A
 * single eagerly built instance registers itself with the message event source. Each event then
 * passes through update and a chain of early returns in showNotification before a notification is
 * posted. The sender-to-id map is static and shared, so cancelNotification can clear the
 * notification that showNotification posted for the same sender.
 */
package com.umeng.pro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * 聊天消息监听，收到消息后发出聊天消息通知
 */
public class ChatNotifier implements Observer {
    /**
     * Maps each sender to the notification id first computed for it, so later messages from that
     * sender reuse the id and replace the earlier notification instead of stacking a new one.
     */
    private static ArrayMap<String, Integer> notificationIds = new ArrayMap<>();
    /**
     * Created when the class loads, so the constructor's observer registration happens then,
     * before getInstance is ever called.
     */
    private static ChatNotifier INSTANCE = new ChatNotifier();

    private ChatNotifier() {
        //注册消息监听
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 单例获取通知对象
     *
     * @return 通知对象
     */
    public static ChatNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores any event that is not a chat message coming from the message event source.
     */
    @Override
    public void update(Observable observable, Object data) {
        //如果事件是消息
        if (observable instanceof MessageEvent && data instanceof TIMMessage) {
            TIMMessage message = (TIMMessage) data;
            if (message != null) {
                showNotification(message);
            }
        }
    }

    private void showNotification(TIMMessage message) {
        if (message == null) {
            return;
        }

        // 上下文在聊天窗口，不弹出
        if (ConversationActivity.class.getName().equals(ActivityUtils.getTopActivity().getClass().getName())) {
            return;
        }

        //只提醒群聊和单聊消息
        boolean isOnlineMessage = message.getConversation().getType() == TIMConversationType.Group
                || message.getConversation().getType() == TIMConversationType.C2C;
        if (!isOnlineMessage) {
            return;
        }

        //消息为自己发的消息或者消息是被屏蔽的消息，均不进行提示
        if (message.isSelf() || message.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
            return;
        }

        //自定义消息不提醒
        if (MessageFactory.create(message) instanceof CustomMessage) {
            return;
        }
        MessageItemBase item = MessageFactory.create(message);
        if (item == null) {
            return;
        }
        String sender = item.getSenderName();
        // 有昵称显示昵称
        TIMUserProfile profile = com.tencent.imsdk.TIMFriendshipManager.getInstance().queryUserProfile(item.getMessage().getSender());
        String title;
        if (profile == null) {
            title = sender;
        } else {
            title = profile.getNickName();
        }
        String msg = item.getDisplayText();
        LogHelper.log("send = " + sender + " ,msg " + msg);
        NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getAppContext());
        // The tap target opens a single chat with the sender, whatever the conversation type of
        // the incoming message.
        Intent intent = (Intent) ScreenRouter.buildIntent(App.getAppContext(), "activity://app.ChatActivity");
        intent.putExtra("identify", sender);
        intent.putExtra("type", TIMConversationType.C2C);

        int id;
        // A new sender's id comes from characters 7 to 10 of its name: "user0001234" gives "1234",
        // so the id is 1234. A name shorter than 11 characters throws in substring, and non-digits
        // in that range throw in parseInt.
        if (notificationIds.containsKey(sender)) {
            id = notificationIds.get(sender);
        } else {
            id = Integer.parseInt(sender.substring(7, 11));
            notificationIds.put(sender, id);
        }

        // Using the id as the request code keeps one pending intent per sender.
        // FLAG_UPDATE_CURRENT refreshes that intent's extras on each new message.
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getAppContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(pendingIntent)
                .setTicker(title + ":" + msg)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.icon);
        Notification notification = builder.build();
        // The notification is removed once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(id, notification);
    }

    /**
     * Does nothing for a sender without a stored id; otherwise it cancels that sender's
     * notification and forgets the id, so the next message computes the id again.
     */
    public void cancelNotification(String sender) {
        if (notificationIds.containsKey(sender)) {
            NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationIds.get(sender));
            notificationIds.remove(sender);
        }
    }
}
