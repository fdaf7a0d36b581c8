/*
 * Socket message made of the BaseSocketBean envelope plus a data payload carrying an order id and
 * a push code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GoingPassengerBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer orderId;
        /**
         * Binds the payload's "code" key to codeX, separate from the code field the outer message
         * inherits.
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
