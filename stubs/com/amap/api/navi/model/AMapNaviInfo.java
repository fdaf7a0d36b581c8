// Stand-in for the AMap navigation SDK (com.amap.api.navi, navi 5.x/6.0 API), which no registry serves in a matching version.
// Older form of the guidance state (AMapNaviListener.onNaviInfoUpdated): distance left on the route.
package com.amap.api.navi.model;

public class AMapNaviInfo {
    private final int pathRemainDistance;

    public AMapNaviInfo(int pathRemainDistance) {
        this.pathRemainDistance = pathRemainDistance;
    }

    public int getPathRemainDistance() {
        return pathRemainDistance;
    }
}
