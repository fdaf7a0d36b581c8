// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Keeps the "key=value,key=value" parameters the app registers (e.g. appid).
package com.iflytek.cloud;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final Map<String, String> params = new LinkedHashMap<>();

    private SpeechUtility(String params) {
        if (params != null) {
            for (String kv : params.split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    this.params.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
                }
            }
        }
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        return params.get(key);
    }
}
