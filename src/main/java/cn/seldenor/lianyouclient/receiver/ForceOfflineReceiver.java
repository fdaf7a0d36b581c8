/*
 * Handles a forced-logout broadcast by clearing the login state and sending the user back to
 * login. Using the top activity as context, it sets the global logged-in flag to false, stops the
 * WebSocket service, disconnects STOMP and overwrites the stored user preferences. If the carrier
 * one-key login page is on top, it clears that page's pre-login cache, closes it and posts
 * `ReopenOneKeyLoginEvent`. Otherwise, unless the splash screen is already showing, it starts
 * `SplashActivity` and finishes every other activity. Nothing happens when there is no top
 * activity.
 */
package cn.seldenor.lianyouclient.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.seldenor.lianyouclient.service.WebSocketService;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;

import com.umeng.pro.ReopenOneKeyLoginEvent;
import com.umeng.pro.StompManager;
import com.umeng.pro.AppGlobals;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

//强制下线的广播接收器
public class ForceOfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final Activity topActivity = ActivityUtils.getTopActivity();
        // All the work uses a live activity as context, so with no top activity the broadcast is
        // ignored.
        if (topActivity != null) {
            AppGlobals.loggedIn=false;
            WebSocketService.stop(topActivity);
            StompManager.disconnect();
            // Overwrites the stored user values with the values written here instead of removing
            // the keys.
            PreferenceUtil.put(topActivity, "isLogin", false);
            PreferenceUtil.put(topActivity, "uid", "0");
            PreferenceUtil.put(topActivity, "sid", "");
            PreferenceUtil.put(topActivity, "nickname", "");
            PreferenceUtil.put(topActivity, "mobile_phone", "");
            PreferenceUtil.put(topActivity, "avator", "");
            PreferenceUtil.put(topActivity, "user", "");
            PreferenceUtil.put(topActivity, "isFiveYearUser", true);
            Intent intent1 = new Intent(topActivity, SplashActivity.class);
            // `CLEAR_TOP` with `SINGLE_TOP` reuses a `SplashActivity` already in the task and
            // closes the activities above it, instead of stacking a new instance.
            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
           Log.e("SplashActivity", "onReceive: 当前的类名是============="+ ActivityUtils.getTopActivity().getClass().getName());
            // On the carrier login page, that page is closed and ReopenOneKeyLoginEvent is posted
            // instead of opening the splash screen.
            if (ActivityUtils.getTopActivity().getClass().getName().contains("CtLoginActivity")){
                //运营商手机号登录
                JVerificationInterface.clearPreLoginCache();
                JVerificationInterface.dismissLoginAuthActivity();
                EventBus.getDefault().post( new ReopenOneKeyLoginEvent());
            }
            // Skipped on the splash screen, which would only restart itself, and on the carrier
            // page, which the branch above already handled.
            if (!ActivityUtils.getTopActivity().getClass().getName().contains("SplashActivity") && !ActivityUtils.getTopActivity().getClass().getName().contains("CtLoginActivity")){
                Log.e("SplashActivity", "进来这个logout判断了========");
                topActivity.startActivity(intent1);
                // Runs after `startActivity`, so the new splash screen survives while all other
                // tracked activities are finished.
                ActivityUtils.finishAllExcept(SplashActivity.class);
            }
        }
    }
}
