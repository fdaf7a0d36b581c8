// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves.
// The SDK's log helper (the app uses it for its own logging).
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
