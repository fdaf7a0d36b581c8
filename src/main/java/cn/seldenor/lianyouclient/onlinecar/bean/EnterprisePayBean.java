/*
 * Holds a response whose data section carries one Integer integralVal; Lombok @Data generates the
 * accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class EnterprisePayBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer integralVal;

    }
}
