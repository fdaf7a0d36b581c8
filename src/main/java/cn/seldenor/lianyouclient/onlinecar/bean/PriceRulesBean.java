/*
 * Wraps a list of price entries in data, extending BaseRentCarBean; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class PriceRulesBean extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String item;
        /**
         * Cost and sort are plain strings, and nothing here parses them as numbers.
         */
        private String cost;
        private String sort;
        private String isCounpon;
    }
}
