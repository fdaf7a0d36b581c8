/*
 * Part of the stand-ins for the AMap search SDK (GeocodeSearch, PoiSearch), whose answers come from AMap's servers:
 * the small list of places they answer from, in Guangzhou and Shenzhen (AMap coordinates, AMap city and area codes),
 * and the great-circle distance they and RouteSearch measure with. Tests may add places with add(...).
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {
    private StandInPlaces() {
    }

    public static final class Place {
        public final String id;
        public final String title;
        public final String address;
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String typeCode;

        public Place(String id, String title, String address, double lat, double lng, String province, String city,
                     String cityCode, String district, String adCode, String typeCode) {
            this.id = id;
            this.title = title;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.typeCode = typeCode;
        }

        /**
         * Null or empty matches every place; otherwise a name matches by city prefix either way,
         * city or area code, or the area code's first four digits, so "440106" matches places
         * coded "440113".
         */
        public boolean inCity(String name) {
            return name == null || name.isEmpty() || city.startsWith(name) || name.startsWith(city)
                    || name.equals(cityCode) || name.equals(adCode) || adCode.substring(0, 4).equals(cut(name));
        }

        public PoiItem toPoi(LatLonPoint from) {
            PoiItem poi = new PoiItem(id, new LatLonPoint(lat, lng), title, address);
            poi.setProvinceName(province);
            poi.setCityName(city);
            poi.setCityCode(cityCode);
            poi.setAdName(district);
            poi.setAdCode(adCode);
            poi.setTypeCode(typeCode);
            if (from != null) {
                poi.setDistance((int) Math.round(distance(from, lat, lng)));
            }
            return poi;
        }

        private static String cut(String code) {
            return code.length() >= 4 ? code.substring(0, 4) : code;
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        String gd = "广东省";
        add(new Place("gz1", "天河城", "天河区天河路208号", 23.1318, 113.3257, gd, "广州市", "020", "天河区", "440106", "060101"));
        add(new Place("gz2", "广州东站", "天河区东站路1号", 23.1504, 113.3247, gd, "广州市", "020", "天河区", "440106", "150200"));
        add(new Place("gz3", "珠江新城", "天河区珠江东路", 23.1196, 113.3214, gd, "广州市", "020", "天河区", "440106", "070000"));
        add(new Place("gz4", "广州南站", "番禺区石壁街道", 22.9889, 113.2693, gd, "广州市", "020", "番禺区", "440113", "150200"));
        add(new Place("gz5", "广州白云国际机场", "白云区机场路", 23.3924, 113.2988, gd, "广州市", "020", "白云区", "440111", "150104"));
        add(new Place("gz6", "北京路步行街", "越秀区北京路", 23.1254, 113.2696, gd, "广州市", "020", "越秀区", "440104", "070000"));
        add(new Place("sz1", "深圳北站", "龙华区民治街道", 22.6094, 114.0290, gd, "深圳市", "0755", "龙华区", "440309", "150200"));
        add(new Place("sz2", "深圳宝安国际机场", "宝安区航站四路", 22.6393, 113.8107, gd, "深圳市", "0755", "宝安区", "440306", "150104"));
        add(new Place("sz3", "深圳市民中心", "福田区福中三路", 22.5431, 114.0579, gd, "深圳市", "0755", "福田区", "440304", "070000"));
    }

    public static synchronized void add(Place place) {
        PLACES.add(place);
    }

    public static synchronized List<Place> all() {
        return new ArrayList<>(PLACES);
    }

    /** All places, the nearest to point first. */
    public static List<Place> nearest(final LatLonPoint point) {
        List<Place> list = all();
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a.lat, a.lng), distance(point, b.lat, b.lng));
            }
        });
        return list;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, double lat, double lng) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine on a 6371 km sphere; min(1, …) keeps rounding from pushing asin past 1.
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
