/*
 * Declares a reply type whose outer class adds no fields of its own and only nests KuaichesBean, a
 * flat record of one driver on a route. KuaichesBean uses camelCase field names, unlike the
 * underscore names in the other beans, and stores each value as given with no parsing.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 路线上的快车车主
 */
public class CommentRouteBean extends BaseBean implements Serializable {

    public static class KuaichesBean implements Serializable {

        /**
         * sex is an int that reads 0 until set; no meaning is attached to its values in this
         * class.
         */
        private int sex;
        private String driverName;
        private String driverTime;
        /**
         * matchingRate and driverTime are strings, so sorting or comparing them numerically needs
         * a parse first.
         */
        private String matchingRate;
        private String carRemark;
        private String driverstartAddress;
        private String driverendAddress;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverTime() {
            return driverTime;
        }

        public void setDriverTime(String driverTime) {
            this.driverTime = driverTime;
        }

        public String getMatchingRate() {
            return matchingRate;
        }

        public void setMatchingRate(String matchingRate) {
            this.matchingRate = matchingRate;
        }

        public String getCarRemark() {
            return carRemark;
        }

        public void setCarRemark(String carRemark) {
            this.carRemark = carRemark;
        }

        public String getDriverstartAddress() {
            return driverstartAddress;
        }

        public void setDriverstartAddress(String driverstartAddress) {
            this.driverstartAddress = driverstartAddress;
        }

        public String getDriverendAddress() {
            return driverendAddress;
        }

        public void setDriverendAddress(String driverendAddress) {
            this.driverendAddress = driverendAddress;
        }
    }
}
