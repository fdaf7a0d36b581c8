/*
 * Stand-in for GeoFenceClient of the AMap location SDK, which watches fences with the device's position. Here the
 * position is the stand-in AMapLocationClient's (the "amap.location" setting, looked at every second). Round fences
 * only: on the first fix every fence reports its status (in or out), later only a change of it; a report whose
 * action was activated goes out as the broadcast named by createPendingIntent, with the fence ("fence"), its custom
 * id ("customId"), its id ("fenceid") and the status ("event") as extras. Only the members the app calls.
 */
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private String action;
    private AMapLocationClient locator;
    private int nextId;

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            for (GeoFence fence : new ArrayList<>(fences)) {
                float[] distance = new float[1];
                android.location.Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        fence.getCenter().getLatitude(), fence.getCenter().getLongitude(), distance);
                int status = distance[0] <= fence.getRadius() ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
                if (status == fence.getStatus()) {
                    continue;
                }
                fence.setStatus(status);
                int wanted = status == GeoFence.STATUS_IN ? GEOFENCE_IN : GEOFENCE_OUT;
                if (action != null && (activateAction & wanted) != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(GeoFence.BUNDLE_KEY_FENCE, fence);
                    bundle.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
                    bundle.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
                    bundle.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
                    context.sendBroadcast(new Intent(action).putExtras(bundle));
                }
            }
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        return PendingIntent.getBroadcast(context, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence();
        fence.setFenceId(String.valueOf(++nextId));
        fence.setCustomId(customId);
        fence.setCenter(center);
        fence.setRadius(radius);
        fences.add(fence);
        if (locator == null) {
            locator = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(1000);
            option.setNeedAddress(false);
            locator.setLocationOption(option);
            locator.setLocationListener(listener);
            locator.startLocation();
        }
    }

    public void removeGeoFence() {
        fences.clear();
        if (locator != null) {
            locator.onDestroy();
            locator = null;
        }
    }
}
