package com.galtenex.baselibrary.tools;

import android.content.Context;

import java.io.File;

/**
 * General helpers of the base library.
 */
public final class Utils {

    private Utils() {
    }

    /** opens the system installer for a downloaded APK (see AppTools.installApk) */
    public static void installApk(Context context, File apk) {
        AppTools.installApk(context, apk);
    }
}
