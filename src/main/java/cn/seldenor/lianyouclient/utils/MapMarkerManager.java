/*
 * Places start and end markers on a map view and moves the camera so they all fit on screen.
 * addMarker2 inflates a bubble layout into a marker icon and records each point in a map keyed by
 * its MapPoint. showSuitableMap later builds bounds from every recorded point, including those in
 * the moving-marker map, and animates the camera to them with padding. Both methods use the same
 * context and MapView that were passed to the constructor.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.tmp.MapPoint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.galtenex.baselibrary.tools.DensityUtils2;

import java.util.HashMap;
import java.util.Map;

public class MapMarkerManager {
    private Context context;
    private MapView mapView;
    /**
     * Keys are new MapPoint objects made on each add, so adding the same position twice keeps two
     * entries unless MapPoint defines equality by value.
     */
    private Map<MapPoint, Marker> markers = new HashMap<>(); //添加 marker 的图钉
    private Map<MapPoint, SmoothMoveMarker> smoothMarkers =
        new HashMap<>(); //添加 移动动画 的图钉

    /**
     * 地图四周留白的尺寸（dp）
     */
    private int paddingDp = 70;
    /**
     * Length of the camera animation in milliseconds.
     */
    private long animationDuration = 800;

    /**
     * MIN_VALUE marks "not yet converted"; the dp-to-px conversion runs on the first
     * showSuitableMap call and is then reused.
     */
    private int paddingPx = Integer.MIN_VALUE;

    public MapMarkerManager(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    /**
     * 添加一个 marker 到地图上
     *
     * @param latLng
     * @param title
     * @param pointKind
     */
    public Marker addMarker2(LatLng latLng, String title, MapPoint.PointKind pointKind) {
        MapPoint mapPoint = new MapPoint(latLng, title, pointKind);
        MarkerOptions markerOptions = null;
        // Only the ORIGIN and DEST kinds have an icon pair: a bubble icon and a point image below
        // it.
        if (pointKind == MapPoint.PointKind.ORIGIN) {
            markerOptions = buildMarkerOptions(mapPoint.getPosition(), mapPoint.getTitle(),
		    R.drawable.ditu_icon_qidian, R.mipmap.start_marker);
        } else if (pointKind == MapPoint.PointKind.DEST) {
            markerOptions = buildMarkerOptions(mapPoint.getPosition(), mapPoint.getTitle(),
		    R.drawable.ditu_icon_zongdian,  R.mipmap.end_marker);
        }
        // A high z-index draws these markers above markers added with the default z-index.
        markerOptions.zIndex(200f);

        Marker marker = mapView.getMap().addMarker(markerOptions);
        marker.setClickable(false);
        // The MapPoint is attached to the marker so that code holding the marker can get its title
        // and kind back.
        marker.setObject(mapPoint);
        markers.put(mapPoint, marker);
        return marker;
    }

    /**
     * 生成指定 icon 和 text 的marker
     *
     * @param location
     * @param text
     * @param icon
     * @param point
     * @return
     */
    private MarkerOptions buildMarkerOptions(LatLng location, String text,
                                             int icon, int point) {

        // Inflated with the MapView as parent but not attached, so the layout parameters resolve
        // without adding the view to the map.
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_map_location, mapView, false);
        ((ImageView) view.findViewById(R.id.iv_bubble_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tv_bubble_info)).setText(text);
        ((ImageView) view.findViewById(R.id.img_location)).setImageResource(point);


        // The whole view, with icon, text and point image, is turned into one bitmap; later
        // changes to the view do not change the marker.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions o = new MarkerOptions()
            .icon(descriptor)
            .position(location)
            .draggable(false);

        // Anchoring at 95% of the height puts the bottom of the point image, not the bubble's
        // center, on the coordinate.
        o.anchor(0.5f, .95f);
        return o;
    }

    /**
     * 展示当前行程中的所有图钉
     *
     * @param topCenterDp
     * @param leftRightDp
     */
    public void showSuitableMap(int topCenterDp, int leftRightDp) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (paddingPx == Integer.MIN_VALUE) {
            paddingPx = DensityUtils2.dpToPx(context, paddingDp);
        }

        for (MapPoint point : markers.keySet()) {
            // Each point also adds a copy shifted by 0.000002 degrees in latitude and longitude,
            // so bounds made of one point, or of a start and end that are the same, still have a
            // non-zero size.
            builder.include(point.getPosition());
            /**防止起始点经纬度相同，不能适配*/
            builder.include(new LatLng(point.getPosition().latitude + 0.000002, point.getPosition().longitude + 0.000002));
        }
        if (smoothMarkers.size() > 0) {
            Log.e("TAG", "showSuitableMap: 当前车集合是大于0 的哦=========");
            for (MapPoint point : smoothMarkers.keySet()) {
                builder.include(point.getPosition());
                /**防止起始点经纬度相同，不能适配*/
                builder.include(new LatLng(point.getPosition().latitude + 0.000002, point.getPosition().longitude + 0.000002));
            }
        }

        // The two extra dp values are turned into pixels and added on top of the base padding.
        // With 70 dp at density 3 the base is 210 px, and a topCenterDp of 100 adds 300 px, giving
        // 510 px on that side.
        int normalSize4Middle = DensityUtils2.dpToPx(context, topCenterDp);
        int normalSize4LeftRight = DensityUtils2.dpToPx(context, leftRightDp);
        AMap aMap = mapView.getMap();
        // The first two padding arguments get only the base padding; the third and fourth each get
        // the base plus one of the extra values.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
            paddingPx,
            paddingPx,
            paddingPx + normalSize4Middle,
            paddingPx + normalSize4LeftRight), animationDuration, null);
    }

}
