// Stand-in for the AMap navigation SDK (com.amap.api.navi, navi 5.x/6.0 API), which no registry serves in a matching version.
// Guidance state during navigation (AMapNaviListener.onNaviInfoUpdate): distance left on the route and
// in the current leg.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int curStepRetainDistance;
    private final NaviLatLng coord;

    public NaviInfo(int pathRetainDistance, int curStepRetainDistance, NaviLatLng coord) {
        this.pathRetainDistance = pathRetainDistance;
        this.curStepRetainDistance = curStepRetainDistance;
        this.coord = coord;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
