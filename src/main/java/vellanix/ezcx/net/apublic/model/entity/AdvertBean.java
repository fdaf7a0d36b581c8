package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class AdvertBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private CouponDataBean couponData;

        public CouponDataBean getCouponData() {
            return couponData;
        }

        public void setCouponData(CouponDataBean couponData) {
            this.couponData = couponData;
        }

        public static class CouponDataBean implements Serializable {
            public int id;
            public String name;
            /** 面额 */
            public String value;
            /** 使用限制 */
            public String limit;
            /** 2: 金额券, 5: 折扣券 */
            public int type;
            /** 已领取 */
            public boolean state;
        }
    }
}
