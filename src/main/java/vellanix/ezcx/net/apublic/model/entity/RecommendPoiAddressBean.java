/*
 * Carries a list of address suggestions on a BaseBean subclass. Each DataBean holds area, city and
 * address text plus a latitude and longitude pair. Accessors only store and return values, and
 * nothing checks the coordinates or orders the list.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.util.List;

public class RecommendPoiAddressBean extends BaseBean{


    /**
     * Returned without a copy, so editing the returned list changes this bean. It is null, not
     * empty, until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String adName;
        private String adcode;
        private String briefAddress;
        private String cityName;
        /**
         * The only snake_case name among camelCase fields, and its accessors keep that spelling as
         * getCity_code and setCity_code.
         */
        private String city_code;
        private String detailedAddress;
        /**
         * An unset pair reads as 0.0, 0.0, which is a real location, so it cannot signal a missing
         * position.
         */
        private double gaodeLat;
        private double gaodeLon;

        public String getAdName() {
            return adName;
        }

        public String getAdcode() {
            return adcode;
        }

        public String getBriefAddress() {
            return briefAddress;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public double getGaodeLat() {
            return gaodeLat;
        }

        public double getGaodeLon() {
            return gaodeLon;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setBriefAddress(String briefAddress) {
            this.briefAddress = briefAddress;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setGaodeLat(double gaodeLat) {
            this.gaodeLat = gaodeLat;
        }

        public void setGaodeLon(double gaodeLon) {
            this.gaodeLon = gaodeLon;
        }
    }
}
