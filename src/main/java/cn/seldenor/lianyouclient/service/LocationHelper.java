/*
 * Obtains a single location fix through a wrapped location client, hands it to one caller-supplied
 * callback, and then tears the client down. requestLocation stores the activity and callback on
 * the shared singleton, builds the client if none exists, and starts it. The inner listener
 * persists a successful fix to preferences and calls notifyResult, which invokes the callback and
 * releases the client. On the permission error code it checks the granted permissions and the
 * system location services, and may ask the user to open location settings; on any other error it
 * replays the last stored fix or a fixed default. checkLocationPermission is a separate entry
 * point that prompts the user to open an app-permission screen, chosen by device brand, falling
 * back to the standard app details page.
 */
package cn.seldenor.lianyouclient.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.seldenor.lianyouclient.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class LocationHelper {

    /**
     * Created lazily by getInstance, so the activity, callback and client below are shared by
     * every caller; a second requestLocation replaces the stored activity and callback.
     */
    private static LocationHelper instance;
    private Activity activity;
    private LocationResultCallback callback;
    /**
     * Null until requestLocation builds it and null again after releaseLocator, so each request
     * made after a release builds and configures a new client.
     */
    private vellanix.ezcx.net.apublic.utils.LocationHelper locator;
    private LocationHelper() {
    }

    /**
     * 打开定位设置页面的请求码
     */
    public static int gpsRequestCode = 1999;

    /**
     * Called from checkGpsStatus when location services are off. The dialog cannot be cancelled,
     * so its only button is the way out; it opens the system location-source settings for a result
     * under gpsRequestCode, which the hosting activity receives in onActivityResult.
     */
    private void showGpsDialog() {
        // 提示用户打开GPS(位置)
        new AlertDialog.Builder(activity)
                .setTitle(R.string.prompt)
                .setMessage(R.string.no_open_gps_to_setting)
                .setCancelable(false)
                .setPositiveButton(R.string.to_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 转到手机设置界面，用户设置GPS 申请开启
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, gpsRequestCode);
                        dialog.dismiss();
                        // This clears the stored activity and client, so a new requestLocation is
                        // needed after the user returns from settings.
                        releaseLocator();

                    }
                }).show();

    }

    /**
     * Fallback for error codes other than the permission one. It replays the last fix the listener
     * persisted, or reports a fixed default location; cityCode, address, adCode and poiName are
     * read only in the first case.
     */
    private void applyLastLocation() {
        String lastLon = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "lon", "");
        String lastLat = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "lat", "");
        String lastCity = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "city", "");
        // All three values must be non-empty: a stored lon "121.47" and lat "31.23" with city ""
        // still take the default branch, even though coordinates exist.
        if (lastLon != null && !TextUtils.isEmpty(lastLon)
                && lastLat != null && !TextUtils.isEmpty(lastLat)
                && lastCity != null && !TextUtils.isEmpty(lastCity)) {
            String cityCode = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "cityCode", "");
            String address = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "address", "");
            String adCode = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "adCode", "");
            String poiName = (String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "poiName", "");
            LogHelper.debug("====使用SP上次记录的");
            notifyResult(lastLon, lastLat, lastCity, cityCode, address, adCode, poiName);
        } else {
            LogHelper.debug("====使用北京");
            // Values follow the callback's parameter order: longitude, latitude, city, city code,
            // address, ad code, POI name.
            notifyResult("116.407526", "39.90403", "北京市", "110000", "北京市人民政府", "110000", "北京市人民政府");
        }
    }

    /**
     * 通过高德定位SDK,检查定位
     */
    public void requestLocation(Activity activity, LocationHelper.LocationResultCallback callback,int requestCode) {
        LogHelper.debug("FreeLocationUtils", "============通过高德定位SDK,检查定位");
        // The stored activity, the callback and the static gpsRequestCode are all overwritten, so
        // the last caller wins; the result arrives later, asynchronously, through
        // LocationChangeListener.
        this.activity = activity;
        this.callback = callback;
        gpsRequestCode=requestCode;
        // The client is built and configured only when absent, so a repeat request made before
        // completion reuses the running client and calls start on it again.
        if (null == locator) {
            locator = new vellanix.ezcx.net.apublic.utils.LocationHelper(activity);
            locator.setListener(new LocationChangeListener());
            locator.setOption(0, true, false);
        }
        locator.start();
    }

    /**
     * Called on every terminal outcome: result delivered, permission missing, services already on,
     * or settings opened. Afterwards activity is null, and the listener dereferences activity, so
     * it must not run again until requestLocation sets it.
     */
    private void releaseLocator() {
        if (locator != null) {
            locator.destroy();
        }
        locator = null;
        activity = null;
    }


    /**
     * Creates the shared instance on first use and returns the same one on every later call.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }


     /**
      * Receives callbacks from the client set in requestLocation. A null location is ignored, so
      * no callback fires and the client is not released.
      */
     private class LocationChangeListener implements AMapLocationListener {
        @SuppressLint("MissingPermission")
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                int code = location.getErrorCode();
                LogHelper.debug("FreeLocationUtils", "onLocationChanged:======定位状态码：" + code);
                // Every field is persisted before notifying, so applyLastLocation can replay this
                // fix after a later failure. Coordinates become text by concatenation; for
                // example, the double 116.4 becomes "116.4".
                if (code == AMapLocation.LOCATION_SUCCESS) {
                    LogHelper.debug("FreeLocationUtils", "======定位成功，结果：" + location.toString());
                    String lon = location.getLongitude() + "";
                    String lat = location.getLatitude() + "";
                    String city = location.getCity();
                    String cityCode = location.getCityCode();
                    String address = location.getAddress();
                    String adCode = location.getAdCode();
                    String poiName = location.getPoiName();
                    PreferenceUtil.putObject(activity.getApplicationContext(), "lon", lon);
                    PreferenceUtil.putObject(activity.getApplicationContext(), "lat", lat);
                    PreferenceUtil.putObject(activity.getApplicationContext(), "city", city);
                    PreferenceUtil.putObject(activity.getApplicationContext(), "cityCode", cityCode);
                    PreferenceUtil.putObject(activity.getApplicationContext(), "address", address);
                    PreferenceUtil.putObject(activity.getApplicationContext(), "adCode", adCode);
                    PreferenceUtil.putObject(activity.getApplicationContext(), "poiName", poiName);
                    notifyResult(lon, lat, city, cityCode, address, adCode, poiName);
                } else {
                    // Code 12 is treated as a permission failure, as the log states; any other
                    // error code replays the cached or default fix.
                    if (location.getErrorCode() == 12) {
                        //请求定位权限失败
                        // 当有未通过权限申请
                        LogHelper.debug("FreeLocationUtils", "======定位失败，没有权限");
                        String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                        // If both permissions are granted despite the error, the failure is blamed
                        // on location services being off. checkGpsStatus then either releases the
                        // client or asks the user to enable services, and in neither case is the
                        // callback invoked.
                        if (EasyPermissions.hasPermissions(activity, locationPermissions)) {
                            // 请求权限结果,权限申请成功
                            // 当已经获得权限后
                            checkGpsStatus();
                        } else {
                            // Without permissions the user sees only a toast and the callback is
                            // never invoked; checkLocationPermission is the separate path that
                            // prompts for them.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_location_permissions));
                            releaseLocator();
                        }
                    } else {
                        String msg = location.getErrorCode() + " : " + location.getErrorInfo();
                        LogHelper.debug("FreeLocationUtils", "======定位失败：" + msg);
                        applyLastLocation();
                    }
                }
            }
        }
    }

    private void checkGpsStatus() {
        boolean isOPen = isGpsEnabled();
        LogHelper.debug("FreeLocationUtils", "checkIsOpenGPS:======是否打开【定位服务】：" + isOPen);
        if (isOPen) {
            releaseLocator();
        } else
            showGpsDialog();

    }
    // 是否打开GPS(位置)服务
    private boolean isGpsEnabled(){
        // From API 19 the single LOCATION_MODE setting decides; a missing setting counts as
        // disabled. Older versions treat a non-empty allowed-providers list as enabled.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }
    /**
     * Returns true only when both fine and coarse location are granted. Otherwise it shows a
     * non-cancellable prompt and returns false at once, without waiting for the user's choice.
     */
    public boolean checkLocationPermission(Activity activity) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(R.string.no_open_location_permission).setCancelable(false).setPositiveButton(R.string.to_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The brand is lowercased and compared with a few known values, each routed to
                    // a vendor permission screen; every other brand gets the standard app details
                    // page.
                    if (TextUtils.equals(Build.BRAND.toLowerCase(), "redmi")) {
                        openXiaomiSettings(activity);
                    } else if (TextUtils.equals(Build.BRAND.toLowerCase(), "xiaomi")) {
                        openXiaomiSettings(activity);
                    } else if (TextUtils.equals(Build.BRAND.toLowerCase(), "meizu")) {
                        openMeizuSettings(activity);
                    } else if (TextUtils.equals(Build.BRAND.toLowerCase(), "huawei")
                            || TextUtils.equals(Build.BRAND.toLowerCase(), "honor")) {
                        openHuaweiSettings(activity);
                    } else {
                        activity.startActivity(buildAppSettingsIntent(activity));
                    }
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return false;
        }

        return true;
    }
    /**
     * Opens a vendor permission-manager activity by explicit component. If startActivity throws,
     * for example because that component does not exist on the device, it falls back to the
     * standard app details page.
     */
    private void openHuaweiSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName com = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(com);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            activity.startActivity(buildAppSettingsIntent(activity));
        }
    }
    /**
     * Tries two vendor permission-editor activities in turn, passing this app's package name. It
     * falls back to the standard app details page only when both launches throw.
     */
    private void openXiaomiSettings(Activity activity) {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", activity.getPackageName());
                activity.startActivity(intent);
            } catch (Exception e1) {
                activity.startActivity(buildAppSettingsIntent(activity));
            }
        }


    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is set on the returned intent. On API 9+ the data is a package Uri,
     * e.g. "package:cn.seldenor.lianyouclient".
     */
    private Intent buildAppSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        return intent;
    }

    /**
     * Launches a vendor security screen by action and default category, passing a fixed package
     * string rather than getPackageName(). Any exception falls back to app details.
     */
    private void openMeizuSettings(Activity activity) {

        try {
            final Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", "cn.seldenor.lianyouclient");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            activity.startActivity(buildAppSettingsIntent(activity));
        }
    }
    /**
     * The single exit for both live and fallback results. It calls the callback when one is set
     * and then always releases, so each request produces at most one callback.
     */
    private void notifyResult(String lon, String lat, String city, String cityCode, String address, String adCode, String poiName) {
        if (callback != null) {
            callback.onLocationResult(lon, lat, city, cityCode, address, adCode, poiName);
        }
        releaseLocator();

    }
    /**
     * Every value, coordinates included, arrives as a String.
     */
    public interface LocationResultCallback{
        void onLocationResult(String lon, String lat, String city, String cityCode, String address, String adCode, String poiName);
    }
}
