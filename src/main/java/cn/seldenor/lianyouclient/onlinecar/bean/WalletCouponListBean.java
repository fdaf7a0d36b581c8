/*
 * Holds a response whose data field is a bare list of coupon entries, with no count wrapped around
 * it.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class WalletCouponListBean extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String uuid;
        private String instructions;
        private String cpnName;
        private Double cpnMoney;
        private String cpnType;
        private Double astrict;
        private Double credit;
        private Object discount;
        private String ceiling;
        private String createTime;
        private String useExpireTime;
        private String updateTime;
        private String couponUrl;
    }
}
