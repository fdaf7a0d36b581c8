package com.umeng.pro;

/**
 * The short name some screens use for ResponseSubscriber.
 */
public abstract class ql0<T> extends ResponseSubscriber<T> {
}
