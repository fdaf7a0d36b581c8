// Stand-in for com.autonavi.tbt.TrafficFacilityInfo of the AMap navigation SDK (navi 5.x/6.0 API), which
// no registry serves in a matching version. A traffic facility ahead; the straight-line navigation of
// the com.amap.api.navi stand-in never produces one (parameter type of AMapNaviListener only).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
