/*
 * Holds one place as seven plain strings, coordinates included as text; Lombok's @Data adds
 * accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressInfoBean implements Serializable {

    private String title;
    private String location;
    private String cityName;
    private String adcode;
    private String citycode;
    private String lat;
    private String lng;

    /**
     * Sole constructor, taking the fields in declared order, so no no-argument constructor exists.
     */
    public AddressInfoBean(String title, String location, String cityName, String adcode, String citycode, String lat, String lng) {
        this.title = title;
        this.location = location;
        this.cityName = cityName;
        this.adcode = adcode;
        this.citycode = citycode;
        this.lat = lat;
        this.lng = lng;
    }
}
