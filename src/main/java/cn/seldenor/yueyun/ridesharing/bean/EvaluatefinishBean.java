/*
 * Models an evaluation result as an outer bean whose payload sits in a nested DataBean: the other
 * party's profile, a price string, and two comment records of one shared type, one for each side.
 * DataBean, MyCommentBean and UserInfoBean are all Serializable, which Java requires if
 * serializing the outer bean is to carry the whole tree with it. Nothing is computed or validated.
 * Values go in and out through plain setters and getters, absent objects stay null and absent
 * numbers read 0.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 评价结果（comments/commentdetails）：我的评价、对方的评价和对方信息
 */
public class EvaluatefinishBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs, so a reader must check it before reaching into user_info, price or
     * either comment.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private UserInfoBean user_info;
        /**
         * Kept as a String; a caller that needs a number must parse it and handle text that is not
         * numeric.
         */
        private String price;
        /**
         * my_comment and he_comment are both MyCommentBean, so a field added to that class appears
         * on both sides at once; either one can be null independently of the other.
         */
        private MyCommentBean my_comment;
        private MyCommentBean he_comment;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public MyCommentBean getMy_comment() {
            return my_comment;
        }

        public void setMy_comment(MyCommentBean my_comment) {
            this.my_comment = my_comment;
        }

        public MyCommentBean getHe_comment() {
            return he_comment;
        }

        public void setHe_comment(MyCommentBean he_comment) {
            this.he_comment = he_comment;
        }

        /**
         * One side's evaluation. rank is a primitive int, so an unset rank reads 0 and cannot be
         * told apart from a real rank of 0.
         */
        public static class MyCommentBean implements Serializable {

            private int rank;
            private String content;
            private String label;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * Profile of the other party, with the car's plate, colour and version kept inside it;
         * user_id, gender and credit are ints that read 0 when never set.
         */
        public static class UserInfoBean implements Serializable {

            private String avatar;
            private int user_id;
            private int gender;
            private String nickname;
            private int credit;
            private String decade;
            private String license_plate;
            private String car_color;
            private String car_version;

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
        }
    }
}
