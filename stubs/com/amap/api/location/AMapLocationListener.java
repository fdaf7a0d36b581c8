/* Stand-in for AMapLocationListener of the AMap location SDK (see AMapLocationClient). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
