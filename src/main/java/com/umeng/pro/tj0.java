package com.umeng.pro;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Server addresses the network layer uses. {@link #a(Context)} reads them again from the app's
 * address setting (UrlUtils); it runs at start-up and after each login, which stores the
 * addresses the server hands out. Every address ends with "/".
 * <ul>
 * <li>a, b: the ride-sharing ("sfc") root; b is the base of all Retrofit services and of the
 * content pages;</li>
 * <li>d, e, f, g: the rent-car ("dbc") root, host of the "lianyou", "lianyouImg" and "lianyouPay"
 * requests;</li>
 * <li>i, j: the gateway of the "applogin", "appinfo" and "appinforent" requests. Login itself
 * goes through it, so it is not one of the addresses login hands out.</li>
 * </ul>
 * It also splits the socket address into kj0.b (scheme and host) and kj0.e (port).
 */
public class tj0 {
    private static final String LOCAL = UrlUtils.DEFAULT_URL + "/";

    public static String a = LOCAL;
    public static String b = LOCAL;
    public static String d = LOCAL;
    public static String e = LOCAL;
    public static String f = LOCAL;
    public static String g = LOCAL;
    public static String i = LOCAL;
    public static String j = LOCAL;

    public static void a(Context context) {
        String sfc = withSlash(UrlUtils.getSfcUrl(context));
        String dbc = withSlash(UrlUtils.getDbcUrl(context));
        a = sfc;
        b = sfc;
        d = dbc;
        e = dbc;
        f = dbc;
        g = dbc;
        i = LOCAL;
        j = LOCAL;

        String socket = UrlUtils.getWebsocketUrl(context);
        if (!TextUtils.isEmpty(socket)) {
            Uri uri = Uri.parse(socket);
            if (uri.getScheme() != null && uri.getHost() != null && uri.getPort() > 0) {
                kj0.b = uri.getScheme() + "://" + uri.getHost();
                kj0.e = String.valueOf(uri.getPort());
            }
        }
    }

    private static String withSlash(String url) {
        if (TextUtils.isEmpty(url)) {
            return LOCAL;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
