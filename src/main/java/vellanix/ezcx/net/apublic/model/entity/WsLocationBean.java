/*
 * Holds one location report. content carries the city code, coordinates, address and timestamp,
 * while the outer fields name the device, method, type and user. The AMap fix the report was built
 * from rides along with it, but only the report fields are meant to form the message; the fix is
 * kept on the object alone.
 */
package vellanix.ezcx.net.apublic.model.entity;

import com.amap.api.location.AMapLocation;

/**
 * The passenger's last location as the location service reports it over the socket
 * ("realtime"/"supervisory"), with the AMap fix it came from.
 */
public class WsLocationBean {
    private ContentBean content;
    private String deviceno;
    private String method;
    private String type;
    private String uid;
    /**
     * transient keeps the AMap fix out of Java serialization and, under Gson's default settings,
     * out of Gson output too. A text form built that way leaves the fix out, and an object read
     * back from it has the fix null.
     */
    private transient AMapLocation aMapLocation;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getDeviceno() {
        return deviceno;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    public void setaMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public static class ContentBean {
        private String cityCode;
        /**
         * lat and lon are doubles that read 0.0 when unset, a point that cannot be told apart from
         * a real fix at 0,0.
         */
        private double lat;
        private double lon;
        private String address;
        /**
         * The timestamp is a string; its format is whatever the writer puts in.
         */
        private String timestamp;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
