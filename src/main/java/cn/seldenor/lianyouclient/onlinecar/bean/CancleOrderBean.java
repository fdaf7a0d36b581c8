/*
 * Holds a cancelled-order record as plain data. The outer bean adds one data field to the rent-car
 * base bean, DataBean holds addresses, coordinates, status codes, fares and cancellation details,
 * and PassengerBean holds passenger fields. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, so none of these classes has logic of its own.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class CancleOrderBean extends BaseRentCarBean {

    /**
     * Null until set, so callers must check it before reading trip fields.
     */
    private DataBean data;

    @Data
    public static class DataBean {

        private Integer uuid;
        private String originAddressDetail;
        private String originAddress;
        /**
         * Coordinates are strings, so numeric use needs parsing.
         */
        private String originLng;
        private String originLat;
        private String destAddressDetail;
        private String destAddress;
        private String destLng;
        private String destLat;
        private Integer typeTime;
        /**
         * Object-typed fields accept any value and need casting before use.
         */
        private Object typeTrip;
        private Integer source;
        private String departTime;
        private String remark;
        private String vehLvId;
        private String busiId;
        private Integer payStatus;
        private Integer mainStatus;
        private Integer subStatus;
        private Integer tip;
        private Integer isDenominated;
        private Object isVrPhoneNum;
        private Object vrPhoneExprTime;
        private Object overTime;
        private Object carImgUrl;
        private String entBusiUuid;
        private Integer originAdCode;
        private String createTime;
        private PassengerBean passenger;
        private String passId;
        private Object driver;
        private Object actualDriverUuid;
        private Integer typeSelf;
        private String actualPassMob;
        private Object travelId;
        private Object tripId;
        private Object approvalId;
        private Object cancelReason;
        private Integer cancelObject;
        private Object closeReason;
        private String cancelDescription;
        private Object couponUuid;
        private Object couponFare;
        private Object couponRemark;
        private Object actualFare;
        /**
         * Fares are Double, so sums may carry binary rounding error.
         */
        private Double totalFare;
        private Double cancelAmount;

        /**
         * Static, so it can be created without a DataBean instance.
         */
        @Data
        public static class PassengerBean {
            private Object uuid;
            private Object avatar;
            private Object mobile;
            private Integer balance;
            private Object wxOpenid;
        }
    }
}
