/*
 * Carries a car-rental fee breakdown as plain values: RentCarAlFeeCalc wraps one DataBean holding
 * overall amounts, discount amounts, branch and model strings, plan dates, coupon data and a list
 * of per-day OrderFareItemListBean entries. Values go in through setters and come out through
 * getters unchanged; no total is computed or checked against its parts here. Amounts are doubles
 * defaulting to 0.0, counts are ints defaulting to 0, and strings and lists default to null.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to what BaseRentCarBean provides; it stays null until setData is
 * called.
 */
public class RentCarAlFeeCalc extends BaseRentCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it can be built without an outer instance; serializing it also
     * needs its two lists and their contents to be serializable at run time.
     */
    public static class DataBean implements Serializable{

        /**
         * Amounts are doubles, so 0.1 + 0.2 yields 0.30000000000000004; this bean does no
         * rounding, so display or comparison to currency precision happens wherever the values are
         * used.
         */
        private double actualPayFare;
        private String batteryLift;
        private double prePayFare;
        private String branchModelId;
        private double baseServiceFare;
        private double baseFare;
        /**
         * planStartDate and planEndDate are raw strings; no format is enforced and no order
         * between them is checked, so an end before the start is stored as is.
         */
        private String planStartDate;
        private double discountFare;
        private String planEndDate;
        private String branchName;
        private String branchId;
        /**
         * totalFare is stored, not derived; it need not equal baseFare plus service fares minus
         * discounts unless whoever fills the bean makes it so.
         */
        private double totalFare;
        private double totalFullDayDiscountMoney;
        /**
         * Kept apart from the plan dates; nothing here derives it from them or ties it to the size
         * of orderFareItemList.
         */
        private int days;
        private double couponDiscountFare;
        private double activityDiscountFare;
        private String branchModelName;
        /**
         * The setter stores the reference and the getter returns the same list, so edits through
         * either show up here; it is null rather than empty when never set.
         */
        private List<OrderFareItemListBean> orderFareItemList;
        /**
         * Coupon ids as strings; duplicates and null entries are kept because the list is stored
         * as given.
         */
        private List<String> passCouponIdList;
        private String couponId;
        private String couponName;
        /**
         * Defaults to 0 and has no link to days; a value larger than days is accepted.
         */
        private int couponDays;
        private double memberDiscountPrice;
         /**
          * memberPriceDesc and introduce are free text with no length or content rule applied.
          */
         private String   memberPriceDesc;
        /**
         * memberDiscount and memberDiscountPrice are separate doubles; no formula here links them
         * to each other or to the other fares.
         */
        private double memberDiscount;
        private String   introduce;
        /**
         * visitGetCarFare, visitReturnCarFare and arrangeFare are extra charges held separately
         * and are not added into totalFare or actualPayFare by this class.
         */
        private double   visitGetCarFare;
        private double  visitReturnCarFare;
        private double   arrangeFare;

        public double getActivityDiscountFare() {
            return activityDiscountFare;
        }

        public double getActualPayFare() {
            return actualPayFare;
        }

        public double getArrangeFare() {
            return arrangeFare;
        }

        public double getBaseFare() {
            return baseFare;
        }

        public double getBaseServiceFare() {
            return baseServiceFare;
        }

        public String getBatteryLift() {
            return batteryLift;
        }

        public String getBranchId() {
            return branchId;
        }

        public String getBranchModelId() {
            return branchModelId;
        }

        public String getBranchModelName() {
            return branchModelName;
        }

        public String getBranchName() {
            return branchName;
        }

        public int getCouponDays() {
            return couponDays;
        }

        public double getCouponDiscountFare() {
            return couponDiscountFare;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getDays() {
            return days;
        }

        public double getDiscountFare() {
            return discountFare;
        }

        public String getIntroduce() {
            return introduce;
        }

        public double getMemberDiscount() {
            return memberDiscount;
        }

        public double getMemberDiscountPrice() {
            return memberDiscountPrice;
        }

        public String getMemberPriceDesc() {
            return memberPriceDesc;
        }

        public List<OrderFareItemListBean> getOrderFareItemList() {
            return orderFareItemList;
        }

        public List<String> getPassCouponIdList() {
            return passCouponIdList;
        }

        public String getPlanEndDate() {
            return planEndDate;
        }

        public String getPlanStartDate() {
            return planStartDate;
        }

        public double getPrePayFare() {
            return prePayFare;
        }

        public double getTotalFare() {
            return totalFare;
        }

        public double getTotalFullDayDiscountMoney() {
            return totalFullDayDiscountMoney;
        }

        public double getVisitGetCarFare() {
            return visitGetCarFare;
        }

        public double getVisitReturnCarFare() {
            return visitReturnCarFare;
        }

        public void setActivityDiscountFare(double activityDiscountFare) {
            this.activityDiscountFare = activityDiscountFare;
        }

        public void setActualPayFare(double actualPayFare) {
            this.actualPayFare = actualPayFare;
        }

        public void setArrangeFare(double arrangeFare) {
            this.arrangeFare = arrangeFare;
        }

        public void setBaseFare(double baseFare) {
            this.baseFare = baseFare;
        }

        public void setBaseServiceFare(double baseServiceFare) {
            this.baseServiceFare = baseServiceFare;
        }

        public void setBatteryLift(String batteryLift) {
            this.batteryLift = batteryLift;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public void setBranchModelId(String branchModelId) {
            this.branchModelId = branchModelId;
        }

        public void setBranchModelName(String branchModelName) {
            this.branchModelName = branchModelName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCouponDays(int couponDays) {
            this.couponDays = couponDays;
        }

        public void setCouponDiscountFare(double couponDiscountFare) {
            this.couponDiscountFare = couponDiscountFare;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDiscountFare(double discountFare) {
            this.discountFare = discountFare;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setMemberDiscount(double memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public void setMemberDiscountPrice(double memberDiscountPrice) {
            this.memberDiscountPrice = memberDiscountPrice;
        }

        public void setMemberPriceDesc(String memberPriceDesc) {
            this.memberPriceDesc = memberPriceDesc;
        }

        public void setOrderFareItemList(List<OrderFareItemListBean> orderFareItemList) {
            this.orderFareItemList = orderFareItemList;
        }

        public void setPassCouponIdList(List<String> passCouponIdList) {
            this.passCouponIdList = passCouponIdList;
        }

        public void setPlanEndDate(String planEndDate) {
            this.planEndDate = planEndDate;
        }

        public void setPlanStartDate(String planStartDate) {
            this.planStartDate = planStartDate;
        }

        public void setPrePayFare(double prePayFare) {
            this.prePayFare = prePayFare;
        }

        public void setTotalFare(double totalFare) {
            this.totalFare = totalFare;
        }

        public void setTotalFullDayDiscountMoney(double totalFullDayDiscountMoney) {
            this.totalFullDayDiscountMoney = totalFullDayDiscountMoney;
        }

        public void setVisitGetCarFare(double visitGetCarFare) {
            this.visitGetCarFare = visitGetCarFare;
        }

        public void setVisitReturnCarFare(double visitReturnCarFare) {
            this.visitReturnCarFare = visitReturnCarFare;
        }

        /**
         * One entry of orderFareItemList; like its parent it only stores values, so the per-day
         * amounts need not add up to the parent's totals.
         */
        public static class OrderFareItemListBean implements Serializable{

            /**
             * Not parsed; two entries with the same date string are both kept in the list.
             */
            private String useDate;
            private double actualPayAmount;
            private double basicServiceFee;
            private double fullDayAmount;
            private double memberDiscountAmount;
            private double activityDayAmount;

            public double getActivityDayAmount() {
                return activityDayAmount;
            }

            public double getActualPayAmount() {
                return actualPayAmount;
            }

            public double getBasicServiceFee() {
                return basicServiceFee;
            }

            public double getFullDayAmount() {
                return fullDayAmount;
            }

            public double getMemberDiscountAmount() {
                return memberDiscountAmount;
            }

            public String getUseDate() {
                return useDate;
            }

            public void setActivityDayAmount(double activityDayAmount) {
                this.activityDayAmount = activityDayAmount;
            }

            public void setActualPayAmount(double actualPayAmount) {
                this.actualPayAmount = actualPayAmount;
            }

            public void setBasicServiceFee(double basicServiceFee) {
                this.basicServiceFee = basicServiceFee;
            }

            public void setFullDayAmount(double fullDayAmount) {
                this.fullDayAmount = fullDayAmount;
            }

            public void setMemberDiscountAmount(double memberDiscountAmount) {
                this.memberDiscountAmount = memberDiscountAmount;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }
        }
    }}
