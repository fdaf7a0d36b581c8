package com.galtenex.baselibrary.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import vellanix.ezcx.net.apublic.utils.ApkInstaller;

/**
 * App-level helpers: the installed version and installing a downloaded update.
 */
public final class AppTools {

    private AppTools() {
    }

    /** versionCode of the installed app, 0 when the package cannot be read */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Opens the system installer for an APK file (ApkInstaller does it for the whole app). */
    public static void installApk(Context context, File apk) {
        ApkInstaller.installApk(context, apk);
    }
}
