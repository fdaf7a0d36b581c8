/*
 * Wraps a socket message whose data holds an Integer order id and the JSON code value, which Gson
 * reads into codeX.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 说明：乘客结束行程预支付
 */


@Data
public class SfcPsgPrePayBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }
}
