/*
 * Holds the reply to a liquidated-damages query: the outer object carries a DataBean whose two
 * strings, amount and order_sn, are stored and returned exactly as set, with no parsing or checks.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 违约金金额（order/getamountliquidateddamages）
 */
public class BreachOfContractBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * amount is kept as text, so any arithmetic on it needs a parse by the caller first.
         */
        private String amount;
        private String order_sn;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
