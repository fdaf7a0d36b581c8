/*
 * Models a driver-trip details reply: the outer object holds one DataBean, which pairs the
 * driver's trip (DriverStrokeBean) with a list of OrdersBean entries. DriverStrokeBean carries
 * only the trip id, seat count, start time and both end names, while each OrdersBean flattens a
 * person's profile, fare, trip ends with coordinates and distances, and order and contact fields.
 * All classes only store and return values; an order is tied to the trip only by sitting in the
 * same DataBean.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 车主行程详情（order/strokedetails）：车主行程和其下的订单
 */
public class DriverRouteDetailedBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * orders is null until setOrders runs, so callers that iterate it must handle both a null
         * list and an empty one.
         */
        private List<OrdersBean> orders;
        /**
         * driver_stroke is a single object, not a list, so one DataBean describes exactly one
         * driver trip.
         */
        private DriverStrokeBean driver_stroke;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public DriverStrokeBean getDriver_stroke() {
            return driver_stroke;
        }

        public void setDriver_stroke(DriverStrokeBean driver_stroke) {
            this.driver_stroke = driver_stroke;
        }

        /**
         * Trip header; stroke_id is its int key and reads 0 until set.
         */
        public static class DriverStrokeBean implements Serializable {

            private int stroke_id;
            /**
             * The trip's seat_num is stored apart from the seat_num in each OrdersBean; summing
             * the orders' seats is left to the caller, e.g. orders with 1 and 2 seats add up to 3.
             */
            private int seat_num;
            /**
             * start_time is an int, as in OrdersBean, with no unit or conversion applied.
             */
            private int start_time;
            private String origin;
            private String destination;

            public int getStroke_id() {
                return stroke_id;
            }

            public void setStroke_id(int stroke_id) {
                this.stroke_id = stroke_id;
            }

            public int getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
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
        }

        /**
         * Repeats the profile, fare and route fields of CommonroutepstrokeBean.StrokeBean and adds
         * ten more: stroke_status, order_id, four double coordinates, mobile, order_status,
         * axb_mobile and is_service.
         */
        public static class OrdersBean implements Serializable {

            private String avatar;
            private int gender;
            private String nickname;
            private int credit;
            private String decade;
            /**
             * price and thank_fee are strings; a total needs parsing, e.g. new
             * BigDecimal("30").add(new BigDecimal("5")) gives 35.
             */
            private String price;
            private String thank_fee;
            private int start_time;
            /**
             * is_pooling and seat_num read 0 when unset, so a zero seat_num may mean the setter
             * never ran rather than a real zero.
             */
            private int is_pooling;
            private int seat_num;
            private String similarity;
            private String origin_city;
            private String origin;
            private String origin_district;
            /**
             * origin_distance and destination_distance are ints with no unit in this class.
             */
            private int origin_distance;
            private String destination_city;
            private String destination;
            private String destination_district;
            private int destination_distance;
            /**
             * stroke_status and order_status are two separate int statuses on one order; neither
             * has constants here, both read 0 until set, and setting one does not change the
             * other.
             */
            private int stroke_status;
            /**
             * order_id identifies the order as an int, apart from stroke_id in DriverStrokeBean.
             */
            private int order_id;
            /**
             * The coordinates are doubles here, so an unset value reads 0.0, which is itself a
             * valid coordinate; only the String coordinates of CommonrouteBean can be null.
             */
            private double origin_lat;
            private double origin_lon;
            private double destination_lat;
            private double destination_lon;
            private int user_id;
            /**
             * mobile and axb_mobile are two separate phone strings; this class does not choose
             * between them, so the caller decides which one to show or dial.
             */
            private String mobile;
            private int order_status;
            private String axb_mobile;
            /**
             * is_service is an int flag that reads 0 until set; no values for it are defined here.
             */
            private int is_service;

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

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            public int getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            public String getOrigin_city() {
                return origin_city;
            }

            public void setOrigin_city(String origin_city) {
                this.origin_city = origin_city;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getOrigin_district() {
                return origin_district;
            }

            public void setOrigin_district(String origin_district) {
                this.origin_district = origin_district;
            }

            public int getOrigin_distance() {
                return origin_distance;
            }

            public void setOrigin_distance(int origin_distance) {
                this.origin_distance = origin_distance;
            }

            public String getDestination_city() {
                return destination_city;
            }

            public void setDestination_city(String destination_city) {
                this.destination_city = destination_city;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getDestination_district() {
                return destination_district;
            }

            public void setDestination_district(String destination_district) {
                this.destination_district = destination_district;
            }

            public int getDestination_distance() {
                return destination_distance;
            }

            public void setDestination_distance(int destination_distance) {
                this.destination_distance = destination_distance;
            }

            public int getStroke_status() {
                return stroke_status;
            }

            public void setStroke_status(int stroke_status) {
                this.stroke_status = stroke_status;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public double getOrigin_lat() {
                return origin_lat;
            }

            /**
             * setOrigin_lat takes a double, so a coordinate that arrives as text must be parsed
             * before this setter is called, unlike CommonrouteBean.RouteBean.setOrigin_lat.
             */
            public void setOrigin_lat(double origin_lat) {
                this.origin_lat = origin_lat;
            }

            public double getOrigin_lon() {
                return origin_lon;
            }

            public void setOrigin_lon(double origin_lon) {
                this.origin_lon = origin_lon;
            }

            public double getDestination_lat() {
                return destination_lat;
            }

            public void setDestination_lat(double destination_lat) {
                this.destination_lat = destination_lat;
            }

            public double getDestination_lon() {
                return destination_lon;
            }

            public void setDestination_lon(double destination_lon) {
                this.destination_lon = destination_lon;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            /**
             * setAxb_mobile overwrites only axb_mobile; mobile is left untouched.
             */
            public void setAxb_mobile(String axb_mobile) {
                this.axb_mobile = axb_mobile;
            }

            public int getIs_service() {
                return is_service;
            }

            public void setIs_service(int is_service) {
                this.is_service = is_service;
            }
        }
    }
}
