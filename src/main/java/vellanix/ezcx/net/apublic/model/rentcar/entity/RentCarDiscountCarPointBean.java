/*
 * Describes a response that pairs one coupon with the branches and dates it relates to. The outer
 * bean holds a DataBean, which holds a CouponBean, a status string, a list of BranchIdBean entries
 * and a list of date strings. The Gson SerializedName annotation shows these beans are mapped from
 * JSON by Gson, which matches JSON keys to field names, so renaming a field changes which key it
 * reads. Many coupon fields are typed Object and take whatever JSON value arrives, while
 * BranchIdBean is a flat set of strings. Of the nested classes, only BranchIdBean is Serializable.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 折扣车积分与可以领取的优惠券
 */

public class RentCarDiscountCarPointBean extends BaseRentCarBean {

    /**
     * Null when nothing filled it, so callers reading getData().getCoupon() must check each step
     * for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested container. Its branchId is a typed list of BranchIdBean, whereas the coupon's own
     * branchId field is an untyped Object, so the two are read differently.
     */
    public static class DataBean {

        /**
         * A single coupon, not a list, unlike the data list in RentCarCouponBean.
         */
        private CouponBean coupon;
        private String status;
        /**
         * Stored and returned by reference. It may be null or empty independently of date.
         */
        private List<BranchIdBean> branchId;
        /**
         * Raw strings with no parsing, kept in the order the JSON array listed them.
         */
        private List<String> date;

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<BranchIdBean> getBranchId() {
            return branchId;
        }

        public void setBranchId(List<BranchIdBean> branchId) {
            this.branchId = branchId;
        }

        public List<String> getDate() {
            return date;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        /**
         * Coupon record in which many fields are typed Object. Gson fills such a field with a
         * String, a Double, a list, a map or null depending on the JSON value, so callers must
         * test the runtime type before casting. A JSON number arrives as a Double even when it
         * looks whole: 5 in the JSON gives 5.0.
         */
        public static class CouponBean {

            /**
             * Fields that are Strings in RentCarCouponBean.DataBean, such as iseffective, types,
             * usedTime, actualValue and orderId, are Object here, so code shared between the two
             * beans cannot read them the same way.
             */
            private Object iseffective;
            private Object discount;
            private String status;
            private Object types;
            private Object usedTime;
            private Object actualValue;
            private Object orderId;
            /**
             * The int and double fields (orderMoney, astrict, credit, cpnType, couponMoney,
             * couponDays) stay 0 when the JSON omits them, so an absent value reads as zero.
             */
            private int orderMoney;
            private String customerId;
            private Object channel;
            private String id;
            private Object instructions;
            private Object planusingstartdate;
            private double astrict;
            private String expireTime;
            private double credit;
            /**
             * Untyped, so a JSON array of branch objects would arrive as a list of maps rather
             * than BranchIdBean entries. The typed branch list is DataBean.branchId.
             */
            private Object branchId;
            private String startTime;
            private Object adcode;
            private String cpnEmploy;
            private Object planusingenddate;
            private Object ceiling;
            private Object branchName;
            private String cpnName;
            private String cpnNo;
            private Object userId;
            /**
             * An int here but a String in RentCarCouponBean.DataBean, so the same coupon type must
             * be converted when moved between the beans.
             */
            private int cpnType;
            private int couponMoney;
            private int couponDays;
            private String couponStatus;
            private Object isActivity;
            /**
             * Maps the JSON key "code" onto codeX. The Java accessors are getCodeX and setCodeX,
             * while the JSON key stays "code".
             */
            @SerializedName("code")
            private Object codeX;

            public Object getIseffective() {
                return iseffective;
            }

            public void setIseffective(Object iseffective) {
                this.iseffective = iseffective;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getTypes() {
                return types;
            }

            public void setTypes(Object types) {
                this.types = types;
            }

            public Object getUsedTime() {
                return usedTime;
            }

            public void setUsedTime(Object usedTime) {
                this.usedTime = usedTime;
            }

            public Object getActualValue() {
                return actualValue;
            }

            public void setActualValue(Object actualValue) {
                this.actualValue = actualValue;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public int getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(int orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public Object getChannel() {
                return channel;
            }

            public void setChannel(Object channel) {
                this.channel = channel;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getInstructions() {
                return instructions;
            }

            public void setInstructions(Object instructions) {
                this.instructions = instructions;
            }

            public Object getPlanusingstartdate() {
                return planusingstartdate;
            }

            public void setPlanusingstartdate(Object planusingstartdate) {
                this.planusingstartdate = planusingstartdate;
            }

            public double getAstrict() {
                return astrict;
            }

            public void setAstrict(double astrict) {
                this.astrict = astrict;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public double getCredit() {
                return credit;
            }

            public void setCredit(double credit) {
                this.credit = credit;
            }

            public Object getBranchId() {
                return branchId;
            }

            public void setBranchId(Object branchId) {
                this.branchId = branchId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public Object getAdcode() {
                return adcode;
            }

            public void setAdcode(Object adcode) {
                this.adcode = adcode;
            }

            public String getCpnEmploy() {
                return cpnEmploy;
            }

            public void setCpnEmploy(String cpnEmploy) {
                this.cpnEmploy = cpnEmploy;
            }

            public Object getPlanusingenddate() {
                return planusingenddate;
            }

            public void setPlanusingenddate(Object planusingenddate) {
                this.planusingenddate = planusingenddate;
            }

            public Object getCeiling() {
                return ceiling;
            }

            public void setCeiling(Object ceiling) {
                this.ceiling = ceiling;
            }

            public Object getBranchName() {
                return branchName;
            }

            public void setBranchName(Object branchName) {
                this.branchName = branchName;
            }

            public String getCpnName() {
                return cpnName;
            }

            public void setCpnName(String cpnName) {
                this.cpnName = cpnName;
            }

            public String getCpnNo() {
                return cpnNo;
            }

            public void setCpnNo(String cpnNo) {
                this.cpnNo = cpnNo;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public int getCpnType() {
                return cpnType;
            }

            public void setCpnType(int cpnType) {
                this.cpnType = cpnType;
            }

            public int getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(int couponMoney) {
                this.couponMoney = couponMoney;
            }

            public int getCouponDays() {
                return couponDays;
            }

            public void setCouponDays(int couponDays) {
                this.couponDays = couponDays;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public Object getIsActivity() {
                return isActivity;
            }

            public void setIsActivity(Object isActivity) {
                this.isActivity = isActivity;
            }

            /**
             * Returns whatever Gson placed under "code": a String, a Double, a list, a map or
             * null.
             */
            public Object getCodeX() {
                return codeX;
            }

            public void setCodeX(Object codeX) {
                this.codeX = codeX;
            }
        }

        /**
         * One branch entry. It is Serializable and all its fields are Strings, so a single entry
         * can be written with Java serialization without its enclosing DataBean, which is not
         * Serializable.
         */
        public static class BranchIdBean implements Serializable {

            private String id;
            private String branchName;
            /**
             * Latitude and longitude are strings, so a caller needing numbers must parse them and
             * handle null or non-numeric text itself.
             */
            private String latitude;
            private String position;
            private String showName;
            private String contractTel;
            private String contact;
            private String modelId;
            private String longitude;
            /**
             * vehicleNum is also a string, so counts must be parsed before they can be compared or
             * summed.
             */
            private String vehicleNum;
            private String vehicleModelId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBranchName() {
                return branchName;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getContractTel() {
                return contractTel;
            }

            public void setContractTel(String contractTel) {
                this.contractTel = contractTel;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getVehicleModelId() {
                return vehicleModelId;
            }

            public void setVehicleModelId(String vehicleModelId) {
                this.vehicleModelId = vehicleModelId;
            }
        }
    }
}
