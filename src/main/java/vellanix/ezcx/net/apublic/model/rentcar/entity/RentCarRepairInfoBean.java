/*
 * Describes one record under data with eleven String fields: orderNo, returnBranchName,
 * plateNumber, a charging start and end date, details, repairAmount, applicationTime, status,
 * imgUrl and id. There is no nesting below DataBean and no numeric field, so every value is raw
 * text stored and returned unchanged.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarRepairInfoBean extends BaseRentCarBean {
    /**
     * Null until setData is called, so every read through getData needs a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with no declared serialVersionUID, so Java computes one from these
     * fields and any field change alters it.
     */
    public static class DataBean implements Serializable {
        private String orderNo;
        private String returnBranchName;
        private String plateNumber;
        /**
         * Start and end dates are separate Strings, and the class does not check that start comes
         * before end or that either is a valid date.
         */
        private String chargingStartDate;
        private String chargingEndDate;
        private String details;
        /**
         * Text, not a number, so sums or comparisons need parsing, and null or a non-numeric value
         * fails.
         */
        private String repairAmount;
        private String applicationTime;
        /**
         * Free text, with no fixed set of values enforced here.
         */
        private String status;
        /**
         * Stored as given; the class neither checks nor builds the URL.
         */
        private String imgUrl;
        private String id;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReturnBranchName() {
            return returnBranchName;
        }

        public void setReturnBranchName(String returnBranchName) {
            this.returnBranchName = returnBranchName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getChargingStartDate() {
            return chargingStartDate;
        }

        public void setChargingStartDate(String chargingStartDate) {
            this.chargingStartDate = chargingStartDate;
        }

        public String getChargingEndDate() {
            return chargingEndDate;
        }

        public void setChargingEndDate(String chargingEndDate) {
            this.chargingEndDate = chargingEndDate;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getRepairAmount() {
            return repairAmount;
        }

        public void setRepairAmount(String repairAmount) {
            this.repairAmount = repairAmount;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
