package vellanix.ezcx.net.apublic.utils;

import com.amap.api.fence.GeoFenceClient;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.GeoFenceBean;

/**
 * Keeps the fences the app watches and the AMap fence client that watches them, so the service
 * can stop watching when it ends.
 */
public class GeoFenceManager {
    private static GeoFenceManager instance;
    private final List<GeoFenceBean.DataBean> fences = new ArrayList<>();
    private GeoFenceClient client;

    private GeoFenceManager() {
    }

    public static synchronized GeoFenceManager getInstance() {
        if (instance == null) {
            instance = new GeoFenceManager();
        }
        return instance;
    }

    /** The fences to watch (a copy); empty until setFences is given some. */
    public synchronized List<GeoFenceBean.DataBean> getFences() {
        return new ArrayList<>(fences);
    }

    public synchronized void setFences(List<GeoFenceBean.DataBean> list) {
        fences.clear();
        if (list != null) {
            fences.addAll(list);
        }
    }

    /** The client now watching the fences; a previous one stops watching. */
    public synchronized void setClient(GeoFenceClient client) {
        if (this.client != null && this.client != client) {
            this.client.removeGeoFence();
        }
        this.client = client;
    }

    /** Stops watching: every fence is removed from the client. */
    public synchronized void stop() {
        if (client != null) {
            client.removeGeoFence();
            client = null;
        }
    }
}
