package com.umeng.pro;

/**
 * EventBus event: open the carrier one-key login page again. ForceOfflineReceiver posts it when
 * the user is forced offline while SplashActivity is alive; SplashActivity answers with
 * startOneKeyLogin().
 */
public class ReopenOneKeyLoginEvent {
}
