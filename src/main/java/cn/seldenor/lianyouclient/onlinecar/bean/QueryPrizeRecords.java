/*
 * Holds prize records as a list under data, with each record nesting one PrizesBean; Lombok @Data
 * generates accessors, equals, hashCode and toString at both levels.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class QueryPrizeRecords extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String createTime;
        private String updateTime;
        /**
         * Boxed Integer fields stay null when unset rather than defaulting to zero as int would.
         */
        private Integer id;
        private Integer raffleId;
        private PrizesBean prizes;
        private String customerId;
        private String status;

        @Data
        public static class PrizesBean {

            private String createTime;
            private String updateTime;
            private Integer id;
            private Integer raffleId;
            private String name;
            private String description;
            /**
             * url is typed Object, so callers must check its runtime type before using it.
             */
            private Object url;
            private Integer count;
            private String level;
        }
    }
}
