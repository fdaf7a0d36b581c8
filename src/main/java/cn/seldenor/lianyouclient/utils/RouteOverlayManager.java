/*
 * Draws a driving route and start/end markers on an AMap map. drawRoute checks the search result,
 * joins the step polylines of the first path into routePoints, then calls drawPolyline, which
 * swaps out the previously drawn line and animates the camera to fit the route. The drawn polyline
 * and the converted padding are kept in fields of the single shared instance, so each new route
 * replaces the last one on the map. addMarker builds a marker icon from an inflated bubble layout.
 */
package cn.seldenor.lianyouclient.utils;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.galtenex.baselibrary.tools.DensityUtils2;
import com.umeng.pro.RouteMapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RouteOverlayManager {

    private static RouteOverlayManager instance;

    private List<LatLng> pendingPoints = new ArrayList<>();

    private Polyline polyline;
    private DriveRouteResult routeResult;
    /**
     * Integer.MIN_VALUE means paddingDp has not been turned into pixels yet; the first
     * drawPolyline call converts it once and later calls reuse the result.
     */
    private int cachedPaddingPx = Integer.MIN_VALUE;
    /**
     * Base padding in dp that is applied to all four sides when the camera fits the route.
     */
    private int paddingDp = 70;
    private List<LatLng> routePoints = new ArrayList<>();

    private RouteOverlayManager() {
        new ArrayList<>();
    }

    public static RouteOverlayManager getInstance() {
        if (instance == null) {
            synchronized (RouteOverlayManager.class) {
                if (instance == null) {
                    instance = new RouteOverlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" when there is no result, no path list, an empty list or a null first path.
     * Otherwise it returns the first path's duration cut to an int, a comma, then
     * RouteMapUtils.metresToKm of its distance. Only paths.get(0) is drawn.
     */
    public String drawRoute(DriveRouteResult result, AMap map, int right, int bottom) {
        // Each of the three empty cases returns "" before any field or map state changes, so the
        // previous line stays on the map.
        if (result != null && result.getPaths() != null) {
            if (result.getPaths().size() <= 0) {
                if (result != null && result.getPaths() == null) {
                    Log.e("TAG", "onDriveRouteSearched: 未搜索到相关路线");
                    return "";
                }
                return "";
            }
        } else {
            Log.e("TAG", "onDriveRouteSearched: 未搜索到相关路线");
            return "";
        }
        // The result is stored before the first path is checked, so it is kept even when that path
        // turns out to be null.
        this.routeResult = result;
        DrivePath path = result.getPaths().get(0);
        if (path == null) {
            return "";
        }
        // Both lists are cleared so that points from an earlier route are not joined onto the new
        // one.
        routePoints.clear();
        pendingPoints.clear();
        // Points are appended step by step and in polyline order within each step, so the line
        // follows the driving order from start to end.
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                LatLng latLng = RouteMapUtils.toLatLng(point);
                routePoints.add(latLng);
            }
        }
        drawPolyline(routePoints, map, right, bottom);
        double distance = path.getDistance();
        Log.e("TAG", "drawRouter: 当前我拿到的距离是============" + distance + "=====" + RouteMapUtils.metresToKm(distance));
        return (int) (path.getDuration()) + "," + RouteMapUtils.metresToKm(distance);
    }


    /**
     * points must hold at least one entry, because the bounds start from index 0.
     */
    public void drawPolyline(List<LatLng> points, AMap map, int right, int bottom) {
        List<Integer> textureList = new ArrayList<>();
        List<BitmapDescriptor> bitmapDescriptorList = new ArrayList<>();
        int[] colors = {
                Color.argb(255, 0, 255, 0),
                Color.argb(255, 255, 255, 0),
                Color.argb(255, 255, 0, 0)};

        List<BitmapDescriptor> textureList2 = new ArrayList<>();
        textureList2.add(BitmapDescriptorFactory.fromResource(R.mipmap.map_green));
        List<Integer> colorList = new ArrayList<>();
        colorList.add(0);
        colorList.add(1);
        colorList.add(2);

        Random random = new Random();

        for (int i = 0; i < points.size(); i++) {
            int rc = random.nextInt(3);
            textureList.add(colors[rc]);
            bitmapDescriptorList.add(textureList2.get(0));
        }
        // The previous line is removed first, so at most one route line from this manager is on
        // the map.
        if (polyline != null) {
            polyline.remove();
        }
        // The line uses the map_alr texture with gradient enabled and is 60 px wide.
        polyline = map.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr))
                .addAll(points)
                .useGradient(true)
                .width(60));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(points.get(0));
        // A slightly shifted copy of the first point keeps the bounds from collapsing
        builder.include(new LatLng(points.get(0).latitude + 0.000002, points.get(0).longitude + 0.000002));
        // Every point of the route is included, so the whole line stays in view.
        for (LatLng point : points) {
            builder.include(point);
        }
        if (cachedPaddingPx == Integer.MIN_VALUE) {
            cachedPaddingPx = DensityUtils2.dpToPx(App.getAppContext(), paddingDp);
        }
        // right and bottom are given in dp and are added on top of the base padding, e.g. to keep
        // the route clear of a panel at the side or bottom of the screen.
        int rightPadding = DensityUtils2.dpToPx(App.getAppContext(), right);
        int bottomPadding = DensityUtils2.dpToPx(App.getAppContext(), bottom);
        LatLngBounds bounds = builder.build();
        // Padding is left, right, top, bottom in pixels. At 2 px per dp, the base of 70 dp is 140
        // px, and right = 100 dp gives 200 + 140 = 340 px. The camera moves over 1500 ms with no
        // completion callback.
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, cachedPaddingPx, cachedPaddingPx, rightPadding + cachedPaddingPx, bottomPadding + cachedPaddingPx),
                1500L, null);
    }


    public Marker addMarker(LatLng latLng, String str, int type, MapView mapView) {
        MarkerOptions markerOptions = null;
        // type 1 uses the start icon and image, and type 2 uses the end icon and image.
        if (type == 1) {
            markerOptions = createMarkerOptions(latLng, str, R.drawable.ditu_icon_qidian, R.mipmap.start_marker, mapView);
        } else if (type == 2) {
            markerOptions = createMarkerOptions(latLng, str, R.drawable.ditu_icon_zongdian, R.mipmap.end_marker, mapView);
        }
        // A z-index of 200 draws the marker above overlays that have a lower z-index.
        markerOptions.zIndex(200);
        return mapView.getMap().addMarker(markerOptions);
    }

    private MarkerOptions createMarkerOptions(LatLng latLng, String str, int resId, int imgId, MapView mapView) {
        // mapView is passed as the parent only to supply layout parameters; the view is never
        // attached and is only turned into a bitmap by fromView.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.bubble_map_location, mapView, false);
        ((ImageView) view.findViewById(R.id.iv_bubble_icon)).setImageResource(resId);
        ((TextView) view.findViewById(R.id.tv_bubble_info)).setText(str);
        ((ImageView) view.findViewById(R.id.img_location)).setImageResource(imgId);

        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(latLng)
                .draggable(false);
        // The anchor sits at the horizontal centre and 95% of the way down, so the bottom tip of
        // the bubble marks the coordinate.
        options.anchor(0.5f, 0.95f);
        return options;
    }

}
