/*
 * WeChat Pay order answer: getData() holds the public type flag and, through
 * getCharge().getDatas(), the parameters a WeChat Pay request takes: app id, partner id, prepay
 * id, nonce, timestamp, package and sign. Each level is a separate holder that stays null when its
 * key is missing, so the chain needs a check at every step.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class WXPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /** "1": pay through WeChat with charge; "0": nothing left to pay. */
        public String type;
        /**
         * Read through getCharge, unlike type, which is a public field; nothing here links the
         * two, so charge may be null whatever type arrives.
         */
        private ChargeBean charge;

        public ChargeBean getCharge() {
            return charge;
        }

        public void setCharge(ChargeBean charge) {
            this.charge = charge;
        }

        public static class ChargeBean implements Serializable {
            private DatasBean datas;

            public DatasBean getDatas() {
                return datas;
            }

            public void setDatas(DatasBean datas) {
                this.datas = datas;
            }

            public static class DatasBean implements Serializable {
                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                /**
                 * The timestamp is kept as a string, so it is passed on unchanged without any
                 * number conversion.
                 */
                private String timestamp;
                /**
                 * Java reserves package as a keyword, so this field cannot carry that name;
                 * nothing in this class maps it to any other key.
                 */
                private String packageX;
                /**
                 * The signature is stored as received; this class neither checks nor computes it.
                 */
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public void setPartnerid(String partnerid) {
                    this.partnerid = partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public void setPrepayid(String prepayid) {
                    this.prepayid = prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public void setNoncestr(String noncestr) {
                    this.noncestr = noncestr;
                }

                public String getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(String timestamp) {
                    this.timestamp = timestamp;
                }

                public String getPackageX() {
                    return packageX;
                }

                public void setPackageX(String packageX) {
                    this.packageX = packageX;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
