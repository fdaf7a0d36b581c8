/*
 * Holds a response whose data list gives fee breakdown lines, each with a label, an amount kept as
 * text and a flag marking coupon deductions.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class OlcOrderFreeDetailsBean extends BaseRentCarBean {
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * name : 券扣金额(元)
         * money : 12
         * isCoupon : false
         */

        public String name;
        public String money;
        public boolean isCoupon;
    }
}
