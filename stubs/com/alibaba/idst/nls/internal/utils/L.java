// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.nls, shipped inside old AMap navi jars), which no registry serves.
// The SDK's log helper, which the app uses for its own logging: writes to android.util.Log.
package com.alibaba.idst.nls.internal.utils;

import android.util.Log;

public class L {
    private static final String DEFAULT_TAG = "NLS";

    private L() {
    }

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
