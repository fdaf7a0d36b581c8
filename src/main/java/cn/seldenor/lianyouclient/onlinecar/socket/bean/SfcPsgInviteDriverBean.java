/*
 * Models a socket message nested three levels deep for Gson to fill from JSON. The outer class
 * holds DataBean, which holds two stroke ids, the value of JSON key code read into codeX, and the
 * stroke details read from key strokeInfo into ckStrokeInfo. CkStrokeInfo and its tag list of
 * ComTagInfoBean use hand-written accessors instead of Lombok, so unlike DataBean they get no
 * generated equals, hashCode or toString and compare by identity. Gson sets fields by reflection,
 * so every other JSON key must match a field name exactly to be read.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 说明：乘客同意司机跨区拼车
 */


@Data
public class SfcPsgInviteDriverBean extends BaseSocketBean {


    /**
     * Payload of the message; stays null when the JSON has no data key, so readers must check it
     * before reaching the ids.
     */
    private DataBean data;

    /**
     * Written fully qualified, this is the same Lombok annotation imported above, giving DataBean
     * accessors such as getCodeX and getCkStrokeInfo.
     */
    @lombok.Data
    public static class DataBean {
        /**
         * Integer rather than int, so an absent id stays null instead of becoming 0, letting a
         * reader tell a missing id from a zero one.
         */
        private Integer sjStrokeId;
        private Integer ckStrokeId;
        /**
         * Gson reads JSON key code into this field and writes it back under code when serialising;
         * Lombok names its accessors getCodeX and setCodeX.
         */
        @SerializedName("code")
        private Integer codeX;
        /**
         * Maps JSON key strokeInfo onto ckStrokeInfo; without the annotation Gson would look for a
         * key named ckStrokeInfo and leave this field null.
         */
        @SerializedName("strokeInfo")
        private CkStrokeInfo ckStrokeInfo;

        /**
         * Its fields are mostly primitives, so keys missing from the JSON read as 0 or 0.0 rather
         * than null, and absence cannot be detected.
         */
        public static class CkStrokeInfo {

            private int id;
            private String userId;
            private String username;
            private String avatar;
            private int carId;
            /**
             * createTime, startTime and latestTime are int, so a JSON number above 2147483647 or
             * one with a fraction such as 1.5 fails Gson parsing instead of being truncated.
             */
            private int createTime;
            /**
             * The only double here, so price accepts fractional JSON numbers while the int fees
             * below reject them.
             */
            private double price;
            /**
             * Coordinates are kept as Strings and must be parsed before any distance maths; Gson
             * also accepts a bare JSON number here and stores its text.
             */
            private String originLon;
            private String originLat;
            private String originCity;
            private String originDistrict;
            private String origin;
            private String destinationLon;
            private String destinationLat;
            private String destinationCity;
            private String destinationDistrict;
            private String destination;
            /**
             * Arrives as text, so showing or comparing the rate needs a parse first.
             */
            private String highOpinionRate;
            private int decade;
            private int seatNum;
            private int credit;
            private int startTime;
            private int latestTime;
            private int serviceType;
            private int gender;
            /**
             * isTransregional and isPooling are ints while isStart and isHighScoreUser are
             * Strings, so each flag must be read with its own type.
             */
            private int isTransregional;
            private String drivingCountSj;
            /**
             * tollFee and thankFee are whole numbers, unlike price, so a fee such as 2.5 in the
             * JSON makes parsing fail.
             */
            private int tollFee;
            private int thankFee;
            /**
             * Both distances arrive as text rather than numbers.
             */
            private String originDistance;
            private String destinationDistance;
            /**
             * strokeId is filled from its own key, separate from id and from DataBean's sjStrokeId
             * and ckStrokeId; nothing in this class links these values.
             */
            private int strokeId;
            private String remark;
            private int isPooling;
            private String isStart;
            private String isHighScoreUser;
            private String similarity;
            /**
             * The wildcard element type makes Gson build elements as generic values (maps, lists,
             * Double, String), so callers must check and cast each one.
             */
            private List<?> orderList;
            /**
             * Each element becomes a ComTagInfoBean; the list is null when the key is absent and
             * empty for a JSON [].
             */
            private List<ComTagInfoBean> comTagInfo;

            /**
             * Accessors are plain field reads and writes with no checks; Gson does not call them,
             * it fills the fields directly.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the parsed double as is, with no rounding.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getOriginLon() {
                return originLon;
            }

            public void setOriginLon(String originLon) {
                this.originLon = originLon;
            }

            public String getOriginLat() {
                return originLat;
            }

            public void setOriginLat(String originLat) {
                this.originLat = originLat;
            }

            public String getOriginCity() {
                return originCity;
            }

            public void setOriginCity(String originCity) {
                this.originCity = originCity;
            }

            public String getOriginDistrict() {
                return originDistrict;
            }

            public void setOriginDistrict(String originDistrict) {
                this.originDistrict = originDistrict;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getDestinationLon() {
                return destinationLon;
            }

            public void setDestinationLon(String destinationLon) {
                this.destinationLon = destinationLon;
            }

            public String getDestinationLat() {
                return destinationLat;
            }

            public void setDestinationLat(String destinationLat) {
                this.destinationLat = destinationLat;
            }

            public String getDestinationCity() {
                return destinationCity;
            }

            public void setDestinationCity(String destinationCity) {
                this.destinationCity = destinationCity;
            }

            public String getDestinationDistrict() {
                return destinationDistrict;
            }

            public void setDestinationDistrict(String destinationDistrict) {
                this.destinationDistrict = destinationDistrict;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getHighOpinionRate() {
                return highOpinionRate;
            }

            public void setHighOpinionRate(String highOpinionRate) {
                this.highOpinionRate = highOpinionRate;
            }

            public int getDecade() {
                return decade;
            }

            public void setDecade(int decade) {
                this.decade = decade;
            }

            public int getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getLatestTime() {
                return latestTime;
            }

            public void setLatestTime(int latestTime) {
                this.latestTime = latestTime;
            }

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getIsTransregional() {
                return isTransregional;
            }

            public void setIsTransregional(int isTransregional) {
                this.isTransregional = isTransregional;
            }

            public String getDrivingCountSj() {
                return drivingCountSj;
            }

            public void setDrivingCountSj(String drivingCountSj) {
                this.drivingCountSj = drivingCountSj;
            }

            public int getTollFee() {
                return tollFee;
            }

            public void setTollFee(int tollFee) {
                this.tollFee = tollFee;
            }

            public int getThankFee() {
                return thankFee;
            }

            public void setThankFee(int thankFee) {
                this.thankFee = thankFee;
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

            public int getStrokeId() {
                return strokeId;
            }

            public void setStrokeId(int strokeId) {
                this.strokeId = strokeId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsPooling() {
                return isPooling;
            }

            public void setIsPooling(int isPooling) {
                this.isPooling = isPooling;
            }

            public String getIsStart() {
                return isStart;
            }

            public void setIsStart(String isStart) {
                this.isStart = isStart;
            }

            public String getIsHighScoreUser() {
                return isHighScoreUser;
            }

            public void setIsHighScoreUser(String isHighScoreUser) {
                this.isHighScoreUser = isHighScoreUser;
            }

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this object.
             */
            public List<?> getOrderList() {
                return orderList;
            }

            /**
             * Keeps the given reference without copying; passing null clears the list.
             */
            public void setOrderList(List<?> orderList) {
                this.orderList = orderList;
            }

            /**
             * Also hands back the stored list, not a copy.
             */
            public List<ComTagInfoBean> getComTagInfo() {
                return comTagInfo;
            }

            public void setComTagInfo(List<ComTagInfoBean> comTagInfo) {
                this.comTagInfo = comTagInfo;
            }

            /**
             * One tag entry of the stroke; like its parent it has hand-written accessors only.
             */
            public static class ComTagInfoBean {

                private String label;
                /**
                 * labelCount is text, not a number, so counts must be parsed before adding them
                 * up.
                 */
                private String labelCount;
                /**
                 * Typed Object, so Gson yields a Double for a JSON number, a String for text, or
                 * null when absent; readers must check the runtime type.
                 */
                private Object opinionCount;
                private Object highOpinionCount;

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

                /**
                 * Returns whatever type Gson produced: for a JSON 12 that is the Double 12.0, so a
                 * cast to Integer throws ClassCastException.
                 */
                public Object getOpinionCount() {
                    return opinionCount;
                }

                public void setOpinionCount(Object opinionCount) {
                    this.opinionCount = opinionCount;
                }

                /**
                 * The same runtime-type rule as getOpinionCount applies here.
                 */
                public Object getHighOpinionCount() {
                    return highOpinionCount;
                }

                public void setHighOpinionCount(Object highOpinionCount) {
                    this.highOpinionCount = highOpinionCount;
                }
            }
        }
    }
}
