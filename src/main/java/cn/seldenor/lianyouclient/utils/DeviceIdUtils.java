/*
 * Makes sure a device id is saved in preferences. A new random UUID is created only when none is
 * stored, and the stored value is written back with its dashes removed.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class DeviceIdUtils {

    /**
     * 初始化设备的唯一标识 deviceId
     *
     * @param context
     */
    public static void initDeviceId(Context context) {
        String deviceId = (String) PreferenceUtil.getObjectWithDefault(context, "SP_DEVICE_ID", "");
        // The empty string is the default for a missing key, so only a never-stored id (or one
        // stored as empty) gets a new UUID.
        if ("".equals(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        // A fresh 36-character UUID such as 8-4-4-4-12 hex groups becomes 32 hex characters;
        // stripping an id that has already been stripped changes nothing.
        deviceId = deviceId.replaceAll("-", "");
        Log.i("JPushUtils", "JPushUtils::deviceId::" + deviceId);
        PreferenceUtil.putObject(context, "SP_DEVICE_ID", deviceId);
    }

}
