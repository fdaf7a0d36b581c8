/*
 * Holds one stroke as flat snake_case fields plus two nested types, DriverInfoBean and
 * MemberInfoBean, and does no work beyond get and set. Most fields share a name with a camelCase
 * field of PublishStrokeInfoBean, e.g. seat_num and seatNum, but the types differ: coordinates are
 * Strings here, and start_time and latest_time are ints. It does not extend BaseBean;
 * PassengerOrderDetailBean and PublishStrokeListBean hold it in their lists. Both nested classes
 * implement Serializable, which Java serialization of a StrokeBean needs because it holds them.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条顺风车行程（我的行程列表、订单详情中的行程）；行程所属车主信息在 driver_info，同行乘客在 member_info
 */
public class StrokeBean implements Serializable {

    /**
     * Coordinates are Strings; map or distance use needs Double.parseDouble, which throws
     * NullPointerException on null and NumberFormatException on text that isn't a number.
     */
    private String origin_lon;
    private String origin_lat;
    /**
     * The destination pair lists lat before lon, the reverse of the origin pair, so match fields
     * by name.
     */
    private String destination_lat;
    private String destination_lon;
    /**
     * City codes are Strings and are null when never set.
     */
    private String origin_citycode;
    private String destination_citycode;
    /**
     * An int that reads 0 when never set; PublishStrokeInfoBean keeps startTime as a String, so
     * copying between them needs a conversion.
     */
    private int start_time;
    private String origin;
    private String destination;
    /**
     * An int flag, not a boolean, with 0 also standing for a value that was never set.
     */
    private int is_start;
    /**
     * Null when never set, so getDriver_info().getOrder_id() needs a check first; even when
     * present, its ints read 0 for anything left unset.
     */
    private DriverInfoBean driver_info;
    /**
     * price and thank_fee are Strings, while toll_fee below is an int, so totals need parsing and
     * mixed arithmetic.
     */
    private String price;
    private String thank_fee;
    /**
     * getMember_info returns this list itself, so caller edits change the bean; null and empty are
     * separate states, and null must be checked before size() or iteration.
     */
    private List<MemberInfoBean> member_info;
    /**
     * Reads 0 until set; PublishStrokeInfoBean's matching name is strokeId.
     */
    private int stroke_id;
    private String origin_district;
    private String destination_district;
    /**
     * A single int for the stroke; MemberInfoBean keeps its own seat_num per entry, and nothing in
     * this class checks the two against each other.
     */
    private int seat_num;
    /**
     * is_pooling, is_change and is_transregional are ints like is_start, not booleans; no setter
     * limits their range.
     */
    private int is_pooling;
    /**
     * An int here but a String as latestTime in PublishStrokeInfoBean.
     */
    private int latest_time;
    private String origin_city;
    private String destination_city;
    private String remark;
    /**
     * Reads 0 when never set; PublishStrokeInfoBean's couponId is the camelCase counterpart.
     */
    private int coupon_id;
    private int is_change;
    /**
     * These stroke-level nickname and mobile are separate from the nickname and mobile inside
     * driver_info; reading the wrong level gives another value or null.
     */
    private String nickname;
    private String mobile;
    /**
     * An int, unlike the String price and thank_fee above.
     */
    private int toll_fee;
    /**
     * Both adcode names match PublishStrokeInfoBean's exactly, while most other snake_case names
     * here become camelCase there.
     */
    private String destination_adcode;
    private String origin_adcode;
    private int is_transregional;

    public String getOrigin_lon() {
        return origin_lon;
    }

    public void setOrigin_lon(String origin_lon) {
        this.origin_lon = origin_lon;
    }

    public String getOrigin_lat() {
        return origin_lat;
    }

    public void setOrigin_lat(String origin_lat) {
        this.origin_lat = origin_lat;
    }

    public String getDestination_lat() {
        return destination_lat;
    }

    public void setDestination_lat(String destination_lat) {
        this.destination_lat = destination_lat;
    }

    public String getDestination_lon() {
        return destination_lon;
    }

    public void setDestination_lon(String destination_lon) {
        this.destination_lon = destination_lon;
    }

    public String getOrigin_citycode() {
        return origin_citycode;
    }

    public void setOrigin_citycode(String origin_citycode) {
        this.origin_citycode = origin_citycode;
    }

    public String getDestination_citycode() {
        return destination_citycode;
    }

    public void setDestination_citycode(String destination_citycode) {
        this.destination_citycode = destination_citycode;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public DriverInfoBean getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverInfoBean driver_info) {
        this.driver_info = driver_info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThank_fee() {
        return thank_fee;
    }

    public void setThank_fee(String thank_fee) {
        this.thank_fee = thank_fee;
    }

    public List<MemberInfoBean> getMember_info() {
        return member_info;
    }

    public void setMember_info(List<MemberInfoBean> member_info) {
        this.member_info = member_info;
    }

    public int getStroke_id() {
        return stroke_id;
    }

    public void setStroke_id(int stroke_id) {
        this.stroke_id = stroke_id;
    }

    public String getOrigin_district() {
        return origin_district;
    }

    public void setOrigin_district(String origin_district) {
        this.origin_district = origin_district;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public void setDestination_district(String destination_district) {
        this.destination_district = destination_district;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    public int getIs_pooling() {
        return is_pooling;
    }

    public void setIs_pooling(int is_pooling) {
        this.is_pooling = is_pooling;
    }

    public int getLatest_time() {
        return latest_time;
    }

    public void setLatest_time(int latest_time) {
        this.latest_time = latest_time;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public void setOrigin_city(String origin_city) {
        this.origin_city = origin_city;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getIs_change() {
        return is_change;
    }

    public void setIs_change(int is_change) {
        this.is_change = is_change;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getToll_fee() {
        return toll_fee;
    }

    public void setToll_fee(int toll_fee) {
        this.toll_fee = toll_fee;
    }

    public String getDestination_adcode() {
        return destination_adcode;
    }

    public void setDestination_adcode(String destination_adcode) {
        this.destination_adcode = destination_adcode;
    }

    public String getOrigin_adcode() {
        return origin_adcode;
    }

    public void setOrigin_adcode(String origin_adcode) {
        this.origin_adcode = origin_adcode;
    }

    public int getIs_transregional() {
        return is_transregional;
    }

    public void setIs_transregional(int is_transregional) {
        this.is_transregional = is_transregional;
    }

    /**
     * 接单车主及订单信息
     */
    public static class DriverInfoBean implements Serializable {

        /**
         * DriverInfoBean mixes profile fields with order fields; all its Strings start null and
         * all its ints start 0 until set.
         */
        private String avatar;
        /**
         * gender and credit are plain ints with no mapping or range check in this class.
         */
        private int gender;
        private String nickname;
        private int credit;
        private String decade;
        /**
         * license_plate, car_color and car_version are Strings stored as given.
         */
        private String license_plate;
        private String car_color;
        private String car_version;
        /**
         * A String, while the stroke's own start_time is an int.
         */
        private String appointment_time;
        /**
         * The order id lives here, not on StrokeBean, so a stroke whose driver_info is null has no
         * order id to read.
         */
        private int order_id;
        private int driver_uid;
        /**
         * stroke_status and order_status are two separate ints; MeethimBean's OrderBean carries a
         * stroke_status of its own under the same name.
         */
        private int stroke_status;
        private int order_status;
        /**
         * axb_mobile and mobile are two separate Strings; this class does not choose between them.
         */
        private String axb_mobile;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public String getDecade() {
            return decade;
        }

        public void setDecade(String decade) {
            this.decade = decade;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getDriver_uid() {
            return driver_uid;
        }

        public void setDriver_uid(int driver_uid) {
            this.driver_uid = driver_uid;
        }

        public int getStroke_status() {
            return stroke_status;
        }

        public void setStroke_status(int stroke_status) {
            this.stroke_status = stroke_status;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getAxb_mobile() {
            return axb_mobile;
        }

        public void setAxb_mobile(String axb_mobile) {
            this.axb_mobile = axb_mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * 同行乘客
     */
    public static class MemberInfoBean implements Serializable {

        /**
         * One entry of member_info, with profile fields plus its own origin, destination and
         * seat_num.
         */
        private String avatar;
        /**
         * Reads 0 when never set; nothing here stops the same user_id from appearing in two
         * entries of member_info.
         */
        private int user_id;
        private String nickname;
        /**
         * An int with no mapping kept here, like DriverInfoBean's gender.
         */
        private int gender;
        /**
         * Each entry's origin and destination are separate from the stroke's own origin and
         * destination and may differ from them.
         */
        private String origin;
        private String destination;
        /**
         * Seats for this entry only; summing them across member_info is left to the caller.
         */
        private int seat_num;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }
    }
}
