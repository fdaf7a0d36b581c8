/*
 * Holds a payment-request response whose data object carries the WeChat Pay client parameters: app
 * id, nonce, package value, partner id, prepay id, signature and timestamp.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class OnlineCarWXPayBean extends BaseRentCarBean {

    /**
     * data : {"appid":"YOUR_WX_APP_ID","noncestr":"YOUR_NONCE","package":"Sign=WXPay","partnerid":"YOUR_PARTNER_ID","prepayid":"YOUR_PREPAY_ID","sign":"YOUR_SIGN","timestamp":"1552817975"}
     */

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * appid : YOUR_WX_APP_ID
         * noncestr : YOUR_NONCE
         * package : Sign=WXPay
         * partnerid : YOUR_PARTNER_ID
         * prepayid : YOUR_PREPAY_ID
         * sign : YOUR_SIGN
         * timestamp : 1552817975
         */

        private String appid;
        private String noncestr;
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp is kept as text, matching the quoted string in the sample payload.
         */
        private String timestamp;

    }
}
