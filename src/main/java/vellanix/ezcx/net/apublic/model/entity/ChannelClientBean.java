/*
 * Holds a response made of a string code, a message and a nested DataBean of client settings. The
 * settings cover version and download fields, a deposit amount and its text, protocol versions and
 * addresses, hotlines, order timing in minutes, and invite-share page texts. Every value is a
 * plain field with a getter and setter and no default, so unset strings read as null and unset
 * ints read as 0. Unlike the BaseBean subclasses, it carries no status or error_desc.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class ChannelClientBean {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers chaining getData().getX() must check it first.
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
     * Static nested, so it can be created without an outer ChannelClientBean instance.
     */
    public static class DataBean {

        private String instruction;
        private String ifreturnImg;
        private String iftakeImg;
        /**
         * Kept as a String, so comparing versions needs parsing, because as text "10" sorts before
         * "9".
         */
        private String versionCode;
        private int clientType;
        /**
         * Held as an int, so fractional amounts cannot be represented here; depositText carries
         * the accompanying wording separately.
         */
        private int deposit;//押金
        private String depositText;//押金说明
        private String clientDownUrl;
        /**
         * Stored as an int rather than a boolean, and this class does not check which values it
         * takes.
         */
        private int isForced;
        /**
         * Each protocol version int sits beside an address string (secretProtocol,
         * customerProtocol), and the two are set independently, so nothing here keeps them
         * consistent.
         */
        private int secretProtocolVersion;// 隐私协议版本
        private int customerProtocolVersion;// 用户协议版本
        private String secretProtocol;// 隐私协议地址
        private String customerProtocol;// 用户协议地址
        private String aboutUs;// 关于我们地址
        private String customerHotline;// 客服热线
        /**
         * Plain int with no unit or range enforced by this class.
         */
        private int safeDistance;// 安全距离
        private int ifApprovePassDeposit;
        private int cancelDepositDays;
        private int cancelOrderCount;
        /**
         * The field and its getter and setter share this spelling, so any rename must change all
         * three together.
         */
        private int feePrecent;
        private int billAmount;
        private String rechargeProtocol;// 充值协议地址
        /**
         * Kept as raw text, so any rules inside must be parsed by the caller; null means none was
         * set.
         */
        private String rechargePresentJson;// 充值赠送计算规则
        private int authenDay;
        private int offLine;
        private String versionName;
        /**
         * Three download-address strings exist (clientDownUrl, iosClientDownUrl,
         * androidClientDownUrl), and this class does not choose between them.
         */
        private String iosClientDownUrl;
        private String androidClientDownUrl;//安卓下载地址
        private String inviteLogoImgUrl;//邀请分享页面品牌logo
        private String inviteTitle;//邀请分享页面标题
        private String inviteBrandName;//邀请分享页面品牌说明
        /**
         * The spelling is shared with getInvitrContent and setInvitrContent, so all three must
         * change together.
         */
        private String invitrContent;//邀请分享页面正文
        private String h5Url;
        /**
         * The three minute counts are ints, so an unset value reads as 0 and cannot be told apart
         * from an explicit zero.
         */
        private int orderRechargeMinutes;
        private int sendMessageBeforeOrderOverMinutes;
        private int orderAccountMinutes;
        /**
         * Separate from customerHotline, and nothing in this class picks which of the two applies.
         */
        private String nightHotLine;//凌晨客服时间段的客服热线

        /**
         * Getters return the stored value directly, so any String getter can return null.
         */
        public String getInstruction() {
            return instruction;
        }

        public String getIfreturnImg() {
            return ifreturnImg;
        }

        public String getIftakeImg() {
            return iftakeImg;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public int getClientType() {
            return clientType;
        }

        public int getDeposit() {
            return deposit;
        }

        public String getDepositText() {
            return depositText;
        }

        public String getClientDownUrl() {
            return clientDownUrl;
        }

        public int getIsForced() {
            return isForced;
        }

        public int getSecretProtocolVersion() {
            return secretProtocolVersion;
        }

        public int getCustomerProtocolVersion() {
            return customerProtocolVersion;
        }

        public String getSecretProtocol() {
            return secretProtocol;
        }

        public String getCustomerProtocol() {
            return customerProtocol;
        }

        public String getAboutUs() {
            return aboutUs;
        }

        public String getCustomerHotline() {
            return customerHotline;
        }

        public int getSafeDistance() {
            return safeDistance;
        }

        public int getIfApprovePassDeposit() {
            return ifApprovePassDeposit;
        }

        public int getCancelDepositDays() {
            return cancelDepositDays;
        }

        public int getCancelOrderCount() {
            return cancelOrderCount;
        }

        public int getFeePrecent() {
            return feePrecent;
        }

        public int getBillAmount() {
            return billAmount;
        }

        public String getRechargeProtocol() {
            return rechargeProtocol;
        }

        public String getRechargePresentJson() {
            return rechargePresentJson;
        }

        public int getAuthenDay() {
            return authenDay;
        }

        public int getOffLine() {
            return offLine;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getIosClientDownUrl() {
            return iosClientDownUrl;
        }

        public String getAndroidClientDownUrl() {
            return androidClientDownUrl;
        }

        public String getInviteLogoImgUrl() {
            return inviteLogoImgUrl;
        }

        public String getInviteTitle() {
            return inviteTitle;
        }

        public String getInviteBrandName() {
            return inviteBrandName;
        }

        public String getInvitrContent() {
            return invitrContent;
        }

        public String getH5Url() {
            return h5Url;
        }

        public int getOrderRechargeMinutes() {
            return orderRechargeMinutes;
        }

        public int getSendMessageBeforeOrderOverMinutes() {
            return sendMessageBeforeOrderOverMinutes;
        }

        public int getOrderAccountMinutes() {
            return orderAccountMinutes;
        }

        public String getNightHotLine() {
            return nightHotLine;
        }

        /**
         * Setters store what they are given, with no null, range or format checks.
         */
        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setIfreturnImg(String ifreturnImg) {
            this.ifreturnImg = ifreturnImg;
        }

        public void setIftakeImg(String iftakeImg) {
            this.iftakeImg = iftakeImg;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public void setDepositText(String depositText) {
            this.depositText = depositText;
        }

        public void setClientDownUrl(String clientDownUrl) {
            this.clientDownUrl = clientDownUrl;
        }

        public void setIsForced(int isForced) {
            this.isForced = isForced;
        }

        public void setSecretProtocolVersion(int secretProtocolVersion) {
            this.secretProtocolVersion = secretProtocolVersion;
        }

        public void setCustomerProtocolVersion(int customerProtocolVersion) {
            this.customerProtocolVersion = customerProtocolVersion;
        }

        public void setSecretProtocol(String secretProtocol) {
            this.secretProtocol = secretProtocol;
        }

        public void setCustomerProtocol(String customerProtocol) {
            this.customerProtocol = customerProtocol;
        }

        public void setAboutUs(String aboutUs) {
            this.aboutUs = aboutUs;
        }

        public void setCustomerHotline(String customerHotline) {
            this.customerHotline = customerHotline;
        }

        public void setSafeDistance(int safeDistance) {
            this.safeDistance = safeDistance;
        }

        public void setIfApprovePassDeposit(int ifApprovePassDeposit) {
            this.ifApprovePassDeposit = ifApprovePassDeposit;
        }

        public void setCancelDepositDays(int cancelDepositDays) {
            this.cancelDepositDays = cancelDepositDays;
        }

        public void setCancelOrderCount(int cancelOrderCount) {
            this.cancelOrderCount = cancelOrderCount;
        }

        public void setFeePrecent(int feePrecent) {
            this.feePrecent = feePrecent;
        }

        public void setBillAmount(int billAmount) {
            this.billAmount = billAmount;
        }

        public void setRechargeProtocol(String rechargeProtocol) {
            this.rechargeProtocol = rechargeProtocol;
        }

        public void setRechargePresentJson(String rechargePresentJson) {
            this.rechargePresentJson = rechargePresentJson;
        }

        public void setAuthenDay(int authenDay) {
            this.authenDay = authenDay;
        }

        public void setOffLine(int offLine) {
            this.offLine = offLine;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setIosClientDownUrl(String iosClientDownUrl) {
            this.iosClientDownUrl = iosClientDownUrl;
        }

        public void setAndroidClientDownUrl(String androidClientDownUrl) {
            this.androidClientDownUrl = androidClientDownUrl;
        }

        public void setInviteLogoImgUrl(String inviteLogoImgUrl) {
            this.inviteLogoImgUrl = inviteLogoImgUrl;
        }

        public void setInviteTitle(String inviteTitle) {
            this.inviteTitle = inviteTitle;
        }

        public void setInviteBrandName(String inviteBrandName) {
            this.inviteBrandName = inviteBrandName;
        }

        public void setInvitrContent(String invitrContent) {
            this.invitrContent = invitrContent;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setOrderRechargeMinutes(int orderRechargeMinutes) {
            this.orderRechargeMinutes = orderRechargeMinutes;
        }

        public void setSendMessageBeforeOrderOverMinutes(int sendMessageBeforeOrderOverMinutes) {
            this.sendMessageBeforeOrderOverMinutes = sendMessageBeforeOrderOverMinutes;
        }

        public void setOrderAccountMinutes(int orderAccountMinutes) {
            this.orderAccountMinutes = orderAccountMinutes;
        }

        public void setNightHotLine(String nightHotLine) {
            this.nightHotLine = nightHotLine;
        }
    }
}
