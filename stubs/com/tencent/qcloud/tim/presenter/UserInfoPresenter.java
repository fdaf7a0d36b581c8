// Stand-in for the Tencent TIM demo "presentation" code (com.tencent.qcloud.tim), never a published library.
// Changes the signed-in user's nickname / avatar URL through imsdk's TIMFriendshipManager. Without
// TIMManager.init (as on this machine) nothing is sent; the last values asked for are kept.
package com.tencent.qcloud.tim.presenter;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.HashMap;

public class UserInfoPresenter {
    private static final String TAG = "UserInfoPresenter";
    private static volatile String lastNick;
    private static volatile String lastAvatar;

    public void updateSelfNick(String nick) {
        lastNick = nick;
        modify(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nick);
    }

    public void updateSelfAvatar(String url) {
        lastAvatar = url;
        modify(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, url);
    }

    public static String getLastNick() {
        return lastNick;
    }

    public static String getLastAvatar() {
        return lastAvatar;
    }

    private void modify(String key, String value) {
        if (value == null || !TIMManager.getInstance().isInited()) {
            return;
        }
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(key, value);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "modifySelfProfile " + key + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "modifySelfProfile " + key + " done");
            }
        });
    }
}
