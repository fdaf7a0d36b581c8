/*
 * Holds a list of address entries, each with place name, city and area codes, coordinates,
 * distance text and contact fields, exposed as public fields without accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class OlcAddressBean extends BaseRentCarBean {

    public List<DataBean> data;

    /**
     * Implements Serializable, so a single entry can be serialized on its own.
     */
    public static class DataBean implements Serializable {

        public String location;
        public String name;
        public String id;
        public String type;
        public String cityCode;
        public String cityName;
        public String adCode;
        /**
         * Primitive doubles, so an unset longitude or latitude reads as 0.0 rather than null.
         */
        public double lon;
        public double lat;
        public String km;
        public String phone;
        public String action;
        public String startdate;
        public String enddate;
    }
}
