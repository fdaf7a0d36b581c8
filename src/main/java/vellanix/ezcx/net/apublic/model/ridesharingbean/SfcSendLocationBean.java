/*
 * Carries one location report. An envelope with code, success and type Strings wraps a DataBean
 * that holds coordinates, a timestamp and two ids. Every value is text.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import java.io.Serializable;

/**
 * This class and its nested DataBean both implement Serializable, so the whole object can be
 * written with Java object serialization.
 */
public class SfcSendLocationBean implements Serializable{

    private String code;
    private DataBean data;
    /**
     * A String, not a boolean, so callers test it by comparing text.
     */
    private String success;
    private String type;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean  implements Serializable{
        /**
         * The lat and lng values are text, so parse them before any numeric use.
         */
        private String lat;
        private String lng;
        private String locationTime;
        private String sjStrokeId;
        private String sjUserId;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLocationTime() {
            return locationTime;
        }

        public String getSjStrokeId() {
            return sjStrokeId;
        }

        public String getSjUserId() {
            return sjUserId;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLocationTime(String locationTime) {
            this.locationTime = locationTime;
        }

        public void setSjStrokeId(String sjStrokeId) {
            this.sjStrokeId = sjStrokeId;
        }

        public void setSjUserId(String sjUserId) {
            this.sjUserId = sjUserId;
        }
    }
}
