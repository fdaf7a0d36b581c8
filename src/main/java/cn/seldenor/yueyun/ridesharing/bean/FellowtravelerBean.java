/*
 * Carries a page of passenger trips: the outer bean holds a DataBean, which holds a list of
 * StrokeBean entries and an int more value. Each StrokeBean is a flat record of one trip. It
 * combines times, origin and destination text, codes and coordinates, seat and price values, and
 * the poster's profile and car fields. All three levels are Serializable, so the outer bean can be
 * serialized together with its list. None has logic beyond getters and setters, so null strings, 0
 * numbers and 0.0 coordinates pass through exactly as stored.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 乘客行程列表（途经乘客、附近乘客、指定行程详情）
 */
public class FellowtravelerBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs; readers must check it before asking for the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null if never set, which differs from an empty list, so a loop over getStroke() must
         * check for null first.
         */
        private List<StrokeBean> stroke;
        /**
         * An int that reads 0 when never set, so a caller reading it cannot tell an absent value
         * from an explicit 0.
         */
        private int more;

        /**
         * Hands back this same list object, not a copy, so adding to or removing from the returned
         * list changes what this bean holds.
         */
        public List<StrokeBean> getStroke() {
            return stroke;
        }

        public void setStroke(List<StrokeBean> stroke) {
            this.stroke = stroke;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        /**
         * One trip record with no behaviour. Related values are spread across the declaration
         * order rather than grouped (the origin's name, lon, district, lat, city, distance and
         * codes sit far apart), so a change to one group usually touches scattered fields.
         */
        public static class StrokeBean implements Serializable {

            /**
             * start_time and created_at are long while latest_time is int; a value above
             * 2147483647 fits the first two but not latest_time.
             */
            private long start_time;
            private String origin;
            private String destination;
            /**
             * Int seat count; it reads 0 when unset, which is also what an explicit zero gives.
             */
            private int seat_num;
            /**
             * Stored as the raw String given; no format check happens here.
             */
            private String mobile;
            private String decade;
            private int gender;
            /**
             * Pairs with origin_lat further down. Both are double and read 0.0 when unset, and
             * 0.0, 0.0 is itself a valid coordinate, so absence cannot be detected from the
             * values.
             */
            private double origin_lon;
            /**
             * is_transregional and is_pooling are int flags rather than boolean; any int can be
             * stored, not just 0 and 1, and nothing here limits the range.
             */
            private int is_transregional;
            private long created_at;
            private String remark;
            /**
             * thank_fee, price and similarity are Strings, so sums or comparisons need parsing
             * first; for example "12.5" must be converted before it can be added to another fee.
             */
            private String thank_fee;
            private String price;
            private String similarity;
            private String nickname;
            private double destination_lat;
            /**
             * id, user_id, car_id and sj_stroke_id are separate ints, each 0 when unset, so a 0 id
             * cannot be told from a missing one.
             */
            private int id;
            private int credit;
            private int car_id;
            private String origin_district;
            /**
             * destination_distance and origin_distance are ints and hold whole numbers only.
             */
            private int destination_distance;
            private String avatar;
            /**
             * Pairs with destination_lat declared earlier and shares the same 0.0 default as the
             * origin pair.
             */
            private double destination_lon;
            private String destination_city;
            private int is_pooling;
            private double origin_lat;
            private String origin_city;
            private int service_type;
            private int user_id;
            private String destination_district;
            private int latest_time;
            private int origin_distance;
            /**
             * car_color and car_version sit beside the traveller fields in the same flat record,
             * not in a nested car object, so reading them needs no null check on a parent.
             */
            private String car_color;
            private String car_version;
            private int order_num;
            /**
             * The citycode and adcode values are Strings, which keeps leading zeros: "0123" stays
             * "0123", where an int would hold 123.
             */
            private String origin_citycode;
            private String origin_adcode;
            private String destination_citycode;
            private String destination_adcode;
            private int sj_stroke_id;

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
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

            public int getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDecade() {
                return decade;
            }

            public void setDecade(String decade) {
                this.decade = decade;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public double getOrigin_lon() {
                return origin_lon;
            }

            public void setOrigin_lon(double origin_lon) {
                this.origin_lon = origin_lon;
            }

            public int getIs_transregional() {
                return is_transregional;
            }

            public void setIs_transregional(int is_transregional) {
                this.is_transregional = is_transregional;
            }

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getThank_fee() {
                return thank_fee;
            }

            public void setThank_fee(String thank_fee) {
                this.thank_fee = thank_fee;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public double getDestination_lat() {
                return destination_lat;
            }

            public void setDestination_lat(double destination_lat) {
                this.destination_lat = destination_lat;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public int getCar_id() {
                return car_id;
            }

            public void setCar_id(int car_id) {
                this.car_id = car_id;
            }

            public String getOrigin_district() {
                return origin_district;
            }

            public void setOrigin_district(String origin_district) {
                this.origin_district = origin_district;
            }

            public int getDestination_distance() {
                return destination_distance;
            }

            public void setDestination_distance(int destination_distance) {
                this.destination_distance = destination_distance;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public double getDestination_lon() {
                return destination_lon;
            }

            public void setDestination_lon(double destination_lon) {
                this.destination_lon = destination_lon;
            }

            public String getDestination_city() {
                return destination_city;
            }

            public void setDestination_city(String destination_city) {
                this.destination_city = destination_city;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            public double getOrigin_lat() {
                return origin_lat;
            }

            public void setOrigin_lat(double origin_lat) {
                this.origin_lat = origin_lat;
            }

            public String getOrigin_city() {
                return origin_city;
            }

            public void setOrigin_city(String origin_city) {
                this.origin_city = origin_city;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getDestination_district() {
                return destination_district;
            }

            public void setDestination_district(String destination_district) {
                this.destination_district = destination_district;
            }

            public int getLatest_time() {
                return latest_time;
            }

            public void setLatest_time(int latest_time) {
                this.latest_time = latest_time;
            }

            public int getOrigin_distance() {
                return origin_distance;
            }

            public void setOrigin_distance(int origin_distance) {
                this.origin_distance = origin_distance;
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

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public String getOrigin_citycode() {
                return origin_citycode;
            }

            public void setOrigin_citycode(String origin_citycode) {
                this.origin_citycode = origin_citycode;
            }

            public String getOrigin_adcode() {
                return origin_adcode;
            }

            public void setOrigin_adcode(String origin_adcode) {
                this.origin_adcode = origin_adcode;
            }

            public String getDestination_citycode() {
                return destination_citycode;
            }

            public void setDestination_citycode(String destination_citycode) {
                this.destination_citycode = destination_citycode;
            }

            public String getDestination_adcode() {
                return destination_adcode;
            }

            public void setDestination_adcode(String destination_adcode) {
                this.destination_adcode = destination_adcode;
            }

            /**
             * Returns the int as stored; like the other ids, 0 here may mean the value was never
             * set.
             */
            public int getSj_stroke_id() {
                return sj_stroke_id;
            }

            public void setSj_stroke_id(int sj_stroke_id) {
                this.sj_stroke_id = sj_stroke_id;
            }
        }
    }
}
