/*
 * Launches route planning in an installed third-party map app. It builds that app's URI scheme and
 * sends an ACTION_VIEW intent pinned to the app's package. Each open method always adds the
 * destination, and adds a start point only when the start latitude is nonzero. The Baidu variant
 * first passes both points through convertCoordinate. The installed checks ask the package manager
 * through the static AppContext.context.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

import vellanix.ezcx.net.apublic.base.AppContext;

/**
 * 地图导航工具类
 */
public class MapNavigator {

    /**
     * 检查百度地图客户端是否已安装
     */
    public static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    /**
     * 检查高德地图客户端是否已安装
     */
    public static boolean isAmapInstalled() {
        return isAppInstalled("com.autonavi.minimap");
    }

    /**
     * 检查腾讯地图客户端是否已安装
     */
    public static boolean isTencentMapInstalled() {
        return isAppInstalled("com.tencent.map");
    }

    private static boolean isAppInstalled(String packageName) {
        // Asks the package manager; on Android 11+ the map apps are visible to it through the
        // manifest's <queries>.
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only one turned into false.
            AppContext.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 调用高德地图导航功能
     */
    public static void openAmapRoute(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?");
        uri.append("sourceApplication=").append("lycx");
        // A start latitude of exactly 0 means no start point, so only the destination is sent. A
        // real start point on the equator is dropped the same way.
        if (slat != 0) {
            uri.append("&sname=").append(sname);
            uri.append("&slat=").append(slat);
            uri.append("&slon=").append(slon);
        }
        uri.append("&dlat=").append(dlat);
        uri.append("&dlon=").append(dlon);
        // Only the destination name is URI-encoded here.
        uri.append("&dname=").append(Uri.encode(dname));
        uri.append("&dev=").append(0);
        uri.append("&t=").append(0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage pins the intent to this app. If the app is not installed, startActivity
        // throws ActivityNotFoundException, which isAmapInstalled can rule out beforehand.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * 调用腾讯地图导航
     */
    public static void openTencentRoute(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?");
        uri.append("type=drive");
        uri.append("&policy=0");
        uri.append("&referer=lycx");
        if (slat != 0) {
            uri.append("&from=").append(sname);
            // Here coordinates go as "lat,lon" pairs, while the Amap URI sends them as separate
            // slat and slon parameters.
            uri.append("&fromcoord=").append(slat).append(",").append(slon);
        }
        uri.append("&to=").append(Uri.encode(dname));
        uri.append("&tocoord=").append(dlat).append(",").append(dlon);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }


    /**
     * 将坐标转换为百度地图坐标系
     */
    public static LatLng convertCoordinate(LatLng latlng) {

        // Treats longitude as x and latitude as y and takes the point's polar radius and angle. It
        // nudges each by a small sine or cosine term, converts back, and adds a fixed offset to
        // each axis.
        double x = latlng.longitude;
        double y = latlng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(latlng.latitude, latlng.longitude)
                + 0.000003 * Math.cos(x * 52.35987755982988);
        // Example: input (0, 0) gives z = 0 and theta = 0.000003, so the result is latitude 0.006,
        // longitude 0.0065, the offsets alone.
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }


    /**
     * 调用百度地图导航，但是需要经过坐标转换
     */
    public static void openBaiduRoute(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // The destination is always converted, and the start is converted inside the slat != 0
        // branch. So whenever both points are sent, they are in the same system.
        LatLng latlng = MapNavigator.convertCoordinate(new LatLng(dlat, dlon));
        dlat = latlng.latitude;
        dlon = latlng.longitude;
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        uri.append("mode=driving&");
        if (slat != 0) {
            latlng = MapNavigator.convertCoordinate(new LatLng(slat, slon));
            slat = latlng.latitude;
            slon = latlng.longitude;
            // Baidu takes each point as a single parameter: "latlng:lat,lon", then "|name:"
            // followed by the name.
            uri.append("origin=").append("latlng:").append(slat).append(",").append(slon).append("|name:").append(sname);
        }
        uri.append("&destination=").append("latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(dname));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }
}
