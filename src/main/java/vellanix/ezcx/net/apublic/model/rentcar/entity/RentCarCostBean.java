/*
 * Holds a cost breakdown in which every value, amounts and battery levels included, is a String;
 * RentCarCostBean wraps one DataBean reached through getData. Nothing is parsed or computed here,
 * so code that needs numbers must parse each string itself and handle null, empty or non-numeric
 * text.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Adds only the data field to BaseRentCarBean; it is null until setData runs.
 */
public class RentCarCostBean extends BaseRentCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable; all twelve fields default to null and setters store whatever string
     * they receive.
     */
    public static class DataBean implements Serializable{

        /**
         * returnResidualBattery and takeResidualBattery are strings, so comparing them as text
         * misorders numbers: "9" sorts after "10" until both are parsed.
         */
        private String returnResidualBattery;
        private String otherFees;
        private String electricityFees;
        private String maintenanceCosts;
        /**
         * Not derived from the fee fields, and as a string it cannot be summed with them directly:
         * "1.5" + "2" concatenates to "1.52".
         */
        private String actualPaymentAmount;
        private String takeResidualBattery;
        private String parkingLotBranch;
        private String deductionFees;
        private String diffTimeFees;
        private String refundFees;
        /**
         * refundFees and actualRefundFees are separate strings; no relation between them is
         * enforced here.
         */
        private String actualRefundFees;
        private String carServiceFees;

        public String getActualPaymentAmount() {
            return actualPaymentAmount;
        }

        public String getActualRefundFees() {
            return actualRefundFees;
        }

        public String getCarServiceFees() {
            return carServiceFees;
        }

        public String getDeductionFees() {
            return deductionFees;
        }

        public String getDiffTimeFees() {
            return diffTimeFees;
        }

        public String getElectricityFees() {
            return electricityFees;
        }

        public String getMaintenanceCosts() {
            return maintenanceCosts;
        }

        public String getOtherFees() {
            return otherFees;
        }

        public String getParkingLotBranch() {
            return parkingLotBranch;
        }

        public String getRefundFees() {
            return refundFees;
        }

        public String getReturnResidualBattery() {
            return returnResidualBattery;
        }

        public String getTakeResidualBattery() {
            return takeResidualBattery;
        }

        public void setActualPaymentAmount(String actualPaymentAmount) {
            this.actualPaymentAmount = actualPaymentAmount;
        }

        public void setActualRefundFees(String actualRefundFees) {
            this.actualRefundFees = actualRefundFees;
        }

        public void setCarServiceFees(String carServiceFees) {
            this.carServiceFees = carServiceFees;
        }

        public void setDeductionFees(String deductionFees) {
            this.deductionFees = deductionFees;
        }

        public void setDiffTimeFees(String diffTimeFees) {
            this.diffTimeFees = diffTimeFees;
        }

        public void setElectricityFees(String electricityFees) {
            this.electricityFees = electricityFees;
        }

        public void setMaintenanceCosts(String maintenanceCosts) {
            this.maintenanceCosts = maintenanceCosts;
        }

        public void setOtherFees(String otherFees) {
            this.otherFees = otherFees;
        }

        public void setParkingLotBranch(String parkingLotBranch) {
            this.parkingLotBranch = parkingLotBranch;
        }

        public void setRefundFees(String refundFees) {
            this.refundFees = refundFees;
        }

        public void setReturnResidualBattery(String returnResidualBattery) {
            this.returnResidualBattery = returnResidualBattery;
        }

        public void setTakeResidualBattery(String takeResidualBattery) {
            this.takeResidualBattery = takeResidualBattery;
        }
    }
}
