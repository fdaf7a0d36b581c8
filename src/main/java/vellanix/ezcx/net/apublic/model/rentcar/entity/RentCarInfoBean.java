/*
 * Describes one vehicle under data: plate number, name, colour, id, branchID, an upload image URL
 * and a nested VehicleStatusBean with two surplus values. The nested status is a separate object
 * reached through getVehicleStatus, so readers go from data to vehicleStatus to its fields.
 * Accessors store and return references unchanged.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarInfoBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set, regardless of the other fields, so check it before reading
         * surplusPercent or surplusDistance.
         */
        private VehicleStatusBean vehicleStatus;
        private String plateNumber;
        private String carName;
        private String carColor;
        private String id;
        /**
         * Spelled branchID here while RentCarPackCar uses branchId. The accessor names follow each
         * spelling, so the bean property names differ too.
         */
        private String branchID;
        private String uploadImgUrl;

        public VehicleStatusBean getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(VehicleStatusBean vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBranchID() {
            return branchID;
        }

        public void setBranchID(String branchID) {
            this.branchID = branchID;
        }

        public String getUploadImgUrl() {
            return uploadImgUrl;
        }

        public void setUploadImgUrl(String uploadImgUrl) {
            this.uploadImgUrl = uploadImgUrl;
        }

        /**
         * Static, so it can be created on its own without a DataBean.
         */
        public static class VehicleStatusBean implements Serializable {
            /**
             * Both surplus values are Strings, so a percentage or distance needs parsing before
             * any numeric use.
             */
            private String surplusPercent;
            private String surplusDistance;

            public String getSurplusPercent() {
                return surplusPercent;
            }

            public void setSurplusPercent(String surplusPercent) {
                this.surplusPercent = surplusPercent;
            }

            public String getSurplusDistance() {
                return surplusDistance;
            }

            public void setSurplusDistance(String surplusDistance) {
                this.surplusDistance = surplusDistance;
            }
        }
    }
}
