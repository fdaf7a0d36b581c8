/*
 * Holds one entry of a passing-driver list: the driver's profile, the origin and destination with
 * their city, district, codes and coordinates, and trip details such as price, seats and
 * distances. Each field has a plain getter and setter with no checks or conversion, so a value
 * comes out exactly as it was set. The fields are all String or int, so with Serializable a whole
 * instance can be written and read back with Java serialization.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;

/**
 * No equals or hashCode is overridden, so two instances with the same field values are still
 * unequal and collections compare them by identity. There is no toString either, so logging shows
 * only the class name and hash.
 */
public class PassingDriverlistBean implements Serializable{

    /**
     * Unset String fields stay null, so callers reading nickname, avatar or remark must allow for
     * null before display or string calls.
     */
    private String nickname;
    /**
     * The time fields start_time, created_at and latest_time are int, so they hold at most
     * 2147483647; the class never checks or converts them.
     */
    private int start_time;
    private int user_id;
    private int id;
    private String avatar;
    private int gender;
    /**
     * car_id and user_id are ints kept apart from id, so the three ids can hold different values;
     * the class does not link them to other objects.
     */
    private int car_id;
    private String origin;
    private String origin_city;
    private String origin_district;
    private String origin_adcode;
    private String origin_citycode;
    private String destination;
    private String destination_city;
    private String destination_district;
    private String destination_adcode;
    private String destination_citycode;
    private int created_at;
    /**
     * similarity is kept as a String, not a number, so any comparison or sort on it needs parsing
     * first; as text, "9" sorts after "10".
     */
    private String similarity;
    private String remark;
    private int order_num;
    private int service_type;
    private String mobile;
    private String car_version;
    /**
     * The four coordinates are Strings, so code that draws or measures with them must parse each,
     * e.g. with Double.parseDouble, and handle a null or malformed value there.
     */
    private String origin_lon;
    private String origin_lat;
    private String destination_lon;
    private String destination_lat;
    private String decade;
    private int credit;
    /**
     * price and thank_fee are Strings too, so adding them for a total needs parsing; using + would
     * join the text, e.g. "10" + "5" gives "105".
     */
    private String price;
    private int seat_num;
    private String thank_fee;
    private String car_color;
    /**
     * Unlike the coordinates, the two distances are ints, so they read 0 when never set and can't
     * tell a missing value from a real zero.
     */
    private int destination_distance;
    private int origin_distance;
    /**
     * is_transregional and is_pooling are kept as int, not boolean; this class gives the values no
     * meaning and only stores and returns them.
     */
    private int is_transregional;
    private int is_pooling;
    private int  latest_time;

    public String getNickname() {
        return nickname;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getCar_id() {
        return car_id;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getOrigin_district() {
        return origin_district;
    }

    public String getOrigin_adcode() {
        return origin_adcode;
    }

    public String getOrigin_citycode() {
        return origin_citycode;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public String getDestination_adcode() {
        return destination_adcode;
    }

    public String getDestination_citycode() {
        return destination_citycode;
    }

    public int getCreated_at() {
        return created_at;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getRemark() {
        return remark;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getService_type() {
        return service_type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCar_version() {
        return car_version;
    }

    public String getOrigin_lon() {
        return origin_lon;
    }

    public String getOrigin_lat() {
        return origin_lat;
    }

    public String getDestination_lon() {
        return destination_lon;
    }

    public String getDestination_lat() {
        return destination_lat;
    }

    public String getDecade() {
        return decade;
    }

    public int getCredit() {
        return credit;
    }

    public String getPrice() {
        return price;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public String getThank_fee() {
        return thank_fee;
    }

    public String getCar_color() {
        return car_color;
    }

    public int getDestination_distance() {
        return destination_distance;
    }

    public int getOrigin_distance() {
        return origin_distance;
    }

    public int getIs_transregional() {
        return is_transregional;
    }

    public int getIs_pooling() {
        return is_pooling;
    }

    public int getLatest_time() {
        return latest_time;
    }

    /**
     * Setters overwrite without validation, so a negative seat_num or an empty mobile is kept as
     * given; any range checks belong to the caller.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOrigin_city(String origin_city) {
        this.origin_city = origin_city;
    }

    public void setOrigin_district(String origin_district) {
        this.origin_district = origin_district;
    }

    public void setOrigin_adcode(String origin_adcode) {
        this.origin_adcode = origin_adcode;
    }

    public void setOrigin_citycode(String origin_citycode) {
        this.origin_citycode = origin_citycode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public void setDestination_district(String destination_district) {
        this.destination_district = destination_district;
    }

    public void setDestination_adcode(String destination_adcode) {
        this.destination_adcode = destination_adcode;
    }

    public void setDestination_citycode(String destination_citycode) {
        this.destination_citycode = destination_citycode;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCar_version(String car_version) {
        this.car_version = car_version;
    }

    public void setOrigin_lon(String origin_lon) {
        this.origin_lon = origin_lon;
    }

    public void setOrigin_lat(String origin_lat) {
        this.origin_lat = origin_lat;
    }

    public void setDestination_lon(String destination_lon) {
        this.destination_lon = destination_lon;
    }

    public void setDestination_lat(String destination_lat) {
        this.destination_lat = destination_lat;
    }

    public void setDecade(String decade) {
        this.decade = decade;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    public void setThank_fee(String thank_fee) {
        this.thank_fee = thank_fee;
    }

    public void setCar_color(String car_color) {
        this.car_color = car_color;
    }

    public void setDestination_distance(int destination_distance) {
        this.destination_distance = destination_distance;
    }

    public void setOrigin_distance(int origin_distance) {
        this.origin_distance = origin_distance;
    }

    public void setIs_transregional(int is_transregional) {
        this.is_transregional = is_transregional;
    }

    public void setIs_pooling(int is_pooling) {
        this.is_pooling = is_pooling;
    }

    public void setLatest_time(int latest_time) {
        this.latest_time = latest_time;
    }
}
