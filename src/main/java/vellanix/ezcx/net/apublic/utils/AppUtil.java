package vellanix.ezcx.net.apublic.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Small facts about the running app.
 */
public class AppUtil {

    /** The address of the STOMP socket: the websocket address the app holds (UrlUtils). */
    public static String getSocketParam(Context context) {
        return UrlUtils.getWebsocketUrl(context);
    }

    /** The name of this process, or the package name when the system does not list it. */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
