/*
 * Wraps four company and department text fields for an enterprise user in a DataBean under the
 * outer bean's data. They are stored and returned as given, with no checks, and both data and each
 * field stay null until set.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

public class RentCarEnterpriseUserInfoBean extends BaseRentCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the DataBean in RentCarGlobalGoodsInfoBean, so it cannot be written
     * by itself with Java serialization.
     */
    public static class DataBean {

        private String companyUrl;
        private String lastDepartmentName;
        private String employeeName;
        private String realHqdeparmentName;

        public String getCompanyUrl() {
            return companyUrl;
        }

        public void setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
        }

        public String getLastDepartmentName() {
            return lastDepartmentName;
        }

        public void setLastDepartmentName(String lastDepartmentName) {
            this.lastDepartmentName = lastDepartmentName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getRealHqdeparmentName() {
            return realHqdeparmentName;
        }

        public void setRealHqdeparmentName(String realHqdeparmentName) {
            this.realHqdeparmentName = realHqdeparmentName;
        }
    }
}
