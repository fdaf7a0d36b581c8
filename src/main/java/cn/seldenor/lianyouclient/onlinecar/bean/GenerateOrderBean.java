/*
 * Holds an order record: the outer bean extends BaseRentCarBean and wraps one nested DataBean with
 * the trip's endpoints, timing, statuses and ids. Lombok generates accessors, equals, hashCode and
 * toString for both classes.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * With callSuper false, equals and hashCode look only at data, so two beans with equal data match
 * even if their inherited state differs.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class GenerateOrderBean extends BaseRentCarBean {

    private DataBean data;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class DataBean {

        private String uuid;
        private String originAddressDetail;
        private String originAddress;
        /**
         * Coordinates are strings, so any numeric parsing falls to the caller.
         */
        private String originLng;
        private String originLat;
        private String destAddressDetail;
        private String destAddress;
        private String destLng;
        private String destLat;
        private Integer typeTime;
        /**
         * Object-typed fields take whatever value is assigned, with no type fixed here.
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
        private Object passenger;
        private String passId;
        private Object driver;
        private Object actualDriverUuid;
        private Integer typeSelf;
        private String actualPassMob;
        private Object travelId;
        private Object tripId;
        private Object approvalId;
        private Integer countdown;
        private String orderId;
    }
}
