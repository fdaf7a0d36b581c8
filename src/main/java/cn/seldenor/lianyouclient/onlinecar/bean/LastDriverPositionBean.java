/*
 * Models one position reply: Lombok @Data generates the accessors, and getCode and getMessage come
 * from BaseRentCarBean.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Description: 司机最后上报的位置
 */
@Data
public class LastDriverPositionBean extends BaseRentCarBean {

    private DataBean data;

    /**
     * Both coordinates are plain doubles, so unset ones read as 0.0.
     */
    @Data
    public static class DataBean {
        /**
         * 纬度
         */
        private double lat;
        /**
         * 经度
         */
        private double lng;
    }
}
