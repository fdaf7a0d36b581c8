/*
 * Holds data with a list under vehicleInfo, each entry an image path, update and create times,
 * remarks and a type, all Strings. The list and its entries come back exactly as stored.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarPhotoCarBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, and callers must treat an empty list and a missing one as different
         * cases.
         */
        private List<VehicleInfoBean> vehicleInfo;

        public List<VehicleInfoBean> getVehicleInfo() {
            return vehicleInfo;
        }

        public void setVehicleInfo(List<VehicleInfoBean> vehicleInfo) {
            this.vehicleInfo = vehicleInfo;
        }

        /**
         * Static, so entries can be created without an enclosing DataBean.
         */
        public static class VehicleInfoBean implements Serializable {
            private String imgPath;
            /**
             * Both times are raw text and the class does no parsing, so ordering by time is up to
             * the reader.
             */
            private String updateTime;
            private String createTime;
            private String remarks;
            /**
             * A free String that nothing here restricts to known values.
             */
            private String type;

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
