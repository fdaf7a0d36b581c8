/*
 * Holds a nested response payload. The outer bean adds a data field to its inherited base, data
 * wraps one user-info object, and that object is a flat set of mutable fields with
 * Lombok-generated accessors, equality and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class EmergencyContact extends BaseRentCarBean {

    private DataBean data;

    @NoArgsConstructor
    @Data
    public static class DataBean {

        private UserInfoBean userInfo;

        @NoArgsConstructor
        @Data
        public static class UserInfoBean {

            private String id;
            private String account;
            private String mobile;
            private String spareMobile;
            private String email;
            private String imgPath;
            private String userName;
            private String realName;
            private String hometown;
            private String industry;
            private String signature;
            private String hobby;
            /**
             * Numeric-looking values such as age, balance and deposit are kept as strings, and
             * nothing here parses or checks them.
             */
            private String age;
            /**
             * Object-typed fields accept any value, so callers must check the runtime type before
             * use.
             */
            private Object birthday;
            private String status;
            private String gender;
            private String memberType;
            private String userType;
            private String identityStatus;
            private String driverStatus;
            private String isCustomerProtocol;
            private String isSecretProtocol;
            private String isAllowOrder;
            private String balance;
            private String depositType;
            private String deposit;
            private String freeDeposit;
            private String couponsNum;
            private String isProtection;
            private String isStaff;
            private String lastLoginTime;
            private String createTime;
            private Object driver;
            private Object vehicle;
            private Object identity;
            private Object staff;
            private Object customerLoginInfo;
            private String customerVehicleStatus;
            private Object functionList;
            private String autoReturnDeposit;
            /**
             * Boxed Booleans can be null as well as false, so unboxing one without a null check
             * throws NullPointerException.
             */
            private Boolean isNissanHoldUser;
            private Boolean isFiveYearUser;
            private String contactMobile;
        }
    }
}
