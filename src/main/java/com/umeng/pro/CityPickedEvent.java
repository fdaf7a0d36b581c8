package com.umeng.pro;

import com.amap.api.maps.model.LatLng;

/**
 * EventBus event: the user picked an open city. SelectCityActivity posts it with the city's
 * position; OnLineCarFragment moves the map there and looks the point up.
 */
public class CityPickedEvent {
    private final LatLng latLng;

    public CityPickedEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    /** The chosen city's position. */
    public LatLng getLatLng() {
        return latLng;
    }
}
