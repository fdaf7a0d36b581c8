// Stand-in for the Tencent TIM demo "presentation" code (com.tencent.qcloud.tim), never a published library.
// Observable of friendship changes; init() hooks it into the user config. Observers get a
// NotifyCmd (what changed, and the data).
package com.tencent.qcloud.tim.event;

import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.friendship.TIMFriendPendencyInfo;
import com.tencent.imsdk.friendship.TIMFriendshipListener;

import java.util.List;
import java.util.Observable;

public class FriendshipEvent extends Observable implements TIMFriendshipListener {
    public enum NotifyType {
        ADD, DEL, PROFILE_UPDATE, ADD_REQ
    }

    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private static volatile FriendshipEvent instance;

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        config.setFriendshipListener(this);
        return config;
    }

    private void notify(NotifyType type, Object data) {
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }

    @Override
    public void onAddFriends(List<String> users) {
        notify(NotifyType.ADD, users);
    }

    @Override
    public void onDelFriends(List<String> users) {
        notify(NotifyType.DEL, users);
    }

    @Override
    public void onFriendProfileUpdate(List<TIMSNSChangeInfo> changes) {
        notify(NotifyType.PROFILE_UPDATE, changes);
    }

    @Override
    public void onAddFriendReqs(List<TIMFriendPendencyInfo> requests) {
        notify(NotifyType.ADD_REQ, requests);
    }
}
