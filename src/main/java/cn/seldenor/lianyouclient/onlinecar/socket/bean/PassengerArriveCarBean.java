/*
 * Socket message made of the BaseSocketBean envelope plus a data payload carrying an order id and
 * a push code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PassengerArriveCarBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer orderId;
        /**
         * The nested "code" key maps to codeX, so it stays distinct from the inherited envelope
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
