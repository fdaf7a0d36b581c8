/*
 * Stand-in for GeocodeSearch of the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers.
 * It answers from the place list of StandInPlaces: a point gets the address of the nearest place with the places
 * around it (nearest first) as POIs; a name gets the places whose title or address holds it. Answers come later on
 * the main thread with code 1000, as the SDK's do; a point's answer after a network round trip (ROUND_TRIP_MS: the
 * place pickers ask as they open and pin their centre marker a second after moving the map, before the answer comes).
 * Only the members the app calls.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final long ROUND_TRIP_MS = 1500;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address(query.getPoint())), 1000);
                }
            }
        }, ROUND_TRIP_MS);
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<>();
                String name = query.getLocationName() == null ? "" : query.getLocationName();
                for (StandInPlaces.Place p : StandInPlaces.all()) {
                    if (!name.isEmpty() && (p.title.contains(name) || p.address.contains(name) || name.contains(p.title))
                            && p.inCity(query.getCity())) {
                        GeocodeAddress a = new GeocodeAddress();
                        a.setFormatAddress(p.province + p.city + p.district + p.title);
                        a.setProvince(p.province);
                        a.setCity(p.city);
                        a.setDistrict(p.district);
                        a.setAdcode(p.adCode);
                        a.setLatLonPoint(new LatLonPoint(p.lat, p.lng));
                        found.add(a);
                    }
                }
                listener.onGeocodeSearched(new GeocodeResult(query, found), 1000);
            }
        });
    }

    static RegeocodeAddress address(LatLonPoint point) {
        List<StandInPlaces.Place> places = StandInPlaces.nearest(point);
        StandInPlaces.Place at = places.get(0);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress(at.province + at.city + at.district + at.address);
        address.setCountry("中国");
        address.setProvince(at.province);
        address.setCity(at.city);
        address.setCityCode(at.cityCode);
        address.setDistrict(at.district);
        address.setAdCode(at.adCode);
        address.setTownship("");
        address.setBuilding("");
        address.setNeighborhood("");
        List<PoiItem> pois = new ArrayList<>();
        for (StandInPlaces.Place p : places) {
            if (p.cityCode.equals(at.cityCode)) {
                pois.add(p.toPoi(point));
            }
        }
        address.setPois(pois);
        return address;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
