/*
 * Holds a balance info response: the inherited base fields plus a data object whose balance
 * figures are all Strings, with accessors and equality generated by Lombok's @Data.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * @描述 余额信息实体类
 */
@Data
public class BalanceInfoBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private String customerId;
        private String totalBalance;
        private String balance;
        private String giftBalance;
        private String sfcBalance;
        private String wycBalance;

    }
}
