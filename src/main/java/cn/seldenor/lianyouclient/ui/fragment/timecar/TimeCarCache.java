/*
 * Keeps process-wide static fields that the time-share rental pages read and write directly, with
 * no locking or persistence. save overwrites the five current-selection fields. refresh then
 * copies those same five values into the location fields, so the located position is captured only
 * by a save of it followed by refresh.
 */
package cn.seldenor.lianyouclient.ui.fragment.timecar;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;

/**
 * 分时租车页面之间共用的城市与位置缓存（进程内）。
 * city/address/lon/lat/cityCode 是当前选择的城市及位置（搜索网点用）；
 * location* 是定位到的城市及位置（选回定位城市时恢复）。
 */
public class TimeCarCache {

    // 当前选择的城市及位置
    public static String city;
    public static String address;
    public static String lon;
    public static String lat;
    public static String cityCode;

    // 定位到的城市及位置
    public static String locationCity;
    public static String locationAddress;
    public static String locationLon;
    public static String locationLat;
    public static String locationCityCode;

    // 网点选择页当前选中的网点
    public static RentCarNearCarPointBean.DataBean selectedPoint;

    /** 保存当前选择的城市及位置 */
    public static void save(String city, String address, String lon, String lat, String cityCode) {
        TimeCarCache.city = city;
        TimeCarCache.address = address;
        TimeCarCache.lon = lon;
        TimeCarCache.lat = lat;
        TimeCarCache.cityCode = cityCode;
    }

    /** 把当前位置记为定位到的位置 */
    public static void refresh() {
        // Copies the five current values by reference, so a later save changes only the current
        // fields and leaves this snapshot as it was.
        locationCity = city;
        locationAddress = address;
        locationLon = lon;
        locationLat = lat;
        locationCityCode = cityCode;
    }
}
