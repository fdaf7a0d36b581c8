// Stand-in for Huawei's secure-log helper (com.huawei.secure.android.common.util.LogsUtil, Huawei's own
// repository only): debug log to android.util.Log.
package com.huawei.secure.android.common.util;

import android.util.Log;

public class LogsUtil {
    private LogsUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
