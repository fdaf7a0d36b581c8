/*
 * Holds a list answer whose data is a List of DataBean directly rather than one wrapper object.
 * Each DataBean wraps a single CkInfoBean carrying a user name, origin and destination text, a
 * seat number and an int head image. The list and each ckInfo stay null when never set, so a
 * reader goes from data to an element to getCkInfo() with a null check at each step.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SfcOrderCarFriendsBean extends BaseRentCarBean {
    /**
     * A list, unlike the beans with a single DataBean; the getter returns this same list, so
     * changes through it show here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private CkInfoBean ckInfo;

        public CkInfoBean getCkInfo() {
            return ckInfo;
        }

        public void setCkInfo(CkInfoBean ckInfo) {
            this.ckInfo = ckInfo;
        }

        public static class CkInfoBean implements Serializable {
            /**
             * An int, not a String, so it cannot hold an image address; avatar in StrokeDetailBean
             * is an int as well.
             */
            private int userHeadImg;
            private String userName;
            private String originAddress;
            private String destinationAddress;
            /**
             * A String, matching seatNum in SfcMyOrderListBean's records but not the int seatNum
             * in StrokeDetailBean.
             */
            private String seatNum;

            public int getUserHeadImg() {
                return userHeadImg;
            }

            public void setUserHeadImg(int userHeadImg) {
                this.userHeadImg = userHeadImg;
            }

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

            public String getDestinationAddress() {
                return destinationAddress;
            }

            public void setDestinationAddress(String destinationAddress) {
                this.destinationAddress = destinationAddress;
            }

            public String getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(String seatNum) {
                this.seatNum = seatNum;
            }
        }
    }
}
