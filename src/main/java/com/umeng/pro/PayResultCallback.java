package com.umeng.pro;

/**
 * Answer of an Alipay payment under the name the web bridge implements; PayUtils hands it on as
 * AliPayResultListener.
 */
interface PayResultCallback extends AliPayResultListener {
    void onPayFinished(boolean result);

    @Override
    default void onAliPayResult(boolean success) {
        onPayFinished(success);
    }
}
