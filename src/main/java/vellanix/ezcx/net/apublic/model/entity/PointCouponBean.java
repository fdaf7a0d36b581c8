/*
 * Exposes public int count and total, plus a list of Order entries of six String fields each.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.util.List;

public class PointCouponBean extends BaseBean {
    public PonintCoupon data;

    public static class PonintCoupon{

        public int count;
        public int total;

        public List<Order> order_point_list;

        /**
         * Not the same class as IntegralBean.Integral.Order.
         */
        public static class Order{

            public String order_no;
            public String order_points;
            public String order_status;
            public String order_tip;
            public String remark;
            public String title;
        }
    }
}
