/*
 * Logs the user out of Tencent IM through LoginBusiness and clears the MessageEvent store.
 */
package com.umeng.pro;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tim.business.LoginBusiness;
import com.tencent.qcloud.tim.event.MessageEvent;

import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Ends the Tencent IM (TIM) session on logout and drops the messages kept for it.
 */
public class TimLogoutHelper {
    private static final TimLogoutHelper INSTANCE = new TimLogoutHelper();

    private TimLogoutHelper() {
    }

    public static TimLogoutHelper getInstance() {
        return INSTANCE;
    }

    public void logout() {
        // The callbacks only log, so the caller is not told whether the logout failed or
        // succeeded.
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogHelper.debug("TIM logout failed, code = " + code + " ,desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogHelper.debug("TIM logout");
            }
        });
        // This runs as soon as the logout is started, not after its callback, so the messages are
        // dropped even if the IM logout later fails.
        MessageEvent.getInstance().clear();
    }
}
