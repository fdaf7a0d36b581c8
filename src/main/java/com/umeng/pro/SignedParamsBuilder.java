/*
 * Builds a signature string from the stored rent-car token, or an empty one, and the current
 * millisecond timestamp, encoding both before signing.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;

import java.util.HashMap;
import java.util.Map;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class SignedParamsBuilder {

    /**
     * A single map reused across calls; the method's class-level lock keeps concurrent callers
     * from clearing it in the middle of a build.
     */
    private static Map<String, String> params;

    public static synchronized String buildSignedParams() {
        String token = (String) PreferenceUtil.getObjectWithDefault(App.getAppContext(), "rentcar_token", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        if (null == params) {
            params = new HashMap<>();
        } else {
            params.clear();
        }

        params.put("token", token);
        params.put("timestamp", timestamp);

        String encodedParamString = ParamsEncoder.encode(params);
        return SignatureUtil.sign(encodedParamString);
    }
}
