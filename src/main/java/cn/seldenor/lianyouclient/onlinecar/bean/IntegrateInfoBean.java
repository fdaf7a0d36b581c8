/*
 * Holds a points summary and a page of point records as nested Lombok @Data beans, which generate
 * getters, setters, equals, hashCode and toString; it adds only the data field to BaseRentCarBean.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class IntegrateInfoBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Counts are boxed Integer, so each may be null; unboxing one into an int without a check
         * throws NullPointerException.
         */
        private Integer userPoints;
        private Integer usedPoints;
        private OrderPointListBean orderPointList;
        private Integer nowPoints;
        private Integer couponCount;

        @Data
        public static class OrderPointListBean {

            private Integer total;
            private Integer size;
            private Integer current;
            private Boolean optimizeCountSql;
            private Boolean hitCount;
            private Boolean searchCount;
            private Integer pages;
            private List<RecordsBean> records;
            /**
             * The element type is a wildcard, so entries can only be read as Object.
             */
            private List<?> orders;

            @Data
            public static class RecordsBean {

                private Integer id;
                private String orderNo;
                private Integer orderPoints;
                private String orderType;
                /**
                 * These date fields are typed Object, unlike the String createTime, so check the
                 * runtime type before casting.
                 */
                private Object createDate;
                private String orderStatus;
                private String userid;
                private String mobile;
                private String remark;
                private String isEnable;
                private Object beginDate;
                private Object endDate;
                private String createTime;
                private Object updateTime;
            }
        }
    }
}
