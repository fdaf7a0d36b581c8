package com.umeng.pro;

/**
 * EventBus event: a new location fix from GDLocationService (latitude {@link #a()}, longitude
 * {@link #b()}).
 */
public class j0 {
    private final double lat;
    private final double lon;

    public j0(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double a() {
        return lat;
    }

    public double b() {
        return lon;
    }
}
