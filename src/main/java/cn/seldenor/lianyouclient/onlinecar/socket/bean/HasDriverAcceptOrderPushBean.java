/*
 * Socket push message made of the BaseSocketBean envelope plus a data payload holding an order id
 * and a push code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class HasDriverAcceptOrderPushBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer orderId;
        /**
         * The payload's "code" key is read into codeX, separate from the envelope's inherited
         * code.
         */
        @SerializedName("code")
        private Integer codeX;

        public Integer getOrderId() {
            return orderId;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public Integer getCodeX() {
            return codeX;
        }

        public void setCodeX(Integer codeX) {
            this.codeX = codeX;
        }
    }
}
