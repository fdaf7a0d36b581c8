// Stand-in for the AMap navigation SDK (com.amap.api.navi, navi 5.x/6.0 API), which no registry serves
// in a matching version. There is no routing engine here: a drive route is the straight lines from the
// start through the way points to the end, its length summed with the 3dmap jar's
// AMapUtils.calculateLineDistance, and success/failure go to the listeners. startNavi reports the start
// and a guidance text; EMULATOR navigation then drives the route point by point (location, guidance
// info, way points, arrival); GPS navigation moves one point each time advance() is called (a test, or
// a location source, stands in for the GPS). All listener calls happen on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Route failure codes (onCalculateRouteFailure). */
    public static final int ERROR_START_POINT = 3;
    public static final int ERROR_END_POINT = 6;
    public static final int ERROR_WAY_POINT = 17;
    /** Emulated speed, m/s. */
    public static final int EMULATOR_SPEED = 15;
    private static final long EMULATOR_STEP_MS = 1000L;

    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final List<NaviLatLng> route = new ArrayList<>();
    /** Index in route of each way point (1..n-2). */
    private final List<Integer> wayPointIndexes = new ArrayList<>();
    private int routeLength;
    private int routeId;
    private int strategy;
    private int naviType;
    private boolean navigating;
    private int position;
    private boolean destroyed;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Init is immediate here; each listener hears onInitNaviSuccess once it is added. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        main.post(() -> {
            if (!destroyed && listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * A strategy code from the route preferences: one bit each for avoid congestion, avoid highway,
     * avoid cost, prefer highway, several routes. Avoiding and preferring highways together is refused.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            throw new IllegalArgumentException("avoidHighway and prioritiseHighway cannot both be set");
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        final int error;
        if (from == null || from.isEmpty() || !valid(from.get(0))) {
            error = ERROR_START_POINT;
        } else if (to == null || to.isEmpty() || !valid(to.get(0))) {
            error = ERROR_END_POINT;
        } else if (wayPoints != null && !allValid(wayPoints)) {
            error = ERROR_WAY_POINT;
        } else {
            error = 0;
        }
        if (error != 0) {
            tell(l -> l.onCalculateRouteFailure(error));
            return false;
        }
        synchronized (this) {
            navigating = false;
            route.clear();
            wayPointIndexes.clear();
            route.add(from.get(0));
            if (wayPoints != null) {
                for (NaviLatLng p : wayPoints) {
                    wayPointIndexes.add(route.size());
                    route.add(p);
                }
            }
            route.add(to.get(0));
            double sum = 0;
            for (int i = 1; i < route.size(); i++) {
                sum += distance(route.get(i - 1), route.get(i));
            }
            routeLength = (int) Math.round(sum);
            this.strategy = strategy;
            routeId++;
            position = 0;
        }
        final int[] ids = {routeId};
        tell(l -> l.onCalculateRouteSuccess(ids));
        return true;
    }

    public boolean startNavi(int type) {
        synchronized (this) {
            if (route.size() < 2) {
                return false;
            }
            naviType = type;
            navigating = true;
            position = 0;
        }
        final int t = type;
        final String text = "开始导航，全程" + formatDistance(routeLength);
        tell(l -> {
            l.onStartNavi(t);
            l.onGetNavigationText(1, text);
        });
        if (type == NaviType.EMULATOR) {
            main.postDelayed(this::emulatorStep, EMULATOR_STEP_MS);
        }
        return true;
    }

    private void emulatorStep() {
        if (advance()) {
            main.postDelayed(this::emulatorStep, EMULATOR_STEP_MS);
        }
    }

    /**
     * Moves the car to the next point of the route and reports it: location, guidance info, way point
     * or arrival. Returns whether there is more route left.
     */
    public boolean advance() {
        final NaviLatLng here;
        final int index;
        final int left;
        final boolean arrived;
        final int wayIndex;
        final boolean emulator;
        final float bearing;
        synchronized (this) {
            if (!navigating || position >= route.size() - 1) {
                return false;
            }
            NaviLatLng prev = route.get(position);
            position++;
            index = position;
            here = route.get(index);
            bearing = bearing(prev, here);
            double rest = 0;
            for (int i = index + 1; i < route.size(); i++) {
                rest += distance(route.get(i - 1), route.get(i));
            }
            left = (int) Math.round(rest);
            arrived = index == route.size() - 1;
            wayIndex = wayPointIndexes.indexOf(index);
            emulator = naviType == NaviType.EMULATOR;
            if (arrived) {
                navigating = false;
            }
        }
        final AMapNaviLocation location = new AMapNaviLocation(here, EMULATOR_SPEED, bearing, System.currentTimeMillis());
        final int nextLeg = arrived ? 0 : (int) Math.round(distanceToNext(index));
        tell(l -> {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(new NaviInfo(left, nextLeg, here));
            l.onNaviInfoUpdated(new AMapNaviInfo(left));
            if (wayIndex >= 0) {
                l.onArrivedWayPoint(wayIndex);
                l.onGetNavigationText(1, "已到达途经点，剩余" + formatDistance(left));
            }
            if (arrived) {
                l.onGetNavigationText(1, "到达目的地，本次导航结束");
                l.onArriveDestination();
                if (emulator) {
                    l.onEndEmulatorNavi();
                }
            }
        });
        return !arrived;
    }

    public void stopNavi() {
        synchronized (this) {
            navigating = false;
        }
        main.removeCallbacksAndMessages(null);
    }

    public void stopGPS() {
    }

    public void destroy() {
        stopNavi();
        destroyed = true;
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    // ---- state, for the app and tests ----

    public synchronized List<NaviLatLng> getRoutePoints() {
        return Collections.unmodifiableList(new ArrayList<>(route));
    }

    /** Length in metres of the calculated route. */
    public synchronized int getRouteLength() {
        return routeLength;
    }

    public synchronized int getStrategy() {
        return strategy;
    }

    public synchronized boolean isNavigating() {
        return navigating;
    }

    public synchronized int getNaviType() {
        return naviType;
    }

    // ---- helpers ----

    private interface Call {
        void on(AMapNaviListener l);
    }

    private void tell(final Call call) {
        main.post(() -> {
            for (AMapNaviListener l : listeners) {
                call.on(l);
            }
        });
    }

    private synchronized double distanceToNext(int index) {
        return index + 1 < route.size() ? distance(route.get(index), route.get(index + 1)) : 0;
    }

    private static boolean valid(NaviLatLng p) {
        return p != null && p.getLatitude() >= -90 && p.getLatitude() <= 90 && p.getLongitude() >= -180
                && p.getLongitude() <= 180 && !(p.getLatitude() == 0 && p.getLongitude() == 0);
    }

    private static boolean allValid(List<NaviLatLng> points) {
        for (NaviLatLng p : points) {
            if (!valid(p)) {
                return false;
            }
        }
        return true;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private static float bearing(NaviLatLng a, NaviLatLng b) {
        double la1 = Math.toRadians(a.getLatitude());
        double la2 = Math.toRadians(b.getLatitude());
        double dl = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dl) * Math.cos(la2);
        double x = Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dl);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    private static String formatDistance(int metres) {
        if (metres >= 1000) {
            return String.format(java.util.Locale.CHINA, "%.1f公里", metres / 1000.0);
        }
        return metres + "米";
    }
}
