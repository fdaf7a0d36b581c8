/*
 * Adds to BaseRentCarBean a nested data object carrying orderUuid, entBusiUuid and an integer
 * status, with Lombok-generated accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class HomeOrderStatusBean extends BaseRentCarBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String orderUuid;
        private String entBusiUuid;
        private Integer status;
    }
}
