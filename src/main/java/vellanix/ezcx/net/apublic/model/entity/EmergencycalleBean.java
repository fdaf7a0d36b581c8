package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class EmergencycalleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String emergency_calling;

        public String getEmergency_calling() {
            return emergency_calling;
        }

        public void setEmergency_calling(String emergency_calling) {
            this.emergency_calling = emergency_calling;
        }
    }
}
