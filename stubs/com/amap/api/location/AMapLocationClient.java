/*
 * Stand-in for AMapLocationClient of the AMap location SDK (com.amap.api:location), which needs a device to find a
 * position. The position comes from a setting: the system property "amap.location", either "lat,lng" (a fix there,
 * with province/city/district/address/POI of the nearest StandInPlaces place when the option asks for an address) or
 * "error:<code>" (a failed fix with that AMap error code). Unset: no fix ever comes, as on a device that never finds
 * one. After startLocation the fix is delivered to the listener on the main looper, again every interval unless the
 * option asks for one fix, until stopLocation/onDestroy. Only the members the app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** The setting the position comes from. */
    public static final String SETTING = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = current(option.isNeedAddress());
            if (fix != null) {
                last = fix;
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(fix);
                }
            }
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                if (fix != null) {
                    started = false;
                } else {
                    // a single fix is still awaited: look at the setting again shortly
                    handler.postDelayed(this, 1000);
                }
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void startAssistantLocation() {
    }

    public void stopAssistantLocation() {
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** The fix the setting gives now, or null when it gives none. */
    static AMapLocation current(boolean withAddress) {
        String value = System.getProperty(SETTING);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        AMapLocation fix = new AMapLocation("gps");
        if (value.startsWith("error:")) {
            fix.setErrorCode(Integer.parseInt(value.substring(6).trim()));
            fix.setErrorInfo("stand-in location error " + fix.getErrorCode());
            return fix;
        }
        String[] parts = value.split(",");
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        List<StandInPlaces.Place> near = StandInPlaces.nearest(new LatLonPoint(lat, lng));
        if (!near.isEmpty()) {
            StandInPlaces.Place place = near.get(0);
            // the city and area codes come with every fix; the words of the address only when asked for
            fix.setCityCode(place.cityCode);
            fix.setAdCode(place.adCode);
            if (withAddress) {
                fix.setProvince(place.province);
                fix.setCity(place.city);
                fix.setDistrict(place.district);
                fix.setPoiName(place.title);
                fix.setAddress(place.province + place.city + place.address);
            }
        }
        return fix;
    }
}
