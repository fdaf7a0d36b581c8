package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class DriverInvitePsgResultBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
