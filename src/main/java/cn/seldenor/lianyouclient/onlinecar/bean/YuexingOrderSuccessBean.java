/*
 * Models the payload returned when an order succeeds: the outer bean wraps a nested order record,
 * which in turn nests the passenger record. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for all three classes, so callers reach fields only through those methods.
 * By Lombok's default, the generated equals and hashCode compare only fields declared in each
 * class, not those inherited from BaseRentCarBean.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class YuexingOrderSuccessBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private String uuid;
        private String serialNum;
        private String originAddressDetail;
        private String originAddress;
        /**
         * Coordinates are kept as text, so callers must parse them before doing numeric work.
         */
        private String originLng;
        private String originLat;
        private String originCity;
        private String destCity;
        private String destAddressDetail;
        private String destAddress;
        private String destLng;
        private String destLat;
        /**
         * Status and type codes are boxed Integers, so any of them can be null and must be checked
         * before unboxing.
         */
        private Integer typeTime;
        /**
         * Fields declared as Object carry no fixed type, so readers must check the runtime type
         * before casting.
         */
        private Object typeTrip;
        private Integer source;
        private String departTime;
        private String remark;
        private Integer vehLvId;
        private Integer busiId;
        private Integer payStatus;
        private Integer mainStatus;
        private Integer subStatus;
        private Integer tip;
        private Integer isDenominated;
        private Integer isVrPhoneNum;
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
        private Object orderScore;
        private Object flightId;
        private String landingTime;
        private Object cancelObject;
        private Object cancelReason;
        private Object cancelTime;
        private Integer countdown;

        @Data
        public static class PassengerBean {

            private String uuid;
            private String avatar;
            private String mobile;
            private String mobileAlias;
            /**
             * Balance is a boxed Double and may be null.
             */
            private Double balance;
            private Object wxOpenid;

        }
    }
}
