/*
 * Activity that asks a RoutePresenter for a driving route between two fixed points and marks
 * origin and destination with bubble markers. showRoute draws the route, fits the camera and
 * slides a car along the route. It takes the first path, replaces the previously drawn route,
 * flattens every step's traffic polylines into routePoints and converts them into routeLatLngs for
 * addSmoothMarker. markerMap, filled by createMarker, holds the points zoomToFitMarkers frames,
 * and zoomToFitMarkers empties routePoints when done.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.view.LYRatingBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.galtenex.baselibrary.tools.DensityUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class Temp03 extends OldBaseActivity<Temp03, RoutePresenter> {

    private MapView mapView;
    private AMap aMap;
    private DisplayMode displayMode;
    //地图marker maps
    private Map<MapPoint, Marker> markerMap = new HashMap<>();
    private List<LatLonPoint> routePoints = new ArrayList<LatLonPoint>();
    /**
     * Integer.MIN_VALUE marks the pixel padding as not yet computed; zoomToFitMarkers converts the
     * 70 dp default once and caches it.
     */
    private int boundsPaddingPx = Integer.MIN_VALUE;
    private static int boundsPaddingDp = 70;
    private static Random r = new Random();
    private RouteDrawer previousRoute;
    private RouteDrawer currentRoute;
    private Map<MapPoint, Marker> smoothMarkerMap = new HashMap<>();
    private List<LatLng> routeLatLngs = new ArrayList<>();

    /**
     * Clears and refills the single routeLatLngs field and returns that same list, so the result
     * is shared with addSmoothMarker rather than a new list.
     */
    private List<LatLng> convertToLatLngs(List<LatLonPoint> points) {
        if (routeLatLngs != null) {
            routeLatLngs.clear();
        }
        for (LatLonPoint point : points) {
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            routeLatLngs.add(latLng);
        }
        return routeLatLngs;
    }
    public void showRoute(DriveRouteResult result) {
        // 推荐路线
        DrivePath path = result.getPaths().get(0);
        LatLonPoint start = result.getStartPos();
        LatLonPoint target = result.getTargetPos();
        LatLng startPoint = new LatLng(start.getLatitude(), start.getLongitude());
        LatLng endPoint = new LatLng(target.getLatitude(), target.getLongitude());
        currentRoute = new RouteDrawer(mapView.getMap(), path, startPoint, endPoint, null);
        currentRoute.drawRoute();

        // The new route is drawn before the old one's overlays are cleared, and its drawer is kept
        // so the next call can remove it.
        if (previousRoute != null) {
            previousRoute.clearOverlays();
        }
        previousRoute = currentRoute;
        routePoints.clear();
        // Traffic polylines are appended step by step in path order, giving one continuous point
        // list for the car to follow.
        for (DriveStep step : path.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                routePoints.addAll(tmc.getPolyline());
            }
        }
        // Conversion must happen before zoomToFitMarkers, because that method clears routePoints.
        convertToLatLngs(routePoints);

        if (displayMode == DisplayMode.SHOW_ROUTE_DISTANCE_AND_TIME
                || displayMode == DisplayMode.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY) {
            float time = path.getDuration();
            float distance = path.getDistance();
            int seconds = (int) time / 60;
        }

        // The first argument ends up as extra top padding and the second as extra bottom padding,
        // both in dp.
        zoomToFitMarkers(135, 50, false);

        addSmoothMarker(BitmapDescriptorFactory.fromResource(R.drawable.car_up));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mapView = (MapView) findViewById(R.id.map);

        LYRatingBar ratingBar = (LYRatingBar) findViewById(R.id.ratingBar_siJi);

        ratingBar.setCanEdit(false);

        ratingBar.setCountSelected(3);

        /*获取地图控件引用*/
        /*在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理*/
        mapView.onCreate(savedInstanceState);
        if(aMap == null){
            aMap = mapView.getMap();
        }
        LatLonPoint startPoint = new LatLonPoint(23.128676,113.365416);
        LatLonPoint targetPoint = new LatLonPoint(22.975332,114.840188);
        LatLng start = new LatLng(23.128676,113.365416);
        LatLng target = new LatLng(22.975332,114.840188);

        // Kinds 1 and 2 make createMarker build the origin and destination bubbles, and both
        // points go into markerMap for later camera fitting.
        MapPoint mapPointo = new MapPoint(start, "示例企业", 1);
        MapPoint mapPointd = new MapPoint(target, "示例小区", 2);
        createMarker(mapPointo, true);
        createMarker(mapPointd, true);
        presenter.requestRoute(startPoint,targetPoint);
    }
    @Override
    protected RoutePresenter createPresenter() {
        return new RoutePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.temp_03;
    }

    public void zoomToFitMarkers(int bottomMarginDp, int topMarginDp, boolean withAnimate) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Each marker also adds a point 0.000002 degrees north-east of itself, so bounds built
        // from a single marker still have nonzero size.
        final double lngdiff = 0.000002;
        final double latdiff = 0.000002;

        if (boundsPaddingPx == Integer.MIN_VALUE) {
            boundsPaddingPx = DensityUtils2.dpToPx(App.getAppContext(), boundsPaddingDp);
        }

        for (MapPoint pt : markerMap.keySet()) {
            builder.include(pt.getPosition());
            LatLng northeast = new LatLng(pt.getPosition().latitude + latdiff
                    , pt.getPosition().longitude + lngdiff);
            builder.include(northeast);
        }

        int boundTop = DensityUtils2.dpToPx(App.getAppContext(), bottomMarginDp);
        int boundBottom = DensityUtils2.dpToPx(App.getAppContext(), topMarginDp);
        AMap amap = mapView.getMap();
        // Padding is boundsPaddingPx on the left and right, plus the first argument on top and the
        // second at the bottom; from showRoute that is 70, 70, 70+135 and 70+50 dp converted to
        // pixels, animated over 800 ms.
        amap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                boundsPaddingPx, boundsPaddingPx, boundsPaddingPx + boundTop, boundsPaddingPx + boundBottom),
                800, null);
        routePoints.clear();
    }
    private Marker createMarker(MapPoint pt, boolean killOldMarker) {
        MarkerOptions markerOpt = null;
        // Kind 1 builds an origin bubble, 2 a destination bubble and 3 a car icon; any other kind,
        // or killOldMarker false, leaves markerOpt null and adds nothing.
        if (pt.getKind() == 1) {
            if (killOldMarker)
                markerOpt = buildBubbleOptions(pt.getPosition(), pt.getTitle(),
                        R.drawable.ditu_icon_qidian, R.drawable.map_kaishi);
        } else if (pt.getKind() == 2) {
            if (killOldMarker)
                markerOpt = buildBubbleOptions(pt.getPosition(), pt.getTitle(),
                        R.drawable.ditu_icon_zongdian, R.drawable.map_zhongdian);
        } else if (pt.getKind() == 3) {
            if (killOldMarker)
                markerOpt = buildIconOptions(pt.getPosition(),
                        R.drawable.car);
        }
        if (markerOpt == null)
            return null;

        markerOpt.zIndex(200);
        Marker marker = mapView.getMap().addMarker(markerOpt);
        marker.setClickable(false);
        // The MapPoint is attached to the marker and used as its markerMap key; MapPoint does not
        // override equals, so each instance is its own key.
        marker.setObject(pt);
        markerMap.put(pt, marker);

        return marker;
    }
    private MarkerOptions buildIconOptions(LatLng position, int iconRes) {
        MarkerOptions markerOpt;
        markerOpt = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(iconRes))
                .position(position).draggable(false);
        // Anchor (0.5, 0.95) centers the image horizontally and pins a point near its bottom edge
        // to the position.
        markerOpt.anchor(0.5f, 0.95f);
        return markerOpt;
    }
    private MarkerOptions buildBubbleOptions(LatLng position, String bubbleText,
                                             int bubbleImage, int locationImg) {
        // Inflated with mapView only for layout parameters, not attached; the filled view then
        // becomes a bitmap icon through fromView.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.bubble_map_location, mapView, false);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_bubble_icon);
        ivIcon.setImageResource(bubbleImage);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_bubble_info);
        tvInfo.setText(bubbleText);
        ImageView ivLocation = (ImageView) view.findViewById(R.id.img_location);
        ivLocation.setImageResource(locationImg);
        MarkerOptions markerOpt = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(position).draggable(false);
        markerOpt.anchor(0.5f, 0.95f);
        return markerOpt;
    }
    public void addSmoothMarker(BitmapDescriptor bitmap) {
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);

        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(bitmap);

        // routeLatLngs must hold at least one point or get(0) throws. The route point nearest the
        // first point is replaced by it and earlier points are dropped; subList is a view backed
        // by routeLatLngs, not a separate list.
        LatLng drivePoint = routeLatLngs.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(routeLatLngs, drivePoint);
        routeLatLngs.set(pair.first, drivePoint);
        List<LatLng> subList = routeLatLngs.subList(pair.first, routeLatLngs.size());

        // 设置滑动的轨迹坐标点
        smoothMoveMarker.setPoints(subList);
        // 设置滑动的总时间
        smoothMoveMarker.setTotalDuration(10);
        // 开始滑动
        smoothMoveMarker.startSmoothMove();
    }
}
