package vellanix.ezcx.net.apublic.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/** A {@link RouteOverlay} with a settable end-marker icon and camera padding. */
public class DriveRouteOverlay extends RouteOverlay {

    public DriveRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                             LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context, aMap, drivePath, start, end, throughPoints);
    }

    public void setEndMarkerIcon(int resId) {
        this.endIcon = BitmapDescriptorFactory.fromResource(resId);
        if (endMarker != null) {
            endMarker.setIcon(endIcon);
        }
    }

    /** Fits the route into the map view less the given margins (pixels). */
    public void setPadding(int left, int top, int right, int bottom) {
        zoomToSpan(left, top, right, bottom);
    }
}
