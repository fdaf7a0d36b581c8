/*
 * Holds a list of car-rental coupon records. The outer bean keeps the list under data, and each
 * DataBean entry is a flat record of strings, doubles and ints behind plain getters and setters.
 * Nothing is computed or checked here: values are stored and returned exactly as given. DataBean
 * is Serializable and its fields are only String, double and int, so a single entry can be written
 * with Java serialization without needing any other Serializable type.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用车券
 */

public class RentCarCouponBean extends BaseRentCarBean {

    /**
     * Null until it is set, so callers must check it before iterating. A never-set list (null) and
     * an empty list are distinct states.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon record. It is Serializable so a single entry can be handed on by itself, and
     * because every field is a String or a primitive, writing it needs nothing further.
     */
    public static class DataBean implements Serializable{

        /**
         * Money-like values are stored in mixed types: actualValue and ceiling are text, astrict,
         * credit, discount and displayMoney are doubles, and orderMoney is an int. Any arithmetic
         * across them needs explicit parsing or conversion first.
         */
        private String actualValue;
        private String adcode;
        /**
         * Primitive fields default to 0 when never set, so a getter returning 0 cannot tell an
         * absent value from a real zero. The String fields return null instead.
         */
        private double astrict;
        private String branchName;
        private String ceiling;
        private int couponDays;
        private String couponId;
        private String couponStatus;
        private String couponUrl;
        private String cpnEmploy;
        private String cpnName;
        private String cpnNo;
        /**
         * cpnType is a String here, an int in the coupon of RentCarDiscountCarPointBean, and a
         * String again in RentCarGlobalGoodsInfoBean, so copying it between these beans needs a
         * conversion.
         */
        private String cpnType;
        private double credit;
        private String customerId;
        private double discount;
        private double displayMoney;
        /**
         * The date and time fields (expireTime, the planusing dates, startTime, usedTime) are kept
         * as unparsed strings, and no format is enforced on them.
         */
        private String expireTime;
        private String id;
        private String instructions;
        /**
         * isSuperposition and iseffective are strings here, unlike the int isSuperposition of
         * RentCarGlobalGoodsInfoBean, so flag checks must compare text rather than numbers.
         */
        private String isSuperposition;
        private String iseffective;
        private String orderId;
        private int orderMoney;
        private String planusingenddate;
        private String planusingstartdate;
        private String startTime;
        private String status;
        private String types;
        private String usedTime;
        private String userId;

        public String getActualValue() {
            return actualValue;
        }

        public String getAdcode() {
            return adcode;
        }

        public double getAstrict() {
            return astrict;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCeiling() {
            return ceiling;
        }

        public int getCouponDays() {
            return couponDays;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public String getCpnEmploy() {
            return cpnEmploy;
        }

        public String getCpnName() {
            return cpnName;
        }

        public String getCpnNo() {
            return cpnNo;
        }

        public String getCpnType() {
            return cpnType;
        }

        public double getCredit() {
            return credit;
        }

        public String getCustomerId() {
            return customerId;
        }

        public double getDiscount() {
            return discount;
        }

        public double getDisplayMoney() {
            return displayMoney;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getIsSuperposition() {
            return isSuperposition;
        }

        public String getIseffective() {
            return iseffective;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderMoney() {
            return orderMoney;
        }

        public String getPlanusingenddate() {
            return planusingenddate;
        }

        public String getPlanusingstartdate() {
            return planusingstartdate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTypes() {
            return types;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Each setter stores its value as given, with no range, null or format check, so any
         * validation must happen before calling it.
         */
        public void setActualValue(String actualValue) {
            this.actualValue = actualValue;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setAstrict(double astrict) {
            this.astrict = astrict;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCeiling(String ceiling) {
            this.ceiling = ceiling;
        }

        public void setCouponDays(int couponDays) {
            this.couponDays = couponDays;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public void setCpnEmploy(String cpnEmploy) {
            this.cpnEmploy = cpnEmploy;
        }

        public void setCpnName(String cpnName) {
            this.cpnName = cpnName;
        }

        public void setCpnNo(String cpnNo) {
            this.cpnNo = cpnNo;
        }

        public void setCpnType(String cpnType) {
            this.cpnType = cpnType;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setDisplayMoney(double displayMoney) {
            this.displayMoney = displayMoney;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setIsSuperposition(String isSuperposition) {
            this.isSuperposition = isSuperposition;
        }

        public void setIseffective(String iseffective) {
            this.iseffective = iseffective;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderMoney(int orderMoney) {
            this.orderMoney = orderMoney;
        }

        public void setPlanusingenddate(String planusingenddate) {
            this.planusingenddate = planusingenddate;
        }

        public void setPlanusingstartdate(String planusingstartdate) {
            this.planusingstartdate = planusingstartdate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setUsedTime(String usedTime) {
            this.usedTime = usedTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
