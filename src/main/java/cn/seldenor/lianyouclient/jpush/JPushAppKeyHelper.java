/*
 * Reads the push app key from the manifest meta-data entry JPUSH_APPKEY. It returns the key only
 * when it is present and exactly 24 characters long; a missing package, missing meta-data, missing
 * key or wrong length each yield null.
 */
package cn.seldenor.lianyouclient.jpush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class JPushAppKeyHelper {

    @Nullable
    public static String getAppKey(Context context) {
        String appKey;

        try {
            // GET_META_DATA is needed here; without it, metaData would not be filled in.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (ai != null) {
                bundle = ai.metaData;
            }
            if (bundle == null) {
                return null;
            }
            appKey = bundle.getString("JPUSH_APPKEY");
            if (appKey == null) {
                return null;
            }
            // 极光AppKey固定为24位
            if (appKey.length() != 24) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        return appKey;
    }
}
