// Stand-in for the AMap navigation SDK (com.amap.api.navi, navi 5.x/6.0 API), which no registry serves in a matching version.
// AMapNaviListener plus the callbacks for the car's projected position, internal guidance data and
// weak GPS signal.
package com.amap.api.navi;

import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;

public interface MyNaviListener extends AMapNaviListener {
    void carProjectionChange(AmapCarLocation carLocation);

    void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo);

    void onGpsSignalWeak(boolean weak);
}
