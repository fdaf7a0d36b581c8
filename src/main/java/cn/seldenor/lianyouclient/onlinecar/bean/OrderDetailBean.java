/*
 * Holds the detail of one ride order. The outer bean adds a single data payload to whatever
 * BaseRentCarBean carries. DataBean holds the trip, fare, status and cancellation values, and
 * nests passenger, driver and rating objects. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for each class here, so the bodies hold only field declarations.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Because callSuper is false, equals and hashCode compare only the data field. Two beans with
 * equal data but different inherited values therefore count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class OrderDetailBean extends BaseRentCarBean {

    /**
     * Stays null until set, so callers must check getData() before reading order fields.
     */
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private String partner;
        private String tripId;
        private String busiId;
        private String vehLvId;
        private String travelId;
        private String approvalId;
        private String uuid;
        /**
         * Boxed status codes read as null when never set, unlike the primitive fields below.
         */
        private Integer mainStatus;
        private Integer subStatus;
        private String originAddress;
        private String originAddressDetail;
        private String destAddressDetail;
        /**
         * Primitive coordinates read as 0.0 when never set, so a zero position cannot be told
         * apart from a missing one.
         */
        private double originLng;
        private double originLat;
        private String destAddress;
        private double destLng;
        private double destLat;
        private Integer typeTime;
        private Integer typeTrip;
        /**
         * Fare values use mixed types: String here, Double for actualFare and couponFare, and
         * float for cancelFare. Arithmetic across them needs explicit conversion.
         */
        private String totalFare;
        private String deparTime;
        private String arriveTime;
        private int labStatus;
        private PassengerEntity passenger;
        private DriverEntity driver;
        /**
         * Reuses the rating type nested in DriverEntity, so the order's own rating and the
         * driver's commentList entries share one shape.
         */
        private DriverEntity.OrderEvaluationEntity orderRate;
        private String remark;
        private Double actualFare;
        private Double couponFare;
        private String couponUuid;
        private int overTime;
        private Integer isDenominated;
        private Integer payStatus;
        private String cancelReason;
        private String cancelDescription;
        private String cancelObject;
        private float cancelFare;
        private String couponRemark;
        private String entBusiUuid;
        private String carImgUrl;
        private int isVrPhoneNum;
        private int vrPhoneExprTime;
        private Long countdown;
        private String payTime;
        private String cancelTime;
        private Double serviceFare;
        private String busiUuid;
        private String closeReason;
        private String label;
        private double income;
        private Integer orderCount;
        private String appid;
        private Integer waitDuration;
        private String originAdcode;
        private String createTime;
        /**
         * Lombok derives getPumpinFare and setPumpinFare from this capitalised name.
         * Accessor-based mapping sees the property as pumpinFare, while field-based mapping sees
         * PumpinFare.
         */
        private Double PumpinFare;
        private String report;
        private Integer canPickUp;
        private Integer canHurryPay;
        private Integer isPumping;
        private String vehLvUuid;
        private String destCity;
        private String destAdcode;
        private Double tip;
        private Integer payType;
        private String originCity;
        private Integer actualPasNum;
        /**
         * Initialised to 0 so the getters return 0 rather than null until a value is set;
         * driverCom follows the same rule.
         */
        private Integer passengerCom = 0;
        private Integer driverCom = 0;
        private double originalFare;
        private Integer orderScore;

        @Data
        public static class PassengerEntity implements Serializable {
            private String isEnterpriseStaff;
            private String uuid;
            private String mobile;
            private String nickname;
            private String sex;
            private String avatar;
            private String token;
            /**
             * Primitive counters and amounts in this entity default to 0 when absent, whereas its
             * String fields default to null.
             */
            private int point;
            private double balance;
            private int countComplete;
            private int status;
            private String abortRemark;
            private int isFirst;
            private double invoiceBalance;
            private int couponNum;
            private String recharge;
            private String actualName;
            private int certStatus;
            private String idcard;
        }

        @Data
        public static class DriverEntity implements Serializable {
            private String uuid;
            private String adcode;
            private String mobile;
            private int type;
            private String name;
            private String avatar;
            private String sex;
            private int countConfirm;
            private int orderCount;
            private int countComplete;
            private double score;
            private String abortRemark;
            private double balance;
            private int status;
            private double lng;
            private double lat;
            private double angle;
            private double speed;
            private String companyName;
            private String appointTimeStart;
            private String appointTimeEnd;
            private int remindType;
            /**
             * Null until set; it is a list of the same OrderEvaluationEntity type used for
             * DataBean.orderRate.
             */
            private List<OrderEvaluationEntity> commentList;
            private String vehicleUuid;
            private String vehicleNo;
            private String vehicleColor;
            private String vehicleBrand;
            private String vehicleModel;
            private String vehLvUuid;
            private String vehicleType;
            private String vehicleTypeName;
            private String fareUuid;
            private String token;
            private String isFirst;
            private String onCashAmount;
            private String shortName;
            private String phone;
            private String responsibleMobile;
            private String labelName;
            private String serviceName;
            private String vehicleLevelName;

            /**
             * Nested inside DriverEntity yet also referenced from DataBean. Its score is a
             * primitive double, so an unset rating reads as 0.0.
             */
            @Data
            public static class OrderEvaluationEntity implements Serializable {
                private String uuid;
                private String orderUuid;
                private String mobile;
                private String name;
                private double score;
                private String content;
                private String rateTag;
                private String createTime;
            }
        }
    }
}
