package com.umeng.pro;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Server addresses the network layer uses. {@link #reload(Context)} reads them again from the
 * app's address setting (UrlUtils); it runs at start-up and after each login, which stores the
 * addresses the server hands out. Every address ends with "/".
 * <ul>
 * <li>sfcRootUrl, sfcBaseUrl: the ride-sharing ("sfc") root; sfcBaseUrl is the base of all
 * Retrofit services and of the content pages;</li>
 * <li>dbcRootUrl, lianyouUrl, lianyouImgUrl, lianyouPayUrl: the rent-car ("dbc") root, host of the
 * "lianyou", "lianyouImg" and "lianyouPay" requests;</li>
 * <li>cdzRootUrl, gatewayUrl: the gateway of the "applogin", "appinfo" and "appinforent"
 * requests. Login itself goes through it, so it is not one of the addresses login hands out.</li>
 * </ul>
 * It also splits the socket address into AppGlobals.socketHost (scheme and host) and
 * AppGlobals.socketPort (port).
 */
public class ServerUrls {
    private static final String LOCAL = UrlUtils.DEFAULT_URL + "/";

    public static String sfcRootUrl = LOCAL;
    public static String sfcBaseUrl = LOCAL;
    public static String dbcRootUrl = LOCAL;
    public static String lianyouUrl = LOCAL;
    public static String lianyouImgUrl = LOCAL;
    public static String lianyouPayUrl = LOCAL;
    public static String cdzRootUrl = LOCAL;
    public static String gatewayUrl = LOCAL;

    public static void reload(Context context) {
        String sfc = withSlash(UrlUtils.getSfcUrl(context));
        String dbc = withSlash(UrlUtils.getDbcUrl(context));
        sfcRootUrl = sfc;
        sfcBaseUrl = sfc;
        dbcRootUrl = dbc;
        lianyouUrl = dbc;
        lianyouImgUrl = dbc;
        lianyouPayUrl = dbc;
        cdzRootUrl = LOCAL;
        gatewayUrl = LOCAL;

        String socket = UrlUtils.getWebsocketUrl(context);
        if (!TextUtils.isEmpty(socket)) {
            Uri uri = Uri.parse(socket);
            if (uri.getScheme() != null && uri.getHost() != null && uri.getPort() > 0) {
                AppGlobals.socketHost = uri.getScheme() + "://" + uri.getHost();
                AppGlobals.socketPort = String.valueOf(uri.getPort());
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
