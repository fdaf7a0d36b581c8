package com.umeng.pro;

import android.content.Context;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;

import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.GeoFenceBean;
import vellanix.ezcx.net.apublic.utils.GeoFenceManager;

/**
 * Geo-fence client: registers the fences kept by GeoFenceManager with AMap, which reports each
 * one (entered, left, stayed) by the broadcast GeoFenceService listens for.
 */
public class GeoFenceRegistrar {
    /** Broadcast action of the fence reports. */
    public static final String ACTION = "com.location.apis.geofencedemo.broadcast";

    /** Starts watching the fences; returns the fences registered. */
    public List<GeoFenceBean.DataBean> registerFences(Context context) {
        GeoFenceManager manager = GeoFenceManager.getInstance();
        List<GeoFenceBean.DataBean> fences = manager.getFences();
        GeoFenceClient client = new GeoFenceClient(context.getApplicationContext());
        client.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT
                | GeoFenceClient.GEOFENCE_STAYED);
        client.createPendingIntent(ACTION);
        for (GeoFenceBean.DataBean fence : fences) {
            client.addGeoFence(new DPoint(fence.getLat(), fence.getLon()), fence.getRadius(), fence.getId());
        }
        manager.setClient(client);
        return fences;
    }
}
