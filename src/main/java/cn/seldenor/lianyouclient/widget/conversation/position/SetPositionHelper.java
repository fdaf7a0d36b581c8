/*
 * Presenter for SetPositionActivity that runs two asynchronous place lookups. searchPoi sends a
 * keyword search limited to a city and hands the found POIs to showPoiResults. searchNearbyAddress
 * reverse-geocodes a map point through the GeocodeSearch made by initGeocoder, which must be
 * called first; the reply reaches onLocationConfirmed with the first nearby POI plus address
 * details. Failed keyword searches are dropped silently, while failed reverse lookups show a
 * toast.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class SetPositionHelper extends BasePresenter<SetPositionActivity> {
    private GeocodeSearch geocodeSearch;

    public void searchPoi(String keyword, String city) {
        // The empty second argument leaves the POI type open, so only the keyword and the city
        // narrow the search.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of up to 20 results is fetched; each call makes a new PoiSearch, and
        // all of them share poiListener.
        query.setPageSize(20);
        query.setPageNum(1);
        query.requireSubPois(true);
        PoiSearch poiSearch = new PoiSearch(view.getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(poiListener);
        poiSearch.searchPOIAsyn();
    }

    public void searchNearbyAddress(LatLng point) {
        LatLonPoint latLonPoint = new LatLonPoint(point.latitude, point.longitude);
        // Searches within a radius of 3000 metres around the point, with the coordinates given in
        // the AMap coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 3000.0F, "autonavi");
        // geocodeSearch is null until initGeocoder has run, so calling this earlier fails.
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void initGeocoder() {
        geocodeSearch = new GeocodeSearch(view.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(regeocodeListener);
    }

    private GeocodeSearch.OnGeocodeSearchListener regeocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Success needs code 1000 and at least one POI; anything else, including a null result
            // or address, shows the failure toast and the view is not called.
            if (rCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getPois() != null
                    && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                PoiItem poiItem = regeocodeAddress.getPois().get(0);
                // The city is stored under the preference key city before the view is told, so it
                // is saved even if the view's handling fails.
                PreferenceUtil.putObject(view.getApplicationContext(), "city", regeocodeAddress.getCity());
                view.onLocationConfirmed(poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getLatLonPoint().getLongitude(),
                        regeocodeAddress.getCity(),
                        regeocodeAddress.getCityCode(),
                        regeocodeAddress.getDistrict(),
                        poiItem.getTitle(),
                        regeocodeAddress.getAdCode(),
                        regeocodeAddress.getFormatAddress());
            } else {
                ToastUtil.showShort(view.getApplicationContext(), "获取位置失败");
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    };

    private PoiSearch.OnPoiSearchListener poiListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // Only a successful reply (AMap code 1000) with a non-null result is passed to the view.
            if (i == 1000 && poiResult != null) {
                view.showPoiResults(poiResult.getPois());
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };
}
