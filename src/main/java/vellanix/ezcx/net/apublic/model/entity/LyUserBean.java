/*
 * Holds a user reply: a String code, a message and one DataBean with a token, flags, counters, ids
 * and profile text. Every accessor only stores or returns a field, with no validation or
 * conversion, so the DataBean reflects exactly what was last set. It does not extend BaseBean and
 * declares its own code, message and data.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class LyUserBean {

    /**
     * Text, not an int, so checks against it are string comparisons that must allow for null.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called, so readers must check getData() before touching any user
     * field.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with 27 fields: 15 ints, 11 Strings and one boolean. When unset, the
     * ints read as 0, the boolean as false and the Strings as null.
     */
    public static class DataBean {

        /**
         * Stored as given; nothing here trims, checks or expires it.
         */
        private String token;
        /**
         * isCompany, isCustomerProtocol and isSecretProtocol are ints, not booleans, so their
         * meaning rests on the numbers callers compare them with. An unset one reads as 0.
         */
        private int isCompany;
        /**
         * The getter is isIsNew and the setter is setIsNew, so bean introspection sees the
         * property as isNew. Renaming either method breaks that pairing.
         */
        private boolean isNew;
        private int isCustomerProtocol;
        private int isSecretProtocol;
        private int auditstatus;
        /**
         * id, franchiseeId, identityFranchiseeId, memberFranchiseeId and globalUserId are five
         * separate int ids. Nothing relates them, so calling the wrong getter still compiles.
         */
        private int id;
        private int franchiseeId;
        private int identityapprove;
        private int identityFranchiseeId;
        /**
         * remainmoney (an int) and strMoney (a String) are independent fields, so setting one
         * never updates the other and they can disagree.
         */
        private int remainmoney;
        private String strMoney;
        /**
         * Counts held as ints default to 0 when unset, so an absent value looks like an empty
         * count.
         */
        private int couponsize;
        private int integrate;
        private int messagesize;
        private String invitationcode;
        /**
         * Text, so any arithmetic on it needs parsing by the caller.
         */
        private String totalRentHours;
        private int gender;
        private String emissions;
        private String fuel;
        private int globalUserId;
        private String imgpath;
        private String mobile;
        private int memberFranchiseeId;
        private String name;
        private String username;
        private String companyName;

        public String getToken() {
            return token;
        }

        public int getIsCompany() {
            return isCompany;
        }

        public boolean isIsNew() {
            return isNew;
        }

        public int getIsCustomerProtocol() {
            return isCustomerProtocol;
        }

        public int getIsSecretProtocol() {
            return isSecretProtocol;
        }

        public int getAuditstatus() {
            return auditstatus;
        }

        public int getId() {
            return id;
        }

        public int getFranchiseeId() {
            return franchiseeId;
        }

        public int getIdentityapprove() {
            return identityapprove;
        }

        public int getIdentityFranchiseeId() {
            return identityFranchiseeId;
        }

        public int getRemainmoney() {
            return remainmoney;
        }

        public String getStrMoney() {
            return strMoney;
        }

        public int getCouponsize() {
            return couponsize;
        }

        public int getIntegrate() {
            return integrate;
        }

        public int getMessagesize() {
            return messagesize;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public String getTotalRentHours() {
            return totalRentHours;
        }

        public int getGender() {
            return gender;
        }

        public String getEmissions() {
            return emissions;
        }

        public String getFuel() {
            return fuel;
        }

        public int getGlobalUserId() {
            return globalUserId;
        }

        public String getImgpath() {
            return imgpath;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMemberFranchiseeId() {
            return memberFranchiseeId;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setIsCompany(int isCompany) {
            this.isCompany = isCompany;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public void setIsCustomerProtocol(int isCustomerProtocol) {
            this.isCustomerProtocol = isCustomerProtocol;
        }

        public void setIsSecretProtocol(int isSecretProtocol) {
            this.isSecretProtocol = isSecretProtocol;
        }

        public void setAuditstatus(int auditstatus) {
            this.auditstatus = auditstatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFranchiseeId(int franchiseeId) {
            this.franchiseeId = franchiseeId;
        }

        public void setIdentityapprove(int identityapprove) {
            this.identityapprove = identityapprove;
        }

        public void setIdentityFranchiseeId(int identityFranchiseeId) {
            this.identityFranchiseeId = identityFranchiseeId;
        }

        public void setRemainmoney(int remainmoney) {
            this.remainmoney = remainmoney;
        }

        public void setStrMoney(String strMoney) {
            this.strMoney = strMoney;
        }

        public void setCouponsize(int couponsize) {
            this.couponsize = couponsize;
        }

        public void setIntegrate(int integrate) {
            this.integrate = integrate;
        }

        public void setMessagesize(int messagesize) {
            this.messagesize = messagesize;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public void setTotalRentHours(String totalRentHours) {
            this.totalRentHours = totalRentHours;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setEmissions(String emissions) {
            this.emissions = emissions;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public void setGlobalUserId(int globalUserId) {
            this.globalUserId = globalUserId;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMemberFranchiseeId(int memberFranchiseeId) {
            this.memberFranchiseeId = memberFranchiseeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
