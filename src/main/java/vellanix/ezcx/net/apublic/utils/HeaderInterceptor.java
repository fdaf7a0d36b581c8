package vellanix.ezcx.net.apublic.utils;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.kc0;
import com.umeng.pro.lc0;
import com.umeng.pro.rc0;
import com.umeng.pro.tc0;
import com.umeng.pro.tj0;

import vellanix.ezcx.net.apublic.AppFlags;
import vellanix.ezcx.net.apublic.base.AppContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据请求头urlname替换请求地址，并添加对应的请求头。
 */
public class HeaderInterceptor implements lc0 {
    private Map<String, String> headers;

    @Override
    public tc0 a(lc0.a chain) throws IOException {
        // The flag is cleared on every request before it is checked further down.
        AppFlags.enabled = false;
        rc0 request = chain.request();
        kc0 key = request.g();
        rc0.a builder = request.f();
        // Only the first "urlname" value decides the branch. Requests without this header pass
        // through unchanged.
        List<String> sign = request.b("urlname");
        if (sign != null && sign.size() > 0) {
            builder.a("urlname");
            String email = sign.get(0);
            kc0 conversationKey = null;
            boolean isDebug = true;
            // The lianyou branches keep isDebug true. The lianyouImg and lianyouPay branches also
            // add the fixed clientId and cid headers.
            if ("lianyou".equals(email)) {
                conversationKey = kc0.e(tj0.e);
            } else if ("lianyouImg".equals(email)) {
                conversationKey = kc0.e(tj0.f);
                builder.a("clientId", "lycx");
                builder.a("cid", "200002");
            } else if ("lianyouPay".equals(email)) {
                conversationKey = kc0.e(tj0.g);
                builder.a("clientId", "lycx");
                builder.a("cid", "200002");
            } else if ("applogin".equals(email)) {
                conversationKey = kc0.e(tj0.j);
                isDebug = false;
            } else if ("appinforent".equals(email)) {
                conversationKey = kc0.e(tj0.j);
                builder.a("Access-Token", buildSignature());
                builder.a("Content-Type", "application/json");
                isDebug = false;
            } else if ("appinfo".equals(email)) {
                conversationKey = kc0.e(tj0.j);
                builder.a("Access-Token", buildSignature());
                builder.a("Content-Type", "application/json");
                isDebug = false;
            }

            kc0.a newBuilder = key.i();
            newBuilder.d(conversationKey.n());

            newBuilder.b(conversationKey.g());
            if (AppFlags.enabled) {
                newBuilder.a(conversationKey.k());
            }
            if (isDebug) {
                newBuilder.b(0);
            }

            builder.a(newBuilder.a());
            request = builder.a();
            return chain.a(request);
        }
        return chain.a(request);


    }

    private String buildSignature() {
        // Falls back to "" when no rental token is stored.
        String token = (String) PreferenceUtil.getObjectWithDefault(AppContext.subscriptionHelper.getApplicationContext(), "rentcar_token", "");
        // Only whether a token exists is logged; the token value is masked.
        L.i("BaseRentCarModel", "BaseRentCarModel::::::::::::::::token::::::" + (token == null || token.isEmpty() ? "" : "***"));
        // The timestamp is in milliseconds, so two calls in the same millisecond give the same
        // value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The map is reused across calls and cleared first, so only token and timestamp go into
        // each signature.
        if (headers == null) {
            headers = new HashMap<>();
        } else {
            headers.clear();
        }

        headers.put("token", token);
        headers.put("timestamp", timestamp);

        // The regex removes all whitespace from the encoded result.
        return RentCarJsonUtil.getAesJsonStr(headers).replaceAll("\\s*", "");
    }
}
