// Stand-in for the AMap navigation SDK (com.amap.api.navi, navi 5.x/6.0 API), which no registry serves in a matching version.
// Guidance data type (statistics of a cruise). The straight-line navigation of this stand-in never produces one; it is
// only the parameter type of AMapNaviListener callbacks.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
