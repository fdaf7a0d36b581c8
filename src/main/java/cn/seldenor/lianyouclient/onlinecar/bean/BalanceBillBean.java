/*
 * Holds a balance statement response: the inherited base fields plus a data object with pay and
 * income totals and one paged block of log records. Lombok's @Data generates accessors, equals,
 * hashCode and toString for the outer class and for each nested class, so callers reach entries
 * through getters such as getData().getPayLogDto().getRecords().
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * @描述 余额流水实体类
 */
@Data
public class BalanceBillBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Double totalPay;
        private Double totalIncome;
        private PayLogDtoBean payLogDto;

        @Data
        public static class PayLogDtoBean {

            private Integer total;
            private Integer size;
            private Integer current;
            private Boolean optimizeCountSql;
            private Boolean hitCount;
            private Boolean searchCount;
            private Integer pages;
            private List<RecordsBean> records;
            private List<?> orders;

            @Data
            public static class RecordsBean {

                private Integer id;
                private String orderId;
                private String serialNumber;
                private String note;
                private String userId;
                private Integer tradeType;
                private Integer status;
                /**
                 * amount is stored as a String while balance is a Double, so any arithmetic on
                 * amounts must parse them first.
                 */
                private String amount;
                private Double balance;
                private String createTime;

            }
        }
    }
}
