/*
 * Holds a list of saved address entries. Each entry is a DataBean that combines an int addressCode
 * with text for the address, city, codes and coordinates. The list sits directly in data with no
 * wrapper object, unlike the answers that nest their records inside a DataBean.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class CommonHomeCompanyAddressBean extends BaseRentCarBean {
    /**
     * Null until set; entries keep the order the list holds them in, and duplicates are not
     * filtered out.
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
         * The only int field; it reads 0 when not set, so a stored 0 and a missing value look the
         * same.
         */
        private int addressCode;
        private String address;
        private String city;
        private String cityCode;
        /**
         * adcode and cityCode are separate Strings, and no link between them is checked.
         */
        private String adcode;
        private String district;
        /**
         * lat and lon stay text, so map code needs Double.parseDouble or similar, which throws
         * NumberFormatException on blank or malformed values.
         */
        private String lat;
        private String lon;

        public int getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(int addressCode) {
            this.addressCode = addressCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
