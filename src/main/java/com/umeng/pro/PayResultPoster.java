/*
 * Holds the Alipay outcome with its AliPayCallback; running it queues a PayResultNotifier on the
 * WebView, which reports to the page.
 */
package com.umeng.pro;

class PayResultPoster implements Runnable {

        final AliPayCallback callback;
        final boolean success;
        PayResultPoster(AliPayCallback callback, boolean success) {
            this.callback = callback;
            this.success = success;

        }

        @Override
        public void run() {
            callback.bridge.webView.post(new PayResultNotifier(this));
        }
    }
