/*
 * Nests the profile two levels deep, under data and then userInfo, whose fields are mostly Strings
 * plus two boolean flags. Readers go through getData and then getUserInfo, each of which may
 * return null, before reading any field. Accessors are direct reads and writes, with no
 * validation, conversion or copying.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Answer of the rental user-info call: data.userInfo is the signed-in user's profile (kept by the
 * app as the current user). Plain accessors (no Lombok), so Kotlin callers see them too.
 */
public class RentCarUserInfo extends BaseRentCarBean {

    /**
     * Nothing here fills it by default; it holds whatever setData last stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set, even if data is present, so check both levels.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Static nested class, so it can be created without a DataBean. It declares no
         * serialVersionUID, so Java computes one from its fields, and adding or removing any of
         * them changes it and makes copies serialized before the change unreadable.
         */
        public static class UserInfoBean implements Serializable {
            /**
             * id, account and mobile are plain Strings with no format check.
             */
            private String id;
            private String account;
            private String userName;
            private String realName;
            private String mobile;
            private String gender;
            /**
             * Stored as given; nothing here checks or resolves the path.
             */
            private String imgPath;
            private String userType;
            /**
             * identityStatus, driverStatus and customerVehicleStatus are Strings, and the class
             * fixes no set of values for them, so comparisons must use equals on a non-null value.
             */
            private String identityStatus;
            private String driverStatus;
            private String customerVehicleStatus;
            /**
             * Deposit is text, not a number, so any arithmetic needs parsing first, and null or
             * non-numeric text will not parse.
             */
            private String deposit;
            private String depositType;
            private String autoReturnDeposit;
            /**
             * A count kept as a String, so a caller wanting a number must parse it, and it reads
             * null when unset rather than 0.
             */
            private String couponsNum;
            /**
             * Age is also a String, not an int.
             */
            private String age;
            private String signature;
            private String industry;
            private String hometown;
            private String hobby;
            /**
             * freeDeposit and autoReturnDeposit are Strings rather than booleans, so each caller
             * decides which text means true; the class does not.
             */
            private String freeDeposit;
            /**
             * The two primitive booleans read false when never set, so a missing value cannot be
             * told from an explicit false.
             */
            private boolean nissanHoldUser;
            private boolean fiveYearUser;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getIdentityStatus() {
                return identityStatus;
            }

            public void setIdentityStatus(String identityStatus) {
                this.identityStatus = identityStatus;
            }

            public String getDriverStatus() {
                return driverStatus;
            }

            public void setDriverStatus(String driverStatus) {
                this.driverStatus = driverStatus;
            }

            public String getCustomerVehicleStatus() {
                return customerVehicleStatus;
            }

            public void setCustomerVehicleStatus(String customerVehicleStatus) {
                this.customerVehicleStatus = customerVehicleStatus;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getDepositType() {
                return depositType;
            }

            public void setDepositType(String depositType) {
                this.depositType = depositType;
            }

            public String getAutoReturnDeposit() {
                return autoReturnDeposit;
            }

            public void setAutoReturnDeposit(String autoReturnDeposit) {
                this.autoReturnDeposit = autoReturnDeposit;
            }

            public String getCouponsNum() {
                return couponsNum;
            }

            public void setCouponsNum(String couponsNum) {
                this.couponsNum = couponsNum;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getHometown() {
                return hometown;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public String getFreeDeposit() {
                return freeDeposit;
            }

            public void setFreeDeposit(String freeDeposit) {
                this.freeDeposit = freeDeposit;
            }

            /**
             * Boolean getters use the is prefix, so the bean property names drop it, and renaming
             * the field or the getter changes that name.
             */
            public boolean isNissanHoldUser() {
                return nissanHoldUser;
            }

            public void setNissanHoldUser(boolean nissanHoldUser) {
                this.nissanHoldUser = nissanHoldUser;
            }

            public boolean isFiveYearUser() {
                return fiveYearUser;
            }

            public void setFiveYearUser(boolean fiveYearUser) {
                this.fiveYearUser = fiveYearUser;
            }
        }
    }
}
