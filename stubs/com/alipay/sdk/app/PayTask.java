// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk:alipaysdk-android). The served SDK, with no Alipay app on
// the device, pays through Alipay's own servers, which can't be reached from here. This one takes the signed order
// string and answers as payV2 does, with a map of resultStatus / result / memo: "6001" (the payer left the cashier,
// nothing paid) unless a test has asked, with answerNext, for another status (such as "9000", paid) for the next
// payment. Only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    private static final List<String> ORDERS = new ArrayList<>();
    private static String next;

    public PayTask(Activity activity) {
    }

    /** The status the next payV2 answers; later ones answer "not paid" again. */
    public static synchronized void answerNext(String resultStatus) {
        next = resultStatus;
    }

    /** The order strings handed to Alipay so far. */
    public static synchronized List<String> orders() {
        return new ArrayList<>(ORDERS);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            ORDERS.add(orderInfo);
            status = next == null ? "6001" : next;
            next = null;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        answer.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return answer;
    }
}
