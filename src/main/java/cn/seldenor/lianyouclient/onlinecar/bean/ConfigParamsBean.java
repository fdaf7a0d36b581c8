/*
 * Holds a configuration payload as plain text: the outer ConfigParamsBean carries one nested
 * DataBean in its data field, and DataBean carries 38 String fields reached only through matching
 * getters and setters. Both classes define value equality, hashing and a readable toString over
 * their own fields, and the outer class hands each of these on to DataBean through getData.
 * DataBean's equals, hashCode and toString walk the same 38 fields in declaration order. Adding or
 * removing a field therefore means editing all three methods plus a getter and setter pair. No
 * method here parses or validates the stored strings.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Extends BaseRentCarBean, but its equals and hashCode never call the superclass versions, so only
 * data decides equality and hash. Any state held by BaseRentCarBean plays no part in either. A new
 * instance has data set to null until setData is called.
 */
public class ConfigParamsBean extends BaseRentCarBean {

    /**
     * Only field declared here, and it may be null; equals, hashCode and toString all handle null
     * without throwing. setData and getData pass the reference through as is, so the caller who
     * supplied a DataBean and this bean see the same object, and later edits through either side
     * show up in both.
     */
    private DataBean data;

    /**
     * Lets equals stay symmetric when subclasses exist. equals asks the other object whether it
     * accepts this one. A subclass that overrides canEqual to demand its own type makes a plain
     * ConfigParamsBean and that subclass unequal whichever side equals is called on, instead of
     * equal one way only.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ConfigParamsBean;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object is equal at once, without reading data.
        if (o == this) return true;
        // instanceof is false for null and for any unrelated type, so equals(null) returns false
        // rather than throwing.
        if (!(o instanceof ConfigParamsBean)) return false;
        final ConfigParamsBean other = (ConfigParamsBean) o;
        // With the canEqual above this check always passes for two plain ConfigParamsBean objects;
        // it only rejects when the other object is a subclass whose own canEqual refuses this
        // type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Null-safe comparison: two null data fields count as equal, one null and one non-null
        // count as unequal. Otherwise DataBean.equals decides, field by field.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    public DataBean getData() {
        return this.data;
    }

    /**
     * Agrees with equals because it hashes exactly the one value equals compares, so two beans
     * with equal data always give the same hash.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier and 43 is the value added when data is null. Worked example: null
        // data gives 1 * 59 + 43 = 102; non-null data gives 59 + data.hashCode(), wrapping
        // silently on int overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Replaces the whole nested bean with no check, and null is accepted. Because hashCode depends
     * on data, calling this while the bean is a key in a HashMap or a member of a HashSet leaves
     * it filed under its old hash, where lookups can no longer find it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * String concatenation turns a null data into the text "data=null". Otherwise it inserts
     * DataBean.toString, so the result also lists every nested field.
     */
    public String toString() {
        return "ConfigParamsBean(data=" + this.getData() + ")";
    }

    /**
     * Static nested class, so it holds no reference to an outer ConfigParamsBean and can be
     * created on its own as new ConfigParamsBean.DataBean(). Every field is mutable through its
     * setter, and nothing ties one field's value to another's.
     */
    public static class DataBean {
        /**
         * Each field below is a String that starts as null. Names are used exactly as declared,
         * including the leading capitals of NaviStrategy, RealPushOne, AppPushOne and TimeRange,
         * both in the accessor names and in the toString labels.
         */
        private String cashFee;
        private String cashScopeType;
        private String copyright;
        private String clientLog_pass;
        private String NaviStrategy;
        private String drvCashExplain;
        private String RealPushOne;
        private String cashStartTime;
        private String isEnableReal;
        private String clientLog_drv;
        private String emergency_methods;
        private String taxiFareItems;
        private String auditWeek;
        private String payType;
        private String AppPushOne;
        private String freeShippingAmount;
        private String rchgInlet;
        private String cashEndDate;
        private String serverPhone;
        private String cashScopeDate;
        private String introduction;
        private String invoiceContent;
        private String fareBottomExplain;
        private String AppPushTwo;
        private String orderReportExplain;
        private String driverPay;
        private String AppPushThree;
        private String cashStartDate;
        private String drvCutExplain;
        private String TimeRange;
        private String RealPushTwo;
        private String RealPushThree;
        private String orderLimitTime;
        private String cashEndTime;
        private String lowestAmount;
        private String driverStartWorkTime;
        private String driverEndWorkTime;
        private String countDown;

        /**
         * Plays the same part as the outer canEqual. A subclass that narrows it keeps
         * DataBean.equals symmetric against plain DataBean instances.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Rejects null and foreign types before the cast on the next line, so that cast can
            // never throw ClassCastException.
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            // Gives the other object's canEqual a chance to refuse this one; two plain DataBean
            // objects always pass.
            if (!other.canEqual((Object) this)) return false;
            // Fields are compared in declaration order, and the method returns false at the first
            // mismatch, so later fields are not read once one differs. Each comparison uses
            // String.equals, which is case-sensitive and treats an empty string and null as
            // different. For example, cashFee "" against cashFee null gives false.
            final Object this$cashFee = this.getCashFee();
            final Object other$cashFee = other.getCashFee();
            if (this$cashFee == null ? other$cashFee != null : !this$cashFee.equals(other$cashFee)) return false;
            final Object this$cashScopeType = this.getCashScopeType();
            final Object other$cashScopeType = other.getCashScopeType();
            if (this$cashScopeType == null ? other$cashScopeType != null : !this$cashScopeType.equals(other$cashScopeType))
                return false;
            final Object this$copyright = this.getCopyright();
            final Object other$copyright = other.getCopyright();
            if (this$copyright == null ? other$copyright != null : !this$copyright.equals(other$copyright))
                return false;
            final Object this$clientLog_pass = this.getClientLog_pass();
            final Object other$clientLog_pass = other.getClientLog_pass();
            if (this$clientLog_pass == null ? other$clientLog_pass != null : !this$clientLog_pass.equals(other$clientLog_pass))
                return false;
            final Object this$NaviStrategy = this.getNaviStrategy();
            final Object other$NaviStrategy = other.getNaviStrategy();
            if (this$NaviStrategy == null ? other$NaviStrategy != null : !this$NaviStrategy.equals(other$NaviStrategy))
                return false;
            final Object this$drvCashExplain = this.getDrvCashExplain();
            final Object other$drvCashExplain = other.getDrvCashExplain();
            if (this$drvCashExplain == null ? other$drvCashExplain != null : !this$drvCashExplain.equals(other$drvCashExplain))
                return false;
            final Object this$RealPushOne = this.getRealPushOne();
            final Object other$RealPushOne = other.getRealPushOne();
            if (this$RealPushOne == null ? other$RealPushOne != null : !this$RealPushOne.equals(other$RealPushOne))
                return false;
            final Object this$cashStartTime = this.getCashStartTime();
            final Object other$cashStartTime = other.getCashStartTime();
            if (this$cashStartTime == null ? other$cashStartTime != null : !this$cashStartTime.equals(other$cashStartTime))
                return false;
            // Compared as raw text like every other field, so values that read alike but are
            // spelled differently, such as "true" and "TRUE", make two beans unequal.
            final Object this$isEnableReal = this.getIsEnableReal();
            final Object other$isEnableReal = other.getIsEnableReal();
            if (this$isEnableReal == null ? other$isEnableReal != null : !this$isEnableReal.equals(other$isEnableReal))
                return false;
            final Object this$clientLog_drv = this.getClientLog_drv();
            final Object other$clientLog_drv = other.getClientLog_drv();
            if (this$clientLog_drv == null ? other$clientLog_drv != null : !this$clientLog_drv.equals(other$clientLog_drv))
                return false;
            final Object this$emergency_methods = this.getEmergency_methods();
            final Object other$emergency_methods = other.getEmergency_methods();
            if (this$emergency_methods == null ? other$emergency_methods != null : !this$emergency_methods.equals(other$emergency_methods))
                return false;
            final Object this$taxiFareItems = this.getTaxiFareItems();
            final Object other$taxiFareItems = other.getTaxiFareItems();
            if (this$taxiFareItems == null ? other$taxiFareItems != null : !this$taxiFareItems.equals(other$taxiFareItems))
                return false;
            final Object this$auditWeek = this.getAuditWeek();
            final Object other$auditWeek = other.getAuditWeek();
            if (this$auditWeek == null ? other$auditWeek != null : !this$auditWeek.equals(other$auditWeek))
                return false;
            final Object this$payType = this.getPayType();
            final Object other$payType = other.getPayType();
            // Same null-safe rule as the other fields, written on one line: both null is a match,
            // exactly one null is a mismatch, otherwise String.equals decides.
            if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
            final Object this$AppPushOne = this.getAppPushOne();
            final Object other$AppPushOne = other.getAppPushOne();
            if (this$AppPushOne == null ? other$AppPushOne != null : !this$AppPushOne.equals(other$AppPushOne))
                return false;
            final Object this$freeShippingAmount = this.getFreeShippingAmount();
            final Object other$freeShippingAmount = other.getFreeShippingAmount();
            if (this$freeShippingAmount == null ? other$freeShippingAmount != null : !this$freeShippingAmount.equals(other$freeShippingAmount))
                return false;
            final Object this$rchgInlet = this.getRchgInlet();
            final Object other$rchgInlet = other.getRchgInlet();
            if (this$rchgInlet == null ? other$rchgInlet != null : !this$rchgInlet.equals(other$rchgInlet))
                return false;
            final Object this$cashEndDate = this.getCashEndDate();
            final Object other$cashEndDate = other.getCashEndDate();
            if (this$cashEndDate == null ? other$cashEndDate != null : !this$cashEndDate.equals(other$cashEndDate))
                return false;
            final Object this$serverPhone = this.getServerPhone();
            final Object other$serverPhone = other.getServerPhone();
            if (this$serverPhone == null ? other$serverPhone != null : !this$serverPhone.equals(other$serverPhone))
                return false;
            final Object this$cashScopeDate = this.getCashScopeDate();
            final Object other$cashScopeDate = other.getCashScopeDate();
            if (this$cashScopeDate == null ? other$cashScopeDate != null : !this$cashScopeDate.equals(other$cashScopeDate))
                return false;
            final Object this$introduction = this.getIntroduction();
            final Object other$introduction = other.getIntroduction();
            if (this$introduction == null ? other$introduction != null : !this$introduction.equals(other$introduction))
                return false;
            final Object this$invoiceContent = this.getInvoiceContent();
            final Object other$invoiceContent = other.getInvoiceContent();
            if (this$invoiceContent == null ? other$invoiceContent != null : !this$invoiceContent.equals(other$invoiceContent))
                return false;
            final Object this$fareBottomExplain = this.getFareBottomExplain();
            final Object other$fareBottomExplain = other.getFareBottomExplain();
            if (this$fareBottomExplain == null ? other$fareBottomExplain != null : !this$fareBottomExplain.equals(other$fareBottomExplain))
                return false;
            final Object this$AppPushTwo = this.getAppPushTwo();
            final Object other$AppPushTwo = other.getAppPushTwo();
            if (this$AppPushTwo == null ? other$AppPushTwo != null : !this$AppPushTwo.equals(other$AppPushTwo))
                return false;
            final Object this$orderReportExplain = this.getOrderReportExplain();
            final Object other$orderReportExplain = other.getOrderReportExplain();
            if (this$orderReportExplain == null ? other$orderReportExplain != null : !this$orderReportExplain.equals(other$orderReportExplain))
                return false;
            final Object this$driverPay = this.getDriverPay();
            final Object other$driverPay = other.getDriverPay();
            if (this$driverPay == null ? other$driverPay != null : !this$driverPay.equals(other$driverPay))
                return false;
            final Object this$AppPushThree = this.getAppPushThree();
            final Object other$AppPushThree = other.getAppPushThree();
            if (this$AppPushThree == null ? other$AppPushThree != null : !this$AppPushThree.equals(other$AppPushThree))
                return false;
            final Object this$cashStartDate = this.getCashStartDate();
            final Object other$cashStartDate = other.getCashStartDate();
            if (this$cashStartDate == null ? other$cashStartDate != null : !this$cashStartDate.equals(other$cashStartDate))
                return false;
            final Object this$drvCutExplain = this.getDrvCutExplain();
            final Object other$drvCutExplain = other.getDrvCutExplain();
            if (this$drvCutExplain == null ? other$drvCutExplain != null : !this$drvCutExplain.equals(other$drvCutExplain))
                return false;
            final Object this$TimeRange = this.getTimeRange();
            final Object other$TimeRange = other.getTimeRange();
            if (this$TimeRange == null ? other$TimeRange != null : !this$TimeRange.equals(other$TimeRange))
                return false;
            final Object this$RealPushTwo = this.getRealPushTwo();
            final Object other$RealPushTwo = other.getRealPushTwo();
            if (this$RealPushTwo == null ? other$RealPushTwo != null : !this$RealPushTwo.equals(other$RealPushTwo))
                return false;
            final Object this$RealPushThree = this.getRealPushThree();
            final Object other$RealPushThree = other.getRealPushThree();
            if (this$RealPushThree == null ? other$RealPushThree != null : !this$RealPushThree.equals(other$RealPushThree))
                return false;
            final Object this$orderLimitTime = this.getOrderLimitTime();
            final Object other$orderLimitTime = other.getOrderLimitTime();
            if (this$orderLimitTime == null ? other$orderLimitTime != null : !this$orderLimitTime.equals(other$orderLimitTime))
                return false;
            final Object this$cashEndTime = this.getCashEndTime();
            final Object other$cashEndTime = other.getCashEndTime();
            if (this$cashEndTime == null ? other$cashEndTime != null : !this$cashEndTime.equals(other$cashEndTime))
                return false;
            final Object this$lowestAmount = this.getLowestAmount();
            final Object other$lowestAmount = other.getLowestAmount();
            if (this$lowestAmount == null ? other$lowestAmount != null : !this$lowestAmount.equals(other$lowestAmount))
                return false;
            // Work times are compared as text, not as times, so "8:00" and "08:00" are unequal
            // even though they may name the same moment.
            final Object this$driverStartWorkTime = this.getDriverStartWorkTime();
            final Object other$driverStartWorkTime = other.getDriverStartWorkTime();
            if (this$driverStartWorkTime == null ? other$driverStartWorkTime != null : !this$driverStartWorkTime.equals(other$driverStartWorkTime))
                return false;
            final Object this$driverEndWorkTime = this.getDriverEndWorkTime();
            final Object other$driverEndWorkTime = other.getDriverEndWorkTime();
            if (this$driverEndWorkTime == null ? other$driverEndWorkTime != null : !this$driverEndWorkTime.equals(other$driverEndWorkTime))
                return false;
            final Object this$countDown = this.getCountDown();
            final Object other$countDown = other.getCountDown();
            if (this$countDown == null ? other$countDown != null : !this$countDown.equals(other$countDown))
                return false;
            // Reaching here means all 38 fields matched, each either null on both sides or holding
            // equal strings.
            return true;
        }

        /**
         * Getters return the stored reference directly, null included. equals, hashCode and
         * toString read the fields only through these getters, so a subclass that overrides a
         * getter also changes what those three methods see.
         */
        public String getAppPushOne() {
            return this.AppPushOne;
        }

        public String getAppPushThree() {
            return this.AppPushThree;
        }

        public String getAppPushTwo() {
            return this.AppPushTwo;
        }

        public String getAuditWeek() {
            return this.auditWeek;
        }

        public String getCashEndDate() {
            return this.cashEndDate;
        }

        public String getCashEndTime() {
            return this.cashEndTime;
        }

        public String getCashFee() {
            return this.cashFee;
        }

        public String getCashScopeDate() {
            return this.cashScopeDate;
        }

        public String getCashScopeType() {
            return this.cashScopeType;
        }

        public String getCashStartDate() {
            return this.cashStartDate;
        }

        public String getCashStartTime() {
            return this.cashStartTime;
        }

        public String getClientLog_drv() {
            return this.clientLog_drv;
        }

        public String getClientLog_pass() {
            return this.clientLog_pass;
        }

        public String getCopyright() {
            return this.copyright;
        }

        public String getCountDown() {
            return this.countDown;
        }

        public String getDriverEndWorkTime() {
            return this.driverEndWorkTime;
        }

        public String getDriverPay() {
            return this.driverPay;
        }

        public String getDriverStartWorkTime() {
            return this.driverStartWorkTime;
        }

        public String getDrvCashExplain() {
            return this.drvCashExplain;
        }

        public String getDrvCutExplain() {
            return this.drvCutExplain;
        }

        public String getEmergency_methods() {
            return this.emergency_methods;
        }

        public String getFareBottomExplain() {
            return this.fareBottomExplain;
        }

        public String getFreeShippingAmount() {
            return this.freeShippingAmount;
        }

        public String getIntroduction() {
            return this.introduction;
        }

        public String getInvoiceContent() {
            return this.invoiceContent;
        }

        public String getIsEnableReal() {
            return this.isEnableReal;
        }

        public String getLowestAmount() {
            return this.lowestAmount;
        }

        public String getNaviStrategy() {
            return this.NaviStrategy;
        }

        public String getOrderLimitTime() {
            return this.orderLimitTime;
        }

        public String getOrderReportExplain() {
            return this.orderReportExplain;
        }

        public String getPayType() {
            return this.payType;
        }

        public String getRchgInlet() {
            return this.rchgInlet;
        }

        public String getRealPushOne() {
            return this.RealPushOne;
        }

        public String getRealPushThree() {
            return this.RealPushThree;
        }

        public String getRealPushTwo() {
            return this.RealPushTwo;
        }

        public String getServerPhone() {
            return this.serverPhone;
        }

        public String getTaxiFareItems() {
            return this.taxiFareItems;
        }

        public String getTimeRange() {
            return this.TimeRange;
        }

        /**
         * Hashes the same 38 fields that equals compares, in the same order, so beans that are
         * equal always hash alike, as hash-based collections require.
         */
        @Override
        public int hashCode() {
            // Worked example with every field null: the result runs 1, 102, 6061, 357642,
            // 21100921, 1244954382, and the sixth step passes the int range and wraps modulo 2^32.
            // That wrap is ordinary Java int arithmetic and does not break the agreement with
            // equals.
            final int PRIME = 59;
            int result = 1;
            final Object $cashFee = this.getCashFee();
            // Each step multiplies the running result by 59 before adding the next field's hash,
            // so a field's position matters. Reordering these lines changes every hash produced,
            // although equality itself is unaffected.
            result = result * PRIME + ($cashFee == null ? 43 : $cashFee.hashCode());
            final Object $cashScopeType = this.getCashScopeType();
            result = result * PRIME + ($cashScopeType == null ? 43 : $cashScopeType.hashCode());
            final Object $copyright = this.getCopyright();
            result = result * PRIME + ($copyright == null ? 43 : $copyright.hashCode());
            final Object $clientLog_pass = this.getClientLog_pass();
            result = result * PRIME + ($clientLog_pass == null ? 43 : $clientLog_pass.hashCode());
            final Object $NaviStrategy = this.getNaviStrategy();
            result = result * PRIME + ($NaviStrategy == null ? 43 : $NaviStrategy.hashCode());
            final Object $drvCashExplain = this.getDrvCashExplain();
            result = result * PRIME + ($drvCashExplain == null ? 43 : $drvCashExplain.hashCode());
            final Object $RealPushOne = this.getRealPushOne();
            result = result * PRIME + ($RealPushOne == null ? 43 : $RealPushOne.hashCode());
            final Object $cashStartTime = this.getCashStartTime();
            result = result * PRIME + ($cashStartTime == null ? 43 : $cashStartTime.hashCode());
            final Object $isEnableReal = this.getIsEnableReal();
            result = result * PRIME + ($isEnableReal == null ? 43 : $isEnableReal.hashCode());
            final Object $clientLog_drv = this.getClientLog_drv();
            result = result * PRIME + ($clientLog_drv == null ? 43 : $clientLog_drv.hashCode());
            final Object $emergency_methods = this.getEmergency_methods();
            result = result * PRIME + ($emergency_methods == null ? 43 : $emergency_methods.hashCode());
            final Object $taxiFareItems = this.getTaxiFareItems();
            result = result * PRIME + ($taxiFareItems == null ? 43 : $taxiFareItems.hashCode());
            final Object $auditWeek = this.getAuditWeek();
            result = result * PRIME + ($auditWeek == null ? 43 : $auditWeek.hashCode());
            final Object $payType = this.getPayType();
            result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
            final Object $AppPushOne = this.getAppPushOne();
            result = result * PRIME + ($AppPushOne == null ? 43 : $AppPushOne.hashCode());
            final Object $freeShippingAmount = this.getFreeShippingAmount();
            result = result * PRIME + ($freeShippingAmount == null ? 43 : $freeShippingAmount.hashCode());
            final Object $rchgInlet = this.getRchgInlet();
            result = result * PRIME + ($rchgInlet == null ? 43 : $rchgInlet.hashCode());
            final Object $cashEndDate = this.getCashEndDate();
            result = result * PRIME + ($cashEndDate == null ? 43 : $cashEndDate.hashCode());
            final Object $serverPhone = this.getServerPhone();
            result = result * PRIME + ($serverPhone == null ? 43 : $serverPhone.hashCode());
            final Object $cashScopeDate = this.getCashScopeDate();
            result = result * PRIME + ($cashScopeDate == null ? 43 : $cashScopeDate.hashCode());
            final Object $introduction = this.getIntroduction();
            result = result * PRIME + ($introduction == null ? 43 : $introduction.hashCode());
            final Object $invoiceContent = this.getInvoiceContent();
            result = result * PRIME + ($invoiceContent == null ? 43 : $invoiceContent.hashCode());
            final Object $fareBottomExplain = this.getFareBottomExplain();
            result = result * PRIME + ($fareBottomExplain == null ? 43 : $fareBottomExplain.hashCode());
            final Object $AppPushTwo = this.getAppPushTwo();
            result = result * PRIME + ($AppPushTwo == null ? 43 : $AppPushTwo.hashCode());
            final Object $orderReportExplain = this.getOrderReportExplain();
            result = result * PRIME + ($orderReportExplain == null ? 43 : $orderReportExplain.hashCode());
            final Object $driverPay = this.getDriverPay();
            result = result * PRIME + ($driverPay == null ? 43 : $driverPay.hashCode());
            final Object $AppPushThree = this.getAppPushThree();
            result = result * PRIME + ($AppPushThree == null ? 43 : $AppPushThree.hashCode());
            final Object $cashStartDate = this.getCashStartDate();
            result = result * PRIME + ($cashStartDate == null ? 43 : $cashStartDate.hashCode());
            final Object $drvCutExplain = this.getDrvCutExplain();
            result = result * PRIME + ($drvCutExplain == null ? 43 : $drvCutExplain.hashCode());
            final Object $TimeRange = this.getTimeRange();
            result = result * PRIME + ($TimeRange == null ? 43 : $TimeRange.hashCode());
            final Object $RealPushTwo = this.getRealPushTwo();
            result = result * PRIME + ($RealPushTwo == null ? 43 : $RealPushTwo.hashCode());
            final Object $RealPushThree = this.getRealPushThree();
            result = result * PRIME + ($RealPushThree == null ? 43 : $RealPushThree.hashCode());
            final Object $orderLimitTime = this.getOrderLimitTime();
            result = result * PRIME + ($orderLimitTime == null ? 43 : $orderLimitTime.hashCode());
            final Object $cashEndTime = this.getCashEndTime();
            result = result * PRIME + ($cashEndTime == null ? 43 : $cashEndTime.hashCode());
            final Object $lowestAmount = this.getLowestAmount();
            result = result * PRIME + ($lowestAmount == null ? 43 : $lowestAmount.hashCode());
            final Object $driverStartWorkTime = this.getDriverStartWorkTime();
            result = result * PRIME + ($driverStartWorkTime == null ? 43 : $driverStartWorkTime.hashCode());
            final Object $driverEndWorkTime = this.getDriverEndWorkTime();
            result = result * PRIME + ($driverEndWorkTime == null ? 43 : $driverEndWorkTime.hashCode());
            final Object $countDown = this.getCountDown();
            // countDown is the last field folded in; the value after this step is returned
            // unchanged, with no further mixing.
            result = result * PRIME + ($countDown == null ? 43 : $countDown.hashCode());
            return result;
        }

        /**
         * Setters store the given reference without checks, accepting null and empty text. Every
         * field feeds hashCode, so changing one after this bean, or an outer ConfigParamsBean
         * holding it, has been placed in a hash-based collection leaves it under a stale hash.
         */
        public void setAppPushOne(String AppPushOne) {
            this.AppPushOne = AppPushOne;
        }

        public void setAppPushThree(String AppPushThree) {
            this.AppPushThree = AppPushThree;
        }

        public void setAppPushTwo(String AppPushTwo) {
            this.AppPushTwo = AppPushTwo;
        }

        public void setAuditWeek(String auditWeek) {
            this.auditWeek = auditWeek;
        }

        public void setCashEndDate(String cashEndDate) {
            this.cashEndDate = cashEndDate;
        }

        public void setCashEndTime(String cashEndTime) {
            this.cashEndTime = cashEndTime;
        }

        public void setCashFee(String cashFee) {
            this.cashFee = cashFee;
        }

        public void setCashScopeDate(String cashScopeDate) {
            this.cashScopeDate = cashScopeDate;
        }

        public void setCashScopeType(String cashScopeType) {
            this.cashScopeType = cashScopeType;
        }

        public void setCashStartDate(String cashStartDate) {
            this.cashStartDate = cashStartDate;
        }

        public void setCashStartTime(String cashStartTime) {
            this.cashStartTime = cashStartTime;
        }

        public void setClientLog_drv(String clientLog_drv) {
            this.clientLog_drv = clientLog_drv;
        }

        public void setClientLog_pass(String clientLog_pass) {
            this.clientLog_pass = clientLog_pass;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public void setDriverEndWorkTime(String driverEndWorkTime) {
            this.driverEndWorkTime = driverEndWorkTime;
        }

        public void setDriverPay(String driverPay) {
            this.driverPay = driverPay;
        }

        public void setDriverStartWorkTime(String driverStartWorkTime) {
            this.driverStartWorkTime = driverStartWorkTime;
        }

        public void setDrvCashExplain(String drvCashExplain) {
            this.drvCashExplain = drvCashExplain;
        }

        public void setDrvCutExplain(String drvCutExplain) {
            this.drvCutExplain = drvCutExplain;
        }

        public void setEmergency_methods(String emergency_methods) {
            this.emergency_methods = emergency_methods;
        }

        public void setFareBottomExplain(String fareBottomExplain) {
            this.fareBottomExplain = fareBottomExplain;
        }

        public void setFreeShippingAmount(String freeShippingAmount) {
            this.freeShippingAmount = freeShippingAmount;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setIsEnableReal(String isEnableReal) {
            this.isEnableReal = isEnableReal;
        }

        public void setLowestAmount(String lowestAmount) {
            this.lowestAmount = lowestAmount;
        }

        public void setNaviStrategy(String NaviStrategy) {
            this.NaviStrategy = NaviStrategy;
        }

        public void setOrderLimitTime(String orderLimitTime) {
            this.orderLimitTime = orderLimitTime;
        }

        public void setOrderReportExplain(String orderReportExplain) {
            this.orderReportExplain = orderReportExplain;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setRchgInlet(String rchgInlet) {
            this.rchgInlet = rchgInlet;
        }

        public void setRealPushOne(String RealPushOne) {
            this.RealPushOne = RealPushOne;
        }

        public void setRealPushThree(String RealPushThree) {
            this.RealPushThree = RealPushThree;
        }

        public void setRealPushTwo(String RealPushTwo) {
            this.RealPushTwo = RealPushTwo;
        }

        public void setServerPhone(String serverPhone) {
            this.serverPhone = serverPhone;
        }

        public void setTaxiFareItems(String taxiFareItems) {
            this.taxiFareItems = taxiFareItems;
        }

        public void setTimeRange(String TimeRange) {
            this.TimeRange = TimeRange;
        }

        /**
         * Lists all 38 fields in declaration order as name=value pairs, using the getters.
         * Concatenation prints a null field as the word null, so a null field and a field holding
         * the text "null" look identical in this output. The output can be long, since every
         * field's full text is included.
         */
        public String toString() {
            return "ConfigParamsBean.DataBean(cashFee=" + this.getCashFee() + ", cashScopeType=" + this.getCashScopeType() + ", copyright=" + this.getCopyright() + ", clientLog_pass=" + this.getClientLog_pass() + ", NaviStrategy=" + this.getNaviStrategy() + ", drvCashExplain=" + this.getDrvCashExplain() + ", RealPushOne=" + this.getRealPushOne() + ", cashStartTime=" + this.getCashStartTime() + ", isEnableReal=" + this.getIsEnableReal() + ", clientLog_drv=" + this.getClientLog_drv() + ", emergency_methods=" + this.getEmergency_methods() + ", taxiFareItems=" + this.getTaxiFareItems() + ", auditWeek=" + this.getAuditWeek() + ", payType=" + this.getPayType() + ", AppPushOne=" + this.getAppPushOne() + ", freeShippingAmount=" + this.getFreeShippingAmount() + ", rchgInlet=" + this.getRchgInlet() + ", cashEndDate=" + this.getCashEndDate() + ", serverPhone=" + this.getServerPhone() + ", cashScopeDate=" + this.getCashScopeDate() + ", introduction=" + this.getIntroduction() + ", invoiceContent=" + this.getInvoiceContent() + ", fareBottomExplain=" + this.getFareBottomExplain() + ", AppPushTwo=" + this.getAppPushTwo() + ", orderReportExplain=" + this.getOrderReportExplain() + ", driverPay=" + this.getDriverPay() + ", AppPushThree=" + this.getAppPushThree() + ", cashStartDate=" + this.getCashStartDate() + ", drvCutExplain=" + this.getDrvCutExplain() + ", TimeRange=" + this.getTimeRange() + ", RealPushTwo=" + this.getRealPushTwo() + ", RealPushThree=" + this.getRealPushThree() + ", orderLimitTime=" + this.getOrderLimitTime() + ", cashEndTime=" + this.getCashEndTime() + ", lowestAmount=" + this.getLowestAmount() + ", driverStartWorkTime=" + this.getDriverStartWorkTime() + ", driverEndWorkTime=" + this.getDriverEndWorkTime() + ", countDown=" + this.getCountDown() + ")";
        }
    }
}
