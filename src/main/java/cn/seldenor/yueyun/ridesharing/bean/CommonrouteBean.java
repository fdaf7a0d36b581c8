/*
 * Models the common-route list reply: the outer object holds one DataBean, which pairs a list of
 * RouteBean entries with the more paging flag. Each RouteBean describes one saved route by its two
 * ends, giving for origin and destination a name, coordinates, adcode, city, city code and
 * district. All classes only store and return what they are given, so lists and nested objects are
 * shared by reference and unset fields read as null or 0.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 常用路线列表（user/commonroutelist）
 */
public class CommonrouteBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * more 不为 0 时还有下一页
     */
    public static class DataBean implements Serializable {

        /**
         * getRoute returns the same list object that was set, so changes made through it show up
         * in this bean; it is null if setRoute never ran.
         */
        private List<RouteBean> route;
        /**
         * more defaults to 0, so a DataBean whose setMore never ran looks like the last page.
         */
        private int more;

        public List<RouteBean> getRoute() {
            return route;
        }

        public void setRoute(List<RouteBean> route) {
            this.route = route;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        /**
         * One saved route: label, start_time and id describe the route itself, and the other
         * fourteen fields mirror each other, seven for the origin and seven for the destination.
         */
        public static class RouteBean implements Serializable {

            private String label;
            /**
             * start_time is an int with no unit or conversion applied here, and reads 0 when
             * unset.
             */
            private int start_time;
            private String origin;
            private String destination;
            /**
             * id is the only integer key in the route and reads 0 until set.
             */
            private int id;
            /**
             * Coordinates are strings here, while DriverRouteDetailedBean.OrdersBean holds them as
             * doubles, so moving a value between the two needs Double.parseDouble or
             * String.valueOf.
             */
            private String origin_lat;
            private String origin_lon;
            private String destination_lat;
            private String destination_lon;
            /**
             * adcode, city, citycode and district are separate strings; nothing here checks that
             * they agree with each other or with the coordinates.
             */
            private String origin_adcode;
            private String destination_adcode;
            private String origin_city;
            private String origin_citycode;
            private String origin_district;
            private String destination_city;
            private String destination_citycode;
            private String destination_district;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrigin_lat() {
                return origin_lat;
            }

            /**
             * setOrigin_lat stores the text unchanged; a value such as "39.9" is not validated as
             * a number here.
             */
            public void setOrigin_lat(String origin_lat) {
                this.origin_lat = origin_lat;
            }

            public String getOrigin_lon() {
                return origin_lon;
            }

            public void setOrigin_lon(String origin_lon) {
                this.origin_lon = origin_lon;
            }

            public String getDestination_lat() {
                return destination_lat;
            }

            public void setDestination_lat(String destination_lat) {
                this.destination_lat = destination_lat;
            }

            public String getDestination_lon() {
                return destination_lon;
            }

            public void setDestination_lon(String destination_lon) {
                this.destination_lon = destination_lon;
            }

            public String getOrigin_adcode() {
                return origin_adcode;
            }

            public void setOrigin_adcode(String origin_adcode) {
                this.origin_adcode = origin_adcode;
            }

            public String getDestination_adcode() {
                return destination_adcode;
            }

            public void setDestination_adcode(String destination_adcode) {
                this.destination_adcode = destination_adcode;
            }

            public String getOrigin_city() {
                return origin_city;
            }

            public void setOrigin_city(String origin_city) {
                this.origin_city = origin_city;
            }

            public String getOrigin_citycode() {
                return origin_citycode;
            }

            public void setOrigin_citycode(String origin_citycode) {
                this.origin_citycode = origin_citycode;
            }

            public String getOrigin_district() {
                return origin_district;
            }

            public void setOrigin_district(String origin_district) {
                this.origin_district = origin_district;
            }

            public String getDestination_city() {
                return destination_city;
            }

            public void setDestination_city(String destination_city) {
                this.destination_city = destination_city;
            }

            public String getDestination_citycode() {
                return destination_citycode;
            }

            public void setDestination_citycode(String destination_citycode) {
                this.destination_citycode = destination_citycode;
            }

            public String getDestination_district() {
                return destination_district;
            }

            public void setDestination_district(String destination_district) {
                this.destination_district = destination_district;
            }
        }
    }
}
