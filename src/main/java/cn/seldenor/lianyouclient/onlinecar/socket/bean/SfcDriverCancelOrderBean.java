/*
 * Socket message bean that holds an order id and code in its nested data object.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 司机不接单，取消订单，发送消息给乘客
 */
@Data
public class SfcDriverCancelOrderBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        /**
         * Gson binds the JSON key code to this field.
         */
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;
}
