/*
 * Models the certification-status reply as a tree: the outer object holds one DataBean, which
 * holds one CertifyOneBean for the driving licence and one CertifyTwoBean for the vehicle. Each
 * level only stores and returns references, so any part left unset reads as null, and callers must
 * check each level before going deeper. Every nested class implements Serializable because Java
 * serialization of the outer object walks into these fields and fails with
 * NotSerializableException on a field whose type is not serializable.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 用户认证状态（user/certificationstatus）：certify_one 为驾驶证认证，certify_two 为车辆认证
 */
public class CertificationstatusBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either part is null when its setter was never called; getCertify_one().getState() would
         * then throw NullPointerException.
         */
        private CertifyOneBean certify_one;
        private CertifyTwoBean certify_two;

        public CertifyOneBean getCertify_one() {
            return certify_one;
        }

        public void setCertify_one(CertifyOneBean certify_one) {
            this.certify_one = certify_one;
        }

        public CertifyTwoBean getCertify_two() {
            return certify_two;
        }

        public void setCertify_two(CertifyTwoBean certify_two) {
            this.certify_two = certify_two;
        }

        /**
         * Fields of the driving-licence check; the ints read 0 and the strings null until their
         * setters run.
         */
        public static class CertifyOneBean implements Serializable {

            /**
             * real_name and driving_license_number are plain strings, with no masking or format
             * check in this class.
             */
            private String real_name;
            private String driving_license_number;
            /**
             * receive_date is a plain int with no unit or date conversion applied in this class.
             */
            private int receive_date;
            private String driving_license_photo;
            private String city_name;
            private int gender;
            /**
             * age is text, not a number, so comparing ages needs a parse first.
             */
            private String age;
            /**
             * No constants are defined here for state; an unset state reads 0, which callers
             * cannot tell apart from a 0 that was actually set.
             */
            private int state;
            private int certify_id;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getDriving_license_number() {
                return driving_license_number;
            }

            public void setDriving_license_number(String driving_license_number) {
                this.driving_license_number = driving_license_number;
            }

            public int getReceive_date() {
                return receive_date;
            }

            public void setReceive_date(int receive_date) {
                this.receive_date = receive_date;
            }

            public String getDriving_license_photo() {
                return driving_license_photo;
            }

            public void setDriving_license_photo(String driving_license_photo) {
                this.driving_license_photo = driving_license_photo;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getCertify_id() {
                return certify_id;
            }

            public void setCertify_id(int certify_id) {
                this.certify_id = certify_id;
            }
        }

        /**
         * Vehicle-check fields; this class has its own state field, separate from the one in
         * CertifyOneBean, so the two checks carry independent statuses.
         */
        public static class CertifyTwoBean implements Serializable {

            private String licence_plate;
            private String owner_name;
            private String vehicle_brand;
            /**
             * vehicle_registration_date is held as an int, like receive_date; turning it into a
             * date is left to the caller.
             */
            private int vehicle_registration_date;
            private String engine_number;
            /**
             * driving_permit_photo is only a string; this class neither loads nor checks it.
             */
            private String driving_permit_photo;
            private int state;

            public String getLicence_plate() {
                return licence_plate;
            }

            public void setLicence_plate(String licence_plate) {
                this.licence_plate = licence_plate;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public String getVehicle_brand() {
                return vehicle_brand;
            }

            public void setVehicle_brand(String vehicle_brand) {
                this.vehicle_brand = vehicle_brand;
            }

            public int getVehicle_registration_date() {
                return vehicle_registration_date;
            }

            public void setVehicle_registration_date(int vehicle_registration_date) {
                this.vehicle_registration_date = vehicle_registration_date;
            }

            public String getEngine_number() {
                return engine_number;
            }

            public void setEngine_number(String engine_number) {
                this.engine_number = engine_number;
            }

            public String getDriving_permit_photo() {
                return driving_permit_photo;
            }

            public void setDriving_permit_photo(String driving_permit_photo) {
                this.driving_permit_photo = driving_permit_photo;
            }

            public int getState() {
                return state;
            }

            /**
             * setState changes only the vehicle check's status, never the licence check's.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
