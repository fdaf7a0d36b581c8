/*
 * Socket message bean that holds the order id and code in a nested data object with
 * Lombok-generated accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 描述：乘客点击确定发送该消息给服务器
 */
@Data
public class SfcPsgArriveConfirmBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;

}
