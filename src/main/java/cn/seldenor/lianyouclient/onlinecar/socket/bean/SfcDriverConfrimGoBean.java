/*
 * Socket message bean whose data object names the order and carries a value under the JSON key
 * code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 描述：司机点击确认出发，通知服务器
 */
@Data
public class SfcDriverConfrimGoBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;

}
