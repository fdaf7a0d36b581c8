/*
 * Holds a response whose data part carries a driver's uid, real name, vehicle brand, licence plate
 * and certify status. The getters and setters only store and return values, and toString prints
 * the nested values through DataBean.toString.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import com.galtenex.baselibrary.model.bean.BaseJsonBean;

public class OaDriverAuthStatusBean extends BaseJsonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints only data, not anything the base class holds, because super.toString() is not called;
     * with data null it prints OaDriverAuthStatusBean{data=null}.
     */
    @Override
    public String toString() {
        return "OaDriverAuthStatusBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, so it can be created without an OaDriverAuthStatusBean instance.
     */
    public static class DataBean {

        private String uid;
        private String real_name;
        private String vehicle_brand;
        private String licence_plate;
        /**
         * An int, so it reads 0 until set, while the unset String fields stay null.
         */
        private int oa_certify_status;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getVehicle_brand() {
            return vehicle_brand;
        }

        public void setVehicle_brand(String vehicle_brand) {
            this.vehicle_brand = vehicle_brand;
        }

        public String getLicence_plate() {
            return licence_plate;
        }

        public void setLicence_plate(String licence_plate) {
            this.licence_plate = licence_plate;
        }

        public int getOa_certify_status() {
            return oa_certify_status;
        }

        public void setOa_certify_status(int oa_certify_status) {
            this.oa_certify_status = oa_certify_status;
        }

        /**
         * Unset strings print inside the quotes, e.g. uid='null', while the status prints bare,
         * e.g. oa_certify_status=0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "uid='" + uid + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", vehicle_brand='" + vehicle_brand + '\'' +
                    ", licence_plate='" + licence_plate + '\'' +
                    ", oa_certify_status=" + oa_certify_status +
                    '}';
        }
    }
}
