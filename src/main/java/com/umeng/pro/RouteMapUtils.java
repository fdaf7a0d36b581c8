package com.umeng.pro;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Map helpers shared by the route screens.
 */
public class RouteMapUtils {

    private RouteMapUtils() {
    }

    /** The search API's point as a map point (same latitude and longitude). */
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** A route length in metres as kilometres with one decimal: 12345 gives "12.3". */
    public static String metresToKm(double metres) {
        return java.math.BigDecimal.valueOf(metres / 1000.0).setScale(1, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
