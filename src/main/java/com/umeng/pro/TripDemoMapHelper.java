package com.umeng.pro;

import android.app.Activity;
import android.graphics.Color;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Map helper of the TmpAty demo: draws the states of a trip on the screen's map.
 * showCars() cars around the map centre, showNavigation() the way from start to end (navigation),
 * showGoing() a car driving that way (trip going), showCompleted() the finished trip (start and
 * end only), clear() clears everything.
 * Each state first clears the one before.
 */
public class TripDemoMapHelper {

    /** demo trip: start and end points */
    private static final LatLng START = new LatLng(23.128676, 113.365416);
    private static final LatLng END = new LatLng(22.975332, 114.840188);
    private static final int CAR_COUNT = 5;
    /** largest offset of a shown car from the map centre, in degrees */
    private static final double CAR_SPREAD = 0.01;

    private final Activity activity;
    private final AMap aMap;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;
    private SmoothMoveMarker movingCar;
    private final Random random = new Random();

    public TripDemoMapHelper(Activity activity, MapView mapView) {
        this.activity = activity;
        this.aMap = mapView.getMap();
    }

    /** Removes every marker, line and moving car this helper drew. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (movingCar != null) {
            movingCar.stopMove();
            movingCar.destroy();
            movingCar = null;
        }
    }

    /** Shows cars at random headings around the centre of the map. */
    public void showCars() {
        clear();
        LatLng centre = aMap.getCameraPosition().target;
        for (int i = 0; i < CAR_COUNT; i++) {
            LatLng position = new LatLng(centre.latitude + (random.nextDouble() * 2 - 1) * CAR_SPREAD,
                    centre.longitude + (random.nextDouble() * 2 - 1) * CAR_SPREAD);
            Marker car = aMap.addMarker(new MarkerOptions().position(position)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_up)));
            car.setRotateAngle(random.nextInt(360));
            markers.add(car);
        }
    }

    /** Trip finished: start and end markers only, both in view. */
    public void showCompleted() {
        clear();
        addEnds();
        fitEnds();
    }

    /** Trip going: a car drives from start to end. */
    public void showGoing() {
        clear();
        addEnds();
        List<LatLng> points = new ArrayList<>();
        points.add(START);
        points.add(END);
        movingCar = new SmoothMoveMarker(aMap);
        movingCar.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.car_up));
        movingCar.setPoints(points);
        movingCar.setTotalDuration(20);
        movingCar.startSmoothMove();
        fitEnds();
    }

    /** Navigation: the way from start to end as a line. */
    public void showNavigation() {
        clear();
        addEnds();
        polyline = aMap.addPolyline(new PolylineOptions().add(START, END)
                .width(12).color(Color.parseColor("#1f75fe")));
        fitEnds();
    }

    private void addEnds() {
        markers.add(aMap.addMarker(new MarkerOptions().position(START)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_kaishi))));
        markers.add(aMap.addMarker(new MarkerOptions().position(END)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_zhongdian))));
    }

    private void fitEnds() {
        int padding = (int) (60 * activity.getResources().getDisplayMetrics().density);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder().include(START).include(END).build(), padding));
    }
}
