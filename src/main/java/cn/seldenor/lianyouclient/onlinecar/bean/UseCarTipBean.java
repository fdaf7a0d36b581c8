/*
 * Holds a response whose data part carries an integer order limit time and one travel record.
 * Lombok @Data supplies the accessors and the equality methods.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class UseCarTipBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer orderLimitTime;
        private TravelBean travel;

        @Data
        public static class TravelBean {
            /**
             * The start and end dates stay plain strings in this class, so any parsing or
             * comparison falls to the caller.
             */
            private Integer id;
            /**
             * 出行起始时间
             */
            private String startDate;
            /**
             * 出行结束时间
             */
            private String endDate;
            /**
             * 状态
             */
            private Integer status;
        }
    }
}
