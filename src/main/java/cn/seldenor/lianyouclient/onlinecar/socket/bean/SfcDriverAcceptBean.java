/*
 * Socket message bean whose nested data object holds an order id and a code, with accessors
 * generated by Lombok.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 司机接单后， 服务器推送信息给乘客端
 */

@Data
public class SfcDriverAcceptBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;
}
