/*
 * Holds one vehicle owner's record in a nested `DataBean`: customer and record ids, the owner's
 * name, licence and vehicle identifiers, permit image references, audit state with a reject cause,
 * and create and update times. The outer class adds only the `data` reference to
 * `BaseRentCarBean`. All fields are `String`, and the accessors store and return them without
 * conversion or checks. As a result, dates and the audit value stay as text, and anything never
 * set reads as null.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

/*
 * 描述：车主信息
 */
public class RentCarOwnerInfoBean extends BaseRentCarBean {

    /**
     * Null until `setData` is called, so guard the chained `getData().getX()` calls.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the order `DataBean`, this holder is not `Serializable` and uses no primitive fields.
     * Every unset field is null rather than 0.
     */
    public static class DataBean {
        /**
         * The audit state is free text. This class neither limits its values nor ties it to
         * `rejectCause`, so a reject cause may be present under any audit value.
         */
        private String audit;
        private String createTime;
        private String customerId;
        private String drivingLicenseNumber;
        /**
         * The two permit fields are separate strings with no link between them. Setting one leaves
         * the other unchanged.
         */
        private String drivingPermitDeputyPage;
        private String drivingPermitPhoto;
        private String engineNumber;
        private String id;
        private String licencePlate;
        private String realName;
        /**
         * Nothing here clears this when `audit` changes. Code that updates the audit state must
         * reset it itself if needed.
         */
        private String rejectCause;
        /**
         * Create and update times are plain text. Comparing them for ordering needs parsing,
         * because no date type is used.
         */
        private String updateTime;
        private String useType;
        private String vehicleIdentificationNumber;
        /**
         * The registration date is also plain text, stored as whatever format the setter received.
         */
        private String vehicleRegistrationDate;

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the customer id as text, unlike the `int` ids in the order beans. Matching an
         * owner to an order's `customerid` is a `String` comparison.
         */
        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getDrivingLicenseNumber() {
            return drivingLicenseNumber;
        }

        public void setDrivingLicenseNumber(String drivingLicenseNumber) {
            this.drivingLicenseNumber = drivingLicenseNumber;
        }

        public String getDrivingPermitDeputyPage() {
            return drivingPermitDeputyPage;
        }

        public void setDrivingPermitDeputyPage(String drivingPermitDeputyPage) {
            this.drivingPermitDeputyPage = drivingPermitDeputyPage;
        }

        public String getDrivingPermitPhoto() {
            return drivingPermitPhoto;
        }

        public void setDrivingPermitPhoto(String drivingPermitPhoto) {
            this.drivingPermitPhoto = drivingPermitPhoto;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The name and case are `licencePlate`, not the `plateNumber` used in the order bean. Code
         * moving a plate between the two must map one field to the other.
         */
        public String getLicencePlate() {
            return licencePlate;
        }

        public void setLicencePlate(String licencePlate) {
            this.licencePlate = licencePlate;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public void setRejectCause(String rejectCause) {
            this.rejectCause = rejectCause;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getVehicleIdentificationNumber() {
            return vehicleIdentificationNumber;
        }

        public void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
            this.vehicleIdentificationNumber = vehicleIdentificationNumber;
        }

        public String getVehicleRegistrationDate() {
            return vehicleRegistrationDate;
        }

        /**
         * The last setter overwrites the stored date text, as the other setters do, with no check.
         */
        public void setVehicleRegistrationDate(String vehicleRegistrationDate) {
            this.vehicleRegistrationDate = vehicleRegistrationDate;
        }
    }
}
