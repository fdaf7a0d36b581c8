/*
 * Turns map positions and typed keywords into addresses for the position-picking screen, and loads
 * the user's saved home and company addresses. initGeocodeSearch must run before reverseGeocode,
 * because it creates the shared GeocodeSearch and attaches geocodeListener. reverseGeocode only
 * sends an asynchronous query, and the answer arrives later in onRegeocodeSearched, which hands
 * the first nearby POI to the view. searchPoi builds a fresh PoiSearch on each call, and all of
 * them report through the shared poiSearchListener. loadHomeCompanyAddress runs a network request
 * held in subscriptions and shows a loading state until onNext or onError.
 */
package cn.seldenor.lianyouclient.ridesharing.selectpos;

import cn.seldenor.lianyouclient.base.App;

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
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 选择地图上的地址
 */
public class SelectPositionPresenter extends BasePresenter<SelectPositionActivity> {

    /**
     * Created by initGeocodeSearch and null until then, so calling reverseGeocode first throws a
     * NullPointerException.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * 地理编码搜索监听
     */
    private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        /***
         * 逆向地址转换，坐标-->name
         */
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int length) {
            // Success needs result code 1000 and a non-empty POI list; a result with code 1000 but
            // no POIs still falls through to the failure toast.
            if (length == 1000 && regeocodeResult != null
                    && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getPois() != null
                    && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                // Only the first POI is used. The view gets that POI's coordinates, not the
                // queried map centre, while city, district, codes and formatted address come from
                // the whole regeocode address.
                PoiItem poiItem = regeocodeAddress.getPois().get(0);
                //将城市记录一下
                PreferenceUtil.putObject(view.getApplicationContext(), "city", regeocodeAddress.getCity());
                view.onLocationSelected(poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getLatLonPoint().getLongitude(),
                        regeocodeAddress.getCity(),
                        regeocodeAddress.getCityCode(),
                        regeocodeAddress.getDistrict(),
                        poiItem.getTitle(),
                        regeocodeAddress.getAdCode(),
                        regeocodeAddress.getFormatAddress());
            } else {
                // Any failed case, including a null result, ends with only this toast; the view is
                // not told to clear its previous selection.
                ToastUtil.showShort(view.getApplicationContext(), "获取位置失败");
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    };

    /**
     * 地图移动后 逆向取地址
     */
    public void reverseGeocode(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Asks for addresses within radius 200 of the point, with coordinates of type "autonavi";
        // the answer reaches onRegeocodeSearched later, not this method.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void loadHomeCompanyAddress() {
        view.showDefaultLoading();
        // The subscription is added to subscriptions, which BasePresenter holds. The user id comes
        // from App.getUserCdzInfo(), so user info must already be set when this runs.
        subscriptions.add(RentCarApiClient.getInstance()
                .getCommonAddress(App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CommonHomeCompanyAddressBean>() {
                    @Override
                    public void onNext(CommonHomeCompanyAddressBean bean) {
                        view.dismissLoading();
                        // Loading is dismissed on every response, but the view is filled only when
                        // the code equals "ok"; any other code gives the user no message here.
                        if ("ok".equals(bean.getCode())) {
                            view.fillHomeCompanyAddress(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava onCompleted does not follow onError, so onRequestFinished runs
                        // only after a normal response.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showNetworkError();
                    }
                }));
    }

    /**
     * 初始化地理编码搜索
     */
    public void initGeocodeSearch() {
        geocodeSearch = new GeocodeSearch(view.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    /**
     * POI检索
     */
    private PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int length) {
            // A failed code or a null result is dropped silently, so the view keeps whatever list
            // it showed before.
            if (length != 1000 || poiResult == null) {
                return;
            }
            view.showPoiResults(poiResult.getPois());
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int length) {

        }
    };

    /**
     * 输入地址查询
     */
    public void searchPoi(String keyWord, String city) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        // keyWord表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        query.requireSubPois(true);//是否获取子节点

        // Each call makes its own PoiSearch, so overlapping searches each call showPoiResults, in
        // whatever order their replies arrive.
        PoiSearch poiSearch = new PoiSearch(view.getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }

}
