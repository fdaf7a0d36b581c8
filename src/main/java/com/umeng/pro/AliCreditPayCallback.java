package com.umeng.pro;

import org.json.JSONObject;

/**
 * Answer of an Alipay fund-authorisation (credit deposit) started by PayUtils.aliCreditPay:
 * Alipay's freeze response (credit_amount, fund_amount, payer_user_id, out_request_no...) and
 * whether it succeeded. The object is empty when it failed. Called on the main thread.
 */
public interface AliCreditPayCallback {
    void onResult(JSONObject response, boolean success);
}
