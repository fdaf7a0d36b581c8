/*
 * Holds a list of ride orders as nested plain data objects. The outer bean wraps a list of
 * DataBean entries. Each entry carries flat order fields plus three nested objects: a similarity
 * block, a member block and a driver block. No method computes anything except the tag comparison
 * at the bottom; every other member only stores or returns a field. Callers fill an instance
 * through its setters, then read it back by walking from getData down to the nested beans, where
 * the driver block's tags are the one list whose items define a sort order.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Adds a single data list to whatever BaseRentCarBean supplies. Nothing here reads or overrides
 * inherited members, so all order content shown in this class lives in the data field below.
 */
public class SfcListOrderInfoBean extends BaseRentCarBean {

    /**
     * Stays null until setData is called or the field is written some other way, so a reader must
     * handle a null list as well as an empty one before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself rather than a copy, so adding or removing entries
     * through the returned list changes this bean's content directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getData. Passing null leaves the bean with no list at all.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order entry with no behaviour beyond field access. It is declared static, so an instance
     * can be created without an enclosing SfcListOrderInfoBean. Primitive fields start at 0 or 0.0
     * and reference fields at null until set, so a zero flag or price cannot by itself tell a
     * caller whether the value was ever supplied.
     */
    public static class DataBean {

        /**
         * id is a primitive int and defaults to 0 when never set, unlike the reference fields,
         * which default to null.
         */
        private int id;
        /**
         * userId is a String, while carId, orderId and the other numeric ids are int, so it must
         * be compared with equals rather than ==.
         */
        private String userId;
        /**
         * Fields typed Object, like this one, carry no declared type. A reader must check the
         * runtime type with instanceof before casting, since a wrong cast throws
         * ClassCastException, and the value may also be null.
         */
        private Object carpoolingSwitch;
        /**
         * Amounts here are double, so sums of payPrice, price and thankFee can pick up binary
         * rounding error. For example, 0.1 + 0.2 yields 0.30000000000000004, so display code
         * should round to the places it needs.
         */
        private double payPrice;
        private String origin;
        private String originCitycode;
        private String originCity;
        private Object originDistrict;
        private String originAdcode;
        /**
         * Coordinates are kept as text, not numbers, so a caller needing arithmetic must parse
         * them. Double.parseDouble throws NumberFormatException for non-numeric text and
         * NullPointerException when the field was never set.
         */
        private String originLat;
        private String originLon;
        /**
         * intercityshuttleId is an Object, so unlike the int ids it can be null and must be cast
         * before use.
         */
        private Object intercityshuttleId;
        /**
         * startTime is a long, while createTime, appointmentTime and endTime are Strings and
         * latestTime is an Object. Each time value therefore needs its own handling, and this
         * class converts none of them.
         */
        private long startTime;
        private Object latestTime;
        private String destination;
        private String destinationCitycode;
        private String destinationCity;
        private Object destinationDistrict;
        private String destinationAdcode;
        private String destinationLat;
        private String destinationLon;
        private double price;
        private String createTime;
        private Object updateTime;
        private Object commentGoodrate;
        /**
         * tollFee is an int even though price and payPrice are double, so it cannot hold a
         * fractional amount, and assigning a double to it requires an explicit cast.
         */
        private int tollFee;
        private String appointmentTime;
        private int carId;
        private int isTransregional;
        private Object username;
        private Object gender;
        private Object mobile;
        /**
         * orderId is separate from id above and from tpOrderSn below. The class keeps all three
         * independently and enforces no relation between them.
         */
        private int orderId;
        private int isChange;
        private String endTime;
        private int serviceType;
        /**
         * Status values are bare ints with no constants or checks defined here, so any int is
         * accepted and the meaning of each number lives with the code that reads it.
         */
        private int orderStatus;
        private String tpOrderSn;
        private int strokeStatus;
        private int payStatus;
        private int isPooling;
        private double thankFee;
        private String remark;
        private String platform;
        /**
         * pinkeCount is text while seatNum next to it is an int. Comparing the two needs a parse
         * of pinkeCount first, which fails with NumberFormatException on non-numeric text.
         */
        private String pinkeCount;
        private int seatNum;
        /**
         * ckStrokeId and strokeId are two separate int ids; neither is checked against the other
         * here, and both read 0 when never set.
         */
        private int ckStrokeId;
        /**
         * The offer and transaction pairs each hold a distance and a duration as ints, so
         * fractional values cannot be stored, and the class attaches no unit to any of them.
         */
        private int offerDistance;
        private int offerDuration;
        private int transactionDistance;
        private int transactionDuration;
        private int strokeId;
        /**
         * couponId is 0 when never set, and this class cannot tell that apart from a coupon id
         * that really is 0.
         */
        private int couponId;
        private Object isNow;
        /**
         * The is-prefixed int fields are plain numbers, not booleans. This class defines no
         * allowed range for them, so any int is stored, and each reads 0 until set.
         */
        private int isOa;
        private int isCkReply;
        private int isSjReply;
        private int isMutualReply;
        private int isStart;
        private int isDriver;
        private Object acceptTime;
        /**
         * The three nested objects below are null until assigned. A chained call such as
         * getDriverInfo().getUserName() therefore throws NullPointerException on an entry lacking
         * that block.
         */
        private SimilarityInfoBean similarityInfo;
        private MemberInfoBean memberInfo;
        /**
         * driverInfo holds its own userId, mobile, gender and route fields, which may differ from
         * the same-named fields on this entry and on memberInfo; nothing here keeps them in step.
         */
        private DriverInfoBean driverInfo;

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

        /**
         * Returns whatever object was stored, possibly null, leaving the cast to the caller.
         */
        public Object getCarpoolingSwitch() {
            return carpoolingSwitch;
        }

        public void setCarpoolingSwitch(Object carpoolingSwitch) {
            this.carpoolingSwitch = carpoolingSwitch;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getOriginCitycode() {
            return originCitycode;
        }

        public void setOriginCitycode(String originCitycode) {
            this.originCitycode = originCitycode;
        }

        public String getOriginCity() {
            return originCity;
        }

        public void setOriginCity(String originCity) {
            this.originCity = originCity;
        }

        public Object getOriginDistrict() {
            return originDistrict;
        }

        public void setOriginDistrict(Object originDistrict) {
            this.originDistrict = originDistrict;
        }

        public String getOriginAdcode() {
            return originAdcode;
        }

        public void setOriginAdcode(String originAdcode) {
            this.originAdcode = originAdcode;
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

        public Object getIntercityshuttleId() {
            return intercityshuttleId;
        }

        public void setIntercityshuttleId(Object intercityshuttleId) {
            this.intercityshuttleId = intercityshuttleId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public Object getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(Object latestTime) {
            this.latestTime = latestTime;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDestinationCitycode() {
            return destinationCitycode;
        }

        public void setDestinationCitycode(String destinationCitycode) {
            this.destinationCitycode = destinationCitycode;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public void setDestinationCity(String destinationCity) {
            this.destinationCity = destinationCity;
        }

        public Object getDestinationDistrict() {
            return destinationDistrict;
        }

        public void setDestinationDistrict(Object destinationDistrict) {
            this.destinationDistrict = destinationDistrict;
        }

        public String getDestinationAdcode() {
            return destinationAdcode;
        }

        public void setDestinationAdcode(String destinationAdcode) {
            this.destinationAdcode = destinationAdcode;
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

        /**
         * price and payPrice are stored independently; no code here derives one from the other or
         * from tollFee and thankFee.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCommentGoodrate() {
            return commentGoodrate;
        }

        public void setCommentGoodrate(Object commentGoodrate) {
            this.commentGoodrate = commentGoodrate;
        }

        public int getTollFee() {
            return tollFee;
        }

        public void setTollFee(int tollFee) {
            this.tollFee = tollFee;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public int getIsTransregional() {
            return isTransregional;
        }

        public void setIsTransregional(int isTransregional) {
            this.isTransregional = isTransregional;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getIsChange() {
            return isChange;
        }

        public void setIsChange(int isChange) {
            this.isChange = isChange;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTpOrderSn() {
            return tpOrderSn;
        }

        public void setTpOrderSn(String tpOrderSn) {
            this.tpOrderSn = tpOrderSn;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getStrokeStatus() {
            return strokeStatus;
        }

        public void setStrokeStatus(int strokeStatus) {
            this.strokeStatus = strokeStatus;
        }

        public int getIsPooling() {
            return isPooling;
        }

        public void setIsPooling(int isPooling) {
            this.isPooling = isPooling;
        }

        /**
         * thankFee is stored exactly as given and is not added into price or payPrice by this
         * class.
         */
        public double getThankFee() {
            return thankFee;
        }

        public void setThankFee(double thankFee) {
            this.thankFee = thankFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPinkeCount() {
            return pinkeCount;
        }

        public void setPinkeCount(String pinkeCount) {
            this.pinkeCount = pinkeCount;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public int getCkStrokeId() {
            return ckStrokeId;
        }

        public void setCkStrokeId(int ckStrokeId) {
            this.ckStrokeId = ckStrokeId;
        }

        public int getOfferDistance() {
            return offerDistance;
        }

        public void setOfferDistance(int offerDistance) {
            this.offerDistance = offerDistance;
        }

        public int getOfferDuration() {
            return offerDuration;
        }

        public void setOfferDuration(int offerDuration) {
            this.offerDuration = offerDuration;
        }

        public int getTransactionDistance() {
            return transactionDistance;
        }

        public void setTransactionDistance(int transactionDistance) {
            this.transactionDistance = transactionDistance;
        }

        public int getTransactionDuration() {
            return transactionDuration;
        }

        public void setTransactionDuration(int transactionDuration) {
            this.transactionDuration = transactionDuration;
        }

        public int getStrokeId() {
            return strokeId;
        }

        public void setStrokeId(int strokeId) {
            this.strokeId = strokeId;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        /**
         * isNow is the only is-prefixed field typed Object, so unlike the int flags it may be null
         * and needs a type check before any comparison.
         */
        public Object getIsNow() {
            return isNow;
        }

        public void setIsNow(Object isNow) {
            this.isNow = isNow;
        }

        public int getIsOa() {
            return isOa;
        }

        public void setIsOa(int isOa) {
            this.isOa = isOa;
        }

        public int getIsCkReply() {
            return isCkReply;
        }

        public void setIsCkReply(int isCkReply) {
            this.isCkReply = isCkReply;
        }

        public int getIsSjReply() {
            return isSjReply;
        }

        public void setIsSjReply(int isSjReply) {
            this.isSjReply = isSjReply;
        }

        public int getIsMutualReply() {
            return isMutualReply;
        }

        public void setIsMutualReply(int isMutualReply) {
            this.isMutualReply = isMutualReply;
        }

        public int getIsStart() {
            return isStart;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }

        public int getIsDriver() {
            return isDriver;
        }

        public void setIsDriver(int isDriver) {
            this.isDriver = isDriver;
        }

        /**
         * acceptTime is returned as an untyped Object, so formatting it as a time requires knowing
         * its runtime type first.
         */
        public Object getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(Object acceptTime) {
            this.acceptTime = acceptTime;
        }

        /**
         * Returns the stored nested object itself, so edits made through it are seen by every
         * holder of this entry.
         */
        public SimilarityInfoBean getSimilarityInfo() {
            return similarityInfo;
        }

        public void setSimilarityInfo(SimilarityInfoBean similarityInfo) {
            this.similarityInfo = similarityInfo;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * Returns null when no driver block was assigned, so check the result before reading its
         * tags.
         */
        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public void setDriverInfo(DriverInfoBean driverInfo) {
            this.driverInfo = driverInfo;
        }

        /**
         * Holds three comparison values as Strings. Nothing here computes them, so a caller
         * wanting numbers must parse each one.
         */
        public static class SimilarityInfoBean {

            private String originDistance;
            private String destinationDistance;
            /**
             * similarity is free text to this class, and no format or range is checked when it is
             * set.
             */
            private String similarity;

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

            public String getSimilarity() {
                return similarity;
            }

            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }
        }

        /**
         * Describes a member through identity, route and rating fields. An entry can hold one of
         * these and a DriverInfoBean at the same time, since both are independent fields of
         * DataBean.
         */
        public static class MemberInfoBean {

            private String userId;
            private String userName;
            private String mobile;
            private String origin;
            private String originLat;
            private String originLon;
            private String destination;
            private String destinationLat;
            private String destinationLon;
            /**
             * gender is an int here but an Object in DataBean, so the two cannot be compared
             * without first casting the outer one.
             */
            private int gender;
            /**
             * drivingCountSj is held as text, like pinkeCount in DataBean, and must be parsed
             * before any arithmetic.
             */
            private String drivingCountSj;
            private long startTime;
            private long latestTime;
            /**
             * avatar is an int in this class but a String in DriverInfoBean, so code that shows
             * either one must branch on which block it has.
             */
            private int avatar;
            private String highOpinionRate;
            /**
             * comTagInfo uses a wildcard element type, so items read from it are only Object, and
             * nothing but null can be added through this reference. DriverInfoBean's list, by
             * contrast, is typed as ComTagInfoBean and can be sorted.
             */
            private List<?> comTagInfo;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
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

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getDrivingCountSj() {
                return drivingCountSj;
            }

            public void setDrivingCountSj(String drivingCountSj) {
                this.drivingCountSj = drivingCountSj;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public long getLatestTime() {
                return latestTime;
            }

            public void setLatestTime(int latestTime) {
                this.latestTime = latestTime;
            }

            public int getAvatar() {
                return avatar;
            }

            public void setAvatar(int avatar) {
                this.avatar = avatar;
            }

            public String getHighOpinionRate() {
                return highOpinionRate;
            }

            public void setHighOpinionRate(String highOpinionRate) {
                this.highOpinionRate = highOpinionRate;
            }

            /**
             * Hands back the wildcard-typed list, so callers must cast each element before reading
             * tag fields from it.
             */
            public List<?> getComTagInfo() {
                return comTagInfo;
            }

            public void setComTagInfo(List<?> comTagInfo) {
                this.comTagInfo = comTagInfo;
            }
        }

        /**
         * Describes a driver and vehicle with plain fields. It also owns the typed tag list, the
         * one list in this file whose items define their own sort order.
         */
        public static class DriverInfoBean {

            private String userId;
            private String userName;
            private String mobile;
            private String carVersion;
            private String origin;
            private String originLat;
            private String originLon;
            private String destination;
            private String destinationLat;
            private String destinationLon;
            private String credit;
            private String licensePlate;
            private long startTime;
            private int seatNum;
            private int gender;
            /**
             * decade is an int with no range check here and stays 0 unless set.
             */
            private int decade;
            private String carColor;
            private String avatar;
            private String highOpinionRate;
            /**
             * Null until set. When present, Collections.sort(list) uses ComTagInfoBean.compareTo,
             * placing the tags with the largest labelCount first.
             */
            private List<ComTagInfoBean> comTagInfo;
            private String drivingCountSj;

            /**
             * The driver's userId is a String compared with equals and is independent of
             * DataBean.userId.
             */
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCarVersion() {
                return carVersion;
            }

            public void setCarVersion(String carVersion) {
                this.carVersion = carVersion;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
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

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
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

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            /**
             * This seatNum belongs to the driver block and is separate from DataBean.seatNum; the
             * two are not linked by any code here.
             */
            public int getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getDecade() {
                return decade;
            }

            public void setDecade(int decade) {
                this.decade = decade;
            }

            public String getCarColor() {
                return carColor;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            /**
             * Returns the avatar as text, unlike MemberInfoBean.getAvatar, which returns an int.
             */
            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHighOpinionRate() {
                return highOpinionRate;
            }

            public void setHighOpinionRate(String highOpinionRate) {
                this.highOpinionRate = highOpinionRate;
            }

            /**
             * Returns the live list, so sorting the result reorders the tags held by this bean
             * too.
             */
            public List<ComTagInfoBean> getComTagInfo() {
                return comTagInfo;
            }

            public void setComTagInfo(List<ComTagInfoBean> comTagInfo) {
                this.comTagInfo = comTagInfo;
            }

            public String getDrivingCountSj() {
                return drivingCountSj;
            }

            public void setDrivingCountSj(String drivingCountSj) {
                this.drivingCountSj = drivingCountSj;
            }

            /**
             * A single tag with its count. Unlike the other nested beans in this file, it is
             * Serializable, so an instance can go through Java serialization. It is also
             * Comparable, so lists of tags sort without a separate comparator.
             */
            public static class ComTagInfoBean implements Serializable, Comparable<ComTagInfoBean> {

                private String label;
                private int labelCount;
                /**
                 * The two opinion counts are typed Object while labelCount is an int, so only
                 * labelCount takes part in ordering, and these two need a type check before use.
                 */
                private Object opinionCount;
                private Object highOpinionCount;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                /**
                 * labelCount is the sole sort key read by compareTo. Changing it while the tag
                 * sits in a sorted structure such as a TreeSet leaves that structure out of order.
                 */
                public int getLabelCount() {
                    return labelCount;
                }

                public void setLabelCount(int labelCount) {
                    this.labelCount = labelCount;
                }

                public Object getOpinionCount() {
                    return opinionCount;
                }

                public void setOpinionCount(Object opinionCount) {
                    this.opinionCount = opinionCount;
                }

                public Object getHighOpinionCount() {
                    return highOpinionCount;
                }

                public void setHighOpinionCount(Object highOpinionCount) {
                    this.highOpinionCount = highOpinionCount;
                }

                // Orders tags by label count, highest first
                @Override
                public int compareTo(@NonNull ComTagInfoBean bean) {
                    // Subtracting this count from the other's inverts natural order. With
                    // this.labelCount 3 and the other's 7, the result is 4, which is positive, so
                    // this tag sorts after the other. Equal counts give 0, so Collections.sort,
                    // being stable, keeps equal tags in their list order. A TreeSet, however,
                    // treats two tags with the same count as duplicates and keeps only one. A null
                    // argument throws NullPointerException at the getter call.
                    return bean.getLabelCount() - this.labelCount;
                }
            }
        }
    }
}
