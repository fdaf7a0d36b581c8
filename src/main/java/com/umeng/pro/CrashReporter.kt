package com.umeng.pro

import android.util.Log

/**
 * Writes crash and warning stack traces to the log under the "releaseCrash" tag.
 */
class CrashReporter {
    companion object {
        /**
         * 输出崩溃日志
         */
        fun reportError(t: Throwable) {
            // Log.println isn't gated by isLoggable, so these lines always reach logcat.
            Log.println(Log.ERROR, "releaseCrash", Log.getStackTraceString(t))
        }

        /**
         * 输出异常日志
         */
        fun reportWarning(t: Throwable) {
            Log.println(Log.WARN, "releaseCrash", Log.getStackTraceString(t))
        }
    }
}
