/*
 * Wraps one DataBean whose records reuse OrderDetailBean.DataBean, alongside integer counters and
 * boolean flags.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class CancleOrderListBean extends BaseRentCarBean{

    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int current;
        private boolean hitCount;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Wildcard element type, so entries read back only as Object.
         */
        private List<?> orders;
        private List<OrderDetailBean.DataBean> records;
    }
}
