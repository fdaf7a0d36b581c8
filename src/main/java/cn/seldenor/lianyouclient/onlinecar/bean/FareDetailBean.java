/*
 * Models a fare-detail response: the base bean's fields plus a data section with fare, coupon,
 * trip and balance values and a list of cost items, all with Lombok-generated accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class FareDetailBean extends BaseRentCarBean {

    private DataBean data;

    @ToString
    @Data
    public static class DataBean {

        private Double totalFare;
        private String couponName;
        private Double couponMoney;
        private String remark;
        private String couponRemark;
        private Integer isDenominated;
        private Double trip;
        private Double tripTime;
        private String giftRemark;
        private String rechargeRemark;
        private Integer isValuation;
        private String benefitUuid;
        private Double originalFare;
        private String isEnterpriseStaff;
        private String isTravel;
        private String travelUuid;
        private String tripUuid;
        private Integer residueDegree;
        private Double balance;
        /**
         * Each entry carries item and cost as strings plus an Integer sort and isCounpon; the list
         * is null when never set.
         */
        private List<CostItemBeanBean> costItemBean;
        /**
         * This is a primitive double, unlike the boxed fields above, so it reads 0.0 rather than
         * null when never set.
         */
        private double noDisFare;
        private double discountedPrice;
        private String couponId;

        @Data
        public static class CostItemBeanBean {

            private String item;
            private String cost;
            private Integer sort;
            private Integer isCounpon;
        }
    }
}
