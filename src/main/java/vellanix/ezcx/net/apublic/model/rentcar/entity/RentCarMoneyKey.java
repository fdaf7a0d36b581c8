/*
 * Nests a single parameter two levels down, under data and then param, carrying a sysValue and an
 * id as Strings.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarMoneyKey extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set. Callers reach sysValue through getData and getParam, and either step can
         * return null.
         */
        private ParamBean param;

        public ParamBean getParam() {
            return param;
        }

        public void setParam(ParamBean param) {
            this.param = param;
        }

        /**
         * Static nested class, built without an enclosing DataBean.
         */
        public static class ParamBean implements Serializable {
            /**
             * Held as a String, so any numeric use needs parsing, and null fails to parse.
             */
            private String sysValue;
            private String id;

            public String getSysValue() {
                return sysValue;
            }

            public void setSysValue(String sysValue) {
                this.sysValue = sysValue;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
