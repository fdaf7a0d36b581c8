/*
 * Stand-in for the Tencent IM SDK's TIMManager (imsdk 5.1.62 is served, but its TIMManager calls
 * the SDK's native library, which exists only on a device). Called members only; this class comes
 * first on the class path, so it replaces the served one. The app never initialises the SDK, so
 * it reports not initialised, and a login is refused as the SDK refuses it.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** the SDK's "not initialised" error */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private TIMUserConfig userConfig;
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public boolean isInited() {
        return false;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
    }

    public void logout(TIMCallBack callback) {
        callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
    }
}
