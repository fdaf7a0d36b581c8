/*
 * Gathers every value of one stroke form in a single mutable object: two ends, each with place
 * text, city, city code, district, adcode and a coordinate pair, plus time, seats, fees, price,
 * coupon and several int switches. Every getter returns exactly what the matching setter last
 * stored, with no checks or conversion. Unlike the wrapper types beside it, it does not extend
 * BaseBean, and Serializable lets the whole form pass through Java serialization as one object.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;

/**
 * 发布行程时填写的数据（本地使用，由 RideApi 转成请求参数）
 */
public class PublishStrokeInfoBean implements Serializable {

    /**
     * A String here, while StrokeBean keeps start_time as an int, so filling this from a
     * StrokeBean needs a conversion.
     */
    private String startTime;
    /**
     * Coordinates are doubles that read 0.0 when never set, so an unset end shows as 0.0, 0.0
     * instead of null; StrokeBean keeps the same pairs as Strings.
     */
    private double originLat;
    private double originLon;
    /**
     * Any int is stored as given; nothing here checks for zero or negative seat counts.
     */
    private int seatNum;
    private String remark;
    /**
     * tollFee is an int, while thankFee and price are Strings, so fee arithmetic has to mix types.
     */
    private int tollFee;
    private String thankFee;
    private String destination;
    private String destinationCity;
    private String destinationCityCode;
    private String destinationDistrict;
    /**
     * The destination stores lon before lat, the reverse of the origin pair above; match them by
     * name, not position.
     */
    private double destinationLon;
    private double destinationLat;
    /**
     * Both adcode fields keep snake_case names, unlike the camelCase fields around them, which
     * matches StrokeBean's destination_adcode and origin_adcode.
     */
    private String destination_adcode;
    private String origin;
    private String originCity;
    private String originCityCode;
    private String originDistrict;
    private String origin_adcode;
    /**
     * isPooling, isChange, is_inform and isTransregional are ints, not booleans, and read 0 when
     * never set; no setter limits their range.
     */
    private int isPooling;
    private String price;
    /**
     * Also a String, while StrokeBean holds latest_time as an int.
     */
    private String latestTime;
    private int isChange;
    /**
     * Reads 0 when no coupon id has been set.
     */
    private int couponId;
    /**
     * changeName and changeMobile have no same-named field in StrokeBean, which has nickname and
     * mobile instead.
     */
    private String changeName;
    private String changeMobile;
    /**
     * Apart from the two adcode fields, the only snake_case name here; StrokeBean has no
     * is_inform.
     */
    private int is_inform;
    private int isTransregional;
    /**
     * Reads 0 until set; StrokeBean's stroke_id is the field of matching name.
     */
    private int strokeId;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public double getOriginLon() {
        return originLon;
    }

    public void setOriginLon(double originLon) {
        this.originLon = originLon;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTollFee() {
        return tollFee;
    }

    public void setTollFee(int tollFee) {
        this.tollFee = tollFee;
    }

    public String getThankFee() {
        return thankFee;
    }

    public void setThankFee(String thankFee) {
        this.thankFee = thankFee;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        this.destinationCityCode = destinationCityCode;
    }

    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    public void setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
    }

    public double getDestinationLon() {
        return destinationLon;
    }

    public void setDestinationLon(double destinationLon) {
        this.destinationLon = destinationLon;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public String getDestination_adcode() {
        return destination_adcode;
    }

    public void setDestination_adcode(String destination_adcode) {
        this.destination_adcode = destination_adcode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public void setOriginCityCode(String originCityCode) {
        this.originCityCode = originCityCode;
    }

    public String getOriginDistrict() {
        return originDistrict;
    }

    public void setOriginDistrict(String originDistrict) {
        this.originDistrict = originDistrict;
    }

    public String getOrigin_adcode() {
        return origin_adcode;
    }

    public void setOrigin_adcode(String origin_adcode) {
        this.origin_adcode = origin_adcode;
    }

    public int getIsPooling() {
        return isPooling;
    }

    public void setIsPooling(int isPooling) {
        this.isPooling = isPooling;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getChangeName() {
        return changeName;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName;
    }

    public String getChangeMobile() {
        return changeMobile;
    }

    public void setChangeMobile(String changeMobile) {
        this.changeMobile = changeMobile;
    }

    public int getIs_inform() {
        return is_inform;
    }

    public void setIs_inform(int is_inform) {
        this.is_inform = is_inform;
    }

    public int getIsTransregional() {
        return isTransregional;
    }

    public void setIsTransregional(int isTransregional) {
        this.isTransregional = isTransregional;
    }

    public int getStrokeId() {
        return strokeId;
    }

    public void setStrokeId(int strokeId) {
        this.strokeId = strokeId;
    }
}
