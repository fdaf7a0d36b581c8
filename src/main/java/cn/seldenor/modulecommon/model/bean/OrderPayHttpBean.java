/*
 * Wraps a pay-order reply. The outer bean holds one OrderPayDataBean with a charge string and an
 * int type, both reached through plain getters and setters.
 */
package cn.seldenor.modulecommon.model.bean;

import com.galtenex.baselibrary.model.bean.BaseJsonBean;

public class OrderPayHttpBean extends BaseJsonBean {

    /**
     * Stays null until setData runs; toString then prints data=null.
     */
    private OrderPayDataBean data;

    public OrderPayDataBean getData() {
        return data;
    }

    public void setData(OrderPayDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderPayHttpBean{" +
                "data=" + data +
                '}';
    }

    public static class OrderPayDataBean {

        private String charge;
        private int type;

        public String getCharge() {
            return charge;
        }

        public int getType() {
            return type;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Quotes charge but not type; for example, charge abc with type 1 prints as
         * OrderPayDataBean{charge='abc', type=1}.
         */
        @Override
        public String toString() {
            return "OrderPayDataBean{" +
                    "charge='" + charge + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
