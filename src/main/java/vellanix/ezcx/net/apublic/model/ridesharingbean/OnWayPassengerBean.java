/*
 * Holds a server answer listing trip records. Its single DataBean has a records list with one
 * RecordsBean per trip, carrying fare figures, seat count, times, origin and destination with
 * their distances, and user details. Each class only stores and returns fields; nothing is parsed,
 * checked or computed, so callers receive exactly the mixed types declared below.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class OnWayPassengerBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecordsBean> records;

        /**
         * Returns the stored list itself, null if setRecords never ran.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {
            /**
             * price and thankFee are doubles, so display code that adds them meets the usual
             * binary rounding; for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
             */
            private double price;
            private double thankFee;
            /**
             * seatNum is a string. Turning it into a number needs Integer.parseInt, which throws
             * NumberFormatException on non-numeric text and also on null.
             */
            private String seatNum;
            private int isPooling;
            /**
             * startTime and latestTime arrive as strings and are returned as received.
             * MyPublishBean keeps fields with the same names as longs.
             */
            private String startTime;
            private String latestTime;
            /**
             * similarity is text here, as in StrokeInfoBean; any numeric use requires parsing
             * first.
             */
            private String similarity;
            private String origin;
            /**
             * originDistance and destinationDistance are strings here but ints in
             * MessageListBean's StrokeInfoBean.
             */
            private String originDistance;
            private String destination;
            private String destinationDistance;
            private String username;
            /**
             * drivingCountSj and highOpinionRate are strings that this class neither formats nor
             * parses.
             */
            private String drivingCountSj;
            private String highOpinionRate;
            private int id;
            /**
             * isHighScoreUser and isPooling are ints, stored as given and 0 when unset.
             */
            private int isHighScoreUser;
            /**
             * avatar is an int, unlike the String avatar in MessageListBean's StrokeInfoBean; it
             * reads 0 when unset.
             */
            private int avatar;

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

            public String getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(String seatNum) {
                this.seatNum = seatNum;
            }

            public int getIsPooling() {
                return isPooling;
            }

            public void setIsPooling(int isPooling) {
                this.isPooling = isPooling;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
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

            public String getOriginDistance() {
                return originDistance;
            }

            public void setOriginDistance(String originDistance) {
                this.originDistance = originDistance;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getDestinationDistance() {
                return destinationDistance;
            }

            public void setDestinationDistance(String destinationDistance) {
                this.destinationDistance = destinationDistance;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDrivingCountSj() {
                return drivingCountSj;
            }

            public void setDrivingCountSj(String drivingCountSj) {
                this.drivingCountSj = drivingCountSj;
            }

            public String getHighOpinionRate() {
                return highOpinionRate;
            }

            public void setHighOpinionRate(String highOpinionRate) {
                this.highOpinionRate = highOpinionRate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsHighScoreUser() {
                return isHighScoreUser;
            }

            public void setIsHighScoreUser(int isHighScoreUser) {
                this.isHighScoreUser = isHighScoreUser;
            }

            /**
             * Returns the int avatar unchanged; callers get a number, not text.
             */
            public int getAvatar() {
                return avatar;
            }

            public void setAvatar(int avatar) {
                this.avatar = avatar;
            }
        }
    }
}
