// Stand-in for the Tencent TIM demo "presentation" code (com.tencent.qcloud.tim), never a published library.
// Signs in to IMSDK (imsdk 5.1.62, on the class path). Without TIMManager.init (as on this machine) it
// answers onError(6013, "sdk not initialized") instead of reaching the native layer.
package com.tencent.qcloud.tim.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class LoginBusiness {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private LoginBusiness() {
    }

    public static void loginIm(String identify, String userSig, TIMCallBack callback) {
        if (!TIMManager.getInstance().isInited()) {
            callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        TIMManager.getInstance().login(identify, userSig, callback);
    }

    public static void logout(TIMCallBack callback) {
        if (!TIMManager.getInstance().isInited()) {
            callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        TIMManager.getInstance().logout(callback);
    }
}
