/*
 * Holds a list answer whose data is a List of DataBean, each holding a user name, origin text and
 * two int codes that nothing here interprets. The list is null until set, and the getter hands
 * back the stored list itself.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SfcRouteReviewBean extends BaseRentCarBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String userName;
        private String originAddress;
        /**
         * Same name and int type as strokeStatus in SfcMyOrderListBean's records.
         */
        private int strokeStatus;
        /**
         * Defaults to 0 when the answer omits it, so an omitted value reads the same as a sent 0.
         */
        private int pointType;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        public int getStrokeStatus() {
            return strokeStatus;
        }

        public void setStrokeStatus(int strokeStatus) {
            this.strokeStatus = strokeStatus;
        }

        public int getPointType() {
            return pointType;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }
    }
}
