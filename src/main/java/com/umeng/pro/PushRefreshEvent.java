package com.umeng.pro;

/**
 * EventBus event posted when a push of type "102" (a change of the customer's state on the
 * server) arrives or is opened.
 */
public class PushRefreshEvent {
}
