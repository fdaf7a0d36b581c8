/*
 * Stores one address entry: title, location text, city name and code, address code, and latitude
 * and longitude kept as strings, with Lombok generating accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;

@Data
public class HistoryAdressBean {
    private String adTitle;
    private String adLocation;
    private String adCityName;
    private String cityCode;
    //地址编码
    private String adCode;
    private String lat;
    private String lng;

    public HistoryAdressBean(String adTitle, String adLocation, String adCityName, String cityCode, String adCode, String lat, String lng) {
        this.adTitle = adTitle;
        this.adLocation = adLocation;
        this.adCityName = adCityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.lat = lat;
        this.lng = lng;
    }
}
