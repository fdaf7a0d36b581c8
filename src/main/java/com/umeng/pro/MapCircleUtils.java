/*
 * Draws translucent blue circles on an AMap and supplies the same stroke and fill colours at a
 * caller-chosen alpha from 0 to 255.
 */
package com.umeng.pro;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

public class MapCircleUtils {

    public static final int STROKE_COLOR = Color.argb(180, 3, 145, 200);
    public static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Adds a circle with stroke width 1 and the default colours (stroke alpha 180, fill alpha 10),
     * and returns the map's Circle so the caller can change or remove it.
     */
    public static Circle drawCircle(LatLng dot, double radius,AMap aMap) {
        CircleOptions ooCircle = new CircleOptions();
        ooCircle.strokeWidth(1);
        ooCircle.fillColor(FILL_COLOR);
        ooCircle.strokeColor(STROKE_COLOR);
        ooCircle.center(dot);
        ooCircle.radius(radius);
        return aMap.addCircle(ooCircle);
    }

    public static int strokeColorWithAlpha(int alpha){
        return Color.argb(alpha,3,145,200);
    }
    public static int fillColorWithAlpha(int alpha){
        return Color.argb(alpha,0,0,180);
    }

}
