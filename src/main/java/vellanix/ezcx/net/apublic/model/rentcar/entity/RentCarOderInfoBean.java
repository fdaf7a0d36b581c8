/*
 * Holds the details of one rent-car order in a plain data holder. The outer class adds a single
 * `data` reference to whatever `BaseRentCarBean` supplies, and the nested `DataBean` carries the
 * order fields. `DataBean` is `Serializable` and is also the element type of
 * `RentCarOrderListBean.DataBean.records`, so any change to its fields affects both single-order
 * and list results. No method computes or checks anything: each getter returns the stored field,
 * and each setter overwrites it. Callers must therefore handle missing values (null strings, zero
 * numbers) and parse numeric text themselves.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * The outer wrapper itself declares only the nested payload. Anything else it exposes comes from
 * `BaseRentCarBean`.
 */
public class RentCarOderInfoBean extends BaseRentCarBean{

    /**
     * Stays null until `setData` is called, so callers must check it before reading order fields.
     * For example, `getData().getOrderno()` throws `NullPointerException` on a fresh instance.
     */
    private DataBean data;

    /**
     * Returns the stored `DataBean` reference itself. Changes made through the returned object are
     * seen by every holder of this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared `static`, so it can be created without an outer instance, which is how
     * `RentCarOrderListBean` builds a list of them. It implements `Serializable`, so all its
     * fields (strings and primitives) can go through Java serialization. It declares no
     * `serialVersionUID`, so adding or removing a field changes the computed one.
     */
    public static class DataBean implements Serializable{
        /**
         * Cost and fee fields such as this one are stored as `String`, not as numbers. Any
         * arithmetic needs a parse, and an unset value is null, so
         * `Double.parseDouble(getActualpaymentcost())` throws `NullPointerException` before
         * anything is set.
         */
        private String actualpaymentcost;
        private String address;
        private String arrivalDate;
        private String basicServiceFee;
        private String batteryLift;
        private String billingNodeDate;
        private String carColor;
        private String carName;
        private String carRentalServiceCharges;
        private String chargingenddate;
        private String chargingstartdate;
        private String couponPrice;
        private String createdate;
        private String customerid;
        private String drivingLicenseUrl;
        private String electricityFee;
        /**
         * An `int` field defaults to 0 when never set. A caller cannot tell "not provided" from a
         * real 0; the same holds for the other `int` and `double` fields.
         */
        private int franchiseeId;
        private String fuelFee;
        private String giveCarAddress;
        /**
         * Coordinates are kept as text, like the other Lat/Lng pairs. A value such as "31.23" must
         * be parsed before any distance or map use.
         */
        private String giveCarLat;
        private String giveCarLng;
        private String giveCarPrice;
        /**
         * The order `id` is a `String`, while `vehicleid`, `rentbranchid` and the other branch and
         * park ids below are `int`. Code that joins or compares them must convert one side.
         */
        private String id;
        private String introduction;
        private int isOpenInvioce;
        private int isSendMessage;
        private int isevent;
        private String maintenanceCosts;
        /**
         * Unlike `couponPrice`, `ordercost` and the other money fields, this one is a `double`.
         * Summing it with them needs a parse of the strings, and it reads 0.0 when absent.
         */
        private double memberDiscountPrice;
        private String modifydate;
        private String ordercost;
        private String orderdiscountcost;
        private String orderno;
        /**
         * Order status and type are raw `int` codes. Nothing in this class maps them to names or
         * limits their range, so any `int` can be stored.
         */
        private int orderstatus;
        private String ordertime;
        private int ordertype;
        private String outTradeNo;
        private String payType;
        private String planusingenddate;
        private String planusingstartdate;
        private String recoveryCarAddress;
        private String recoveryCarLat;
        private String recoveryCarLng;
        private String recoveryCarPrice;
        private String refundState;
        private String rentBranchName;
        private String rentParkName;
        /**
         * The rent-side ids here and the return-side ids further down are independent fields.
         * Setting one pair does not update the other, even when pickup and return are at the same
         * place.
         */
        private int rentbranchid;
        private int rentparkid;
        private String returnBranchName;
        private String returnLat;
        private String returnLng;
        private String returnParkName;
        /**
         * Residual battery is a `double`, but residual miles beside it is a `String`. Reading both
         * for one display needs two different conversions.
         */
        private double returnResidualBattery;
        private String returnResidualMiles;
        private int returnbranchid;
        private int returnparkid;
        private String serialnumber;
        private String specialPrice;
        /**
         * The same field name and type also appear in `RentCarOderTipBean.DataBean`. Code copying
         * between the two beans can move the `double` directly.
         */
        private double surplusPercent;
        private String surplusResidualMiles;
        private String takeLat;
        private String takeLng;
        /**
         * The take-side fields mirror the return-side fields above. Comparing
         * `takeResidualBattery` 80.0 with `returnResidualBattery` 35.5 gives a difference of 44.5,
         * all in `double`.
         */
        private double takeResidualBattery;
        private String takeResidualMiles;
        private String timeoutFree;
        private String vehicleModelID;
        private String vehicleRecondFee;
        private String vehicleRuleID;
        private String vehicleSource;
        private int vehicleid;
        private String violationNum;
        private int winterTipsStatus;
        /**
         * Declared last among the fields, yet its accessors come first below. Field order here
         * carries no meaning for the getters.
         */
        private String plateNumber;

        /**
         * Returns the stored plate text unchanged, or null if it was never set.
         */
        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        /**
         * The result is the text exactly as set, with no trimming or formatting. "12.50" and
         * "12.5" stay distinct strings, so `equals` on them is false.
         */
        public String getActualpaymentcost() {
            return actualpaymentcost;
        }

        public void setActualpaymentcost(String actualpaymentcost) {
            this.actualpaymentcost = actualpaymentcost;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getBasicServiceFee() {
            return basicServiceFee;
        }

        public void setBasicServiceFee(String basicServiceFee) {
            this.basicServiceFee = basicServiceFee;
        }

        public String getBatteryLift() {
            return batteryLift;
        }

        public void setBatteryLift(String batteryLift) {
            this.batteryLift = batteryLift;
        }

        public String getBillingNodeDate() {
            return billingNodeDate;
        }

        public void setBillingNodeDate(String billingNodeDate) {
            this.billingNodeDate = billingNodeDate;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarRentalServiceCharges() {
            return carRentalServiceCharges;
        }

        public void setCarRentalServiceCharges(String carRentalServiceCharges) {
            this.carRentalServiceCharges = carRentalServiceCharges;
        }

        public String getChargingenddate() {
            return chargingenddate;
        }

        public void setChargingenddate(String chargingenddate) {
            this.chargingenddate = chargingenddate;
        }

        public String getChargingstartdate() {
            return chargingstartdate;
        }

        public void setChargingstartdate(String chargingstartdate) {
            this.chargingstartdate = chargingstartdate;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getDrivingLicenseUrl() {
            return drivingLicenseUrl;
        }

        public void setDrivingLicenseUrl(String drivingLicenseUrl) {
            this.drivingLicenseUrl = drivingLicenseUrl;
        }

        public String getElectricityFee() {
            return electricityFee;
        }

        public void setElectricityFee(String electricityFee) {
            this.electricityFee = electricityFee;
        }

        /**
         * Returns 0 on a fresh object, since `int` fields start at 0.
         */
        public int getFranchiseeId() {
            return franchiseeId;
        }

        public void setFranchiseeId(int franchiseeId) {
            this.franchiseeId = franchiseeId;
        }

        public String getFuelFee() {
            return fuelFee;
        }

        public void setFuelFee(String fuelFee) {
            this.fuelFee = fuelFee;
        }

        public String getGiveCarAddress() {
            return giveCarAddress;
        }

        public void setGiveCarAddress(String giveCarAddress) {
            this.giveCarAddress = giveCarAddress;
        }

        public String getGiveCarLat() {
            return giveCarLat;
        }

        public void setGiveCarLat(String giveCarLat) {
            this.giveCarLat = giveCarLat;
        }

        public String getGiveCarLng() {
            return giveCarLng;
        }

        public void setGiveCarLng(String giveCarLng) {
            this.giveCarLng = giveCarLng;
        }

        public String getGiveCarPrice() {
            return giveCarPrice;
        }

        public void setGiveCarPrice(String giveCarPrice) {
            this.giveCarPrice = giveCarPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * A plain `int` getter under the field name as written. The matching setter stores any
         * value, not only 0 or 1.
         */
        public int getIsOpenInvioce() {
            return isOpenInvioce;
        }

        public void setIsOpenInvioce(int isOpenInvioce) {
            this.isOpenInvioce = isOpenInvioce;
        }

        public int getIsSendMessage() {
            return isSendMessage;
        }

        public void setIsSendMessage(int isSendMessage) {
            this.isSendMessage = isSendMessage;
        }

        public int getIsevent() {
            return isevent;
        }

        public void setIsevent(int isevent) {
            this.isevent = isevent;
        }

        public String getMaintenanceCosts() {
            return maintenanceCosts;
        }

        public void setMaintenanceCosts(String maintenanceCosts) {
            this.maintenanceCosts = maintenanceCosts;
        }

        /**
         * Returns 0.0 until set, because `double` fields start at 0.0. Values like 0.1 + 0.2 keep
         * normal floating-point rounding, reading 0.30000000000000004.
         */
        public double getMemberDiscountPrice() {
            return memberDiscountPrice;
        }

        public void setMemberDiscountPrice(double memberDiscountPrice) {
            this.memberDiscountPrice = memberDiscountPrice;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public String getOrdercost() {
            return ordercost;
        }

        public void setOrdercost(String ordercost) {
            this.ordercost = ordercost;
        }

        public String getOrderdiscountcost() {
            return orderdiscountcost;
        }

        public void setOrderdiscountcost(String orderdiscountcost) {
            this.orderdiscountcost = orderdiscountcost;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * Returns the raw status code. Branching on it means comparing against whatever codes the
         * caller expects, since none are defined here.
         */
        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * Planned end and start dates are plain strings. No date parsing or start-before-end check
         * happens in this class.
         */
        public String getPlanusingenddate() {
            return planusingenddate;
        }

        public void setPlanusingenddate(String planusingenddate) {
            this.planusingenddate = planusingenddate;
        }

        public String getPlanusingstartdate() {
            return planusingstartdate;
        }

        public void setPlanusingstartdate(String planusingstartdate) {
            this.planusingstartdate = planusingstartdate;
        }

        public String getRecoveryCarAddress() {
            return recoveryCarAddress;
        }

        public void setRecoveryCarAddress(String recoveryCarAddress) {
            this.recoveryCarAddress = recoveryCarAddress;
        }

        public String getRecoveryCarLat() {
            return recoveryCarLat;
        }

        public void setRecoveryCarLat(String recoveryCarLat) {
            this.recoveryCarLat = recoveryCarLat;
        }

        public String getRecoveryCarLng() {
            return recoveryCarLng;
        }

        public void setRecoveryCarLng(String recoveryCarLng) {
            this.recoveryCarLng = recoveryCarLng;
        }

        public String getRecoveryCarPrice() {
            return recoveryCarPrice;
        }

        public void setRecoveryCarPrice(String recoveryCarPrice) {
            this.recoveryCarPrice = recoveryCarPrice;
        }

        /**
         * `refundState` is text, unlike the `int` `orderstatus`. A status check and a refund check
         * use different comparisons (`equals` against `==`).
         */
        public String getRefundState() {
            return refundState;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public String getRentBranchName() {
            return rentBranchName;
        }

        public void setRentBranchName(String rentBranchName) {
            this.rentBranchName = rentBranchName;
        }

        public String getRentParkName() {
            return rentParkName;
        }

        public void setRentParkName(String rentParkName) {
            this.rentParkName = rentParkName;
        }

        public int getRentbranchid() {
            return rentbranchid;
        }

        public void setRentbranchid(int rentbranchid) {
            this.rentbranchid = rentbranchid;
        }

        public int getRentparkid() {
            return rentparkid;
        }

        public void setRentparkid(int rentparkid) {
            this.rentparkid = rentparkid;
        }

        public String getReturnBranchName() {
            return returnBranchName;
        }

        public void setReturnBranchName(String returnBranchName) {
            this.returnBranchName = returnBranchName;
        }

        public String getReturnLat() {
            return returnLat;
        }

        public void setReturnLat(String returnLat) {
            this.returnLat = returnLat;
        }

        public String getReturnLng() {
            return returnLng;
        }

        public void setReturnLng(String returnLng) {
            this.returnLng = returnLng;
        }

        public String getReturnParkName() {
            return returnParkName;
        }

        public void setReturnParkName(String returnParkName) {
            this.returnParkName = returnParkName;
        }

        /**
         * Reads 0.0 when no return battery value was set. That cannot be told apart from an actual
         * empty battery.
         */
        public double getReturnResidualBattery() {
            return returnResidualBattery;
        }

        public void setReturnResidualBattery(double returnResidualBattery) {
            this.returnResidualBattery = returnResidualBattery;
        }

        public String getReturnResidualMiles() {
            return returnResidualMiles;
        }

        public void setReturnResidualMiles(String returnResidualMiles) {
            this.returnResidualMiles = returnResidualMiles;
        }

        public int getReturnbranchid() {
            return returnbranchid;
        }

        public void setReturnbranchid(int returnbranchid) {
            this.returnbranchid = returnbranchid;
        }

        public int getReturnparkid() {
            return returnparkid;
        }

        public void setReturnparkid(int returnparkid) {
            this.returnparkid = returnparkid;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public void setSerialnumber(String serialnumber) {
            this.serialnumber = serialnumber;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        /**
         * Returns the `double` held here. It is not linked to `surplusResidualMiles`, so the two
         * can disagree.
         */
        public double getSurplusPercent() {
            return surplusPercent;
        }

        public void setSurplusPercent(double surplusPercent) {
            this.surplusPercent = surplusPercent;
        }

        public String getSurplusResidualMiles() {
            return surplusResidualMiles;
        }

        public void setSurplusResidualMiles(String surplusResidualMiles) {
            this.surplusResidualMiles = surplusResidualMiles;
        }

        public String getTakeLat() {
            return takeLat;
        }

        public void setTakeLat(String takeLat) {
            this.takeLat = takeLat;
        }

        public String getTakeLng() {
            return takeLng;
        }

        public void setTakeLng(String takeLng) {
            this.takeLng = takeLng;
        }

        public double getTakeResidualBattery() {
            return takeResidualBattery;
        }

        public void setTakeResidualBattery(double takeResidualBattery) {
            this.takeResidualBattery = takeResidualBattery;
        }

        public String getTakeResidualMiles() {
            return takeResidualMiles;
        }

        public void setTakeResidualMiles(String takeResidualMiles) {
            this.takeResidualMiles = takeResidualMiles;
        }

        public String getTimeoutFree() {
            return timeoutFree;
        }

        public void setTimeoutFree(String timeoutFree) {
            this.timeoutFree = timeoutFree;
        }

        public String getVehicleModelID() {
            return vehicleModelID;
        }

        public void setVehicleModelID(String vehicleModelID) {
            this.vehicleModelID = vehicleModelID;
        }

        public String getVehicleRecondFee() {
            return vehicleRecondFee;
        }

        public void setVehicleRecondFee(String vehicleRecondFee) {
            this.vehicleRecondFee = vehicleRecondFee;
        }

        public String getVehicleRuleID() {
            return vehicleRuleID;
        }

        public void setVehicleRuleID(String vehicleRuleID) {
            this.vehicleRuleID = vehicleRuleID;
        }

        public String getVehicleSource() {
            return vehicleSource;
        }

        public void setVehicleSource(String vehicleSource) {
            this.vehicleSource = vehicleSource;
        }

        /**
         * The vehicle id is an `int`, unlike `vehicleModelID` and `vehicleRuleID`, which are
         * strings.
         */
        public int getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getViolationNum() {
            return violationNum;
        }

        public void setViolationNum(String violationNum) {
            this.violationNum = violationNum;
        }

        public int getWinterTipsStatus() {
            return winterTipsStatus;
        }

        /**
         * The last setter just overwrites the field. Like every setter in this class, it does no
         * range check.
         */
        public void setWinterTipsStatus(int winterTipsStatus) {
            this.winterTipsStatus = winterTipsStatus;
        }
    }
}
