/*
 * Models a paged list of passenger trips under a common route: the outer object holds one
 * DataBean, which pairs a stroke list of StrokeBean entries with a more flag. Each StrokeBean
 * flattens one trip into a single record: the person (avatar, nickname, gender, credit, decade,
 * user_id), the fare (price, thank_fee), the timing and seats, and both ends of the trip with a
 * distance for each. No class here computes or validates anything; values and references are
 * returned exactly as set.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 常用路线下的乘客行程列表
 */
public class CommonroutepstrokeBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * stroke is null until setStroke runs, so iterating it without a null check can throw
         * NullPointerException.
         */
        private List<StrokeBean> stroke;
        /**
         * more reads 0 when unset, the same value that marks the last page in CommonrouteBean.
         */
        private int more;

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
         * One passenger trip; its 23 fields overlap DriverRouteDetailedBean.OrdersBean, which adds
         * order and contact fields but lacks remark, latest_time and id.
         */
        public static class StrokeBean implements Serializable {

            private String avatar;
            private int gender;
            private String nickname;
            /**
             * credit is an int while decade is a String, so the two need different handling when
             * displayed or compared.
             */
            private int credit;
            private String decade;
            /**
             * price and thank_fee are separate strings; a total of the two must be parsed and
             * added by the caller, e.g. "20" and "5" give 25 only after conversion, while string
             * concatenation would give "205".
             */
            private String price;
            private String thank_fee;
            private String remark;
            /**
             * start_time and latest_time are stored independently; this class does not relate one
             * to the other.
             */
            private int start_time;
            private int latest_time;
            /**
             * is_pooling is an int flag and seat_num a count; both read 0 until set, and no values
             * for them are defined here.
             */
            private int is_pooling;
            private int seat_num;
            /**
             * similarity is text, so ranking trips by it needs a numeric parse first.
             */
            private String similarity;
            private String origin_city;
            private String origin;
            private String origin_district;
            /**
             * origin_distance and destination_distance are ints with no unit applied in this
             * class.
             */
            private int origin_distance;
            private String destination_city;
            private String destination;
            private String destination_district;
            private int destination_distance;
            /**
             * user_id and id are separate ints, both 0 until set, so one must not be used in place
             * of the other.
             */
            private int user_id;
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getLatest_time() {
                return latest_time;
            }

            public void setLatest_time(int latest_time) {
                this.latest_time = latest_time;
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

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
