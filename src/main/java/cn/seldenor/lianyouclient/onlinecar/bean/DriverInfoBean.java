/*
 * Carries one data record of driver and car details, with accessors generated by Lombok's @Data.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class DriverInfoBean extends BaseRentCarBean {


    private DataBean data;

    @Data
    public static class DataBean {
        private String driverId;
        private String realName;
        /**
         * Typed as Object, so callers must check or cast the value before use.
         */
        private Object driverAvatar;
        private String mobile;
        private String plateNumber;

        private String carName;
        private String carColor;

        private Integer score;
        private Integer countComplete;
    }
}
