/*
 * Coupon list answer, reached as getData().getMyCoupon(): each MyCouponBean carries a coupon's
 * name, its validity bounds, a numeric type and service type, its value and two usage texts. The
 * classes only hold data; any meaning of the codes is left to the callers.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class CouponBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the answer has no myCoupon key; setMyCoupon stores the list it is given rather
         * than a copy, so later changes to that list show through getMyCoupon.
         */
        private List<MyCouponBean> myCoupon;

        public List<MyCouponBean> getMyCoupon() {
            return myCoupon;
        }

        public void setMyCoupon(List<MyCouponBean> myCoupon) {
            this.myCoupon = myCoupon;
        }

        public static class MyCouponBean implements Serializable {
            private String name;
            /**
             * start_at and end_at are longs that read 0 when the answer leaves them out, so a zero
             * bound cannot be told apart from a missing one here.
             */
            private long start_at;
            private long end_at;
            private int type;
            /**
             * The value is kept as text, so no number parsing or rounding happens in this class;
             * callers that compute with it parse it themselves.
             */
            private String value;
            private int service_type;
            private String use_limit;
            private String use_date;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getStart_at() {
                return start_at;
            }

            public void setStart_at(long start_at) {
                this.start_at = start_at;
            }

            public long getEnd_at() {
                return end_at;
            }

            public void setEnd_at(long end_at) {
                this.end_at = end_at;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public String getUse_limit() {
                return use_limit;
            }

            public void setUse_limit(String use_limit) {
                this.use_limit = use_limit;
            }

            public String getUse_date() {
                return use_date;
            }

            public void setUse_date(String use_date) {
                this.use_date = use_date;
            }
        }
    }
}
