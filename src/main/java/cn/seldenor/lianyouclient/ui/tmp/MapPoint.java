/*
 * Holds a map position with a title and either a numeric kind or a PointKind; Temp03.createMarker
 * picks the marker style from getKind.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import com.amap.api.maps.model.LatLng;

public class MapPoint {
    private LatLng position;
    private String title;
    private int kind;
    private PointKind type;

    public MapPoint(LatLng position, String title, int kind) {
        this.position = position;
        this.title = title;
        this.kind = kind;
    }

    public enum PointKind {
//        起点、终点、我的位置、车
        ORIGIN, DEST, MY_LOCATION, CAR;
    }

    /**
     * Sets only type, so kind stays 0 and Temp03.createMarker builds no marker for such a point.
     */
    public MapPoint(LatLng position, String title, PointKind type) {
        this.position = position;
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getKind() {
        return kind;
    }
}
