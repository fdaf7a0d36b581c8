/*
 * A Timber tree that forwards the throwable of ERROR and WARN records to CrashReporter and never
 * writes the message text itself.
 */
package com.umeng.pro

import android.util.Log
import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
class ReleaseTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Drops debug records, and drops every record when the releaseCrash tag is loggable at
        // DEBUG level.
        if (priority == Log.DEBUG || Log.isLoggable("releaseCrash", Log.DEBUG)) {
            return
        }

        if (t != null) {
            if (priority == Log.ERROR) {
                CrashReporter.reportError(t)
            } else if (priority == Log.WARN) {
                CrashReporter.reportWarning(t)
            }
        }
    }
}
