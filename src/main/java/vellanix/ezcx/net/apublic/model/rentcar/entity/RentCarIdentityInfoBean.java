/*
 * Nests identity details two levels deep: data, then identityInfo, then two image URLs, a real
 * name and an identity number. Reaching any detail means going through getData and
 * getIdentityInfo, and either may return null, so each step needs a check.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarIdentityInfoBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set, even if data itself is present.
         */
        private IdentityInfoBean identityInfo;

        public IdentityInfoBean getIdentityInfo() {
            return identityInfo;
        }

        public void setIdentityInfo(IdentityInfoBean identityInfo) {
            this.identityInfo = identityInfo;
        }

        /**
         * Static, so it can be built without a DataBean instance. With no declared
         * serialVersionUID, Java computes one from the fields, so changing them makes older
         * serialized copies unreadable.
         */
        public static class IdentityInfoBean implements Serializable {
            private String identityUrl;
            private String identityBackUrl;
            private String realName;
            private String identityNo;

            public String getIdentityUrl() {
                return identityUrl;
            }

            public void setIdentityUrl(String identityUrl) {
                this.identityUrl = identityUrl;
            }

            public String getIdentityBackUrl() {
                return identityBackUrl;
            }

            public void setIdentityBackUrl(String identityBackUrl) {
                this.identityBackUrl = identityBackUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }
        }
    }
}
