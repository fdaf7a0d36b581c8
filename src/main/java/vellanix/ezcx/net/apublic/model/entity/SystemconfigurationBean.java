package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SystemconfigurationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private long system_time;
        private int liquidated_damages_time;

        public long getSystem_time() {
            return system_time;
        }

        public void setSystem_time(long system_time) {
            this.system_time = system_time;
        }

        public int getLiquidated_damages_time() {
            return liquidated_damages_time;
        }

        public void setLiquidated_damages_time(int liquidated_damages_time) {
            this.liquidated_damages_time = liquidated_damages_time;
        }
    }
}
