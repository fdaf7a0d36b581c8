/*
 * Holds one price breakdown under data: four amounts kept as Strings and pay_code as the only int.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 价格明细（price/pricedetail）
 */
public class PeiceDetailedBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The amounts stay as text, so adding or comparing them needs parsing first; a null amount
         * fails there, e.g. new BigDecimal((String) null) throws NullPointerException.
         */
        private String total_price;
        /**
         * Reads 0 when never set, so an absent pay_code can't be told apart from 0; no mapping of
         * its values is kept in this class.
         */
        private int pay_code;
        private String pay_price;
        private String coupon_value;
        private String thank_fee;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getPay_code() {
            return pay_code;
        }

        public void setPay_code(int pay_code) {
            this.pay_code = pay_code;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getThank_fee() {
            return thank_fee;
        }

        public void setThank_fee(String thank_fee) {
            this.thank_fee = thank_fee;
        }
    }
}
