/*
 * OkHttp interceptor that reads a private "urlname" header, strips it, and reroutes the request to
 * one of the base URLs in ServerUrls. Depending on the value, it also adds client headers or a
 * signed Access-Token header. The chosen entry decides the target scheme, host and port. The
 * original path and query are kept, except that the three lianyou targets drop the first path
 * segment. Requests without the header pass through untouched, and an unrecognised value goes on
 * with only that header removed.
 */
package vellanix.ezcx.net.apublic.utils;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.ServerUrls;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import vellanix.ezcx.net.apublic.base.AppContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据请求头urlname替换请求地址，并添加对应的请求头。
 */
public class HeaderInterceptor implements Interceptor {
    /**
     * Scratch map reused by buildSignature and touched only inside that synchronized method.
     */
    private Map<String, String> headers;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl key = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> sign = request.headers("urlname");
        // Only the first urlname value is used; removeHeader drops any further values along with
        // it.
        if (sign != null && sign.size() > 0) {
            builder.removeHeader("urlname");
            String email = sign.get(0);
            HttpUrl conversationKey = null;
            // Stays true for the three lianyou targets, which causes the first path segment to be
            // dropped below. The gateway targets set it to false and keep the path whole.
            boolean isDebug = true;
            if ("lianyou".equals(email)) {
                conversationKey = HttpUrl.parse(ServerUrls.lianyouUrl);
            } else if ("lianyouImg".equals(email)) {
                conversationKey = HttpUrl.parse(ServerUrls.lianyouImgUrl);
                // builder.header replaces any existing value of the same name instead of adding a
                // second one.
                builder.header("clientId", "lycx");
                builder.header("cid", "200002");
            } else if ("lianyouPay".equals(email)) {
                conversationKey = HttpUrl.parse(ServerUrls.lianyouPayUrl);
                builder.header("clientId", "lycx");
                builder.header("cid", "200002");
            } else if ("applogin".equals(email)) {
                conversationKey = HttpUrl.parse(ServerUrls.gatewayUrl);
                isDebug = false;
            } else if ("appinforent".equals(email)) {
                conversationKey = HttpUrl.parse(ServerUrls.gatewayUrl);
                // The signature is built for each request, so each one carries the token stored at
                // that moment and a fresh timestamp.
                builder.header("Access-Token", buildSignature());
                builder.header("Content-Type", "application/json");
                isDebug = false;
            } else if ("appinfo".equals(email)) {
                conversationKey = HttpUrl.parse(ServerUrls.gatewayUrl);
                builder.header("Access-Token", buildSignature());
                builder.header("Content-Type", "application/json");
                isDebug = false;
            }

            // Reached for an unknown urlname, or when HttpUrl.parse returned null for a malformed
            // configured URL. In both cases the request goes to its original URL, minus the
            // urlname header.
            if (conversationKey == null) {
                return chain.proceed(builder.build());
            }
            // Starts from the request's own URL so path, query and fragment survive; only the
            // scheme, the host and, when the target names one, the port are swapped.
            HttpUrl.Builder newBuilder = key.newBuilder();
            newBuilder.scheme(conversationKey.scheme());

            newBuilder.host(conversationKey.host());
            // A port the target names is applied; a target on its scheme's default port keeps the
            // request's own port.
            if (conversationKey.port() != HttpUrl.defaultPort(conversationKey.scheme())) {
                newBuilder.port(conversationKey.port());
            }
            if (isDebug) {
                // Example: a request with path /lianyou/order/list and urlname "lianyou" reaches
                // the lianyou base host as /order/list.
                newBuilder.removePathSegment(0);
            }

            builder.url(newBuilder.build());
            request = builder.build();
            return chain.proceed(request);
        }
        return chain.proceed(request);


    }

    /**
     * Builds the Access-Token value from the stored "rentcar_token" preference (empty when unset)
     * and the current time in milliseconds.
     */
    private synchronized String buildSignature() {
        String token = (String) PreferenceUtil.getObjectWithDefault(AppContext.subscriptionHelper.getApplicationContext(), "rentcar_token", "");
        // The message carries only "" or "***" in place of the token itself.
        L.i("BaseRentCarModel", "BaseRentCarModel::::::::::::::::token::::::" + (token == null || token.isEmpty() ? "" : "***"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The map is reused across calls and cleared first, so only token and timestamp go into
        // each signature; requests on OkHttp's threads sign one at a time, so none reads the map
        // while another clears it.
        if (headers == null) {
            headers = new HashMap<>();
        } else {
            headers.clear();
        }

        headers.put("token", token);
        headers.put("timestamp", timestamp);

        // Every whitespace character is removed, line breaks included, because OkHttp rejects line
        // breaks in a header value.
        return RentCarJsonUtil.getAesJsonStr(headers).replaceAll("\\s*", "");
    }
}
