/*
 * Holds one member's profile inside a single data object: membership type, level, card number,
 * phone, points, a selection flag, a VIN value and three user-kind flags. The same DataBean is
 * also the element type of the member list bean, so a single record and a list entry share one
 * shape. Each accessor only reads or writes its field; ints default to 0 and flags to false until
 * set.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

public class RentCarMemberInfoBean extends BaseRentCarBean {

    /**
     * Null until setData runs; check it before reading any member field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean implements Serializable {

        private int workType;          // 工作类型

        private String type;           // 会员类型
        /**
         * level is text while memberLevel is an int. The two are stored separately, and nothing
         * keeps them in step.
         */
        private String level;          // 会员级别
        private String card_no;        // 会员卡
        private int memberLevel;       // 等级
        /**
         * ismember, experienceUser, memberUser and moreMemberUser are independent flags. None is
         * derived from another, so more than one can be true at once.
         */
        private boolean ismember;      // 是否是会员
        private String phone;          // 手机号
        /**
         * Points are an int, so a value above 2147483647 cannot be held.
         */
        private int integral;          // 历史总积分
        /**
         * The accessors are isSelect() and setSelect(), not isIsSelect(), so the bean property is
         * named select rather than after the field.
         */
        private boolean isSelect;      //false 未选中；       true :选中
        private String vin;           // VIN卡的值

        private boolean experienceUser;  //体验用户
        private boolean memberUser;      //会员用户
        private boolean moreMemberUser;

        public int getIntegral() {
            return integral;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getLevel() {
            return level;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isIsmember() {
            return ismember;
        }

        public String getType() {
            return type;
        }

        public String getVin() {
            return vin;
        }

        public int getWorkType() {
            return workType;
        }

        public boolean isExperienceUser() {
            return experienceUser;
        }

        public void setExperienceUser(boolean experienceUser) {
            this.experienceUser = experienceUser;
        }

        public boolean isMemberUser() {
            return memberUser;
        }

        public void setMemberUser(boolean memberUser) {
            this.memberUser = memberUser;
        }

        public boolean isMoreMemberUser() {
            return moreMemberUser;
        }

        public void setMoreMemberUser(boolean moreMemberUser) {
            this.moreMemberUser = moreMemberUser;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setIsmember(boolean ismember) {
            this.ismember = ismember;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }
    }
}
