package vellanix.ezcx.net.apublic.utils;

import android.content.Context;

/**
 * The server addresses the app switches at run time: the "dbc" and "sfc" API roots, the
 * websocket address and the H5 (web page) root. Login saves the addresses the server hands out;
 * they are kept in SharedPreferences. Callers use both save* and set* for saving, and
 * getBaseUrl / getWebBaseUrl / getH5BaseUrl / getCdzH5Url for the H5 root.
 */
public class UrlUtils {

    /** Used until an address has been saved. */
    public static final String DEFAULT_URL = "http://127.0.0.1";

    private static final String KEY_DBC_URL = "url_dbc";
    private static final String KEY_SFC_URL = "url_sfc";
    private static final String KEY_WEBSOCKET_URL = "url_websocket";
    private static final String KEY_H5_URL = "url_h5";

    public static void saveDbcUrl(Context context, String url) {
        save(context, KEY_DBC_URL, url);
    }

    public static void setDbcUrl(Context context, String url) {
        saveDbcUrl(context, url);
    }

    public static String getDbcUrl(Context context) {
        return read(context, KEY_DBC_URL);
    }

    public static void saveSfcUrl(Context context, String url) {
        save(context, KEY_SFC_URL, url);
    }

    public static void setSfcUrl(Context context, String url) {
        saveSfcUrl(context, url);
    }

    public static String getSfcUrl(Context context) {
        return read(context, KEY_SFC_URL);
    }

    public static void saveWebsocketUrl(Context context, String url) {
        save(context, KEY_WEBSOCKET_URL, url);
    }

    public static void setWebsocketUrl(Context context, String url) {
        saveWebsocketUrl(context, url);
    }

    public static String getWebsocketUrl(Context context) {
        return read(context, KEY_WEBSOCKET_URL);
    }

    public static void saveH5Url(Context context, String url) {
        save(context, KEY_H5_URL, url);
    }

    public static void setH5Url(Context context, String url) {
        saveH5Url(context, url);
    }

    /** The H5 root; pages are addressed as root + "/#/page". */
    public static String getH5BaseUrl(Context context) {
        return read(context, KEY_H5_URL);
    }

    public static String getBaseUrl(Context context) {
        return getH5BaseUrl(context);
    }

    public static String getWebBaseUrl(Context context) {
        return getH5BaseUrl(context);
    }

    public static String getCdzH5Url(Context context) {
        return getH5BaseUrl(context);
    }

    /** A null address is not saved, so the one saved before (or the default) stays in use. */
    private static void save(Context context, String key, String url) {
        if (url != null) {
            PreferenceUtil.putObject(context, key, url);
        }
    }

    private static String read(Context context, String key) {
        String url = (String) PreferenceUtil.getObjectWithDefault(context, key, DEFAULT_URL);
        return url == null || url.isEmpty() ? DEFAULT_URL : url;
    }
}
