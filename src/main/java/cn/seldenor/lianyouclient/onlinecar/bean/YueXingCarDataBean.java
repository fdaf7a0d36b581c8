/*
 * Data holder for a ride-hailing vehicle and price result: the root bean holds one DataBean with
 * an order id, control flags, a passenger-change setting and a list of vehicle products, each
 * carrying its own list of supplier price entries. Lombok's Data annotation generates the getters,
 * setters, equals, hashCode and toString for every class here, so the beans hold no logic apart
 * from the price comparison.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * 悦行车型
 */
@Data
public class YueXingCarDataBean extends BaseRentCarBean implements Cloneable {

    /**
     * Single entry point to the payload; it stays null until set.
     */
    private DataBean data;


    @NoArgsConstructor
    @Data
    public static class DataBean {

        private Boolean ismultithreadcallenable;//是否允许多线程调用单车型接口
        private AllowChangePassengerBean allowChangePassenger;//用车方是否允许修改乘车人
        private Integer orderId;
        private ControlResultModelBean controlResultModel;
        private List<ProductPriceListBean> productPriceList;

        @NoArgsConstructor
        @Data
        public static class ControlResultModelBean {
            private Boolean supportchannelpay;
            private Boolean needCostcenter;
            private Boolean crossCityResult;
            private Boolean result;
            private List<?> flowUsers;
            private List<?> rc;
            private Integer payType;
            private Integer controlType;
            private Boolean needRc;
            private Boolean exceedingRC;
            private Boolean controlResult;
            private Boolean showCostcenter;
            private Boolean needApproval;
        }

        /**
         * There is no no-argument constructor, because the only declared constructor takes the
         * recommend flag, so each product must be created with it.
         */
        @Data
        public static class ProductPriceListBean {
            private String vehicleUrl;
            private String vehicleName;
            private String estimateDistance;
            private String vehicleId;
            private String estimateTimeLength;
            private List<PriceListBean> priceList;
            /**
             * Primitive flags default to false rather than null, unlike the wrapper fields in the
             * other beans.
             */
            private boolean select;
            private boolean allSelect;
            private boolean isRecommend;

            /**
             * Only the recommend flag is set; the strings and the price list start as null.
             */
            public ProductPriceListBean(boolean isRecommend) {
                this.isRecommend = isRecommend;
            }

            @NoArgsConstructor
            @Data
            public static class PriceListBean implements Comparable {
                private String supplierName;
                private String supplierUrl;
                private String supplierId;
                private Double totalFee;
                private String discountDesc;//优惠文案
                private String discount;//折扣
                private Boolean outOfRule;//是否超过标规
                private String supplierShortName;//供应商简称
                private String priceMark;//优先级
                private String isNewEnergyResource;//是否是新能源资源
                private boolean select;//是否默认选择
                private boolean isLYCar;//是否为绑定的公司供应商
                private OpenAreaBusinessBean.DataBean dataBean;
                private OpenAreaBusinessBean.DataBean.BusinessVosBean vosBean;

                // Orders by the whole-number part of the total fee
                @Override
                public int compareTo(Object o) {
                    // The raw Comparable parameter is cast unchecked, so comparing with any other
                    // type throws ClassCastException.
                    PriceListBean bean = (PriceListBean) o;
                    // Each fee is truncated toward zero before subtracting, so 24.9 against 24.1
                    // gives 24 - 24 = 0 (equal), while 25.0 against 24.9 gives 1. A null totalFee
                    // becomes the string "null", which makes parseDouble throw
                    // NumberFormatException.
                    return (int) Double.parseDouble(String.valueOf(this.totalFee)) - (int) Double.parseDouble(String.valueOf(bean.totalFee));
                }
            }


        }

        @NoArgsConstructor
        @Data
        public static class AllowChangePassengerBean {
            private Integer allowChangeType;
        }
    }
}
