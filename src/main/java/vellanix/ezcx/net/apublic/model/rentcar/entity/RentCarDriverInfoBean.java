/*
 * Describes a driver record. The outer bean's DataBean wraps a single DriverInfoBean of plain
 * string fields, reached as getData().getDriverInfo(), with no logic beyond storing and returning
 * values. Either level can be null when unset, so readers must check both before reading a field.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

/**
 * 接单司机信息
 */

public class RentCarDriverInfoBean extends BaseRentCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One driver, not a list, and null until set.
         */
        private DriverInfoBean driverInfo;

        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public void setDriverInfo(DriverInfoBean driverInfo) {
            this.driverInfo = driverInfo;
        }

        public static class DriverInfoBean {

            /**
             * Every field here is a raw String with no parsing or format check, including dates
             * such as receiveDate and termOfValidity and the page URLs. Callers parse and validate
             * these values themselves.
             */
            private String customerId;
            private String drivingModel;
            private String fileNumber;
            private String rejectCause;
            private String driverPageUrl;
            /**
             * status and rejectCause are independent strings, and nothing in this class ties a
             * given status to the presence of a reject cause.
             */
            private String status;
            private String driverSubPageUrl;
            private String receiveDate;
            private String realName;

            private String termOfValidity;
            private String driverNo;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getDrivingModel() {
                return drivingModel;
            }

            public void setDrivingModel(String drivingModel) {
                this.drivingModel = drivingModel;
            }

            public String getFileNumber() {
                return fileNumber;
            }

            public void setFileNumber(String fileNumber) {
                this.fileNumber = fileNumber;
            }

            public String getRejectCause() {
                return rejectCause;
            }

            public void setRejectCause(String rejectCause) {
                this.rejectCause = rejectCause;
            }

            public String getDriverPageUrl() {
                return driverPageUrl;
            }

            public void setDriverPageUrl(String driverPageUrl) {
                this.driverPageUrl = driverPageUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDriverSubPageUrl() {
                return driverSubPageUrl;
            }

            public void setDriverSubPageUrl(String driverSubPageUrl) {
                this.driverSubPageUrl = driverSubPageUrl;
            }

            public String getReceiveDate() {
                return receiveDate;
            }

            public void setReceiveDate(String receiveDate) {
                this.receiveDate = receiveDate;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getTermOfValidity() {
                return termOfValidity;
            }

            public void setTermOfValidity(String termOfValidity) {
                this.termOfValidity = termOfValidity;
            }

            public String getDriverNo() {
                return driverNo;
            }

            public void setDriverNo(String driverNo) {
                this.driverNo = driverNo;
            }

        }
    }
}
