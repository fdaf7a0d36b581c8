/*
 * Backs a location-picking screen: it reverse-geocodes a map point with AMap GeocodeSearch, runs
 * keyword POI searches, and fetches recommended destinations and the user's saved home and company
 * addresses from backend APIs, handing each result to the attached view. initGeocodeSearch has to
 * run before reverseGeocode, because geocodeSearch stays null until then. The AMap searches answer
 * through the two listener fields, while the API calls are RxJava subscriptions added to the
 * inherited subscriptions set. A successful reverse geocode also stores the city in preferences
 * under "city".
 */
package cn.seldenor.lianyouclient.onlinecar.activity.selectpos;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;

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
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.OnlineCarApi;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class SelectPositionPresenter extends BasePresenter<SelectPositionOnlinecarActivity> {

    /**
     * Created in initGeocodeSearch; a reverseGeocode call made before that dereferences null.
     */
    private GeocodeSearch geocodeSearch;
    //反地址编码
    private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Only code 1000, the success code also used by DriveRouteSearchListener, with at
            // least one POI counts as resolved; any other code, a null result or an empty POI list
            // ends in the failure toast.
            if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getPois() != null
                    && !result.getRegeocodeAddress().getPois().isEmpty()) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                // The first nearby POI stands for the point, so the view receives that POI's
                // coordinates and title, which can differ from the coordinates that were queried.
                PoiItem poiItem = regeocodeAddress.getPois().get(0);
                // Overwritten on each successful lookup; a failed lookup leaves the previously
                // stored city in place.
                PreferenceUtil.putObject(view.getApplicationContext(), "city", regeocodeAddress.getCity());
                //将当前城市（唯一标识，名称，区划码，经纬度）传过去，
                view.onPositionResolved(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), regeocodeAddress.getCity(), regeocodeAddress.getCityCode(), regeocodeAddress.getDistrict(), poiItem.getTitle(), regeocodeAddress.getAdCode(), regeocodeAddress.getFormatAddress());
            } else {
                ToastUtil.showShort(view.getApplicationContext(), "获取位置失败");
            }
        }

        // Forward geocoding is never requested by this presenter, so this callback stays empty.
        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {

        }
    };

    /**
     * Returns nothing; the outcome arrives later in geocodeListener, either as onPositionResolved
     * or as the failure toast.
     */
    public void reverseGeocode(LatLng latLng) {
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 200 metres of the point, with the point given in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    //poi关键字搜索
    public void searchPoi(String keyword, String city, String writetext) {
        // The argument order is keyword, category, city, so writetext is sent as the POI category
        // filter.
        PoiSearch.Query query = new PoiSearch.Query(keyword, writetext, city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        query.requireSubPois(true);//是否返回子POI

        // A new PoiSearch is built for each call, but all of them report to the shared
        // poiSearchListener, so overlapping searches reach the view in the order their responses
        // arrive.
        PoiSearch poiSearch = new PoiSearch(view.getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();

    }

    private PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        // rCode is not checked: any non-null result is forwarded even if its POI list is empty,
        // while a null result produces no view callback at all.
        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            //回调
            if (poiResult != null) {
                view.onPoiSearchResult(poiResult.getPois());
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    public void initGeocodeSearch() {
        // Binds geocodeListener to a fresh instance; calling this again replaces the previous
        // GeocodeSearch.
        geocodeSearch = new GeocodeSearch(view.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Coordinates and city go to the API as the given strings, with no parsing or validation here.
     */
    public void loadDestAddress(String lat, String lon, String city) {
        subscriptions.add(OnlineCarApi.getInstance().getDestAddress(lat, lon, city)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<OlcDestAddressBean>() {
                    @Override
                    public void onNext(OlcDestAddressBean olcDestAddressBean) {
                        // Codes other than "ok" are dropped without feedback; the view still gets
                        // onRequestFinished once the stream completes.
                        if ("ok".equals(olcDestAddressBean.getCode())) {
                            view.onRecommendDestinations(olcDestAddressBean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onCompleted does not follow onError, so a failed request ends
                        // here with only a stack trace and no onRequestFinished.
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * 刷新家和公司信息
     */
    public void loadHomeCompanyAddress() {
        // The loading indicator shown here is hidden again in both onNext and onError.
        view.showDefaultLoading();
        // Requires the current user info to be available, since its id is read when the request is
        // built.
        subscriptions.add(RentCarApiClient.getInstance().getCommonAddress(App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CommonHomeCompanyAddressBean>() {
                    @Override
                    public void onNext(CommonHomeCompanyAddressBean commonHomeCompanyAddressBean) {
                        // Hidden before the code check, so the indicator goes away whether or not
                        // the server answered "ok".
                        view.dismissLoading();
                        if ("ok".equals(commonHomeCompanyAddressBean.getCode())) {
                            view.onHomeCompanyAddressResult(commonHomeCompanyAddressBean.getData());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinished is not reached on this path because onCompleted never
                        // follows onError; the network error view is shown instead.
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showNetworkError();
                    }
                }));
    }


}
