package com.umeng.pro;

import com.amap.api.maps.AMap;

/**
 * Map set-up of the confirm-use-car screen: the screen draws its own location, start and end
 * markers, so the map's own location layer stays off.
 */
public class ConfirmUseCarMapSetup {
    private ConfirmUseCarMapSetup() {
    }

    public static void disableMyLocation(AMap aMap) {
        if (aMap == null) {
            return;
        }
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }
}
