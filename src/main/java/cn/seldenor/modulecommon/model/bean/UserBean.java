/*
 * Models a user record as three nested levels: UserBean holds a DataBean, which holds token,
 * user_sig, a count and a UserInnerBean of profile, account and shared-order fields. Every level
 * implements Serializable, so the whole tree can be written with Java serialization as long as the
 * objects in common_address can be too. All access is plain get and set, with no validation,
 * copying or derived values. Only user_sig, wx_openid and ali_userid start as empty strings; the
 * other reference fields start null.
 */
package cn.seldenor.modulecommon.model.bean;

import com.galtenex.baselibrary.model.bean.BaseJsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before the change then fail to read back with
 * InvalidClassException. The same holds for both nested classes.
 */
public class UserBean extends BaseJsonBean implements Serializable {

    /**
     * Starts null and stays so until setData runs. getData then returns null, so callers must
     * check it before reading token or user.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; its token and user come with it, and nothing is kept from the
     * old one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean holds no reference to an enclosing UserBean and can be
     * serialized or passed on alone.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until setToken is called. Unlike user_sig it has no empty-string default, so a null
         * check and an isEmpty check behave differently for the two fields.
         */
        private String token;
        /**
         * Public with no getter or setter, so it is read and written directly; an unset count is
         * 0.
         */
        public int emergency_contacts_num;
        /**
         * Starts as an empty string, so getUser_sig returns "" rather than null until a setter
         * call. setUser_sig(null) still stores null, because the setter checks nothing.
         */
        private String user_sig = "";
        /**
         * Null until setUser. Every profile read goes through getUser(), so that result needs a
         * null check first.
         */
        private UserInnerBean user;

        public String getToken() {
            return token;
        }

        public UserInnerBean getUser() {
            return user;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(UserInnerBean user) {
            this.user = user;
        }

        /**
         * Overwrites the empty-string default; passing null makes getUser_sig return null.
         */
        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        /**
         * Also static nested and Serializable. Its int fields start at 0 and its other String
         * fields at null, so an unset number cannot be told apart from a real 0.
         */
        public static class UserInnerBean implements Serializable{

            /**
             * id is a String, while shared_order_id and certify_id are ints. Compare id values
             * with equals, since == checks only identity.
             */
            private String id;
            private String nickname;
            private String avatar;
            private String mobile_phone;
            private String real_name;
            private String identity_card;
            private int gender;
            private int age;
            private String hometown;
            private String decade;
            private String profession;
            private String hobby;
            private String signature;
            private int grade;
            private int comment_count;
            private int credit;
            /**
             * Money is held as a double, so decimal amounts are approximate: 0.1 + 0.2 gives
             * 0.30000000000000004. This matters when comparing or summing balances.
             */
            private double balance;
            /**
             * An int holds at most 2147483647; a larger value cannot be stored here without
             * changing the type.
             */
            private int created_at;
            /**
             * Kept as a String rather than a number, so any arithmetic on it needs a parse, which
             * can throw NumberFormatException.
             */
            private String comment_goodrate;
            /**
             * wx_openid and ali_userid start as "" while wx_nickname and ali_nickname start null,
             * so the same emptiness check does not fit both kinds.
             */
            private String wx_openid = "";
            private String wx_nickname;
            private String ali_userid = "";
            private String ali_nickname;
            private int autonym;
            private String shared_driving_number;
            private String shared_real_name;
            private int shared_certify;
            private int shared_order_type;
            private int shared_certify_pay_state;
            private String shared_identity_card;
            private int shared_is_recharge_appointment;
            private int shared_free_appointment_count;
            private int shared_certify_zm_state;
            private int shared_order_id;
            private int shared_order_state;
            private int certify_one;
            private int certify_two;
            private int owner_certify;
            private int certify_id;
            private int mycoupon_num;
            private int pay_certification;
            /**
             * Holds whatever list reference was last set and is null until then. For serialization
             * to succeed, the list and each of its elements must be Serializable; otherwise
             * writing throws NotSerializableException.
             */
            private List<CommonAddressBean> common_address;

            /**
             * Each getter returns its field as stored, with no defaults filled in and nothing
             * computed.
             */
            public int getAge() {
                return age;
            }

            public String getAli_nickname() {
                return ali_nickname;
            }

            public String getAli_userid() {
                return ali_userid;
            }

            public int getAutonym() {
                return autonym;
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * Returns the stored double unrounded; any formatting for display is up to the caller.
             */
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
             * Returns the stored list itself, not a copy, so a caller who adds or removes entries
             * changes this bean's state. Returns null if the list was never set.
             */
            public List<CommonAddressBean> getCommon_address() {
                return common_address;
            }

            public int getCreated_at() {
                return created_at;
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

            /**
             * Returns the String id, which is null if it was never set.
             */
            public String getId() {
                return id;
            }

            public String getIdentity_card() {
                return identity_card;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public int getMycoupon_num() {
                return mycoupon_num;
            }

            public String getNickname() {
                return nickname;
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

            public String getWx_nickname() {
                return wx_nickname;
            }

            /**
             * Returns "" until setWx_openid runs, then whatever was passed, null included.
             */
            public String getWx_openid() {
                return wx_openid;
            }

            /**
             * Setters store their argument without checks, so a negative age or an unknown code is
             * kept as given.
             */
            public void setAge(int age) {
                this.age = age;
            }

            public void setAli_nickname(String ali_nickname) {
                this.ali_nickname = ali_nickname;
            }

            /**
             * Works like setWx_openid: passing null overwrites the empty default.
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

            /**
             * Accepts any double, including negative values and NaN; nothing here rejects them.
             */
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
             * Stores the caller's list reference, so later changes made through that reference
             * show up in getCommon_address.
             */
            public void setCommon_address(List<CommonAddressBean> common_address) {
                this.common_address = common_address;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setIdentity_card(String identity_card) {
                this.identity_card = identity_card;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public void setMycoupon_num(int mycoupon_num) {
                this.mycoupon_num = mycoupon_num;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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

            /**
             * Takes an int, while setId takes a String, so the two kinds of id are not
             * interchangeable.
             */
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

            public void setWx_nickname(String wx_nickname) {
                this.wx_nickname = wx_nickname;
            }

            /**
             * Passing null here replaces the empty-string default, after which getWx_openid
             * returns null.
             */
            public void setWx_openid(String wx_openid) {
                this.wx_openid = wx_openid;
            }
        }
    }
}
