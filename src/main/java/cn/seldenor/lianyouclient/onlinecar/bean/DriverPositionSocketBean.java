/*
 * Models a message with a type, status fields and a nested payload holding fare, order id and a
 * driver position record; unlike the other beans it extends no base class.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;

@Data
public class DriverPositionSocketBean {


    private Integer type;
    private DataBean data;
    private String message;
    private Integer code;
    private Boolean success;
    private Object ackId;

    @Data
    public static class DataBean {

        private Integer code;
        private Double driverFare;
        private Integer orderId;
        private DriverPositionBeanBean driverPositionBean;

        @Data
        public static class DriverPositionBeanBean {

            private String driverUuid;
            private Integer orderUuid;
            private Integer subStatus;
            private Double lng;
            private Double lat;
            /**
             * The only primitive in the position record, so it defaults to 0 rather than null.
             */
            private float angle;
            private Double speed;
            private Integer time;
            private Double fare;
        }
    }
}
