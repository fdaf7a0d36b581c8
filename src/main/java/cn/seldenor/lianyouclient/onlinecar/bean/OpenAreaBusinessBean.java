/*
 * Holds a tree of plain data objects with four levels. OpenAreaBusinessBean keeps a list of
 * DataBean entries, and each DataBean keeps a list of BusinessVosBean entries. Each of those may
 * point to one OrderFareItemBeanBean, which keeps a list of CostItemBeanBean rows. No class here
 * does work beyond storing values read and written through public getters and setters, and no call
 * order is required: fields start null, or false for the selection flag, until set. Each level
 * defines equals, hashCode and toString over its own fields and reaches lower levels through List
 * and object equality, so comparing two top-level objects walks the whole tree.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Top of the tree. It adds a single list field to BaseRentCarBean. Equality, hashing and the text
 * form look at that list only, so two objects with equal lists compare equal whatever else
 * BaseRentCarBean holds.
 */
public class OpenAreaBusinessBean extends BaseRentCarBean {

    /**
     * The list is held by reference: setData stores the caller's instance and getData hands back
     * that same instance. A caller that changes the list after setData therefore changes this
     * bean, its equality and its hash too.
     */
    private List<DataBean> data;

    /**
     * Builds the text through the getter, so a null list prints as "null". A filled list prints
     * each DataBean through its own toString, which prints every nested level, so the string grows
     * with the whole tree.
     */
    @Override
    public String toString() {
        return "OpenAreaBusinessBean(data=" + this.getData() + ")";
    }

    /**
     * Equal when o is the same instance, or is an OpenAreaBusinessBean that accepts this object
     * through canEqual and has an equal data list. A null o fails the instanceof test and yields
     * false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OpenAreaBusinessBean)) return false;
        final OpenAreaBusinessBean other = (OpenAreaBusinessBean) o;
        // The other object is asked, not this one, so equality stays symmetric when a subclass
        // overrides canEqual to accept only its own type. A plain instance and such a subclass
        // instance are then unequal whichever side equals is called on.
        if (!other.canEqual((Object) this)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Null-aware comparison: two null lists are equal, but a null and a non-null list are not.
        // Two lists are equal when they hold equal elements in the same order, which calls
        // DataBean.equals on each pair.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in the data list with factor 59, using 43 in place of null.
        // Example: data null gives 1 * 59 + 43 = 102. An empty list, whose hash is 1 under the
        // List contract, gives 1 * 59 + 1 = 60. This stays consistent with equals because both use
        // the same single field.
        final int PRIME = 59;
        int result = 1;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Hook for subclasses that must not compare equal to a plain OpenAreaBusinessBean; equals
     * calls it on the other object, not on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OpenAreaBusinessBean;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    /**
     * Replaces the reference without copying. Passing null removes the whole tree below this
     * object; after that, equals matches only other beans with no data, and hashCode returns 102.
     */
    public void setData(final List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the top-level list: two level identifiers, a name, a status code and the
     * BusinessVosBean entries belonging to it. All fields are boxed types, so any of them may be
     * null, and equals and hashCode treat null as an ordinary value.
     */
    public static class DataBean {

        private Integer vehicleLevelId;
        private Integer businessVehicleLevelId;
        private String vehicleLevelName;
        private Integer status;
        /**
         * Held by reference like the top-level list. Element order matters, because List equality
         * compares position by position.
         */
        private List<BusinessVosBean> businessVos;

        /**
         * Prints every field through its getter and prints nested items with their own toString,
         * so one entry's text includes all its items, fares and cost rows.
         */
        @Override
        public String toString() {
            return "OpenAreaBusinessBean.DataBean(vehicleLevelId=" + this.getVehicleLevelId() + ", businessVehicleLevelId=" + this.getBusinessVehicleLevelId() + ", vehicleLevelName=" + this.getVehicleLevelName() + ", status=" + this.getStatus() + ", businessVos=" + this.getBusinessVos() + ")";
        }

        /**
         * Compares the five fields one by one and returns false at the first mismatch; the order
         * of checks only decides which difference is found first, not the result. Integer fields
         * compare by value through Integer.equals, so two distinct Integer objects holding 7 are
         * equal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$vehicleLevelId = this.getVehicleLevelId();
            final Object other$vehicleLevelId = other.getVehicleLevelId();
            if (this$vehicleLevelId == null ? other$vehicleLevelId != null : !this$vehicleLevelId.equals(other$vehicleLevelId))
                return false;
            final Object this$businessVehicleLevelId = this.getBusinessVehicleLevelId();
            final Object other$businessVehicleLevelId = other.getBusinessVehicleLevelId();
            if (this$businessVehicleLevelId == null ? other$businessVehicleLevelId != null : !this$businessVehicleLevelId.equals(other$businessVehicleLevelId))
                return false;
            final Object this$status = this.getStatus();
            final Object other$status = other.getStatus();
            if (this$status == null ? other$status != null : !this$status.equals(other$status))
                return false;
            final Object this$vehicleLevelName = this.getVehicleLevelName();
            final Object other$vehicleLevelName = other.getVehicleLevelName();
            if (this$vehicleLevelName == null ? other$vehicleLevelName != null : !this$vehicleLevelName.equals(other$vehicleLevelName))
                return false;
            final Object this$businessVos = this.getBusinessVos();
            final Object other$businessVos = other.getBusinessVos();
            // Calls BusinessVosBean.equals on each pair of elements. A difference in a selection
            // flag, a fare or a cost row anywhere below makes the two DataBean objects unequal.
            if (this$businessVos == null ? other$businessVos != null : !this$businessVos.equals(other$businessVos))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same field order as equals; each step is result * 59 plus the field hash,
            // or 43 for null. With every field null the running value goes 102, 6061, 357642,
            // 21100921 and ends at 1244954382. Larger values wrap around in int arithmetic, which
            // is harmless, since only equal inputs must give equal outputs. Reordering the fields
            // changes the numbers but keeps equals and hashCode consistent as long as both cover
            // the same fields.
            final int PRIME = 59;
            int result = 1;
            final Object $vehicleLevelId = this.getVehicleLevelId();
            result = result * PRIME + ($vehicleLevelId == null ? 43 : $vehicleLevelId.hashCode());
            final Object $businessVehicleLevelId = this.getBusinessVehicleLevelId();
            result = result * PRIME + ($businessVehicleLevelId == null ? 43 : $businessVehicleLevelId.hashCode());
            final Object $status = this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            final Object $vehicleLevelName = this.getVehicleLevelName();
            result = result * PRIME + ($vehicleLevelName == null ? 43 : $vehicleLevelName.hashCode());
            final Object $businessVos = this.getBusinessVos();
            result = result * PRIME + ($businessVos == null ? 43 : $businessVos.hashCode());
            return result;
        }

        /**
         * Same role as canEqual on the top-level class, for DataBean and any subclass of it.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof DataBean;
        }

        public Integer getVehicleLevelId() {
            return this.vehicleLevelId;
        }

        public void setVehicleLevelId(final Integer vehicleLevelId) {
            this.vehicleLevelId = vehicleLevelId;
        }

        public Integer getBusinessVehicleLevelId() {
            return this.businessVehicleLevelId;
        }

        public void setBusinessVehicleLevelId(final Integer businessVehicleLevelId) {
            this.businessVehicleLevelId = businessVehicleLevelId;
        }

        public String getVehicleLevelName() {
            return this.vehicleLevelName;
        }

        public void setVehicleLevelName(final String vehicleLevelName) {
            this.vehicleLevelName = vehicleLevelName;
        }

        public Integer getStatus() {
            return this.status;
        }

        public void setStatus(final Integer status) {
            this.status = status;
        }

        public List<BusinessVosBean> getBusinessVos() {
            return this.businessVos;
        }

        public void setBusinessVos(final List<BusinessVosBean> businessVos) {
            this.businessVos = businessVos;
        }

        /**
         * One item inside a DataBean: identifiers, a name, type and carType codes, an optional
         * fare object and a selection flag. Being Serializable, an instance can be written
         * together with its fare object and cost rows as one graph, provided the List instance
         * held by the fare object is serializable too.
         */
        public static class BusinessVosBean implements Serializable {

            private Integer cityBusinessId;
            private Integer id;
            private String business;
            private Integer type;
            private OrderFareItemBeanBean orderFareItemBean;

            /**
             * The only primitive field and the only one given an initial value, so a new instance
             * starts unselected. It takes part in equals and hashCode, so setSelect changes the
             * object's hash. An instance stored in a HashSet or used as a HashMap key must be
             * taken out before the flag changes and put back afterwards, or lookups will miss it.
             */
            private boolean isSelect = false;

            private Integer carType;

            /**
             * Prints the fare object through its own toString, so one item's text includes every
             * cost row of its fare.
             */
            @Override
            public String toString() {
                return "OpenAreaBusinessBean.DataBean.BusinessVosBean(cityBusinessId=" + this.getCityBusinessId() + ", id=" + this.getId() + ", business=" + this.getBusiness() + ", type=" + this.getType() + ", orderFareItemBean=" + this.getOrderFareItemBean() + ", isSelect=" + this.isSelect() + ", carType=" + this.getCarType() + ")";
            }

            /**
             * Checks the boolean flag first, then the Integer fields, then the name and finally
             * the fare object, stopping at the first difference. Two items that differ only in
             * selection are unequal.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof BusinessVosBean)) return false;
                final BusinessVosBean other = (BusinessVosBean) o;
                if (!other.canEqual((Object) this)) return false;
                if (this.isSelect() != other.isSelect()) return false;
                final Object this$cityBusinessId = this.getCityBusinessId();
                final Object other$cityBusinessId = other.getCityBusinessId();
                if (this$cityBusinessId == null ? other$cityBusinessId != null : !this$cityBusinessId.equals(other$cityBusinessId))
                    return false;
                final Object this$id = this.getId();
                final Object other$id = other.getId();
                if (this$id == null ? other$id != null : !this$id.equals(other$id))
                    return false;
                final Object this$type = this.getType();
                final Object other$type = other.getType();
                if (this$type == null ? other$type != null : !this$type.equals(other$type))
                    return false;
                final Object this$carType = this.getCarType();
                final Object other$carType = other.getCarType();
                if (this$carType == null ? other$carType != null : !this$carType.equals(other$carType))
                    return false;
                final Object this$business = this.getBusiness();
                final Object other$business = other.getBusiness();
                if (this$business == null ? other$business != null : !this$business.equals(other$business))
                    return false;
                final Object this$orderFareItemBean = this.getOrderFareItemBean();
                final Object other$orderFareItemBean = other.getOrderFareItemBean();
                // Delegates to OrderFareItemBeanBean.equals, which in turn compares the cost-row
                // list, so equality of two items covers their whole fare breakdown.
                if (this$orderFareItemBean == null ? other$orderFareItemBean != null : !this$orderFareItemBean.equals(other$orderFareItemBean))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // A boolean contributes 79 for true and 97 for false. After this step the running
                // value is 1 * 59 + 79 = 138 for a selected item and 1 * 59 + 97 = 156 for an
                // unselected one. Each later field multiplies by 59 and adds its hash, or 43 when
                // null.
                result = result * PRIME + (this.isSelect() ? 79 : 97);
                final Object $cityBusinessId = this.getCityBusinessId();
                result = result * PRIME + ($cityBusinessId == null ? 43 : $cityBusinessId.hashCode());
                final Object $id = this.getId();
                result = result * PRIME + ($id == null ? 43 : $id.hashCode());
                final Object $type = this.getType();
                result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                final Object $carType = this.getCarType();
                result = result * PRIME + ($carType == null ? 43 : $carType.hashCode());
                final Object $business = this.getBusiness();
                result = result * PRIME + ($business == null ? 43 : $business.hashCode());
                final Object $orderFareItemBean = this.getOrderFareItemBean();
                result = result * PRIME + ($orderFareItemBean == null ? 43 : $orderFareItemBean.hashCode());
                return result;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof BusinessVosBean;
            }

            public Integer getCityBusinessId() {
                return this.cityBusinessId;
            }

            public void setCityBusinessId(final Integer cityBusinessId) {
                this.cityBusinessId = cityBusinessId;
            }

            public Integer getId() {
                return this.id;
            }

            public void setId(final Integer Id) {
                this.id = Id;
            }

            public String getBusiness() {
                return this.business;
            }

            public void setBusiness(final String business) {
                this.business = business;
            }

            public Integer getType() {
                return this.type;
            }

            public void setType(final Integer type) {
                this.type = type;
            }

            public OrderFareItemBeanBean getOrderFareItemBean() {
                return this.orderFareItemBean;
            }

            /**
             * A null fare object is allowed; it equals only another null and adds 43 at its hash
             * step.
             */
            public void setOrderFareItemBean(final OrderFareItemBeanBean orderFareItemBean) {
                this.orderFareItemBean = orderFareItemBean;
            }

            /**
             * The flag's accessors use the is/set pair that JavaBeans uses for boolean properties,
             * so bean tools see a property named select.
             */
            public boolean isSelect() {
                return this.isSelect;
            }

            public void setSelect(final boolean select) {
                this.isSelect = select;
            }

            public Integer getCarType() {
                return this.carType;
            }

            public void setCarType(final Integer carType) {
                this.carType = carType;
            }

            /**
             * Fare details attached to one item: two Double amounts, several Integer codes and
             * counts, text remarks and identifiers, and a list of CostItemBeanBean rows. No value
             * is checked or derived here; each field holds exactly what was last set.
             */
            public static class OrderFareItemBeanBean implements Serializable {

                /**
                 * Double fields compare through Double.equals, which matches bit patterns. So 0.0
                 * and -0.0 are unequal, and two NaN values are equal. Values that differ only by
                 * rounding, such as 0.1 + 0.2 against 0.3, are also unequal.
                 */
                private Double totalFare;
                private String couponName;
                private Double couponMoney;
                private String remark;
                private String couponRemark;
                private Integer isDenominated;
                private Integer trip;
                private Integer tripTime;
                private String giftRemark;
                private String rechargeRemark;
                private Integer isValuation;
                private String benefitUuid;
                /**
                 * Unlike totalFare, this is a String, so equality is textual: "10" and "10.0" are
                 * different values.
                 */
                private String originalFare;
                private String isEnterpriseStaff;
                private String isTravel;
                private String travelUuid;
                private String tripUuid;
                private Integer residueDegree;
                private Integer balance;
                /**
                 * Cost rows, held by reference and compared in order. A null list and an empty
                 * list are different values for equals, and they add 43 and 1 respectively at
                 * their hash step.
                 */
                private List<CostItemBeanBean> costItemBean;

                /**
                 * Lists all twenty fields; the cost list prints each row through
                 * CostItemBeanBean.toString.
                 */
                @Override
                public String toString() {
                    return "OpenAreaBusinessBean.DataBean.BusinessVosBean.OrderFareItemBeanBean(totalFare=" + this.getTotalFare() + ", couponName=" + this.getCouponName() + ", couponMoney=" + this.getCouponMoney() + ", remark=" + this.getRemark() + ", couponRemark=" + this.getCouponRemark() + ", isDenominated=" + this.getIsDenominated() + ", trip=" + this.getTrip() + ", tripTime=" + this.getTripTime() + ", giftRemark=" + this.getGiftRemark() + ", rechargeRemark=" + this.getRechargeRemark() + ", isValuation=" + this.getIsValuation() + ", benefitUuid=" + this.getBenefitUuid() + ", originalFare=" + this.getOriginalFare() + ", isEnterpriseStaff=" + this.getIsEnterpriseStaff() + ", isTravel=" + this.getIsTravel() + ", travelUuid=" + this.getTravelUuid() + ", tripUuid=" + this.getTripUuid() + ", residueDegree=" + this.getResidueDegree() + ", balance=" + this.getBalance() + ", costItemBean=" + this.getCostItemBean() + ")";
                }

                /**
                 * Compares all twenty fields: the Double and Integer ones first, then the Strings,
                 * then the list. Any single difference, including a null on one side only, gives
                 * false.
                 */
                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof OrderFareItemBeanBean)) return false;
                    final OrderFareItemBeanBean other = (OrderFareItemBeanBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    final Object this$totalFare = this.getTotalFare();
                    final Object other$totalFare = other.getTotalFare();
                    if (this$totalFare == null ? other$totalFare != null : !this$totalFare.equals(other$totalFare))
                        return false;
                    final Object this$couponMoney = this.getCouponMoney();
                    final Object other$couponMoney = other.getCouponMoney();
                    if (this$couponMoney == null ? other$couponMoney != null : !this$couponMoney.equals(other$couponMoney))
                        return false;
                    final Object this$isDenominated = this.getIsDenominated();
                    final Object other$isDenominated = other.getIsDenominated();
                    if (this$isDenominated == null ? other$isDenominated != null : !this$isDenominated.equals(other$isDenominated))
                        return false;
                    final Object this$trip = this.getTrip();
                    final Object other$trip = other.getTrip();
                    if (this$trip == null ? other$trip != null : !this$trip.equals(other$trip))
                        return false;
                    final Object this$tripTime = this.getTripTime();
                    final Object other$tripTime = other.getTripTime();
                    if (this$tripTime == null ? other$tripTime != null : !this$tripTime.equals(other$tripTime))
                        return false;
                    final Object this$isValuation = this.getIsValuation();
                    final Object other$isValuation = other.getIsValuation();
                    if (this$isValuation == null ? other$isValuation != null : !this$isValuation.equals(other$isValuation))
                        return false;
                    final Object this$residueDegree = this.getResidueDegree();
                    final Object other$residueDegree = other.getResidueDegree();
                    if (this$residueDegree == null ? other$residueDegree != null : !this$residueDegree.equals(other$residueDegree))
                        return false;
                    final Object this$balance = this.getBalance();
                    final Object other$balance = other.getBalance();
                    if (this$balance == null ? other$balance != null : !this$balance.equals(other$balance))
                        return false;
                    final Object this$couponName = this.getCouponName();
                    final Object other$couponName = other.getCouponName();
                    if (this$couponName == null ? other$couponName != null : !this$couponName.equals(other$couponName))
                        return false;
                    final Object this$remark = this.getRemark();
                    final Object other$remark = other.getRemark();
                    if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
                        return false;
                    final Object this$couponRemark = this.getCouponRemark();
                    final Object other$couponRemark = other.getCouponRemark();
                    if (this$couponRemark == null ? other$couponRemark != null : !this$couponRemark.equals(other$couponRemark))
                        return false;
                    final Object this$giftRemark = this.getGiftRemark();
                    final Object other$giftRemark = other.getGiftRemark();
                    if (this$giftRemark == null ? other$giftRemark != null : !this$giftRemark.equals(other$giftRemark))
                        return false;
                    final Object this$rechargeRemark = this.getRechargeRemark();
                    final Object other$rechargeRemark = other.getRechargeRemark();
                    if (this$rechargeRemark == null ? other$rechargeRemark != null : !this$rechargeRemark.equals(other$rechargeRemark))
                        return false;
                    final Object this$benefitUuid = this.getBenefitUuid();
                    final Object other$benefitUuid = other.getBenefitUuid();
                    if (this$benefitUuid == null ? other$benefitUuid != null : !this$benefitUuid.equals(other$benefitUuid))
                        return false;
                    final Object this$originalFare = this.getOriginalFare();
                    final Object other$originalFare = other.getOriginalFare();
                    if (this$originalFare == null ? other$originalFare != null : !this$originalFare.equals(other$originalFare))
                        return false;
                    final Object this$isEnterpriseStaff = this.getIsEnterpriseStaff();
                    final Object other$isEnterpriseStaff = other.getIsEnterpriseStaff();
                    if (this$isEnterpriseStaff == null ? other$isEnterpriseStaff != null : !this$isEnterpriseStaff.equals(other$isEnterpriseStaff))
                        return false;
                    final Object this$isTravel = this.getIsTravel();
                    final Object other$isTravel = other.getIsTravel();
                    if (this$isTravel == null ? other$isTravel != null : !this$isTravel.equals(other$isTravel))
                        return false;
                    final Object this$travelUuid = this.getTravelUuid();
                    final Object other$travelUuid = other.getTravelUuid();
                    if (this$travelUuid == null ? other$travelUuid != null : !this$travelUuid.equals(other$travelUuid))
                        return false;
                    final Object this$tripUuid = this.getTripUuid();
                    final Object other$tripUuid = other.getTripUuid();
                    if (this$tripUuid == null ? other$tripUuid != null : !this$tripUuid.equals(other$tripUuid))
                        return false;
                    final Object this$costItemBean = this.getCostItemBean();
                    final Object other$costItemBean = other.getCostItemBean();
                    if (this$costItemBean == null ? other$costItemBean != null : !this$costItemBean.equals(other$costItemBean))
                        return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    // Folds the twenty fields in the same order as equals, each as result * 59
                    // plus the field hash or 43 for null. Even with every field null, the int
                    // value overflows and wraps well before the last field, which does not affect
                    // hashing.
                    final int PRIME = 59;
                    int result = 1;
                    final Object $totalFare = this.getTotalFare();
                    result = result * PRIME + ($totalFare == null ? 43 : $totalFare.hashCode());
                    final Object $couponMoney = this.getCouponMoney();
                    result = result * PRIME + ($couponMoney == null ? 43 : $couponMoney.hashCode());
                    final Object $isDenominated = this.getIsDenominated();
                    result = result * PRIME + ($isDenominated == null ? 43 : $isDenominated.hashCode());
                    final Object $trip = this.getTrip();
                    result = result * PRIME + ($trip == null ? 43 : $trip.hashCode());
                    final Object $tripTime = this.getTripTime();
                    result = result * PRIME + ($tripTime == null ? 43 : $tripTime.hashCode());
                    final Object $isValuation = this.getIsValuation();
                    result = result * PRIME + ($isValuation == null ? 43 : $isValuation.hashCode());
                    final Object $residueDegree = this.getResidueDegree();
                    result = result * PRIME + ($residueDegree == null ? 43 : $residueDegree.hashCode());
                    final Object $balance = this.getBalance();
                    result = result * PRIME + ($balance == null ? 43 : $balance.hashCode());
                    final Object $couponName = this.getCouponName();
                    result = result * PRIME + ($couponName == null ? 43 : $couponName.hashCode());
                    final Object $remark = this.getRemark();
                    result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
                    final Object $couponRemark = this.getCouponRemark();
                    result = result * PRIME + ($couponRemark == null ? 43 : $couponRemark.hashCode());
                    final Object $giftRemark = this.getGiftRemark();
                    result = result * PRIME + ($giftRemark == null ? 43 : $giftRemark.hashCode());
                    final Object $rechargeRemark = this.getRechargeRemark();
                    result = result * PRIME + ($rechargeRemark == null ? 43 : $rechargeRemark.hashCode());
                    final Object $benefitUuid = this.getBenefitUuid();
                    result = result * PRIME + ($benefitUuid == null ? 43 : $benefitUuid.hashCode());
                    final Object $originalFare = this.getOriginalFare();
                    result = result * PRIME + ($originalFare == null ? 43 : $originalFare.hashCode());
                    final Object $isEnterpriseStaff = this.getIsEnterpriseStaff();
                    result = result * PRIME + ($isEnterpriseStaff == null ? 43 : $isEnterpriseStaff.hashCode());
                    final Object $isTravel = this.getIsTravel();
                    result = result * PRIME + ($isTravel == null ? 43 : $isTravel.hashCode());
                    final Object $travelUuid = this.getTravelUuid();
                    result = result * PRIME + ($travelUuid == null ? 43 : $travelUuid.hashCode());
                    final Object $tripUuid = this.getTripUuid();
                    result = result * PRIME + ($tripUuid == null ? 43 : $tripUuid.hashCode());
                    final Object $costItemBean = this.getCostItemBean();
                    result = result * PRIME + ($costItemBean == null ? 43 : $costItemBean.hashCode());
                    return result;
                }

                protected boolean canEqual(final Object other) {
                    return other instanceof OrderFareItemBeanBean;
                }

                /**
                 * The accessors below store and return values unchanged and enforce no range or
                 * sign, so negative amounts, counts or balances pass through as given.
                 */
                public Double getTotalFare() {
                    return this.totalFare;
                }

                public void setTotalFare(final Double totalFare) {
                    this.totalFare = totalFare;
                }

                public String getCouponName() {
                    return this.couponName;
                }

                public void setCouponName(final String couponName) {
                    this.couponName = couponName;
                }

                public Double getCouponMoney() {
                    return this.couponMoney;
                }

                public void setCouponMoney(final Double couponMoney) {
                    this.couponMoney = couponMoney;
                }

                public String getRemark() {
                    return this.remark;
                }

                public void setRemark(final String remark) {
                    this.remark = remark;
                }

                public String getCouponRemark() {
                    return this.couponRemark;
                }

                public void setCouponRemark(final String couponRemark) {
                    this.couponRemark = couponRemark;
                }

                public Integer getIsDenominated() {
                    return this.isDenominated;
                }

                public void setIsDenominated(final Integer isDenominated) {
                    this.isDenominated = isDenominated;
                }

                public Integer getTrip() {
                    return this.trip;
                }

                public void setTrip(final Integer trip) {
                    this.trip = trip;
                }

                public Integer getTripTime() {
                    return this.tripTime;
                }

                public void setTripTime(final Integer tripTime) {
                    this.tripTime = tripTime;
                }

                public String getGiftRemark() {
                    return this.giftRemark;
                }

                public void setGiftRemark(final String giftRemark) {
                    this.giftRemark = giftRemark;
                }

                public String getRechargeRemark() {
                    return this.rechargeRemark;
                }

                public void setRechargeRemark(final String rechargeRemark) {
                    this.rechargeRemark = rechargeRemark;
                }

                public Integer getIsValuation() {
                    return this.isValuation;
                }

                public void setIsValuation(final Integer isValuation) {
                    this.isValuation = isValuation;
                }

                public String getBenefitUuid() {
                    return this.benefitUuid;
                }

                public void setBenefitUuid(final String benefitUuid) {
                    this.benefitUuid = benefitUuid;
                }

                public String getOriginalFare() {
                    return this.originalFare;
                }

                public void setOriginalFare(final String originalFare) {
                    this.originalFare = originalFare;
                }

                public String getIsEnterpriseStaff() {
                    return this.isEnterpriseStaff;
                }

                public void setIsEnterpriseStaff(final String isEnterpriseStaff) {
                    this.isEnterpriseStaff = isEnterpriseStaff;
                }

                public String getIsTravel() {
                    return this.isTravel;
                }

                public void setIsTravel(final String isTravel) {
                    this.isTravel = isTravel;
                }

                public String getTravelUuid() {
                    return this.travelUuid;
                }

                public void setTravelUuid(final String travelUuid) {
                    this.travelUuid = travelUuid;
                }

                public String getTripUuid() {
                    return this.tripUuid;
                }

                public void setTripUuid(final String tripUuid) {
                    this.tripUuid = tripUuid;
                }

                public Integer getResidueDegree() {
                    return this.residueDegree;
                }

                public void setResidueDegree(final Integer residueDegree) {
                    this.residueDegree = residueDegree;
                }

                public Integer getBalance() {
                    return this.balance;
                }

                public void setBalance(final Integer balance) {
                    this.balance = balance;
                }

                /**
                 * Returns the stored list itself; adding or removing rows through it changes this
                 * object's equality and hash.
                 */
                public List<CostItemBeanBean> getCostItemBean() {
                    return this.costItemBean;
                }

                public void setCostItemBean(final List<CostItemBeanBean> costItemBean) {
                    this.costItemBean = costItemBean;
                }

                /**
                 * One line of a fare breakdown: a label, a cost kept as text, a sort key and an
                 * Integer code. The sort key is only stored, and nothing here orders the list by
                 * it. The list keeps the order it was filled in, and that order is what equality
                 * and hashing see.
                 */
                public static class CostItemBeanBean implements Serializable {

                    private String item;
                    /**
                     * Kept as a String, so "5" and "5.00" are different costs for equals.
                     */
                    private String cost;
                    private Integer sort;
                    private Integer isCounpon;

                    @Override
                    public String toString() {
                        return "OpenAreaBusinessBean.DataBean.BusinessVosBean.OrderFareItemBeanBean.CostItemBeanBean(item=" + this.getItem() + ", cost=" + this.getCost() + ", sort=" + this.getSort() + ", isCounpon=" + this.getIsCounpon() + ")";
                    }

                    /**
                     * Compares the two Integer fields before the two Strings; a null on one side
                     * only fails the check.
                     */
                    @Override
                    public boolean equals(final Object o) {
                        if (o == this) return true;
                        if (!(o instanceof CostItemBeanBean)) return false;
                        final CostItemBeanBean other = (CostItemBeanBean) o;
                        if (!other.canEqual((Object) this)) return false;
                        final Object this$sort = this.getSort();
                        final Object other$sort = other.getSort();
                        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort))
                            return false;
                        final Object this$isCounpon = this.getIsCounpon();
                        final Object other$isCounpon = other.getIsCounpon();
                        if (this$isCounpon == null ? other$isCounpon != null : !this$isCounpon.equals(other$isCounpon))
                            return false;
                        final Object this$item = this.getItem();
                        final Object other$item = other.getItem();
                        if (this$item == null ? other$item != null : !this$item.equals(other$item))
                            return false;
                        final Object this$cost = this.getCost();
                        final Object other$cost = other.getCost();
                        if (this$cost == null ? other$cost != null : !this$cost.equals(other$cost))
                            return false;
                        return true;
                    }

                    /**
                     * Same folding as the other levels. With all four fields null the steps give
                     * 102, 6061, 357642 and 21100921. Setting sort to 1 makes the first step 1 *
                     * 59 + 1 = 60 instead of 102.
                     */
                    @Override
                    public int hashCode() {
                        final int PRIME = 59;
                        int result = 1;
                        final Object $sort = this.getSort();
                        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
                        final Object $isCounpon = this.getIsCounpon();
                        result = result * PRIME + ($isCounpon == null ? 43 : $isCounpon.hashCode());
                        final Object $item = this.getItem();
                        result = result * PRIME + ($item == null ? 43 : $item.hashCode());
                        final Object $cost = this.getCost();
                        result = result * PRIME + ($cost == null ? 43 : $cost.hashCode());
                        return result;
                    }

                    /**
                     * Used by equals on the other object, so a subclass can refuse equality with a
                     * plain CostItemBeanBean.
                     */
                    protected boolean canEqual(final Object other) {
                        return other instanceof CostItemBeanBean;
                    }

                    public String getItem() {
                        return this.item;
                    }

                    public void setItem(final String item) {
                        this.item = item;
                    }

                    public String getCost() {
                        return this.cost;
                    }

                    public void setCost(final String cost) {
                        this.cost = cost;
                    }

                    public Integer getSort() {
                        return this.sort;
                    }

                    public void setSort(final Integer sort) {
                        this.sort = sort;
                    }

                    public Integer getIsCounpon() {
                        return this.isCounpon;
                    }

                    public void setIsCounpon(final Integer isCounpon) {
                        this.isCounpon = isCounpon;
                    }
                }
            }
        }
    }
}
