/*
 * Serializable holder for one point of interest: its name, address, region codes, city, coupon
 * text, coordinates, a type number and its sub-items. Values go in through setters and come out
 * through getters, with no checks or defaults.
 */
package com.umeng.pro;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.SubPoiItem;

import java.io.Serializable;
import java.util.List;

public class PoiInfo implements Serializable {
    /**
     * Each String field starts as null and stays null until its setter runs. No getter substitutes
     * a fallback value.
     */
    private String poiName;
    private String address;
    private String adCode;
    private String district;
    private String city;
    private String cityCode;
    private String coupon;
    private LatLonPoint point;
    /**
     * Plain int with no range enforced here. It reads 0 until setType is called.
     */
    private int type;

    /**
     * Read and written through getSubPoiItem and setSubPoiItem. The setter stores the list
     * reference as given and the getter returns that same reference, so callers share one list.
     */
    private List<SubPoiItem> subList;

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public List<SubPoiItem> getSubPoiItem() {
        return subList;
    }

    public int getType() {
        return type;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setSubPoiItem(List<SubPoiItem> subList) {
        this.subList = subList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
