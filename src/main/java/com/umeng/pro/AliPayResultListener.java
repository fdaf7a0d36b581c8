package com.umeng.pro;

/**
 * Answer of an Alipay payment started by PayUtils: true when Alipay reports it paid.
 * Called on the main thread.
 */
public interface AliPayResultListener {
    void onAliPayResult(boolean success);
}
