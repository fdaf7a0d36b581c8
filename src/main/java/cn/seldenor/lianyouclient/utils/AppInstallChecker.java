/*
 * Scans the running processes reported by ActivityManager for one whose name is exactly the given
 * package name.
 */
package cn.seldenor.lianyouclient.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether the app with a given package name is running (has a live process).
 */
public class AppInstallChecker {

    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No service or no process list gives false, the same answer as not found.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The match is exact, so a secondary process named like pkg:remote does not count.
            if (info.processName != null && info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
