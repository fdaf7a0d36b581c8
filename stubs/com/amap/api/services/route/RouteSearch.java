/*
 * Stand-in for RouteSearch of the AMap search SDK (com.amap.api:search), whose routes come from AMap's servers.
 * This one plans a drive route from the two points alone: road distance = the great-circle distance x 1.3,
 * duration at 30 km/h, one step whose polyline runs from start to end. It answers like the SDK, later on the main
 * thread, with code 1000 (or 3003 when a point is missing). Only the members the app calls.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    /** Road distance / straight-line distance. */
    static final double ROAD_FACTOR = 1.3;
    /** Average speed in metres per second (30 km/h). */
    static final double SPEED = 30 / 3.6;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
                if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
                    listener.onDriveRouteSearched(null, 3003);
                    return;
                }
                listener.onDriveRouteSearched(plan(query), 1000);
            }
        });
    }

    static DriveRouteResult plan(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        float metres = (float) (StandInPlaces.distance(from, to.getLatitude(), to.getLongitude()) * ROAD_FACTOR);
        long seconds = Math.round(metres / SPEED);
        List<LatLonPoint> line = new ArrayList<>();
        line.add(from);
        line.add(to);
        DriveStep step = new DriveStep();
        step.setDistance(metres);
        step.setDuration(seconds);
        step.setPolyline(line);
        DrivePath path = new DrivePath();
        path.setDistance(metres);
        path.setDuration(seconds);
        path.setPolyline(line);
        path.setSteps(Collections.singletonList(step));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setDriveQuery(query);
        result.setPaths(Collections.singletonList(path));
        return result;
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
