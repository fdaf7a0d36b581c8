// Stand-in for the AMap navigation SDK (com.amap.api.navi, navi 5.x/6.0 API), which no registry serves in a matching version.
// Events of the navigation view's own buttons and state.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();
}
