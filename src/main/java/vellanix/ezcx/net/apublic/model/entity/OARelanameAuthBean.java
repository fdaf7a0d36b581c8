/*
 * Carries one DataBean of three Strings under data on a BaseBean subclass. The accessors only
 * store and return values.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class OARelanameAuthBean extends BaseBean {

    /**
     * Null until setData is called, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The certify flag is a String, so tests on it are text comparisons that must allow for
         * null.
         */
        private String id_is_certify;
        private String identity_card;
        private String real_name;

        public String getId_is_certify() {
            return id_is_certify;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setId_is_certify(String id_is_certify) {
            this.id_is_certify = id_is_certify;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
