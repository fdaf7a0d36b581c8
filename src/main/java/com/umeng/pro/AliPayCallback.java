/*
 * Receives the Alipay outcome from PayUtils.aliPay and posts a PayResultPoster to the bridge's
 * WebView, carrying the page's success and failure callback names with it.
 */
package com.umeng.pro;

import com.alibaba.idst.nls.internal.utils.L;

class AliPayCallback implements PayResultCallback {
    final WebJsBridge bridge;
    final String callbackSuccess;
    final String callbackFail;
    AliPayCallback(WebJsBridge bridge, String callbackSuccess, String callbackFail) {
        this.bridge = bridge;
        this.callbackSuccess = callbackSuccess;
        this.callbackFail = callbackFail;
    }

    @Override
    public void onPayFinished(final boolean result) {
        L.i("MyJavascript", "支付宝支付完成:::::" + result);

        bridge.webView.post(new PayResultPoster(this, result));
    }
}
