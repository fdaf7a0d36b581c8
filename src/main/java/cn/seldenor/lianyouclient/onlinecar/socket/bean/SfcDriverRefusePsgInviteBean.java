/*
 * Socket message bean whose data object carries the driver and passenger route ids, the order id
 * and a code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 描述： 司机拒绝乘客邀请时，发送该消息进行报备
 */
@Data
public class SfcDriverRefusePsgInviteBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        /**
         * 当前司机的线路Id
         */
        private Integer sjStrokeId;
        /**
         * 乘客的线路Id
         */
        private Integer ckStrokeId;
        private Integer orderId;
        /**
         * Gson reads and writes the JSON key code through codeX.
         */
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;

}
