/*
 * Sorts the network state into 0 (none), 1 (Wi-Fi), 2 (mobile with a cmwap access point) or 3
 * (other mobile). It walks every network the ConnectivityManager reports and returns at the first
 * connected Wi-Fi or mobile entry.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * 检查轮训网络状态
     * @param context
     * @return
     */
    // 0 -- > 没有，1 -- > Wifi, 2 -- > cmwap, 3 -- > 其他
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported as "no network".
        if (manager == null) {
            return 0;
        }
        NetworkInfo[] info = manager.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                // Order decides the result: the first connected Wi-Fi or mobile entry wins. A
                // connected network of another type is skipped, and if nothing matches the method
                // returns 0.
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    if (info[i].getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    }
                    // 获取当前手机的网络 Moblie 网络情况。
                    if (info[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                        String apn = info[i].getExtraInfo();
                        // The extra info holds the APN name; a case-insensitive "cmwap" or
                        // "cmwap:gsm" gives 2, while a null or any other name gives 3.
                        if (apn != null && ("cmwap".equalsIgnoreCase(apn) || "cmwap:gsm".equalsIgnoreCase(apn))) {
                            return 2;
                        } else {
                            return 3;
                        }
                    }
                }
            }
        }

        return 0;
    }
}
