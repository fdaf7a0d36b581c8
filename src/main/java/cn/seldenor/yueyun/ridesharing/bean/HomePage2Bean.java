/*
 * Describes another user's home page: the outer bean wraps a DataBean holding a UserBean profile,
 * the car's version and colour, a trip count and two int relationship flags. The car fields live
 * on DataBean rather than inside the user, unlike the profile in the evaluation result. UserBean
 * is its own nested class, separate from the same-named class in HomePageBean. The two are not
 * assignable to each other, and a field added to one does not appear in the other. All levels are
 * Serializable and hold only fields with accessors.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 用户主页（user/othershomepage）：他人的信息、车辆和关注状态
 */
public class HomePage2Bean extends BaseBean implements Serializable {

    /**
     * Null until setData runs; check it before reading the user or the counts.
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
         * Null when the profile is absent, while stroke_num and the flags below still read 0, so a
         * caller can see counts of 0 beside a missing user.
         */
        private UserBean user;
        private String car_version;
        private String car_color;
        private int stroke_num;
        /**
         * is_concern and is_focus are separate ints with no link enforced between them; each reads
         * 0 when unset, and nothing here limits them to 0 or 1.
         */
        private int is_concern;
        private int is_focus;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public int getStroke_num() {
            return stroke_num;
        }

        public void setStroke_num(int stroke_num) {
            this.stroke_num = stroke_num;
        }

        public int getIs_concern() {
            return is_concern;
        }

        public void setIs_concern(int is_concern) {
            this.is_concern = is_concern;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        /**
         * Profile fields for the viewed user. It has no user_id, unlike the user types in the
         * evaluation and follower beans, so code holding only this object cannot tell which user
         * it describes.
         */
        public static class UserBean implements Serializable {

            /**
             * Stored as the raw String given, with no format check.
             */
            private String mobile_phone;
            private String avatar;
            private String nickname;
            private int gender;
            private String profession;
            private String signature;
            private String hometown;
            private String decade;
            private String hobby;
            /**
             * owner_certify, oa_certify_status, autonym and pay_certification are ints that read 0
             * when unset; nothing here maps them to named states.
             */
            private int owner_certify;
            private int user_type;
            private int oa_certify_status;
            private int autonym;
            private int pay_certification;
            private int credit;
            /**
             * A double while credit is an int; an unset rate reads 0.0.
             */
            private double comment_goodrate;

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getHometown() {
                return hometown;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public String getDecade() {
                return decade;
            }

            public void setDecade(String decade) {
                this.decade = decade;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public int getOwner_certify() {
                return owner_certify;
            }

            public void setOwner_certify(int owner_certify) {
                this.owner_certify = owner_certify;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getOa_certify_status() {
                return oa_certify_status;
            }

            public void setOa_certify_status(int oa_certify_status) {
                this.oa_certify_status = oa_certify_status;
            }

            public int getAutonym() {
                return autonym;
            }

            public void setAutonym(int autonym) {
                this.autonym = autonym;
            }

            public int getPay_certification() {
                return pay_certification;
            }

            public void setPay_certification(int pay_certification) {
                this.pay_certification = pay_certification;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            /**
             * Returns the double unrounded; any display formatting is left to the caller.
             */
            public double getComment_goodrate() {
                return comment_goodrate;
            }

            public void setComment_goodrate(double comment_goodrate) {
                this.comment_goodrate = comment_goodrate;
            }
        }
    }
}
