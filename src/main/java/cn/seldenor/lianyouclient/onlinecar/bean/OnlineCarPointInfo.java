/*
 * Keeps a pick-up point and a latest location as static, process-wide strings shared by every
 * caller. saveAddressInfo overwrites all five pick-up fields, nulls included. copyToCurrent then
 * copies each non-null pick-up value into its current_ counterpart. The current_ fields change
 * only through copyToCurrent, so it has to run after saveAddressInfo for a new pick-up point to
 * become current.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import android.util.Log;

/**
 * 实时约车的上车点和 目的地信息
 */

public class OnlineCarPointInfo {

    private static final String TAG = "TimeCarPointInfo";
    public static final String DEFAULT_ADDRESS = "人民政府";
    /**
     * 距离范围比较范围
     */
    public static final String NEAR_BOUND = "100";

    /**
     * 上车地点
     */
    public static String city;
    public static String addressOfCity;
    public static String lon;
    public static String lat;
    public static String cityCode; // 上车地点城市 code
    /**
     * 最新的地址
     */
    public static String current_city;
    public static String current_addressOfCity;
    public static String current_lon;
    public static String current_lat;
    public static String current_cityCode; // 上车地点城市 code

    /**
     * 保存地址信息
     *
     * @param addressOfCity
     * @param lon
     * @param lat
     */
    public static void saveAddressInfo(String city, String addressOfCity, String lon, String lat, String cityCode) {
        OnlineCarPointInfo.city = city;
        OnlineCarPointInfo.addressOfCity = addressOfCity;
        OnlineCarPointInfo.lon = lon;
        OnlineCarPointInfo.lat = lat;
        OnlineCarPointInfo.cityCode = cityCode;
    }


    /**
     * 拷贝到最新地址
     */
    public static void copyToCurrent() {
        // Each field is checked separately, so the current set can mix values from different
        // saves: after saving cityCode "350521", copying, then saving with a null cityCode and
        // copying again, current_city updates but current_cityCode stays "350521".
        if (city != null)
            current_city = city;
        if (addressOfCity != null)
            current_addressOfCity = addressOfCity;
        if (lon != null)
            current_lon = lon;
        if (lat != null)
            current_lat = lat;
        if (cityCode != null)
            current_cityCode = cityCode;
        // Logs the resulting current city and address under TAG at error level.
        Log.e(TAG, "copyToCurrent: =========当前城市： " + OnlineCarPointInfo.current_city + " ,current_addressOfCity: "+current_addressOfCity   );
    }
}
