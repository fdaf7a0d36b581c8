/*
 * Socket message bean whose data object carries the order id and, through @SerializedName, the
 * JSON key code as codeX.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 描述：司机点击出发，通知服务器调度中心
 */
@Data
public class SfcDriverGotoPsgBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;

}
