/*
 * Holds one order record as plain data: the outer bean extends BaseRentCarBean and wraps a single
 * DataBean, which nests DriverInfoBean, MemberInfoBean and SimilarityInfoBean objects. Values go
 * in through setters and come out through getters. No setter validates, converts or derives
 * anything, so range, unit and null checks are left to the calling code. Nested objects and lists
 * stay null until a setter supplies them. Apart from getters and setters, the one method is
 * compareTo in ComTagInfoBean, which orders tags by their label count.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Adds one DataBean payload to the members inherited from BaseRentCarBean.
 */
public class SfcOrderInfoBean extends BaseRentCarBean {

    /**
     * Null until setData runs, so a caller must check getData before reaching into any nested
     * value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying it, so later changes made through another reference to
     * the same DataBean show up through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one order. Its fields mix int, double, String and Object types, and setters
     * accept any value of those types. An int field that was never set reads as 0 and a reference
     * field as null, so a missing value cannot be told apart from an explicit 0.
     */
    public static class DataBean {
        /**
         * Typed Object, like several fields below, so it accepts a value of any type; a reader
         * must test it with instanceof before casting, or the cast throws ClassCastException.
         */
        private Object acceptTime;
        /**
         * Kept as a String while startTime is an int; nothing here converts between the two, so
         * comparing them means parsing one side first.
         */
        private String appointmentTime;
        private int carId;
        private Object carpoolingSwitch;
        /**
         * The ckStrokeId and strokeId fields are independent ints, and no code here links them.
         */
        private int ckStrokeId;
        private Object commentGoodrate;
        private int couponId;
        private String createTime;
        private String destination;
        private String destinationAdcode;
        private String destinationCity;
        private String destinationCitycode;
        private Object destinationDistrict;
        /**
         * Coordinates are Strings, so numeric use needs Double.parseDouble, which throws
         * NumberFormatException on malformed text and NullPointerException when the field is null.
         */
        private String destinationLat;
        private String destinationLon;
        /**
         * Null until setDriverInfo runs; a chained call such as getDriverInfo().getLicensePlate()
         * throws NullPointerException in that case.
         */
        private DriverInfoBean driverInfo;
        private String endTime;
        private Object gender;
        private int id;
        private Object intercityshuttleId;
        /**
         * The is-prefixed int flags take any int, including negatives and values above 1, because
         * no setter checks a range.
         */
        private int isChange;
        private int isCkReply;
        private int isDriver;
        private int isMutualReply;
        private Object isNow;
        private int isOa;
        private int isPooling;
        private int isSjReply;
        private int isStart;
        private int isTransregional;
        private Object latestTime;
        private MemberInfoBean memberInfo;
        private Object mobile;
        /**
         * The offer and transaction distance and duration pairs are ints, so a fractional value
         * must be rounded or cut before it is set.
         */
        private int offerDistance;
        private int offerDuration;
        private int orderId;
        /**
         * Any int is accepted here; the class defines no list of valid status codes.
         */
        private int orderStatus;
        private String origin;
        private String originAdcode;
        private String originCity;
        private String originCitycode;
        private Object originDistrict;
        private String originLat;
        private String originLon;
        /**
         * Binary floating point cannot represent every decimal amount exactly (0.1 + 0.2 gives
         * 0.30000000000000004), so round or use BigDecimal before showing or summing money.
         */
        private double payPrice;
        private int payStatus;
        /**
         * A count held as text, unlike the int counts around it; Integer.parseInt on it throws
         * NumberFormatException for non-digit text.
         */
        private String pinkeCount;
        private String platform;
        /**
         * Stored separately from payPrice; no code here keeps the two consistent or computes one
         * from the other.
         */
        private double price;
        private String remark;
        private int seatNum;
        private int serviceType;
        private SimilarityInfoBean similarityInfo;
        /**
         * An int here, while endTime and appointmentTime are Strings; a caller comparing times
         * must convert them to one form first.
         */
        private int startTime;
        private int strokeId;
        private int strokeStatus;
        /**
         * The thankFee and tollFee fields are ints, so adding either to price (a double) promotes
         * the sum to double. For example, 12.5 + 3 gives 15.5.
         */
        private int thankFee;
        private int tollFee;
        /**
         * A textual order number held beside the int orderId; the two are set independently.
         */
        private String tpOrderSn;
        private int transactionDistance;
        private int transactionDuration;
        private Object updateTime;
        private String userId;
        private Object username;

        /**
         * Returns the stored Object as it is, with no conversion, or null when it was never set.
         */
        public Object getAcceptTime() {
            return acceptTime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public int getCarId() {
            return carId;
        }

        public Object getCarpoolingSwitch() {
            return carpoolingSwitch;
        }

        public int getCkStrokeId() {
            return ckStrokeId;
        }

        public Object getCommentGoodrate() {
            return commentGoodrate;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDestination() {
            return destination;
        }

        public String getDestinationAdcode() {
            return destinationAdcode;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public String getDestinationCitycode() {
            return destinationCitycode;
        }

        public Object getDestinationDistrict() {
            return destinationDistrict;
        }

        public String getDestinationLat() {
            return destinationLat;
        }

        public String getDestinationLon() {
            return destinationLon;
        }

        /**
         * Returns the same DriverInfoBean instance that was set, so changes made through it alter
         * this order's data.
         */
        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public String getEndTime() {
            return endTime;
        }

        public Object getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public Object getIntercityshuttleId() {
            return intercityshuttleId;
        }

        public int getIsChange() {
            return isChange;
        }

        public int getIsCkReply() {
            return isCkReply;
        }

        public int getIsDriver() {
            return isDriver;
        }

        public int getIsMutualReply() {
            return isMutualReply;
        }

        public Object getIsNow() {
            return isNow;
        }

        public int getIsOa() {
            return isOa;
        }

        public int getIsPooling() {
            return isPooling;
        }

        public int getIsSjReply() {
            return isSjReply;
        }

        public int getIsStart() {
            return isStart;
        }

        public int getIsTransregional() {
            return isTransregional;
        }

        public Object getLatestTime() {
            return latestTime;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public Object getMobile() {
            return mobile;
        }

        public int getOfferDistance() {
            return offerDistance;
        }

        public int getOfferDuration() {
            return offerDuration;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrigin() {
            return origin;
        }

        public String getOriginAdcode() {
            return originAdcode;
        }

        public String getOriginCity() {
            return originCity;
        }

        public String getOriginCitycode() {
            return originCitycode;
        }

        public Object getOriginDistrict() {
            return originDistrict;
        }

        public String getOriginLat() {
            return originLat;
        }

        public String getOriginLon() {
            return originLon;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public int getPayStatus() {
            return payStatus;
        }

        /**
         * Returns the raw text; the caller must parse it to use it as a number.
         */
        public String getPinkeCount() {
            return pinkeCount;
        }

        public String getPlatform() {
            return platform;
        }

        public double getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public int getServiceType() {
            return serviceType;
        }

        /**
         * Null until setSimilarityInfo runs; check it before reading any of its distance Strings.
         */
        public SimilarityInfoBean getSimilarityInfo() {
            return similarityInfo;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getStrokeId() {
            return strokeId;
        }

        public int getStrokeStatus() {
            return strokeStatus;
        }

        public int getThankFee() {
            return thankFee;
        }

        public int getTollFee() {
            return tollFee;
        }

        public String getTpOrderSn() {
            return tpOrderSn;
        }

        public int getTransactionDistance() {
            return transactionDistance;
        }

        public int getTransactionDuration() {
            return transactionDuration;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public Object getUsername() {
            return username;
        }

        /**
         * Accepts any Object, including null, which makes later reads behave as if the field was
         * never set.
         */
        public void setAcceptTime(Object acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarpoolingSwitch(Object carpoolingSwitch) {
            this.carpoolingSwitch = carpoolingSwitch;
        }

        public void setCkStrokeId(int ckStrokeId) {
            this.ckStrokeId = ckStrokeId;
        }

        public void setCommentGoodrate(Object commentGoodrate) {
            this.commentGoodrate = commentGoodrate;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setDestinationAdcode(String destinationAdcode) {
            this.destinationAdcode = destinationAdcode;
        }

        public void setDestinationCity(String destinationCity) {
            this.destinationCity = destinationCity;
        }

        public void setDestinationCitycode(String destinationCitycode) {
            this.destinationCitycode = destinationCitycode;
        }

        public void setDestinationDistrict(Object destinationDistrict) {
            this.destinationDistrict = destinationDistrict;
        }

        public void setDestinationLat(String destinationLat) {
            this.destinationLat = destinationLat;
        }

        public void setDestinationLon(String destinationLon) {
            this.destinationLon = destinationLon;
        }

        /**
         * Keeps the given reference, so the DriverInfoBean is shared, not copied, between the
         * caller and this order.
         */
        public void setDriverInfo(DriverInfoBean driverInfo) {
            this.driverInfo = driverInfo;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntercityshuttleId(Object intercityshuttleId) {
            this.intercityshuttleId = intercityshuttleId;
        }

        public void setIsChange(int isChange) {
            this.isChange = isChange;
        }

        public void setIsCkReply(int isCkReply) {
            this.isCkReply = isCkReply;
        }

        public void setIsDriver(int isDriver) {
            this.isDriver = isDriver;
        }

        public void setIsMutualReply(int isMutualReply) {
            this.isMutualReply = isMutualReply;
        }

        public void setIsNow(Object isNow) {
            this.isNow = isNow;
        }

        public void setIsOa(int isOa) {
            this.isOa = isOa;
        }

        public void setIsPooling(int isPooling) {
            this.isPooling = isPooling;
        }

        public void setIsSjReply(int isSjReply) {
            this.isSjReply = isSjReply;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }

        public void setIsTransregional(int isTransregional) {
            this.isTransregional = isTransregional;
        }

        public void setLatestTime(Object latestTime) {
            this.latestTime = latestTime;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setOfferDistance(int offerDistance) {
            this.offerDistance = offerDistance;
        }

        public void setOfferDuration(int offerDuration) {
            this.offerDuration = offerDuration;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setOriginAdcode(String originAdcode) {
            this.originAdcode = originAdcode;
        }

        public void setOriginCity(String originCity) {
            this.originCity = originCity;
        }

        public void setOriginCitycode(String originCitycode) {
            this.originCitycode = originCitycode;
        }

        public void setOriginDistrict(Object originDistrict) {
            this.originDistrict = originDistrict;
        }

        public void setOriginLat(String originLat) {
            this.originLat = originLat;
        }

        public void setOriginLon(String originLon) {
            this.originLon = originLon;
        }

        /**
         * Accepts negative, infinite or NaN values, since nothing checks the range.
         */
        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPinkeCount(String pinkeCount) {
            this.pinkeCount = pinkeCount;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setSimilarityInfo(SimilarityInfoBean similarityInfo) {
            this.similarityInfo = similarityInfo;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setStrokeId(int strokeId) {
            this.strokeId = strokeId;
        }

        public void setStrokeStatus(int strokeStatus) {
            this.strokeStatus = strokeStatus;
        }

        public void setThankFee(int thankFee) {
            this.thankFee = thankFee;
        }

        public void setTollFee(int tollFee) {
            this.tollFee = tollFee;
        }

        public void setTpOrderSn(String tpOrderSn) {
            this.tpOrderSn = tpOrderSn;
        }

        public void setTransactionDistance(int transactionDistance) {
            this.transactionDistance = transactionDistance;
        }

        public void setTransactionDuration(int transactionDuration) {
            this.transactionDuration = transactionDuration;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        /**
         * Driver profile and trip ends nested in the order. Its origin, destination, coordinates,
         * seatNum and startTime are separate fields from DataBean's fields of the same names, and
         * no code here keeps the two sets the same.
         */
        public static class DriverInfoBean {
            /**
             * An int here, but MemberInfoBean stores avatar as a String, so code handling both
             * beans cannot treat the two fields alike.
             */
            private int avatar;
            private String carColor;
            private String carVersion;
            /**
             * Null until set; iterate only after a null check.
             */
            private List<ComTagInfoBean> comTagInfo;
            private String credit;
            private int decade;
            private String destination;
            private String destinationLat;
            private String destinationLon;
            private String drivingCountSj;
            /**
             * An int here, while DataBean.gender is an Object, so each needs its own handling.
             */
            private int gender;
            /**
             * Held as text, like credit and drivingCountSj, so a numeric comparison needs parsing
             * first.
             */
            private String highOpinionRate;
            private int isHighScoreUser;
            private String licensePlate;
            private String mobile;
            private String origin;
            private String originLat;
            private String originLon;
            private int seatNum;
            private int startTime;
            private String userId;
            private String userName;

            public int getAvatar() {
                return avatar;
            }

            public String getCarColor() {
                return carColor;
            }

            public String getCarVersion() {
                return carVersion;
            }

            /**
             * Returns the stored list itself; sorting or editing it in place changes the order
             * held by this bean.
             */
            public List<ComTagInfoBean> getComTagInfo() {
                return comTagInfo;
            }

            public String getCredit() {
                return credit;
            }

            public int getDecade() {
                return decade;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestinationLat() {
                return destinationLat;
            }

            public String getDestinationLon() {
                return destinationLon;
            }

            public String getDrivingCountSj() {
                return drivingCountSj;
            }

            public int getGender() {
                return gender;
            }

            public String getHighOpinionRate() {
                return highOpinionRate;
            }

            public int getIsHighScoreUser() {
                return isHighScoreUser;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOrigin() {
                return origin;
            }

            public String getOriginLat() {
                return originLat;
            }

            public String getOriginLon() {
                return originLon;
            }

            public int getSeatNum() {
                return seatNum;
            }

            public int getStartTime() {
                return startTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(int avatar) {
                this.avatar = avatar;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            public void setCarVersion(String carVersion) {
                this.carVersion = carVersion;
            }

            /**
             * Stores the list reference without a copy; later changes to the caller's list also
             * change this bean.
             */
            public void setComTagInfo(List<ComTagInfoBean> comTagInfo) {
                this.comTagInfo = comTagInfo;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public void setDecade(int decade) {
                this.decade = decade;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setDestinationLat(String destinationLat) {
                this.destinationLat = destinationLat;
            }

            public void setDestinationLon(String destinationLon) {
                this.destinationLon = destinationLon;
            }

            public void setDrivingCountSj(String drivingCountSj) {
                this.drivingCountSj = drivingCountSj;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setHighOpinionRate(String highOpinionRate) {
                this.highOpinionRate = highOpinionRate;
            }

            public void setIsHighScoreUser(int isHighScoreUser) {
                this.isHighScoreUser = isHighScoreUser;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setOriginLat(String originLat) {
                this.originLat = originLat;
            }

            public void setOriginLon(String originLon) {
                this.originLon = originLon;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Implements Serializable, so an instance can be written with Java object
             * serialization. The Comparable contract defines the order that compareTo gives.
             */
            public static class ComTagInfoBean implements Serializable, Comparable<OwnerStrokeListBean.DataBean.RecordsBean.ComTagInfoBean> {
                /**
                 * The highOpinionCount and opinionCount fields are Objects and take any value,
                 * whereas labelCount, the sort key, is an int.
                 */
                private Object highOpinionCount;
                private String label;
                /**
                 * The only field compareTo reads from this instance.
                 */
                private int labelCount;
                private Object opinionCount;

                public Object getHighOpinionCount() {
                    return highOpinionCount;
                }

                public String getLabel() {
                    return label;
                }

                public int getLabelCount() {
                    return labelCount;
                }

                public Object getOpinionCount() {
                    return opinionCount;
                }

                public void setHighOpinionCount(Object highOpinionCount) {
                    this.highOpinionCount = highOpinionCount;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setLabelCount(int labelCount) {
                    this.labelCount = labelCount;
                }

                public void setOpinionCount(Object opinionCount) {
                    this.opinionCount = opinionCount;
                }

                // Sorts by label count, highest first
                @Override
                public int compareTo(@NonNull OwnerStrokeListBean.DataBean.RecordsBean.ComTagInfoBean comTagInfoBean) {
                    // Subtracts this count from the argument's count. With 5 for the argument and
                    // 3 for this tag, the result is 2, which is positive, so this tag sorts after
                    // the argument and higher counts come first. A null argument throws
                    // NullPointerException when getLabelCount is called.
                    return comTagInfoBean.getLabelCount() - this.labelCount;
                }
            }
        }

        /**
         * Passenger-side profile with trip ends. It repeats most DriverInfoBean fields but has no
         * car fields, and it gives some fields other types: avatar is a String and comTagInfo an
         * untyped list.
         */
        public static class MemberInfoBean {
            private String avatar;
            /**
             * The wildcard type means elements come back as Object, and only null can be added
             * through this reference.
             */
            private List<?> comTagInfo;
            private String destination;
            private String destinationLat;
            private String destinationLon;
            private String drivingCountSj;
            private int gender;
            private String highOpinionRate;
            private int isHighScoreUser;
            /**
             * An int here, but DataBean.latestTime is an Object; the two are separate values.
             */
            private int latestTime;
            private String mobile;
            private String origin;
            private String originLat;
            private String originLon;
            private int startTime;
            private String userId;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            /**
             * Returns the stored list itself, so readers must cast each element to use it.
             */
            public List<?> getComTagInfo() {
                return comTagInfo;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestinationLat() {
                return destinationLat;
            }

            public String getDestinationLon() {
                return destinationLon;
            }

            public String getDrivingCountSj() {
                return drivingCountSj;
            }

            public int getGender() {
                return gender;
            }

            public String getHighOpinionRate() {
                return highOpinionRate;
            }

            public int getIsHighScoreUser() {
                return isHighScoreUser;
            }

            /**
             * Reads 0 when never set, which cannot be told apart from a real 0.
             */
            public int getLatestTime() {
                return latestTime;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOrigin() {
                return origin;
            }

            public String getOriginLat() {
                return originLat;
            }

            public String getOriginLon() {
                return originLon;
            }

            public int getStartTime() {
                return startTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setComTagInfo(List<?> comTagInfo) {
                this.comTagInfo = comTagInfo;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setDestinationLat(String destinationLat) {
                this.destinationLat = destinationLat;
            }

            public void setDestinationLon(String destinationLon) {
                this.destinationLon = destinationLon;
            }

            public void setDrivingCountSj(String drivingCountSj) {
                this.drivingCountSj = drivingCountSj;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setHighOpinionRate(String highOpinionRate) {
                this.highOpinionRate = highOpinionRate;
            }

            public void setIsHighScoreUser(int isHighScoreUser) {
                this.isHighScoreUser = isHighScoreUser;
            }

            public void setLatestTime(int latestTime) {
                this.latestTime = latestTime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setOriginLat(String originLat) {
                this.originLat = originLat;
            }

            public void setOriginLon(String originLon) {
                this.originLon = originLon;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Three text values that describe the match between routes; none is parsed or checked
         * here, so numeric use needs parsing first.
         */
        public static class SimilarityInfoBean {
            private String destinationDistance;
            private String originDistance;
            private String similarity;

            public String getDestinationDistance() {
                return destinationDistance;
            }

            public String getOriginDistance() {
                return originDistance;
            }

            /**
             * Returns the raw text as it was set, or null.
             */
            public String getSimilarity() {
                return similarity;
            }

            public void setDestinationDistance(String destinationDistance) {
                this.destinationDistance = destinationDistance;
            }

            public void setOriginDistance(String originDistance) {
                this.originDistance = originDistance;
            }

            /**
             * Accepts any String, including one that does not parse as a number.
             */
            public void setSimilarity(String similarity) {
                this.similarity = similarity;
            }
        }
    }
}
