package vellanix.ezcx.net.apublic.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * A {@link RouteOverlay} that can draw the line with a texture, show a bubble (info window) on
 * the start marker and run a marker along the route.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private boolean bubbleVisible = true;
    private SmoothMoveMarker moveMarker;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context, aMap, drivePath, start, end, throughPoints);
    }

    /** Same as {@link #setNodeIconVisible}. */
    public void setNodeIconVisibility(boolean visible) {
        setNodeIconVisible(visible);
    }

    /** Colour the line by traffic state; same as {@link #setTrafficVisible}. */
    public void setColorfulLine(boolean colorful) {
        setTrafficVisible(colorful);
    }

    /** Draws the line with this picture repeated along it instead of a colour. */
    public void setRouteTexture(int resId) {
        this.routeTexture = BitmapDescriptorFactory.fromResource(resId);
    }

    /** Icon of the marker that {@link #startMove} runs along the route. */
    public void setMarkerIcon(int resId) {
        this.startIcon = BitmapDescriptorFactory.fromResource(resId);
        if (moveMarker != null) {
            moveMarker.setDescriptor(startIcon);
        }
    }

    /** Whether the start marker shows its title bubble once added. */
    public void setBubbleVisible(boolean visible) {
        this.bubbleVisible = visible;
        if (startMarker != null) {
            if (visible) {
                startMarker.showInfoWindow();
            } else {
                startMarker.hideInfoWindow();
            }
        }
    }

    @Override
    public void addToMap() {
        super.addToMap();
        if (bubbleVisible && startMarker != null) {
            startMarker.showInfoWindow();
        }
    }

    /** Runs a marker from the start to the end of the route (10 s). */
    public void startMove() {
        if (aMap == null) {
            return;
        }
        if (moveMarker != null) {
            moveMarker.stopMove();
            moveMarker.removeMarker();
        }
        moveMarker = new SmoothMoveMarker(aMap);
        if (startIcon != null) {
            moveMarker.setDescriptor(startIcon);
        }
        moveMarker.setPoints(routePoints());
        moveMarker.setTotalDuration(10);
        moveMarker.startSmoothMove();
    }

    @Override
    public void removeFromMap() {
        super.removeFromMap();
        if (moveMarker != null) {
            moveMarker.stopMove();
            moveMarker.removeMarker();
            moveMarker = null;
        }
    }

    /** Fits the route into the map view with this margin (pixels) on every side. */
    public void zoomToSpan(int padding) {
        zoomToSpan(padding, padding, padding, padding);
    }
}
