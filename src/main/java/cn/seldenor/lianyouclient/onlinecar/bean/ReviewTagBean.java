/*
 * Holds a list of review tags under data, extending BaseRentCarBean; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class ReviewTagBean extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private Integer identity;
        private Integer tagType;
        private String tagName;
        /**
         * Boxed Double, so score can be null rather than defaulting to zero.
         */
        private Double score;
    }
}
