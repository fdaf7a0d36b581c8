/*
 * Holds point totals and a per-order point list under data on a BaseBean subclass. Values are only
 * stored and returned, and no counter is derived from the list or from the other counters.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.util.List;

public class IntegralBean extends BaseBean {

    /**
     * Null until setData is called, so readers must check getData() first.
     */
    private Integral data;


    public Integral getData() {
        return data;
    }

    public void setData(Integral data) {
        this.data = data;
    }


    /**
     * The counters are primitive ints, so an unset one reads as 0 and cannot be told apart from a
     * real zero.
     */
    public static class Integral {
        private int now_points;
        public int more;
        /**
         * Stored and returned without a copy, so editing the returned list changes this bean. It
         * is null until set, not empty.
         */
        private List<Order> order_point_list;
        private int used_points;


        private int user_points;


        public int getNow_points() {
            return now_points;
        }

        public List<Order> getOrder_point_list() {
            return order_point_list;
        }

        public int getUsed_points() {
            return used_points;
        }

        public int getUser_points() {
            return user_points;
        }

        public void setNow_points(int now_points) {
            this.now_points = now_points;
        }

        public void setOrder_point_list(List<Order> order_point_list) {
            this.order_point_list = order_point_list;
        }

        public void setUsed_points(int used_points) {
            this.used_points = used_points;
        }

        public void setUser_points(int user_points) {
            this.user_points = user_points;
        }

        /**
         * A different class from PointCouponBean.PonintCoupon.Order despite the same simple name,
         * so imports must pick the right one.
         */
        public static class Order {
            private String create_date;
            private String order_no;
            /**
             * Kept as a String while the totals above are ints, so adding it to a total needs
             * parsing first; Integer.parseInt("15") gives 15 and throws on non-numeric text.
             */
            private String order_points;
            private String order_status;
            /**
             * Status and type are each stored twice, plain and with a Cn suffix, as independent
             * fields that nothing keeps in step.
             */
            private String order_statusCn;
            private String order_type;
            private String order_typeCn;
            private String remark;

            public String getCreate_date() {
                return create_date;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_points() {
                return order_points;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_statusCn() {
                return order_statusCn;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOrder_typeCn() {
                return order_typeCn;
            }

            public String getRemark() {
                return remark;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setOrder_points(String order_points) {
                this.order_points = order_points;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_statusCn(String order_statusCn) {
                this.order_statusCn = order_statusCn;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setOrder_typeCn(String order_typeCn) {
                this.order_typeCn = order_typeCn;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
