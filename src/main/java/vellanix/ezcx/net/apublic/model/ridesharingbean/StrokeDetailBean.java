/*
 * Holds a detail answer whose data is one DataBean. It carries origin and destination text and
 * coordinates, two times, a price and fees, several counts and rates, flags and an id. It also
 * carries two lists: OrderListBean entries of an order id and status, and ComTagInfoBean entries
 * of a label and its count. Values only pass through accessors, and numbers that arrive as Strings
 * stay Strings, since nothing converts them.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class StrokeDetailBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both lists are null until set, and their getters return the stored lists themselves, so
         * a caller iterating them checks for null first.
         */
        private List<OrderListBean> orderList;
        private List<ComTagInfoBean> comTagInfo;
        /**
         * An int here while SfcMyOrderListBean and SfcOrderCarFriendsBean keep seatNum as a
         * String, so moving it between these beans needs conversion.
         */
        private int seatNum;
        private int serviceType;
        /**
         * The two times are stored independently; no ordering between startTime and latestTime is
         * kept here.
         */
        private long startTime;
        private long latestTime;
        private String username;
        /**
         * Rates and counts are Strings shown as sent; arithmetic needs parsing, for example
         * Double.parseDouble("98.5") gives 98.5 but throws NumberFormatException on "98.5%".
         */
        private String highOpinionRate;
        private String drivingCountSj;
        private String similarity;
        private String origin;
        private String destination;
        /**
         * Price and thankFee are doubles, so a sum such as 0.1 + 0.2 yields 0.30000000000000004
         * and needs formatting to fixed decimals for display.
         */
        private double price;
        private double thankFee;
        private int isPooling;
        private int isHighScoreUser;
        private String remark;
        /**
         * An int while price and thankFee are doubles, so it holds no fraction; adding it to price
         * promotes the result to double.
         */
        private int tollFee;
        /**
         * An int, like userHeadImg in SfcOrderCarFriendsBean, so it cannot hold an image address.
         */
        private int avatar;
        private String pinkeCount;
        private String originDistance;
        private String destinationDistance;
        /**
         * The four coordinates are Strings and stay null when absent; Double.parseDouble(null)
         * throws NullPointerException, so map code checks them before parsing.
         */
        private String originLat;
        private String originLon;
        private String destinationLat;
        private String destinationLon;
        /**
         * A String id, while SfcMyOrderListBean records and SfcCancelStrokeBean's data use int
         * ids.
         */
        private String id;
        private int isTransregional;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public List<ComTagInfoBean> getComTagInfo() {
            return comTagInfo;
        }

        public void setComTagInfo(List<ComTagInfoBean> comTagInfo) {
            this.comTagInfo = comTagInfo;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(long latestTime) {
            this.latestTime = latestTime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHighOpinionRate() {
            return highOpinionRate;
        }

        public void setHighOpinionRate(String highOpinionRate) {
            this.highOpinionRate = highOpinionRate;
        }

        public String getDrivingCountSj() {
            return drivingCountSj;
        }

        public void setDrivingCountSj(String drivingCountSj) {
            this.drivingCountSj = drivingCountSj;
        }

        public String getSimilarity() {
            return similarity;
        }

        public void setSimilarity(String similarity) {
            this.similarity = similarity;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getThankFee() {
            return thankFee;
        }

        public void setThankFee(double thankFee) {
            this.thankFee = thankFee;
        }

        public int getIsPooling() {
            return isPooling;
        }

        public void setIsPooling(int isPooling) {
            this.isPooling = isPooling;
        }

        public int getIsHighScoreUser() {
            return isHighScoreUser;
        }

        public void setIsHighScoreUser(int isHighScoreUser) {
            this.isHighScoreUser = isHighScoreUser;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getTollFee() {
            return tollFee;
        }

        public void setTollFee(int tollFee) {
            this.tollFee = tollFee;
        }

        public int getAvatar() {
            return avatar;
        }

        public void setAvatar(int avatar) {
            this.avatar = avatar;
        }

        public String getPinkeCount() {
            return pinkeCount;
        }

        public void setPinkeCount(String pinkeCount) {
            this.pinkeCount = pinkeCount;
        }

        public String getOriginDistance() {
            return originDistance;
        }

        public void setOriginDistance(String originDistance) {
            this.originDistance = originDistance;
        }

        public String getDestinationDistance() {
            return destinationDistance;
        }

        public void setDestinationDistance(String destinationDistance) {
            this.destinationDistance = destinationDistance;
        }

        public String getOriginLat() {
            return originLat;
        }

        public void setOriginLat(String originLat) {
            this.originLat = originLat;
        }

        public String getOriginLon() {
            return originLon;
        }

        public void setOriginLon(String originLon) {
            this.originLon = originLon;
        }

        public String getDestinationLat() {
            return destinationLat;
        }

        public void setDestinationLat(String destinationLat) {
            this.destinationLat = destinationLat;
        }

        public String getDestinationLon() {
            return destinationLon;
        }

        public void setDestinationLon(String destinationLon) {
            this.destinationLon = destinationLon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsTransregional() {
            return isTransregional;
        }

        public void setIsTransregional(int isTransregional) {
            this.isTransregional = isTransregional;
        }

        public static class OrderListBean implements Serializable {
            private String orderId;
            /**
             * A String here but an int in SfcMyOrderListBean records, so comparing the two needs
             * conversion; "1".equals(1) is false.
             */
            private String orderStatus;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }
        }

        public static class ComTagInfoBean implements Serializable {
            private String label;
            /**
             * A String count, so sorting by it orders text, putting "10" before "9" unless parsed
             * first.
             */
            private String labelCount;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getLabelCount() {
                return labelCount;
            }

            public void setLabelCount(String labelCount) {
                this.labelCount = labelCount;
            }
        }
    }
}
