/*
 * Socket message bean with a nested data object that holds the order id and code.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SfcDriverArriveOriginBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        /**
         * Gson maps the JSON key code onto codeX.
         */
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;

}
