/*
 * Holds the coupon payment reply: one DataBean with the discounted price, the coupon id and the
 * coupon value, stored as given with no arithmetic.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 使用优惠券后的支付金额（order/getpaymentamount）
 */
public class CouponPriceBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * discount_price and coupon_value are strings, so checking one against a base price means
         * parsing both; coupon_id reads 0 if never set.
         */
        private String discount_price;
        private int coupon_id;
        private String coupon_value;

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }
    }
}
