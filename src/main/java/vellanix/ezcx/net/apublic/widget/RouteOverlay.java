/*
 * Converts the endpoints at construction and draws the route on addToMap. It remembers every
 * polyline and marker it adds, so removeFromMap can take them off again. The drawing setters only
 * affect the next addToMap, except setRouteWidth, which also restyles lines already drawn.
 * routePoints supplies the point list for the plain line and for the camera bounds used by
 * zoomToSpan.
 */
package vellanix.ezcx.net.apublic.widget;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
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
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route (an AMap search {@link DrivePath}) on the given map: the steps as a
 * polyline (or, with traffic shown, one line per traffic segment coloured by its state), a start
 * and an end marker, optional markers at each step start (nodes) and at the through points.
 */
public class RouteOverlay {

    protected final Context context;
    protected final AMap aMap;
    protected final DrivePath drivePath;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    protected final List<LatLonPoint> throughPoints;

    /**
     * Everything addToMap puts on the map is kept here, or in the two endpoint marker fields, so
     * removeFromMap can take it all off.
     */
    protected final List<Polyline> polylines = new ArrayList<>();
    protected final List<Marker> markers = new ArrayList<>();
    protected Marker startMarker;
    protected Marker endMarker;

    protected boolean nodeIconVisible = true;
    protected boolean trafficVisible = true;
    protected float routeWidth = 18f;
    protected BitmapDescriptor passIcon;
    protected BitmapDescriptor startIcon;
    protected BitmapDescriptor endIcon;
    /**
     * When set, the route is drawn as a single textured line and traffic colouring is skipped,
     * even if trafficVisible is true.
     */
    protected BitmapDescriptor routeTexture;

    public RouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                        LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        // A null start or end stays null and is left out of the line, the markers and the camera
        // bounds.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPoints = throughPoints;
    }

    protected static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void setNodeIconVisible(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /** Colour the line by traffic state (needs the path's TMC data); otherwise one colour. */
    public void setTrafficVisible(boolean visible) {
        this.trafficVisible = visible;
    }

    /** Icon of the through-point markers. */
    public void setPassIcon(int resId) {
        this.passIcon = BitmapDescriptorFactory.fromResource(resId);
    }

    /** Line width; applies to lines already on the map as well. */
    public void setRouteWidth(float width) {
        this.routeWidth = width;
        for (Polyline line : polylines) {
            line.setWidth(width);
        }
    }

    /** Points of the whole route in order, start and end included. */
    protected List<LatLng> routePoints() {
        // The order is start, then every point of each step in step order, then end. Steps whose
        // polyline is null are skipped.
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint p : step.getPolyline()) {
                    // For example, a start S, steps of 3 and 2 points, and an end E give a list of
                    // 7 points.
                    points.add(toLatLng(p));
                }
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        return points;
    }

    /**
     * Status strings are matched exactly. Null or any other text gets the same blue as the plain
     * route line.
     */
    protected static int trafficColor(String status) {
        if (status == null) {
            return Color.parseColor("#537edc");
        }
        switch (status) {
            case "畅通":
                return Color.GREEN;
            case "缓行":
                return Color.YELLOW;
            case "拥堵":
                return Color.RED;
            case "严重拥堵":
                return Color.parseColor("#990033");
            default:
                return Color.parseColor("#537edc");
        }
    }

    public void addToMap() {
        if (aMap == null) {
            return;
        }
        // Set only when at least one traffic segment is drawn. A path without usable TMC data
        // therefore falls back to the single line below.
        boolean drawnByTraffic = false;
        if (trafficVisible && routeTexture == null && drivePath != null
                && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                List<TMC> tmcs = step.getTMCs();
                if (tmcs == null) {
                    continue;
                }
                for (TMC tmc : tmcs) {
                    // Segments with fewer than two points cannot form a line and are skipped.
                    if (tmc.getPolyline() == null || tmc.getPolyline().size() < 2) {
                        continue;
                    }
                    PolylineOptions options = new PolylineOptions().width(routeWidth)
                            .color(trafficColor(tmc.getStatus()));
                    for (LatLonPoint p : tmc.getPolyline()) {
                        options.add(toLatLng(p));
                    }
                    polylines.add(aMap.addPolyline(options));
                    drawnByTraffic = true;
                }
            }
        }
        if (!drawnByTraffic) {
            PolylineOptions options = new PolylineOptions().width(routeWidth)
                    .addAll(routePoints());
            // A texture takes the place of the plain blue colour.
            if (routeTexture != null) {
                options.setUseTexture(true).setCustomTexture(routeTexture);
            } else {
                options.color(Color.parseColor("#537edc"));
            }
            polylines.add(aMap.addPolyline(options));
        }
        // Puts one node marker at the first point of each step, titled with the step's instruction
        // and centred on that point.
        if (nodeIconVisible && drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                if (step.getPolyline() == null || step.getPolyline().isEmpty()) {
                    continue;
                }
                markers.add(aMap.addMarker(new MarkerOptions()
                        .position(toLatLng(step.getPolyline().get(0)))
                        .title(step.getInstruction()).anchor(0.5f, 0.5f)));
            }
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                MarkerOptions options = new MarkerOptions().position(toLatLng(p));
                // Without passIcon, through points use the map's default marker icon.
                if (passIcon != null) {
                    options.icon(passIcon);
                }
                markers.add(aMap.addMarker(options));
            }
        }
        if (startPoint != null) {
            // The endpoint markers are stored in their own fields rather than the markers list.
            MarkerOptions options = new MarkerOptions().position(startPoint).title("起点");
            if (startIcon != null) {
                options.icon(startIcon);
            }
            startMarker = aMap.addMarker(options);
        }
        if (endPoint != null) {
            MarkerOptions options = new MarkerOptions().position(endPoint).title("终点");
            if (endIcon != null) {
                options.icon(endIcon);
            }
            endMarker = aMap.addMarker(options);
        }
    }

    /**
     * The lists are cleared and the endpoint fields nulled, so a second call does nothing and a
     * later addToMap starts from an empty set.
     */
    public void removeFromMap() {
        for (Polyline line : polylines) {
            line.remove();
        }
        polylines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    protected LatLngBounds bounds() {
        List<LatLng> points = routePoints();
        if (points.isEmpty()) {
            // Returns null when there is no start, no end and no step point, and zoomToSpan then
            // leaves the camera alone.
            return null;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : points) {
            builder.include(p);
        }
        return builder.build();
    }

    /** Moves the camera so the whole route shows, with a 100 px margin. */
    public void zoomToSpan() {
        zoomToSpan(100, 100, 100, 100);
    }

    protected void zoomToSpan(int left, int top, int right, int bottom) {
        LatLngBounds bounds = bounds();
        if (aMap == null || bounds == null) {
            return;
        }
        // newLatLngBoundsRect takes its paddings as left, right, top, bottom, so the arguments are
        // reordered here from the method's left, top, right, bottom.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top,
                bottom));
    }
}
