/*
 * Socket message made of the BaseSocketBean envelope plus a data payload holding an order id and a
 * push code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PassengerArriveDestinationBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer orderId;
        /**
         * Reads the payload's "code" key as codeX, apart from the code field on the outer message.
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
