/*
 * Presenter for ReviewPositionActivity that turns reverse-geocoding replies into a single location
 * for the view. initGeocoder must run first: it creates the GeocodeSearch and attaches
 * regeocodeListener. On success, the listener stores the city in preferences and passes the first
 * nearby POI's coordinates and title to the view, together with the address's city, codes,
 * district and formatted address.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ReviewPositionHelper extends BasePresenter<ReviewPositionActivity> {
    private GeocodeSearch geocodeSearch;

    public ReviewPositionHelper() {
        // the POI listener is created but never registered anywhere
        new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                view.onPoiSearched(poiResult.getPois());
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };
    }

    public void initGeocoder() {
        geocodeSearch = new GeocodeSearch(view.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(regeocodeListener);
    }

    /**
     * Assigned during construction, so it already exists when initGeocoder attaches it.
     */
    private GeocodeSearch.OnGeocodeSearchListener regeocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Success needs code 1000 and a non-empty POI list. Any missing piece or other code
            // ends in a failure toast, so the view only gets onLocationReceived for a usable
            // result.
            if (rCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getPois() != null
                    && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                // Coordinates and title come from the first POI rather than the queried point, so
                // the reported position can differ from the one searched.
                PoiItem poiItem = regeocodeAddress.getPois().get(0);
                PreferenceUtil.putObject(view.getApplicationContext(), "city", regeocodeAddress.getCity());

                view.onLocationReceived(poiItem.getLatLonPoint().getLatitude(),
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
}
