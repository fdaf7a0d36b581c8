/*
 * Mutable holder for the fields of a carpool trip to publish. Origin and destination each carry a
 * name, detail, adcode, city, city code, district and latitude/longitude strings. Beside them sit
 * times, seats, fees, a coupon, flags, a remark and a change contact. Every getter returns the
 * field as stored and every setter overwrites it without a check, so the receiver sees exactly
 * what the caller set. toString prints only the place fields.
 */
package com.umeng.pro;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * 拼车
 * 发布行程的参数
 */
public class PublishStrokeParams extends BaseRentCarBean {

    /**
     * Primitive fields default to 0 and String fields to null when no setter is called, so an
     * unset value and an explicit 0 look the same to the receiver.
     */
    private String changeMobiler;

    /**
     * changeName and changeMobiler are independent strings; setting one does not set or clear the
     * other.
     */
    private String changeName;

    private int couponId;

    /**
     * The destination fields are set one by one. Changing the place without setting all eight
     * keeps the old values in the rest, so name, codes and coordinates can disagree.
     */
    private String destination;

    private String destinationAdcode;

    private String destinationCity;

    private String destinationCitycode;

    private String destinationDetail;

    private String destinationDistrict;

    /**
     * Coordinates are kept as strings and never parsed here, so "" or a non-numeric value passes
     * through unchanged.
     */
    private String destinationLat;

    private String destinationLon;

    /**
     * isChange, isInform, isPooling and isTransregional are plain ints, so any value a caller sets
     * is kept, not just 0 or 1.
     */
    private int isChange;

    private int isInform;

    private int isPooling;

    private int isTransregional;

    /**
     * latestTime and startTime are stored exactly as set; this class does no unit conversion or
     * range check.
     */
    private long latestTime;

    /**
     * The origin fields follow the same rule as the destination: each setter changes one field
     * only, so moving the origin means setting all eight.
     */
    private String origin;

    private String originAdcode;

    private String originCity;

    private String originCitycode;

    private String originDetail;

    private String originDistrict;

    private String originLat;

    private String originLon;

    /**
     * price and thankFee are doubles, so fractional amounts carry binary rounding. tollFee is an
     * int and holds whole values only.
     */
    private double price;

    private String remark;

    /**
     * seatNum is not validated here; zero or negative values are stored as given.
     */
    private int seatNum;

    /**
     * serviceType is an int with no constants or range here.
     */
    private int serviceType;

    /**
     * startTime takes a long as given, like latestTime.
     */
    private long startTime;

    private double thankFee;

    private int tollFee;


    public String getChangeMobiler() {
        return changeMobiler;
    }

    public void setChangeMobiler(String changeMobiler) {
        this.changeMobiler = changeMobiler;
    }

    public String getChangeName() {
        return changeName;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationAdcode() {
        return destinationAdcode;
    }

    public void setDestinationAdcode(String destinationAdcode) {
        this.destinationAdcode = destinationAdcode;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getDestinationCitycode() {
        return destinationCitycode;
    }

    public void setDestinationCitycode(String destinationCitycode) {
        this.destinationCitycode = destinationCitycode;
    }

    public String getDestinationDetail() {
        return destinationDetail;
    }

    public void setDestinationDetail(String destinationDetail) {
        this.destinationDetail = destinationDetail;
    }

    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    public void setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
    }

    public String getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(String destinationLat) {
        this.destinationLat = destinationLat;
    }

    public String getDestinationLon() {
        return destinationLon;
    }

    public void setDestinationLon(String destinationLon) {
        this.destinationLon = destinationLon;
    }

    public int getIsChange() {
        return isChange;
    }

    /**
     * Nothing links isChange to changeName or changeMobiler; the contact can be filled while
     * isChange is 0, or the reverse.
     */
    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getIsInform() {
        return isInform;
    }

    public void setIsInform(int isInform) {
        this.isInform = isInform;
    }

    public int getIsPooling() {
        return isPooling;
    }

    public void setIsPooling(int isPooling) {
        this.isPooling = isPooling;
    }

    public int getIsTransregional() {
        return isTransregional;
    }

    public void setIsTransregional(int isTransregional) {
        this.isTransregional = isTransregional;
    }

    public long getLatestTime() {
        return latestTime;
    }

    /**
     * latestTime is not compared with startTime, so an earlier latest time is stored without
     * complaint.
     */
    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginCitycode() {
        return originCitycode;
    }

    public void setOriginCitycode(String originCitycode) {
        this.originCitycode = originCitycode;
    }

    public String getOriginDetail() {
        return originDetail;
    }

    public void setOriginDetail(String originDetail) {
        this.originDetail = originDetail;
    }

    public String getOriginDistrict() {
        return originDistrict;
    }

    public void setOriginDistrict(String originDistrict) {
        this.originDistrict = originDistrict;
    }

    public String getOriginLat() {
        return originLat;
    }

    public void setOriginLat(String originLat) {
        this.originLat = originLat;
    }

    public String getOriginLon() {
        return originLon;
    }

    public void setOriginLon(String originLon) {
        this.originLon = originLon;
    }

    public double getPrice() {
        return price;
    }

    /**
     * price, thankFee and tollFee are separate fields; nothing here adds them into a total.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark may be null or empty; it is stored as given.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * setServiceType accepts any int, including 0, which matches the unset default.
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public double getThankFee() {
        return thankFee;
    }

    public void setThankFee(double thankFee) {
        this.thankFee = thankFee;
    }

    public int getTollFee() {
        return tollFee;
    }

    /**
     * tollFee takes an int, so a fractional toll has to be rounded by the caller before it is set.
     */
    public void setTollFee(int tollFee) {
        this.tollFee = tollFee;
    }



    /**
     * Only the origin and destination fields appear. Coupon, seats, times, fees, flags, remark and
     * the change contact are left out, and the label reads PublishStrokeBean rather than the class
     * name.
     */
    @Override
    public String toString() {
        // Plain concatenation prints an unset field as the text null inside quotes. For example,
        // with no destination set the output starts PublishStrokeBean{destination='null', and it
        // never throws on null fields.
        return "PublishStrokeBean{" +
                "destination='" + destination + '\'' +
                ", destinationDetail='" + destinationDetail + '\'' +
                ", destinationAdcode='" + destinationAdcode + '\'' +
                ", destinationCity='" + destinationCity + '\'' +
                ", destinationCitycode='" + destinationCitycode + '\'' +
                ", destinationLat='" + destinationLat + '\'' +
                ", destinationLon='" + destinationLon + '\'' +
                ", origin='" + origin + '\'' +
                ", originDetail='" + originDetail + '\'' +
                ", originAdcode='" + originAdcode + '\'' +
                ", originCity='" + originCity + '\'' +
                ", originCitycode='" + originCitycode + '\'' +
                ", originLat='" + originLat + '\'' +
                ", originLon='" + originLon + '\'' +
                '}';
    }
}
