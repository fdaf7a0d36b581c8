package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SearchPoiBean extends BaseRentCarBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String gaodeLat;
        private String gaodeLon;
        private String briefAddress;
        private String cityName;
        private String cityCode;
        private String adName;
        private String adCode;

        public String getGaodeLat() {
            return gaodeLat;
        }

        public void setGaodeLat(String gaodeLat) {
            this.gaodeLat = gaodeLat;
        }

        public String getGaodeLon() {
            return gaodeLon;
        }

        public void setGaodeLon(String gaodeLon) {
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
