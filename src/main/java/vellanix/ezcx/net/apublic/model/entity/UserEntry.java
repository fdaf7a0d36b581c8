/*
 * Holds a user record as nested plain objects: UserEntry wraps one DataBean, which carries a
 * token, a signature string, a public count and a UserBean with profile, certification, order and
 * points values. Data enters only through setters or the public field and leaves through getters,
 * with nothing computed, validated or cross-checked, so every read returns the value last set or
 * the field's default. Most fields start as null or zero, while user_sig, wx_openid and ali_userid
 * start as empty strings. All three classes implement Serializable, and UserBean.toString renders
 * most of its fields as one string.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;

/**
 * Adds only the data field to what BaseBean provides. Because no serialVersionUID is declared,
 * Java derives one from the class shape, so adding, removing or retyping a field here or in the
 * nested classes makes earlier serialized copies fail to read back.
 */
public class UserEntry extends BaseBean implements Serializable {

    /**
     * Null until setData is called, so a chain such as getData().getUser().getId() must handle a
     * null at both levels before reaching any value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears it, and later changes to the passed
     * DataBean are visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a UserEntry (new UserEntry.DataBean()), and it
     * must itself be Serializable for the enclosing object to serialize with it attached.
     */
    public static class DataBean implements Serializable{

        private String token;
        /**
         * Null until setUser runs; the getter does not create a UserBean on demand.
         */
        private UserBean user;
        /**
         * Starts as the empty string, so getUser_sig returns "" rather than null when nothing has
         * set it; setUser_sig(null) still replaces it with null.
         */
        private String user_sig = "";
        /**
         * Public with no getter or setter, so it is read and written directly; it defaults to 0,
         * which makes an unset count look the same as a real zero.
         */
        public int emergency_contacts_num;
        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        /**
         * Each getter returns its field and each setter overwrites it with no checks, so negative
         * ints, empty strings and nulls are all kept exactly as given.
         */
        public static class UserBean implements Serializable {

            private String avatar;
            private String decade;
            private String signature;
            /**
             * age, gender, user_type and the other int fields default to 0 when never set, so 0
             * cannot be told apart from a missing value.
             */
            private int age;
            private int gender;
            private int user_type;
            private int certify_one;
            private int certify_two;
            private int certify_id;
            /**
             * Kept as a String, not a number, so any arithmetic on it needs the caller to parse
             * it, and parsing null or non-numeric text throws.
             */
            private String comment_goodrate;
            /**
             * A double, so sums and differences follow binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004, and toString prints a whole value such as 10 as "10.0".
             */
            private double balance;
            /**
             * mobile_phone, real_name and identity_card are stored as raw strings; no format or
             * length rule is applied on the way in.
             */
            private String mobile_phone;
            private String real_name;
            private String hobby;
            private String identity_card;
            private int id;
            private String nickname;
            private int grade;
            private String hometown;
            private String profession;
            private int oa_certify_status;
            private int comment_count;
            private int autonym;
            private int pay_certification;
            private int owner_certify;
            /**
             * wx_openid and ali_userid start as "" like user_sig, while the neighbouring
             * ali_nickname and wx_nickname start as null, so emptiness checks must allow for both.
             */
            private String wx_openid="";
            private String ali_userid="";
            private String ali_nickname;
            private String wx_nickname;
            /**
             * A String, unlike the int certification fields around it, so comparisons on it are
             * string comparisons.
             */
            private String id_is_certify;
            private int coupon_count;
            private int credit;
            /**
             * Holds the list reference passed to setCommon_address as is; the bean neither copies
             * nor wraps it, and serializing the bean needs the list and its elements to be
             * serializable at run time.
             */
            private List<CommonHomeCompanyAddressBean.DataBean> common_address;
            private int shared_certify;
            private int shared_certify_zm_state;
            private int shared_certify_pay_state;
            private int shared_order_state;
            private int shared_order_id;
            private int shared_order_type;
            /**
             * shared_real_name, shared_identity_card and shared_driving_number are free strings
             * stored independently of real_name and identity_card; no code here keeps the pairs in
             * step.
             */
            private String shared_real_name;
            private String shared_identity_card;
            private String shared_driving_number;
            private int shared_is_recharge_appointment;
            private int shared_free_appointment_count;
            /**
             * now_points, user_points and used_points are stored independently; no sum among them
             * is kept here, and none of the three appears in toString.
             */
            private int now_points;
            private int user_points;
            private int used_points;


            public int getAge() {
                return age;
            }

            public String getAli_nickname() {
                return ali_nickname;
            }

            /**
             * Returns "" when never set, because of the field's initializer.
             */
            public String getAli_userid() {
                return ali_userid;
            }

            public int getAutonym() {
                return autonym;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getBalance() {
                return balance;
            }

            public int getCertify_id() {
                return certify_id;
            }

            public int getCertify_one() {
                return certify_one;
            }

            public int getCertify_two() {
                return certify_two;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getComment_goodrate() {
                return comment_goodrate;
            }

            /**
             * Returns the stored list itself, so edits made through it change this bean; the
             * result is null, not empty, when no list was set.
             */
            public List<CommonHomeCompanyAddressBean.DataBean> getCommon_address() {
                return common_address;
            }

            public int getCoupon_count() {
                return coupon_count;
            }

            public int getCredit() {
                return credit;
            }

            public String getDecade() {
                return decade;
            }

            public int getGender() {
                return gender;
            }

            public int getGrade() {
                return grade;
            }

            public String getHobby() {
                return hobby;
            }

            public String getHometown() {
                return hometown;
            }

            public int getId() {
                return id;
            }

            public String getId_is_certify() {
                return id_is_certify;
            }

            public String getIdentity_card() {
                return identity_card;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public String getNickname() {
                return nickname;
            }

            public int getNow_points() {
                return now_points;
            }

            public int getOa_certify_status() {
                return oa_certify_status;
            }

            public int getOwner_certify() {
                return owner_certify;
            }

            public int getPay_certification() {
                return pay_certification;
            }

            public String getProfession() {
                return profession;
            }

            public String getReal_name() {
                return real_name;
            }

            public int getShared_certify() {
                return shared_certify;
            }

            public int getShared_certify_pay_state() {
                return shared_certify_pay_state;
            }

            public int getShared_certify_zm_state() {
                return shared_certify_zm_state;
            }

            public String getShared_driving_number() {
                return shared_driving_number;
            }

            public int getShared_free_appointment_count() {
                return shared_free_appointment_count;
            }

            public String getShared_identity_card() {
                return shared_identity_card;
            }

            public int getShared_is_recharge_appointment() {
                return shared_is_recharge_appointment;
            }

            public int getShared_order_id() {
                return shared_order_id;
            }

            public int getShared_order_state() {
                return shared_order_state;
            }

            public int getShared_order_type() {
                return shared_order_type;
            }

            public String getShared_real_name() {
                return shared_real_name;
            }

            public String getSignature() {
                return signature;
            }

            public int getUsed_points() {
                return used_points;
            }

            public int getUser_points() {
                return user_points;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getWx_nickname() {
                return wx_nickname;
            }

            /**
             * Returns "" when never set, because of the field's initializer.
             */
            public String getWx_openid() {
                return wx_openid;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAli_nickname(String ali_nickname) {
                this.ali_nickname = ali_nickname;
            }

            /**
             * Passing null replaces the "" default, after which getAli_userid returns null.
             */
            public void setAli_userid(String ali_userid) {
                this.ali_userid = ali_userid;
            }

            public void setAutonym(int autonym) {
                this.autonym = autonym;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setCertify_id(int certify_id) {
                this.certify_id = certify_id;
            }

            public void setCertify_one(int certify_one) {
                this.certify_one = certify_one;
            }

            public void setCertify_two(int certify_two) {
                this.certify_two = certify_two;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public void setComment_goodrate(String comment_goodrate) {
                this.comment_goodrate = comment_goodrate;
            }

            /**
             * Keeps the caller's list rather than a copy, so later additions to that list show up
             * here.
             */
            public void setCommon_address(List<CommonHomeCompanyAddressBean.DataBean> common_address) {
                this.common_address = common_address;
            }

            public void setCoupon_count(int coupon_count) {
                this.coupon_count = coupon_count;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public void setDecade(String decade) {
                this.decade = decade;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setId_is_certify(String id_is_certify) {
                this.id_is_certify = id_is_certify;
            }

            public void setIdentity_card(String identity_card) {
                this.identity_card = identity_card;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setNow_points(int now_points) {
                this.now_points = now_points;
            }

            public void setOa_certify_status(int oa_certify_status) {
                this.oa_certify_status = oa_certify_status;
            }

            public void setOwner_certify(int owner_certify) {
                this.owner_certify = owner_certify;
            }

            public void setPay_certification(int pay_certification) {
                this.pay_certification = pay_certification;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setShared_certify(int shared_certify) {
                this.shared_certify = shared_certify;
            }

            public void setShared_certify_pay_state(int shared_certify_pay_state) {
                this.shared_certify_pay_state = shared_certify_pay_state;
            }

            public void setShared_certify_zm_state(int shared_certify_zm_state) {
                this.shared_certify_zm_state = shared_certify_zm_state;
            }

            public void setShared_driving_number(String shared_driving_number) {
                this.shared_driving_number = shared_driving_number;
            }

            public void setShared_free_appointment_count(int shared_free_appointment_count) {
                this.shared_free_appointment_count = shared_free_appointment_count;
            }

            public void setShared_identity_card(String shared_identity_card) {
                this.shared_identity_card = shared_identity_card;
            }

            public void setShared_is_recharge_appointment(int shared_is_recharge_appointment) {
                this.shared_is_recharge_appointment = shared_is_recharge_appointment;
            }

            public void setShared_order_id(int shared_order_id) {
                this.shared_order_id = shared_order_id;
            }

            public void setShared_order_state(int shared_order_state) {
                this.shared_order_state = shared_order_state;
            }

            public void setShared_order_type(int shared_order_type) {
                this.shared_order_type = shared_order_type;
            }

            public void setShared_real_name(String shared_real_name) {
                this.shared_real_name = shared_real_name;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setUsed_points(int used_points) {
                this.used_points = used_points;
            }

            public void setUser_points(int user_points) {
                this.user_points = user_points;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setWx_nickname(String wx_nickname) {
                this.wx_nickname = wx_nickname;
            }

            /**
             * Passing null replaces the "" default, after which getWx_openid returns null.
             */
            public void setWx_openid(String wx_openid) {
                this.wx_openid = wx_openid;
            }

            /**
             * Concatenates names and values in a fixed order that differs from declaration order;
             * id_is_certify, coupon_count and the three points fields are left out, so changes to
             * them do not show in this output.
             */
            @Override
            public String toString() {
                // String values are wrapped in single quotes, so null shows as 'null' and an empty
                // string as ''; with user_type 2, oa_certify_status 0 and profession null the
                // result begins UserBean{user_type=2, oa_certify_status=0, profession='null'.
                // common_address is rendered by the list's own toString, which calls toString on
                // each element.
                return "UserBean{" +
                        "user_type=" + user_type +
                        ", oa_certify_status=" + oa_certify_status +
                        ", profession='" + profession + '\'' +
                        ", comment_count=" + comment_count +
                        ", balance=" + balance +
                        ", hometown='" + hometown + '\'' +
                        ", decade='" + decade + '\'' +
                        ", gender=" + gender +
                        ", comment_goodrate='" + comment_goodrate + '\'' +
                        ", signature='" + signature + '\'' +
                        ", owner_certify=" + owner_certify +
                        ", autonym=" + autonym +
                        ", pay_certification=" + pay_certification +
                        ", real_name='" + real_name + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", mobile_phone='" + mobile_phone + '\'' +
                        ", grade=" + grade +
                        ", nickname='" + nickname + '\'' +
                        ", id=" + id +
                        ", credit=" + credit +
                        ", age=" + age +
                        ", hobby='" + hobby + '\'' +
                        ", identity_card='" + identity_card + '\'' +
                        ", wx_openid='" + wx_openid + '\'' +
                        ", ali_userid='" + ali_userid + '\'' +
                        ", ali_nickname='" + ali_nickname + '\'' +
                        ", wx_nickname='" + wx_nickname + '\'' +
                        ", certify_one=" + certify_one +
                        ", certify_two=" + certify_two +
                        ", certify_id=" + certify_id +
                        ", shared_certify=" + shared_certify +
                        ", shared_certify_zm_state=" + shared_certify_zm_state +
                        ", shared_certify_pay_state=" + shared_certify_pay_state +
                        ", shared_order_state=" + shared_order_state +
                        ", shared_order_id=" + shared_order_id +
                        ", shared_order_type=" + shared_order_type +
                        ", shared_real_name='" + shared_real_name + '\'' +
                        ", shared_identity_card='" + shared_identity_card + '\'' +
                        ", shared_driving_number='" + shared_driving_number + '\'' +
                        ", shared_is_recharge_appointment=" + shared_is_recharge_appointment +
                        ", shared_free_appointment_count=" + shared_free_appointment_count +
                        ", common_address=" + common_address +
                        '}';
            }
        }
    }
}
