/*
 * Carries a socket message whose nested DataBean holds an Integer order id plus the JSON code
 * value, read into codeX.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 说明：乘客上车
 */


@Data
public class SfcPsgGetOnCarBean extends BaseSocketBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }
}
