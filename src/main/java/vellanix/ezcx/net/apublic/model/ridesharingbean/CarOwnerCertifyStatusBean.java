/*
 * Holds several status values and two identity fields as one DataBean of Strings. The statuses are
 * text rather than booleans or enums, so the set of valid values is not fixed here, and callers
 * work out states by comparing strings. Each accessor reads or writes its field directly.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class CarOwnerCertifyStatusBean extends BaseRentCarBean {
    /**
     * Null until setData is called, so every status read goes through a null check on getData.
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
         * Null when not set, so writing the comparison as constant.equals(field) avoids a
         * NullPointerException when a status is absent.
         */
        private String identityCertify;
        private String carCertify;
        private String driverCertify;
        /**
         * Another free-text status like the ones above; nothing here limits which values it may
         * hold.
         */
        private String carOwnerCertifyOA;
        /**
         * Stored as given, so getters return the text in whatever form it arrived; no formatting
         * or check is applied.
         */
        private String identityNumberS;
        private String realName;

        public String getIdentityCertify() {
            return identityCertify;
        }

        public void setIdentityCertify(String identityCertify) {
            this.identityCertify = identityCertify;
        }

        public String getCarCertify() {
            return carCertify;
        }

        public void setCarCertify(String carCertify) {
            this.carCertify = carCertify;
        }

        public String getDriverCertify() {
            return driverCertify;
        }

        public void setDriverCertify(String driverCertify) {
            this.driverCertify = driverCertify;
        }

        public String getCarOwnerCertifyOA() {
            return carOwnerCertifyOA;
        }

        public void setCarOwnerCertifyOA(String carOwnerCertifyOA) {
            this.carOwnerCertifyOA = carOwnerCertifyOA;
        }

        public String getIdentityNumberS() {
            return identityNumberS;
        }

        public void setIdentityNumberS(String identityNumberS) {
            this.identityNumberS = identityNumberS;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
