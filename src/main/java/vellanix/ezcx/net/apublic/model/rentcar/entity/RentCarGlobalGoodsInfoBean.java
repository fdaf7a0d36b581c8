/*
 * Describes a single goods item whose fields cover points, coupon terms, stock, pictures and share
 * text, held in a DataBean under the outer bean's data. Values are only stored and returned, with
 * no checks or conversions. The DataBean is Serializable and holds only String and int fields, so
 * an item can be written whole with Java serialization.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

public class RentCarGlobalGoodsInfoBean extends BaseRentCarBean {

    /**
     * A single item, not a list, and null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a String or an int, so writing an item needs no other
     * Serializable types.
     */
    public static class DataBean implements Serializable{

        /**
         * The int fields default to 0 when never set, so a 0 from getGoodsStock, getPointsAmount
         * or getCostPrice may mean the value was absent rather than zero.
         */
        private int typeTerm;
        /**
         * couponId is an int while id is a String, and couponId in RentCarCouponBean.DataBean is a
         * String. Matching coupons across these beans needs a conversion: 12 here must be compared
         * against "12" there.
         */
        private int couponId;
        /**
         * credit and discount are strings here but doubles in RentCarCouponBean.DataBean, so
         * arithmetic on them needs parsing first. astrict is likewise an int here but a double
         * there.
         */
        private String credit;
        private String goodsDescribe;
        private int couponDays;
        private String discount;
        private String limitTips;
        private String goodsName;
        private String id;
        private String goodsPic;
        private int goodsType;
        private String goodsFirstPic;
        /**
         * The period and date fields are unparsed strings, so comparing them as dates needs
         * parsing with a known format.
         */
        private String endEffectivePeriod;
        private String moneyLimitTips;
        /**
         * cpnEmploy and isSuperposition are ints here but strings in RentCarCouponBean.DataBean,
         * so flag checks cannot be copied between the two beans unchanged.
         */
        private int cpnEmploy;
        private int cpnStatus;
        private String titleTips;
        private String couponEffectiveDate;
        private String cpnType;
        private int pointsAmount;
        private int goodsStatus;
        private int pointsType;
        private String shareTitle;
        private String termOfValidityTips;
        private int isSuperposition;
        /**
         * Stock, points and price are plain ints with no lower bound enforced, so a negative value
         * is stored as given.
         */
        private int goodsStock;
        private String shareDescription;
        private int astrict;
        private String startEffectivePeriod;
        private int costPrice;

        public int getTypeTerm() {
            return typeTerm;
        }

        /**
         * Each setter assigns its value directly, with no validation, so any range or format check
         * must happen before the call.
         */
        public void setTypeTerm(int typeTerm) {
            this.typeTerm = typeTerm;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public int getCouponDays() {
            return couponDays;
        }

        public void setCouponDays(int couponDays) {
            this.couponDays = couponDays;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getLimitTips() {
            return limitTips;
        }

        public void setLimitTips(String limitTips) {
            this.limitTips = limitTips;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsFirstPic() {
            return goodsFirstPic;
        }

        public void setGoodsFirstPic(String goodsFirstPic) {
            this.goodsFirstPic = goodsFirstPic;
        }

        public String getEndEffectivePeriod() {
            return endEffectivePeriod;
        }

        public void setEndEffectivePeriod(String endEffectivePeriod) {
            this.endEffectivePeriod = endEffectivePeriod;
        }

        public String getMoneyLimitTips() {
            return moneyLimitTips;
        }

        public void setMoneyLimitTips(String moneyLimitTips) {
            this.moneyLimitTips = moneyLimitTips;
        }

        public int getCpnEmploy() {
            return cpnEmploy;
        }

        public void setCpnEmploy(int cpnEmploy) {
            this.cpnEmploy = cpnEmploy;
        }

        public int getCpnStatus() {
            return cpnStatus;
        }

        public void setCpnStatus(int cpnStatus) {
            this.cpnStatus = cpnStatus;
        }

        public String getTitleTips() {
            return titleTips;
        }

        public void setTitleTips(String titleTips) {
            this.titleTips = titleTips;
        }

        public String getCouponEffectiveDate() {
            return couponEffectiveDate;
        }

        public void setCouponEffectiveDate(String couponEffectiveDate) {
            this.couponEffectiveDate = couponEffectiveDate;
        }

        public String getCpnType() {
            return cpnType;
        }

        public void setCpnType(String cpnType) {
            this.cpnType = cpnType;
        }

        public int getPointsAmount() {
            return pointsAmount;
        }

        public void setPointsAmount(int pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public int getPointsType() {
            return pointsType;
        }

        public void setPointsType(int pointsType) {
            this.pointsType = pointsType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getTermOfValidityTips() {
            return termOfValidityTips;
        }

        public void setTermOfValidityTips(String termOfValidityTips) {
            this.termOfValidityTips = termOfValidityTips;
        }

        public int getIsSuperposition() {
            return isSuperposition;
        }

        public void setIsSuperposition(int isSuperposition) {
            this.isSuperposition = isSuperposition;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public int getAstrict() {
            return astrict;
        }

        public void setAstrict(int astrict) {
            this.astrict = astrict;
        }

        public String getStartEffectivePeriod() {
            return startEffectivePeriod;
        }

        public void setStartEffectivePeriod(String startEffectivePeriod) {
            this.startEffectivePeriod = startEffectivePeriod;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }
    }
}
