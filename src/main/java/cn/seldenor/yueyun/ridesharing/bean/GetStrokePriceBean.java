/*
 * Holds a pair of estimated route prices, both as Strings inside a nested Serializable DataBean,
 * with no parsing or checks.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 路线预估价（price/strokeestimatedprice）：拼座价和独享价
 */
public class GetStrokePriceBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both prices stay text; a caller comparing them must parse each, since string order puts
         * "9" after "10".
         */
        private String pinzuo_price;
        private String price;

        public String getPinzuo_price() {
            return pinzuo_price;
        }

        public void setPinzuo_price(String pinzuo_price) {
            this.pinzuo_price = pinzuo_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
