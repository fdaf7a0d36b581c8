/*
 * Socket message bean that wraps a nested data object of order id and code; Lombok @Data supplies
 * its getters, setters, equals and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 描述：司机到达目的地后发送信息给乘客
 */
@Data
public class SfcDriverArriveDestinationBean extends BaseSocketBean {

    @Data
    public static class DataBean {
        private Integer orderId;
        @SerializedName("code")
        private Integer codeX;
    }

    private DataBean data;

}
