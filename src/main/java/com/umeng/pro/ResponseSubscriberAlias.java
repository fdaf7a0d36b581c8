package com.umeng.pro;

/**
 * The short name some screens use for ResponseSubscriber.
 */
public abstract class ResponseSubscriberAlias<T> extends ResponseSubscriber<T> {
}
