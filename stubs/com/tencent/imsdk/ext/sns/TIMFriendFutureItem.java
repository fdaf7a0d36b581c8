// Stand-in for com.tencent.imsdk.ext.sns.TIMFriendFutureItem of IMSDK 3.x, absent from imsdk 5.1.62:
// one friend request / decision / recommendation: who, which kind, when, and the user's profile.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriendFutureItem {
    private final String identifier;
    private final TIMFutureFriendType type;
    private final long addTime;
    private final TIMUserProfile profile;

    public TIMFriendFutureItem(String identifier, TIMFutureFriendType type, long addTime, TIMUserProfile profile) {
        this.identifier = identifier;
        this.type = type;
        this.addTime = addTime;
        this.profile = profile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public long getAddTime() {
        return addTime;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }
}
