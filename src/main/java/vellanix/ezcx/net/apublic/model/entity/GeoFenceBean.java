package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Geo-fences to watch: round areas given by centre and radius, each named by an id that comes
 * back as the fence's custom id when it fires.
 */
public class GeoFenceBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private double lat;
        private double lon;
        /** Radius in metres. */
        private float radius;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }
}
