package com.umeng.pro;

/**
 * EventBus event: switch the home screen to the online-car (网约车) tab. The home screen selects
 * that tab and closes its switch-tab dialog; an open web page closes itself.
 */
public class SwitchToOnlineCarEvent {
}
