/*
 * Nests three levels, data then order then the order fields, and every level is Serializable,
 * since Java serialization of the outer object has to write each nested one.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 到达起点（order/arriveorigin）的返回：订单状态
 */
public class MeethimBean extends BaseBean implements Serializable {

    /**
     * Null until set, so reading getData().getOrder().getOrder_id() needs a null check at each
     * level first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean implements Serializable {

            /**
             * Both ints read 0 when never set, so a 0 here can't be told apart from an absent
             * value.
             */
            private int order_id;
            private int stroke_status;
            /**
             * Kept as a String; any numeric use needs parsing first.
             */
            private String get_points;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getStroke_status() {
                return stroke_status;
            }

            public void setStroke_status(int stroke_status) {
                this.stroke_status = stroke_status;
            }

            public String getGet_points() {
                return get_points;
            }

            public void setGet_points(String get_points) {
                this.get_points = get_points;
            }
        }
    }
}
