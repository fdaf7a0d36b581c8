package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RechargeCountBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean implements Serializable {
            /** 充值金额 */
            public String max_recharge;
            /** 赠送金额 (mode recharge_give) */
            public String give_balance;
            /** 折扣后实付金额 (mode discount) */
            public String real_money;
            /** 是否选中 (set by the screen, not sent by the server) */
            public boolean isSelect;
        }
    }
}
