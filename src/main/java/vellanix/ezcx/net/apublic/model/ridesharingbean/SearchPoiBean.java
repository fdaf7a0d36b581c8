/*
 * Holds a server answer whose data is a list of place results, each with a latitude and longitude,
 * a short address, and city and area names and codes. Unlike the other list answers in this
 * package, data is the list itself, with no DataBean wrapper holding records.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SearchPoiBean extends BaseRentCarBean {
    /**
     * Null until setData runs; getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * gaodeLat and gaodeLon are doubles. The AMap LatLonPoint used by PointOriginSortBean
         * takes latitude first, so new LatLonPoint(getGaodeLat(), getGaodeLon()) keeps the order
         * right.
         */
        private double gaodeLat;
        private double gaodeLon;
        private String briefAddress;
        private String cityName;
        /**
         * cityCode and adCode are strings, so any leading zero is kept; parsing them to int would
         * drop it.
         */
        private String cityCode;
        private String adName;
        private String adCode;

        public double getGaodeLat() {
            return gaodeLat;
        }

        public void setGaodeLat(double gaodeLat) {
            this.gaodeLat = gaodeLat;
        }

        public double getGaodeLon() {
            return gaodeLon;
        }

        public void setGaodeLon(double gaodeLon) {
            this.gaodeLon = gaodeLon;
        }

        public String getBriefAddress() {
            return briefAddress;
        }

        public void setBriefAddress(String briefAddress) {
            this.briefAddress = briefAddress;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }
    }
}
