/*
 * Turns the answer map of Alipay's authorisation call into fields. The constructor copies
 * resultStatus, result and memo from the map, then splits result at each "&" to take result_code,
 * auth_code and alipay_open_id from its "key=value" pairs. The getters only read what the
 * constructor set, so a field stays null when its key is missing or the map is null.
 */
package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's authV2 answer map: resultStatus ("9000" done), memo, and result, a "k=v&k=v" string
 * holding result_code ("200" granted), auth_code and alipay_open_id. With removeBrackets the
 * values' surrounding quotes are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        // Without a result string there are no pairs to read, so the three parsed fields stay
        // null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first "=" only, so "auth_code=a=b" gives the value "a=b"; a pair
            // without "=" is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Both quotes are needed: "\"abc\"" becomes abc, while a lone "\"" (length 1) is kept.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /** The whole result string. */
    public String getResultInfo() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
