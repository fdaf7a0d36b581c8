/*
 * Runs an asynchronous nearby-place search with the AMap services SDK and maps the results into
 * RentCarLocationBean objects. searchNearbyPois builds a query, bounds it to a circle around the
 * given point and starts the search. The results arrive later on the SDK callback, which turns
 * each PoiItem into a bean with a composed address and coordinates. The caller's listener then
 * receives either that list or null.
 */
package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.AppContext;

public class PoiSearchHelper {

    /**
     * Pipe-separated place type codes that restrict which categories the search returns.
     */
    private static String POI_TYPES =
            "010100|010200|010400|030100|050100|050200|060100|060200|060300|060500|060600|060700|060800|060900|061000|061200|070100|070200|070300|070400|070500|070600|070700|070800|080100|080300|080400|080600|090100|090200|090300|090400|090600|090700|100100|100200|110100|110200|120100|120200|120300|130100|130200|130500|130600|130700|140100|140200|141200|141100|140400|140500|140800|150100|150300|150400|150500|150600|150700|150900|160100|160200|160400|160500|170200|170400";
    /**
     * Created when the class is first loaded, so AppContext.app must already be set by then.
     */
    private static GeocodeSearch geocoderSearch = new GeocodeSearch(AppContext.app.getApplicationContext());
    private static List<RentCarLocationBean> poisData = new ArrayList<>();

    public static void searchNearbyPois(String city,double latitude,double longitude,PoiSearchListener searchListener) {
        // An empty keyword with the type list searches by category only; an empty city falls back
        // to the "city" preference.
        PoiSearch.Query query = new PoiSearch.Query("", POI_TYPES ,
                TextUtils.isEmpty(city)?(String) PreferenceUtil.getObjectWithDefault(AppContext.app,"city","") : city);
        // Only the first page, at most ten results, is requested.
        query.setPageSize(10);// 设置每页最多返回多少条POIitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(AppContext.app, query);
        // Limits results to a 1000-meter radius around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if(poiResult!=null && poiResult.getPois()!=null && !poiResult.getPois().isEmpty()){
                    // A fresh list per callback; it hides the static field of the same name.
                    List<RentCarLocationBean> poisData = new ArrayList<>();
                    for(PoiItem poiItem : poiResult.getPois()){
                        if(poiItem != null){
                            RentCarLocationBean bean = new RentCarLocationBean();
                            StringBuffer address = new StringBuffer();
                            String prov = poiItem.getProvinceName();
                            String city = poiItem.getCityName();
                            String district = poiItem.getAdName();
                            String title = poiItem.getSnippet();
                            // Equal names are written once. When province and city match only the
                            // province is appended, and when district and snippet match only the
                            // district. Otherwise both parts are concatenated with no separator.
                            if(prov.equals(city)){
                                address.append(prov);
                            }else{
                                address.append(prov);
                                address.append(city);
                            }

                            if(title.equals(district)){
                                address.append(district);
                            }else{
                                address.append(district);
                                address.append(title);
                            }
                            bean.setAddress(address.toString());
                            LatLonPoint point = poiItem.getLatLonPoint();
                            bean.setLat(point.getLatitude());
                            bean.setLon(point.getLongitude());
                            // The bean's name comes from PoiItem.toString().
                            bean.setName(poiItem.toString());
                            poisData.add(bean);
                        }
                    }
                    searchListener.onPoiResult(poisData);
                }else{
                    // Null, missing and empty results all produce null rather than an empty list.
                    searchListener.onPoiResult(null);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();//开始搜索
    }

    /**
     * 有搜完成回调监听
     *
     */
    public interface PoiSearchListener {
        void onPoiResult(List<RentCarLocationBean> poiResults);
    }

}
