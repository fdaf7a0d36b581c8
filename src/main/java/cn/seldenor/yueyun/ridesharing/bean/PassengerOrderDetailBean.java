/*
 * Carries a list of StrokeBean under data, the same item type PublishStrokeListBean uses.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 订单明细（order/orderinfo）
 */
public class PassengerOrderDetailBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<StrokeBean> orderInfo;

        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * bean; it is null when never set, which is a separate case from empty.
         */
        public List<StrokeBean> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(List<StrokeBean> orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
