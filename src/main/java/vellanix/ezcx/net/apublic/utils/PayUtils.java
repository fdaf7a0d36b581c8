/*
 * Hands payment requests to the WeChat and Alipay SDKs and reports the outcome. On the WeChat
 * path, wxPay reads JSON parameters from the bean's sign and sendWxPay builds and sends a PayReq.
 * A failure found before WeChat accepts the request is posted as WxPayResult(-1) on EventBus. On
 * the Alipay path, aliPay and aliCreditPay run PayTask.payV2 on a new thread each time, then post
 * the outcome to the main thread through the shared MAIN handler. The start and pay-with names
 * only forward to wxPay or aliPay.
 */
package vellanix.ezcx.net.apublic.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.pro.AliPayResultListener;
import com.umeng.pro.AliCreditPayCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import vellanix.ezcx.net.apublic.model.entity.PayResult;
import vellanix.ezcx.net.apublic.model.entity.WxPayResult;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;

/**
 * Starts WeChat and Alipay payments.
 * <p>
 * WeChat: the order's sign field carries WeChat's pay parameters as JSON (appid, partnerid,
 * prepayid, noncestr, timestamp, package, sign); WeChat answers later through WXPayEntryActivity.
 * When the request cannot be handed to WeChat, a failed WxPayResult is posted on EventBus at once.
 * <p>
 * Alipay: the sign field is the signed order string; PayTask runs on a background thread and the
 * callback is called on the main thread.
 */
public class PayUtils {
    private static final String TAG = "PayUtils";
    /** Alipay's resultStatus for a completed payment. */
    private static final String ALI_PAID = "9000";
    /** WeChat's errCode for a failed payment. */
    private static final int WX_PAY_FAIL = -1;
    /**
     * Bound to the main looper once, so results posted from the pay threads reach the callbacks on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // ---------------------------------------------------------------- WeChat

    public static void startWxPay(WxPayDepositBean bean, Activity activity) {
        wxPay(bean, activity);
    }

    public static void wxPay(WxPayDepositBean bean, Activity activity) {
        // A null bean, null data or empty sign all mean there are no parameters; the failure is
        // posted rather than thrown, so the screen listening on EventBus is told.
        String params = bean == null || bean.getData() == null ? null : bean.getData().getSign();
        if (TextUtils.isEmpty(params)) {
            LogHelper.debug(TAG, "wxPay: no pay parameters");
            EventBus.getDefault().post(new WxPayResult(WX_PAY_FAIL));
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            // optString gives "" for a missing key, so an absent field reaches WeChat empty
            // instead of failing here; package falls back to "Sign=WXPay".
            sendWxPay(activity, json.optString("appid"), json.optString("partnerid"),
                    json.optString("prepayid"), json.optString("noncestr"),
                    json.optString("timestamp"), json.optString("package", "Sign=WXPay"),
                    json.optString("sign"));
        } catch (JSONException e) {
            LogHelper.debug(TAG, "wxPay: pay parameters are not JSON: " + e.getMessage());
            EventBus.getDefault().post(new WxPayResult(WX_PAY_FAIL));
        }
    }

    public static void wxPay(String appId, String partnerId, String prepayId, String nonceStr,
                             String timeStamp, String sign, Activity activity) {
        // This overload takes no package value and always sends "Sign=WXPay".
        sendWxPay(activity, appId, partnerId, prepayId, nonceStr, timeStamp, "Sign=WXPay", sign);
    }

    private static void sendWxPay(Activity activity, String appId, String partnerId, String prepayId,
                                  String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        // The request goes out through an api created and registered for the same appId that the
        // order carries.
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        boolean sent = api.sendReq(request);
        LogHelper.debug(TAG, "wxPay: request sent to WeChat = " + sent);
        // A false from sendReq is the only failure this method detects; a successful payment is
        // left to WeChat's later answer.
        if (!sent) {
            EventBus.getDefault().post(new WxPayResult(WX_PAY_FAIL));
        }
    }

    // ---------------------------------------------------------------- Alipay

    public static void aliPay(final Activity activity, final String orderInfo, final AliPayResultListener callback) {
        // payV2 waits for the user to finish in Alipay and must not run on the main thread, so
        // each call gets its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult result = new PayResult(raw);
                LogHelper.debug(TAG, "aliPay: " + result);
                // Only resultStatus "9000" counts as paid; every other status, and a null one,
                // gives false.
                final boolean paid = TextUtils.equals(result.getResultStatus(), ALI_PAID);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed; the result is then only logged.
                        if (callback != null) {
                            callback.onAliPayResult(paid);
                        }
                    }
                });
            }
        }).start();
    }

    public static void startAliPay(Activity activity, String orderInfo, AliPayResultListener callback) {
        aliPay(activity, orderInfo, callback);
    }

    public static void startSignPay(Activity activity, String orderInfo, AliPayResultListener callback) {
        aliPay(activity, orderInfo, callback);
    }

    public static void payWithSign(Activity activity, String orderInfo, AliPayResultListener callback) {
        aliPay(activity, orderInfo, callback);
    }

    /**
     * Alipay fund authorisation (deposit frozen, or waived against credit). The callback gets the
     * alipay_fund_auth_order_app_freeze_response object of Alipay's answer.
     */
    public static void aliCreditPay(final Activity activity, final String orderInfo, final AliCreditPayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                PayResult result = new PayResult(raw);
                LogHelper.debug(TAG, "aliCreditPay: " + result);
                JSONObject response = new JSONObject();
                boolean success = false;
                // Example: status "9000" with a result JSON holding
                // alipay_fund_auth_order_app_freeze_response gives that inner object and true.
                // Another status, an empty or non-JSON result, or a missing key leaves an empty
                // JSONObject and false.
                if (TextUtils.equals(result.getResultStatus(), ALI_PAID) && !TextUtils.isEmpty(result.getResult())) {
                    try {
                        JSONObject answer = new JSONObject(result.getResult());
                        JSONObject freeze = answer.optJSONObject("alipay_fund_auth_order_app_freeze_response");
                        if (freeze != null) {
                            response = freeze;
                            success = true;
                        }
                    } catch (JSONException e) {
                        LogHelper.debug(TAG, "aliCreditPay: answer is not JSON: " + e.getMessage());
                    }
                }
                // Final copies are taken because the anonymous Runnable can only capture
                // effectively final values, and response and success are reassigned above.
                final JSONObject finalResponse = response;
                final boolean finalSuccess = success;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(finalResponse, finalSuccess);
                        }
                    }
                });
            }
        }).start();
    }
}
