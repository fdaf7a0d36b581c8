/*
 * Runs on the UI thread as the last step of the Alipay result chain, reading the outcome and
 * callback names through PayResultPoster and its AliPayCallback before calling the page's
 * AppJSBack.
 */
package com.umeng.pro;

import com.alibaba.idst.nls.internal.utils.L;
import com.google.gson.Gson;

 class PayResultNotifier implements Runnable {
        final PayResultPoster poster;
        PayResultNotifier(PayResultPoster poster) {
            this.poster = poster;

        }

        @Override
        public void run() {
            L.i("MyJavascript", "支付宝::::callbackSuccess:" + poster.callback.callbackSuccess + ",callbackFail=" + poster.callback.callbackFail);
            if (poster.success) {
                poster.callback.bridge.webView.loadUrl("javascript:AppJSBack(" + jsString(poster.callback.callbackSuccess) + ")");

            } else {
                poster.callback.bridge.webView.loadUrl("javascript:AppJSBack(" + jsString(poster.callback.callbackFail) + ")");

            }

        }

        private static String jsString(String value) {
            return new Gson().toJson(value).replace("%", "\\u0025");
        }
    }
