/*
 * Holds a response whose data part carries a coupon count and a list of coupon entries. Lombok's
 * @Data generates accessors, equals, hashCode and toString for the outer bean and for both nested
 * classes.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class UsableCouponListBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * The count is its own field, and nothing here keeps it equal to the size of couponList.
         */
        private Integer couponNum;
        private List<CouponListBean> couponList;

        @Data
        public static class CouponListBean {
            private String uuid;
            private String instructions;
            private String cpnName;
            private Double cpnMoney;
            private String cpnType;
            private Double astrict;
            private Double credit;
            private Double discount;
            /**
             * The ceiling and updateTime fields are typed Object, unlike their neighbours, so
             * callers must check the runtime type before using them.
             */
            private Object ceiling;
            private String createTime;
            private String useExpireTime;
            private Object updateTime;
        }
    }
}
