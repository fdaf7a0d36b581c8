/*
 * Describes the JSON body of a rent-car login reply as plain Java objects that Gson fills by
 * reflection. Each key is the field name unless @SerializedName gives another one. The outer bean
 * holds one data object, which groups three separate user records: one shaped by
 * UserEntry.DataBean, one with an access token, endpoint strings, a function list and a
 * registration flag, and one with profile, money and protocol values. A further nested class,
 * SfcUserInfoBean, lays out a wide record of counters, int state fields and car details across six
 * small nested classes. Nothing here validates or converts values; getters return what the parser
 * stored, and absent keys leave Java defaults (null, 0 or false).
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;

/**
 * Top-level type a caller hands to Gson for this reply. Gson's reflective adapter also walks the
 * superclass chain, so keys declared as fields in BaseRentCarBean are filled in the same pass as
 * data. Because the class implements Serializable without declaring serialVersionUID, the JVM
 * derives one from the class shape, so adding or removing members makes earlier serialized copies
 * unreadable.
 */
public class RentCarLoginBean extends BaseRentCarBean implements Serializable{

    /**
     * Stays null when the reply has no "data" key or sends it as JSON null, so callers must check
     * getData() before reaching into it.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through the result show up for every
     * holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Swaps the whole reference; passing null clears it, and later getData() calls then return
     * null.
     */
    public void setData(DataBean dataBeanListBeanX) {
        this.data = dataBeanListBeanX;
    }

    /**
     * Each of the three records is parsed on its own, and any of them may be null when its key is
     * absent. Serializable members here also rely on the generated serialVersionUID, so changing
     * this class's fields breaks reading back instances that were serialized before the change.
     */
    public static class DataBean implements Serializable {
        /**
         * Typed with UserEntry.DataBean rather than a class in this file, so the keys accepted
         * under "sfcUserInfo" follow that class's fields. For Java serialization of a DataBean
         * holding a non-null value, that class must also be Serializable, or writing throws
         * NotSerializableException.
         */
        private UserEntry.DataBean sfcUserInfo;
        /**
         * Filled from the "cdzUserInfo" key; holds the token and endpoint strings described below.
         */
        private CdzUserInfoBean cdzUserInfo;
        /**
         * Filled from the "dbcUserInfo" key; holds the camelCase profile and money values
         * described below.
         */
        private DbcUserInfoBean dbcUserInfo;

        /**
         * Unlike DataBean and its other nested classes, this class and its six nested classes do
         * not implement Serializable. Java serialization of any object graph that reaches an
         * instance throws NotSerializableException. Its snake_case field names are the JSON keys,
         * so renaming a field silently stops that key from binding.
         */
        public static class SfcUserInfoBean {
              /**
               * Primitive int: when the key is missing or sent as JSON null, Gson leaves 0 in
               * place, so a stored 0 cannot be told apart from an absent value.
               */
              private int id;
              private int user_type;
              private int gender;
              private String wx_nickname;
              private String avatar;
              private String signature;
              private String hobby;
              /**
               * Money-like values are kept as String. Gson stores a JSON number's text here, so
               * the caller must parse the text before doing arithmetic.
               */
              private String put_balance;
              private String recharge_balance;
              /**
               * Held in an int, so the largest value that fits is 2147483647. A larger number, or
               * one with a fraction, makes Gson throw a JsonSyntaxException, and the whole reply
               * fails to parse rather than just this field.
               */
              private int created_at;
              private String service_point;
              private int shared_point;
              private String shared_amount;
              private int shared_order_id;
              private int shared_is_recharge_appointment;
              /**
               * Held as text, not a number. Comparing two such values as strings orders "10"
               * before "3", so parse before comparing.
               */
              private String shared_free_appointment_count;
              private String shared_driving_number;
              private int shared_order_type;
              private String shared_identity_card;
              private String shared_allow_model;
              private String shared_licence_start_time;
              private String shared_licence_end_time;
              private String shared_real_name;
              private int shared_certify;
              private int certify_id;
              private int express_certify_id;
              /**
               * The wildcard gives Gson no element type, so elements come back as generic values.
               * A JSON object becomes a map, and a number such as 5 becomes the Double 5.0.
               * Casting an element to a specific bean type fails at runtime.
               */
              private List<?> common_address;
              private String decade;
              /**
               * Nested object under the "tailored_taxi_certify_state" key; null when absent, so
               * check it before reading its ints.
               */
              private TailoredTaxiCertifyStateBean tailored_taxi_certify_state;
              private OrderModeBean order_mode;
              private TaxiCertifyStateBean taxi_certify_state;
              /**
               * Text, unlike the int state fields around it. Compare it with equals, because == on
               * strings compares references.
               */
              private String id_is_certify;
              private String nickname;
              private int daijia_state;
              private String identity_card;
              private String real_name;
              private int certify_one;
              private int certify_two;
              private int express_certify_one;
              private int express_certify_two;
              private int oa_certify_status;
              private int owner_certify;
              private int express_owner_certify;
              private int autonym;
              private int certify_errand;
              private int pay_certification;
              private int grade;
              private int age;
              private String ali_nickname;
              private String wx_openid;
              private String hometown;
              private String profession;
              private int face_recognition;
              private String ali_userid;
              /**
               * These point and coupon counts are stored independently. Nothing in this class
               * keeps used_points, now_points and user_points consistent with each other.
               */
              private int credit;
              private int mycoupon_num;
              private int coupon_count;
              private int shared_order_state;
              private int used_points;
              private int now_points;
              private int user_points;
              /**
               * Nested object; null when the reply has no "car_info" key or sends it as JSON null.
               */
              private CarInfoBean car_info;
              private int shared_certify_zm_state;
              /**
               * Nested object; null when absent. Its ints default to 0 when it is present but
               * missing keys.
               */
              private TodayOrderNumBean today_order_num;
              /**
               * Kept as the raw text sent, with no rounding or parsing.
               */
              private String balance;
              private String mobile_phone;
              private CarStatusBean car_status;
              /**
               * An int, so a fractional value such as 98.5 in the reply makes the whole parse fail
               * with a JsonSyntaxException.
               */
              private int comment_goodrate;
              private int shared_certify_pay_state;
              private int comment_count;

            /**
             * Getters in this class return fields as stored. The setters below overwrite without
             * checks, so nothing stops negative or out-of-range values being set.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getWx_nickname() {
                return wx_nickname;
            }

            public void setWx_nickname(String wx_nickname) {
                this.wx_nickname = wx_nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public String getPut_balance() {
                return put_balance;
            }

            public void setPut_balance(String put_balance) {
                this.put_balance = put_balance;
            }

            public String getRecharge_balance() {
                return recharge_balance;
            }

            public void setRecharge_balance(String recharge_balance) {
                this.recharge_balance = recharge_balance;
            }

            public int getCreated_at() {
                return created_at;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public String getService_point() {
                return service_point;
            }

            public void setService_point(String service_point) {
                this.service_point = service_point;
            }

            public int getShared_point() {
                return shared_point;
            }

            public void setShared_point(int shared_point) {
                this.shared_point = shared_point;
            }

            public String getShared_amount() {
                return shared_amount;
            }

            public void setShared_amount(String shared_amount) {
                this.shared_amount = shared_amount;
            }

            public int getShared_order_id() {
                return shared_order_id;
            }

            public void setShared_order_id(int shared_order_id) {
                this.shared_order_id = shared_order_id;
            }

            public int getShared_is_recharge_appointment() {
                return shared_is_recharge_appointment;
            }

            public void setShared_is_recharge_appointment(int shared_is_recharge_appointment) {
                this.shared_is_recharge_appointment = shared_is_recharge_appointment;
            }

            public String getShared_free_appointment_count() {
                return shared_free_appointment_count;
            }

            public void setShared_free_appointment_count(String shared_free_appointment_count) {
                this.shared_free_appointment_count = shared_free_appointment_count;
            }

            public String getShared_driving_number() {
                return shared_driving_number;
            }

            public void setShared_driving_number(String shared_driving_number) {
                this.shared_driving_number = shared_driving_number;
            }

            public int getShared_order_type() {
                return shared_order_type;
            }

            public void setShared_order_type(int shared_order_type) {
                this.shared_order_type = shared_order_type;
            }

            public String getShared_identity_card() {
                return shared_identity_card;
            }

            public void setShared_identity_card(String shared_identity_card) {
                this.shared_identity_card = shared_identity_card;
            }

            public String getShared_allow_model() {
                return shared_allow_model;
            }

            public void setShared_allow_model(String shared_allow_model) {
                this.shared_allow_model = shared_allow_model;
            }

            public String getShared_licence_start_time() {
                return shared_licence_start_time;
            }

            public void setShared_licence_start_time(String shared_licence_start_time) {
                this.shared_licence_start_time = shared_licence_start_time;
            }

            public String getShared_licence_end_time() {
                return shared_licence_end_time;
            }

            public void setShared_licence_end_time(String shared_licence_end_time) {
                this.shared_licence_end_time = shared_licence_end_time;
            }

            public String getShared_real_name() {
                return shared_real_name;
            }

            public void setShared_real_name(String shared_real_name) {
                this.shared_real_name = shared_real_name;
            }

            public int getShared_certify() {
                return shared_certify;
            }

            public void setShared_certify(int shared_certify) {
                this.shared_certify = shared_certify;
            }

            public int getCertify_id() {
                return certify_id;
            }

            public void setCertify_id(int certify_id) {
                this.certify_id = certify_id;
            }

            public int getExpress_certify_id() {
                return express_certify_id;
            }

            public void setExpress_certify_id(int express_certify_id) {
                this.express_certify_id = express_certify_id;
            }

            /**
             * Returns the live list, or null if the key was absent; callers iterating it must
             * check for null first.
             */
            public List<?> getCommon_address() {
                return common_address;
            }

            public void setCommon_address(List<?> common_address) {
                this.common_address = common_address;
            }

            public String getDecade() {
                return decade;
            }

            public void setDecade(String decade) {
                this.decade = decade;
            }

            /**
             * May return null; the nested ints are only meaningful once this object is present.
             */
            public TailoredTaxiCertifyStateBean getTailored_taxi_certify_state() {
                return tailored_taxi_certify_state;
            }

            public void setTailored_taxi_certify_state(TailoredTaxiCertifyStateBean tailored_taxi_certify_state) {
                this.tailored_taxi_certify_state = tailored_taxi_certify_state;
            }

            public OrderModeBean getOrder_mode() {
                return order_mode;
            }

            public void setOrder_mode(OrderModeBean order_mode) {
                this.order_mode = order_mode;
            }

            public TaxiCertifyStateBean getTaxi_certify_state() {
                return taxi_certify_state;
            }

            public void setTaxi_certify_state(TaxiCertifyStateBean taxi_certify_state) {
                this.taxi_certify_state = taxi_certify_state;
            }

            /**
             * Returns the text as received; null when the key was absent.
             */
            public String getId_is_certify() {
                return id_is_certify;
            }

            public void setId_is_certify(String id_is_certify) {
                this.id_is_certify = id_is_certify;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getDaijia_state() {
                return daijia_state;
            }

            public void setDaijia_state(int daijia_state) {
                this.daijia_state = daijia_state;
            }

            public String getIdentity_card() {
                return identity_card;
            }

            public void setIdentity_card(String identity_card) {
                this.identity_card = identity_card;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getCertify_one() {
                return certify_one;
            }

            public void setCertify_one(int certify_one) {
                this.certify_one = certify_one;
            }

            public int getCertify_two() {
                return certify_two;
            }

            public void setCertify_two(int certify_two) {
                this.certify_two = certify_two;
            }

            public int getExpress_certify_one() {
                return express_certify_one;
            }

            public void setExpress_certify_one(int express_certify_one) {
                this.express_certify_one = express_certify_one;
            }

            public int getExpress_certify_two() {
                return express_certify_two;
            }

            public void setExpress_certify_two(int express_certify_two) {
                this.express_certify_two = express_certify_two;
            }

            public int getOa_certify_status() {
                return oa_certify_status;
            }

            public void setOa_certify_status(int oa_certify_status) {
                this.oa_certify_status = oa_certify_status;
            }

            public int getOwner_certify() {
                return owner_certify;
            }

            public void setOwner_certify(int owner_certify) {
                this.owner_certify = owner_certify;
            }

            public int getExpress_owner_certify() {
                return express_owner_certify;
            }

            public void setExpress_owner_certify(int express_owner_certify) {
                this.express_owner_certify = express_owner_certify;
            }

            public int getAutonym() {
                return autonym;
            }

            public void setAutonym(int autonym) {
                this.autonym = autonym;
            }

            public int getCertify_errand() {
                return certify_errand;
            }

            public void setCertify_errand(int certify_errand) {
                this.certify_errand = certify_errand;
            }

            public int getPay_certification() {
                return pay_certification;
            }

            public void setPay_certification(int pay_certification) {
                this.pay_certification = pay_certification;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getAli_nickname() {
                return ali_nickname;
            }

            public void setAli_nickname(String ali_nickname) {
                this.ali_nickname = ali_nickname;
            }

            public String getWx_openid() {
                return wx_openid;
            }

            public void setWx_openid(String wx_openid) {
                this.wx_openid = wx_openid;
            }

            public String getHometown() {
                return hometown;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public int getFace_recognition() {
                return face_recognition;
            }

            public void setFace_recognition(int face_recognition) {
                this.face_recognition = face_recognition;
            }

            public String getAli_userid() {
                return ali_userid;
            }

            public void setAli_userid(String ali_userid) {
                this.ali_userid = ali_userid;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public int getMycoupon_num() {
                return mycoupon_num;
            }

            public void setMycoupon_num(int mycoupon_num) {
                this.mycoupon_num = mycoupon_num;
            }

            public int getCoupon_count() {
                return coupon_count;
            }

            public void setCoupon_count(int coupon_count) {
                this.coupon_count = coupon_count;
            }

            public int getShared_order_state() {
                return shared_order_state;
            }

            public void setShared_order_state(int shared_order_state) {
                this.shared_order_state = shared_order_state;
            }

            public int getUsed_points() {
                return used_points;
            }

            public void setUsed_points(int used_points) {
                this.used_points = used_points;
            }

            public int getNow_points() {
                return now_points;
            }

            public void setNow_points(int now_points) {
                this.now_points = now_points;
            }

            public int getUser_points() {
                return user_points;
            }

            public void setUser_points(int user_points) {
                this.user_points = user_points;
            }

            /**
             * May return null when no car_info object was sent.
             */
            public CarInfoBean getCar_info() {
                return car_info;
            }

            public void setCar_info(CarInfoBean car_info) {
                this.car_info = car_info;
            }

            public int getShared_certify_zm_state() {
                return shared_certify_zm_state;
            }

            public void setShared_certify_zm_state(int shared_certify_zm_state) {
                this.shared_certify_zm_state = shared_certify_zm_state;
            }

            public TodayOrderNumBean getToday_order_num() {
                return today_order_num;
            }

            public void setToday_order_num(TodayOrderNumBean today_order_num) {
                this.today_order_num = today_order_num;
            }

            /**
             * Returns the balance text unchanged; callers needing a number must parse it and
             * handle a null or malformed string.
             */
            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            /**
             * May return null; check it before calling getStasus or the other CarStatusBean
             * getters.
             */
            public CarStatusBean getCar_status() {
                return car_status;
            }

            public void setCar_status(CarStatusBean car_status) {
                this.car_status = car_status;
            }

            public int getComment_goodrate() {
                return comment_goodrate;
            }

            public void setComment_goodrate(int comment_goodrate) {
                this.comment_goodrate = comment_goodrate;
            }

            public int getShared_certify_pay_state() {
                return shared_certify_pay_state;
            }

            public void setShared_certify_pay_state(int shared_certify_pay_state) {
                this.shared_certify_pay_state = shared_certify_pay_state;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            /**
             * Its certify_one, certify_two and certify_id keys share names with fields on the
             * outer record but live in separate storage, so setting one copy does not change the
             * other.
             */
            public static class TailoredTaxiCertifyStateBean {
                private int taxi_owner_certify;
                private int certify_one;
                private int certify_two;
                private int certify_id;

                public int getTaxi_owner_certify() {
                    return taxi_owner_certify;
                }

                public void setTaxi_owner_certify(int taxi_owner_certify) {
                    this.taxi_owner_certify = taxi_owner_certify;
                }

                public int getCertify_one() {
                    return certify_one;
                }

                public void setCertify_one(int certify_one) {
                    this.certify_one = certify_one;
                }

                public int getCertify_two() {
                    return certify_two;
                }

                public void setCertify_two(int certify_two) {
                    this.certify_two = certify_two;
                }

                public int getCertify_id() {
                    return certify_id;
                }

                public void setCertify_id(int certify_id) {
                    this.certify_id = certify_id;
                }
            }

            /**
             * Four ints under the "order_mode" key. Nothing here checks that start_time is not
             * after end_time, or limits which values order_type and type may hold.
             */
            public static class OrderModeBean {
                private int order_type;
                private int type;
                private int start_time;
                private int end_time;

                public int getOrder_type() {
                    return order_type;
                }

                public void setOrder_type(int order_type) {
                    this.order_type = order_type;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Returns the int as parsed. A value above 2147483647 in the reply would already
                 * have failed the parse.
                 */
                public int getStart_time() {
                    return start_time;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }
            }

            /**
             * Its keys carry a taxi_ prefix (taxi_certify_one and so on), unlike
             * TailoredTaxiCertifyStateBean. A reply using the unprefixed names leaves these fields
             * at 0.
             */
            public static class TaxiCertifyStateBean {
                private int taxi_owner_certify;
                private int taxi_certify_one;
                private int taxi_certify_two;
                private int taxi_certify_three;

                public int getTaxi_owner_certify() {
                    return taxi_owner_certify;
                }

                public void setTaxi_owner_certify(int taxi_owner_certify) {
                    this.taxi_owner_certify = taxi_owner_certify;
                }

                public int getTaxi_certify_one() {
                    return taxi_certify_one;
                }

                public void setTaxi_certify_one(int taxi_certify_one) {
                    this.taxi_certify_one = taxi_certify_one;
                }

                public int getTaxi_certify_two() {
                    return taxi_certify_two;
                }

                public void setTaxi_certify_two(int taxi_certify_two) {
                    this.taxi_certify_two = taxi_certify_two;
                }

                public int getTaxi_certify_three() {
                    return taxi_certify_three;
                }

                public void setTaxi_certify_three(int taxi_certify_three) {
                    this.taxi_certify_three = taxi_certify_three;
                }
            }

            /**
             * Three strings under the "car_info" key; each is null when its key is absent, and
             * none is checked for format.
             */
            public static class CarInfoBean {
                private String license_plate;
                private String car_color;
                private String car_version;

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

            /**
             * Two ints under the "today_order_num" key. turnover_ratio is stored as sent and not
             * derived from order_num here; a fractional ratio in the reply fails the parse.
             */
            public static class TodayOrderNumBean {
                private int order_num;
                private int turnover_ratio;

                public int getOrder_num() {
                    return order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public int getTurnover_ratio() {
                    return turnover_ratio;
                }

                public void setTurnover_ratio(int turnover_ratio) {
                    this.turnover_ratio = turnover_ratio;
                }
            }

            /**
             * Gson binds this field only to a key spelled exactly stasus, so a reply that uses any
             * other spelling leaves it at 0.
             */
            public static class CarStatusBean {
                private int stasus;
                private int online_hours_today;
                private int service_type;

                public int getStasus() {
                    return stasus;
                }

                public void setStasus(int stasus) {
                    this.stasus = stasus;
                }

                /**
                 * Whole hours only; a fractional value such as 2.5 in the reply makes the parse
                 * fail.
                 */
                public int getOnline_hours_today() {
                    return online_hours_today;
                }

                public void setOnline_hours_today(int online_hours_today) {
                    this.online_hours_today = online_hours_today;
                }

                public int getService_type() {
                    return service_type;
                }

                public void setService_type(int service_type) {
                    this.service_type = service_type;
                }
            }
        }

        /**
         * Implements Serializable, as does its list element type, so a filled instance can be
         * written with ObjectOutputStream once every element in functionList is a
         * FunctionListBean.
         */
        public static class CdzUserInfoBean implements Serializable {

            /**
             * A hyphen cannot appear in a Java identifier, so the annotation binds this field to
             * the "Access-Token" key. Gson also writes it under that key when serializing.
             * Removing the annotation would make Gson look for "AccessToken" instead.
             */
            @SerializedName("Access-Token")
            private String AccessToken;
            /**
             * Endpoint strings are stored as received, with no check that they are well-formed,
             * and are null when their keys are absent.
             */
            private String dbcUrl;
            private String sfcUrl;
            private String h5Url;
            private String websocketUrl;
            /**
             * The declared element type lets Gson build FunctionListBean objects for each entry,
             * unlike common_address above. A missing key leaves null rather than an empty list.
             */
            private List<FunctionListBean> functionList;
            /**
             * Boxed Integer, so it is null when the key is absent and 0 only when the reply sends
             * 0. Unboxing a null value into an int, as in int r = getIsRegistered(), throws
             * NullPointerException.
             */
            private Integer isRegistered;

            public String getAccessToken() {
                return AccessToken;
            }

            /**
             * Overwrites the token used for the "Access-Token" key with no checks; passing null
             * clears it.
             */
            public void setAccessToken(String s) {
                this.AccessToken = s;
            }

            public String getDbcUrl() {
                return dbcUrl;
            }

            public void setDbcUrl(String dbcUrl) {
                this.dbcUrl = dbcUrl;
            }

            public String getSfcUrl() {
                return sfcUrl;
            }

            public void setSfcUrl(String sfcUrl) {
                this.sfcUrl = sfcUrl;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getWebsocketUrl() {
                return websocketUrl;
            }

            public void setWebsocketUrl(String websocketUrl) {
                this.websocketUrl = websocketUrl;
            }

            /**
             * Returns the live list or null; callers must check for null before iterating or
             * calling size().
             */
            public List<FunctionListBean> getFunctionList() {
                return functionList;
            }

            public void setFunctionList(List<FunctionListBean> functionList) {
                this.functionList = functionList;
            }

            public Integer getIsRegistered() {
                return isRegistered;
            }

            public void setIsRegistered(Integer isRegistered) {
                this.isRegistered = isRegistered;
            }

            /**
             * One entry of the function list; all three fields are boxed or String, so each is
             * null when its key is missing.
             */
            public static class FunctionListBean implements Serializable {
                private String name;
                private String type;
                /**
                 * Boxed Integer so that an absent value is null rather than 0. Any code ordering
                 * entries by this value must handle null, or comparing by unboxing will throw.
                 */
                private Integer sort;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Returns null when the entry had no "sort" key.
                 */
                public Integer getSort() {
                    return sort;
                }

                public void setSort(Integer sort) {
                    this.sort = sort;
                }
            }
        }

        /**
         * Uses camelCase keys that match the field names. Some fields are declared after the
         * methods that use them; declaration order has no effect on how Gson binds them.
         */
        public static class DbcUserInfoBean implements Serializable {
            private int globalUserId;
            private String username;
            private String name;
            private int gender;
            private int franchiseeId;
            private String mobile;
            private String imgpath;
            private int identityapprove;
            private int auditstatus;
            private int identityFranchiseeId;
            private String companyName;
            private int isCompany;
            private int memberFranchiseeId;
            /**
             * Whole numbers only; a reply value such as 12.5 makes the parse fail. It is stored
             * separately from strMoney below, and nothing here converts one to the other.
             */
            private int remainmoney;
            private int couponSize;
            private int messageSize;

            private int isSecretProtocol;
            private int isCustomerProtocol;
            private int integrate;
            /**
             * "new" is a Java keyword and cannot name a field, so the annotation binds newX to
             * that key. A missing key leaves false. A string value is read with
             * Boolean.parseBoolean, so "yes" becomes false, and a numeric 1 fails the parse.
             */
            @SerializedName("new")
            private boolean newX;

            private String spareMobile;
            private String fuel;
            private String emissions;
            private String invitationcode;

            /**
             * Reads id, which is declared further down the class. Java lets methods use fields
             * declared later in the class body, and Gson binds id to the "id" key like any other
             * field.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private int id;


            /**
             * Returns the text as received; null when the reply had no "strMoney" key.
             */
            public String getStrMoney() {
                return strMoney;
            }

            public void setStrMoney(String strMoney) {
                this.strMoney = strMoney;
            }

            /**
             * Text, unlike remainmoney, so any formatting in the reply is kept as sent.
             */
            private String strMoney;

            /**
             * Returns the text unchanged; parse it before any arithmetic and allow for null.
             */
            public String getTotalRentHours() {
                return totalRentHours;
            }

            public void setTotalRentHours(String totalRentHours) {
                this.totalRentHours = totalRentHours;
            }

            /**
             * 累计租车时间
             */
            private String totalRentHours;

            /**
             * Returns 0 when the key was absent or null, the same as a real 0.
             */
            public int getGlobalUserId() {
                return globalUserId;
            }

            public void setGlobalUserId(int globalUserId) {
                this.globalUserId = globalUserId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getFranchiseeId() {
                return franchiseeId;
            }

            public void setFranchiseeId(int franchiseeId) {
                this.franchiseeId = franchiseeId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public int getIdentityapprove() {
                return identityapprove;
            }

            public void setIdentityapprove(int identityapprove) {
                this.identityapprove = identityapprove;
            }

            public int getAuditstatus() {
                return auditstatus;
            }

            public void setAuditstatus(int auditstatus) {
                this.auditstatus = auditstatus;
            }

            public int getIdentityFranchiseeId() {
                return identityFranchiseeId;
            }

            public void setIdentityFranchiseeId(int identityFranchiseeId) {
                this.identityFranchiseeId = identityFranchiseeId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public int getIsCompany() {
                return isCompany;
            }

            public void setIsCompany(int isCompany) {
                this.isCompany = isCompany;
            }

            public int getMemberFranchiseeId() {
                return memberFranchiseeId;
            }

            public void setMemberFranchiseeId(int memberFranchiseeId) {
                this.memberFranchiseeId = memberFranchiseeId;
            }

            /**
             * Returns the int as parsed; 0 may mean absent.
             */
            public int getRemainmoney() {
                return remainmoney;
            }

            public void setRemainmoney(int remainmoney) {
                this.remainmoney = remainmoney;
            }

            public int getCouponSize() {
                return couponSize;
            }

            public void setCouponSize(int couponSize) {
                this.couponSize = couponSize;
            }

            public int getMessageSize() {
                return messageSize;
            }

            public void setMessageSize(int messageSize) {
                this.messageSize = messageSize;
            }

            /**
             * These protocol values are plain ints; nothing here limits them to 0 or 1.
             */
            public int getIsSecretProtocol() {
                return isSecretProtocol;
            }

            public void setIsSecretProtocol(int isSecretProtocol) {
                this.isSecretProtocol = isSecretProtocol;
            }

            public int getIsCustomerProtocol() {
                return isCustomerProtocol;
            }

            public void setIsCustomerProtocol(int isCustomerProtocol) {
                this.isCustomerProtocol = isCustomerProtocol;
            }

            public int getIntegrate() {
                return integrate;
            }

            public void setIntegrate(int integrate) {
                this.integrate = integrate;
            }

            /**
             * Uses the is-prefix because the field is a primitive boolean; the matching JSON key
             * is "new".
             */
            public boolean isNewX() {
                return newX;
            }

            public void setNewX(boolean newX) {
                this.newX = newX;
            }

            public String getSpareMobile() {
                return spareMobile;
            }

            public void setSpareMobile(String spareMobile) {
                this.spareMobile = spareMobile;
            }

            public String getFuel() {
                return fuel;
            }

            public void setFuel(String fuel) {
                this.fuel = fuel;
            }

            public String getEmissions() {
                return emissions;
            }

            public void setEmissions(String emissions) {
                this.emissions = emissions;
            }

            /**
             * Returns the code as text, or null when no "invitationcode" key was present.
             */
            public String getInvitationcode() {
                return invitationcode;
            }

            public void setInvitationcode(String invitationcode) {
                this.invitationcode = invitationcode;
            }
        }

        /**
         * Returns the instance Gson built from the "sfcUserInfo" key, or null when it was absent.
         */
        public UserEntry.DataBean getSfcUserInfo() {
            return sfcUserInfo;
        }

        public void setSfcUserInfo(UserEntry.DataBean sfcUserInfo) {
            this.sfcUserInfo = sfcUserInfo;
        }


        /**
         * May return null. The token and endpoint strings are reachable only through this object,
         * so check it first.
         */
        public CdzUserInfoBean getCdzUserInfo() {
            return cdzUserInfo;
        }

        public void setCdzUserInfo(CdzUserInfoBean cdzUserInfo) {
            this.cdzUserInfo = cdzUserInfo;
        }

        /**
         * May return null when the reply had no "dbcUserInfo" object.
         */
        public DbcUserInfoBean getDbcUserInfo() {
            return dbcUserInfo;
        }

        /**
         * Replaces the stored reference without copying, so later changes to the passed object
         * show through this bean.
         */
        public void setDbcUserInfo(DbcUserInfoBean dbcUserInfo) {
            this.dbcUserInfo = dbcUserInfo;
        }
    }
}
