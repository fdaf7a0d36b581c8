/*
 * Draws an AMap driving path as map polylines. drawRoute flattens every step's points into the
 * base line options and into pathPoints, and joins the steps' TMC traffic segments into one list.
 * It then draws either one textured base line or, when trafficEnabled is set and segments exist, a
 * chain of coloured lines cut along pathPoints by each segment's distance. Each polyline added
 * goes into polylines, so clearOverlays can remove it from the map later.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import android.graphics.Color;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

public class RouteDrawer {

    private AMap map;

    private DrivePath drivePath;
    protected LatLng startPoint;
    protected LatLng endPoint;

    private List<TMC> tmcList;

    /**
     * Removed from the map and emptied by clearOverlays.
     */
    private List<Marker> extraMarkers = new ArrayList<>();

    private PolylineOptions polylineOptions;

    private boolean trafficEnabled = false;

    /**
     * Width of the traffic-coloured lines; drawRoute draws nothing when it is 0.
     */
    private float lineWidth = 17;

    protected List<Marker> markers = new ArrayList<>();
    protected List<Polyline> polylines = new ArrayList<>();

    /**
     * Only the steps' points, without startPoint and endPoint; rebuilt on each drawRoute.
     */
    private List<LatLng> pathPoints;


    public RouteDrawer(AMap map, DrivePath drivePath, LatLng startPoint, LatLng endPoint, List<LatLonPoint> tMCs) {
        this.map = map;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * Builds fresh options on every draw so points from an earlier draw do not pile up in the base
     * line.
     */
    private void createBaseOptions() {
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.width(60).color(Color.argb(200, 0, 0, 0))
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr));
    }

    private void drawBaseLine() {
        addPolyline(polylineOptions);
    }

    /**
     * 绘制路线
     */
    public void drawRoute() {
        // Runs before the guards, so polylineOptions is fresh and empty even when drawing returns
        // early.
        createBaseOptions();
        try {
            if (map == null) {
                return;
            }
            if (lineWidth == 0)
                return;
            if (drivePath == null) {
                return;
            }

            pathPoints = new ArrayList<>();
            tmcList = new ArrayList<TMC>();

            List<DriveStep> driveStepList = drivePath.getSteps();
            // The base line is bracketed by startPoint and endPoint, but pathPoints is not; the
            // traffic drawing joins those ends with dotted lines instead.
            polylineOptions.add(startPoint);
            for (DriveStep driveStep : driveStepList) {
                List<LatLonPoint> latLonList = driveStep.getPolyline();
                List<TMC> steptmcList = driveStep.getTMCs();

                // Segments are concatenated in step order; drawTrafficLines consumes their
                // distances one after another along pathPoints.
                tmcList.addAll(steptmcList);

                for (LatLonPoint latLonPoint : latLonList) {
                    polylineOptions.add(toLatLng(latLonPoint));
                    pathPoints.add(toLatLng(latLonPoint));
                }
            }
            polylineOptions.add(endPoint);


            if (trafficEnabled && tmcList.size() > 0) {
                drawTrafficLines(tmcList);
            } else {
                drawBaseLine();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空地图上所有已经经过计算的线路
     */
    public void clearOverlays() {
        try {
            for (Marker marker : markers) {
                marker.remove();
            }
            for (Polyline line : polylines) {
                line.remove();
            }
            if (extraMarkers != null && extraMarkers.size() > 0) {
                for (int i = 0; i < extraMarkers.size(); i++) {
                    extraMarkers.get(i).remove();
                }
                extraMarkers.clear();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制交通拥堵的的路线
     */
    private void drawTrafficLines(List<TMC> tmcs) {
        if (map == null) {
            return;
        }
        if (pathPoints == null || pathPoints.size() <= 0) {
            return;
        }
        if (tmcs == null || tmcs.size() <= 0) {
            return;
        }

        // pre is the last point emitted into the current segment; dIndex counts metres walked
        // since that segment began; index selects the current TMC.
        LatLng pre = pathPoints.get(0);
        LatLng point;
        int index = 0;
        double dIndex = 0;
        List<LatLng> latLngList = new ArrayList<>();
        // Dotted connectors link startPoint and endPoint to the ends of the sampled path.
        addPolyline(new PolylineOptions().add(startPoint, pre).setDottedLine(true));
        addPolyline(new PolylineOptions().add(pathPoints.get(pathPoints.size() - 1), endPoint).setDottedLine(true));

        for (int i = 0; i < pathPoints.size() && index < tmcs.size(); i++) {
            TMC tmc = tmcs.get(index);

            point = pathPoints.get(i);
            double subDis = AMapUtils.calculateLineDistance(pre, point);

            // Example: segment distance 100, dIndex 90, next point 30 m away gives dIndex 120 >
            // 101. Then keepLen = 30 - 20 = 10, so a point 10 m toward the sample closes the
            // segment, and i-- revisits the same sample for the next segment. An overshoot of up
            // to 1 m just takes the sample itself.
            dIndex += subDis;
            //当前距离丢失的距离大于1m时，计算一个中间点代入
            if (dIndex > tmc.getDistance() + 1) {//思路，将两个采样点之间分成两份，删去后半部分，加上前半部分，加入一个插值
                //中间点
                double keepLen = subDis - (dIndex - tmc.getDistance());
                pre = interpolate(pre, point, keepLen);
                latLngList.add(pre);
                i--;
            } else {
                latLngList.add(point);
                pre = point;
            }

            if (dIndex >= tmc.getDistance() || i == pathPoints.size() - 1) {//当一个属性分段结束
                // The final segment also absorbs every remaining sample, and index then reaches
                // the list size, which ends the loop.
                if (index == tmcs.size() - 1) {//该属性分段为当前路段最后一段
                    if (i < pathPoints.size() - 1) {//参数点不为最后的点时，将最后一部分添加完成
                        for (int ii = i + 1; ii < pathPoints.size(); ii++) {
                            latLngList.add(pathPoints.get(ii));
                        }
                    }
                }
                index++;

                // Status text chooses the colour: green, yellow, red, a darker red, or a fallback
                // colour for any other status.
                if (tmc.getStatus().equals("畅通")) {
                    addPolyline(new PolylineOptions().addAll(latLngList).width(lineWidth)
                            .color(Color.GREEN));

                } else if (tmc.getStatus().equals("缓行")) {
                    addPolyline(new PolylineOptions().addAll(latLngList).width(lineWidth)
                            .color(Color.YELLOW));
                } else if (tmc.getStatus().equals("拥堵")) {
                    addPolyline(new PolylineOptions().addAll(latLngList).width(lineWidth)
                            .color(Color.RED));
                } else if (tmc.getStatus().equals("严重拥堵")) {
                    addPolyline(new PolylineOptions().addAll(latLngList).width(lineWidth)
                            .color(Color.parseColor("#990033")));
                } else {
                    addPolyline(new PolylineOptions().addAll(latLngList).width(lineWidth)
                            .color(Color.parseColor("#537edc")));
                }

                // The next segment starts at pre, so consecutive coloured lines share an end point
                // and show no gap.
                latLngList.clear();
                latLngList.add(pre);
                dIndex = 0;
            }
            if (i == pathPoints.size() - 1) {
                addPolyline(new PolylineOptions().add(point, endPoint).setDottedLine(true));
            }
        }
    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Null options are ignored. Callers reach this only after map was checked in drawRoute.
     */
    private void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Linear interpolation in latitude and longitude by the ratio of x to the straight-line
     * distance, e.g. x = 10 of 30 m gives r = 1/3 of the way from a to b.
     */
    private LatLng interpolate(LatLng a, LatLng b, double x) {
        double r = x / AMapUtils.calculateLineDistance(a, b);
        double lat = a.latitude + (b.latitude - a.latitude) * r;
        double lon = a.longitude + (b.longitude - a.longitude) * r;
        return new LatLng(lat, lon);
    }

}
