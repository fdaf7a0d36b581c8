package com.umeng.pro;

/**
 * EventBus event: a new location fix from GDLocationService (latitude {@link #getLatitude()},
 * longitude {@link #getLongitude()}).
 */
public class LocationChangeEvent {
    private final double lat;
    private final double lon;

    public LocationChangeEvent(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lon;
    }
}
