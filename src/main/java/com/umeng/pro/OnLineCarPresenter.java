/*
 * Drives OnLineCarFragment with AMap reverse geocoding and a set of OnlineCarApi requests. Each
 * request goes through DefaultTransformer and is added to the shared subscriptions. A response
 * whose code is "ok" passes its data to a matching view callback. Other codes either toast the
 * server message or are dropped silently, depending on the method. Reverse geocoding is
 * asynchronous: reverseGeocode starts the query, and onRegeocodeSearched hands the first POI, or
 * null, back to the view.
 */
package com.umeng.pro;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.seldenor.lianyouclient.onlinecar.bean.AllOpenCityBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LookTravelBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LuckDraw;
import cn.seldenor.lianyouclient.onlinecar.bean.UseCarTipBean;
import cn.seldenor.lianyouclient.ui.fragment.OnLineCarFragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class OnLineCarPresenter extends BasePresenter<OnLineCarFragment> implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Created lazily on the first reverseGeocode call from the view's context, then reused for
     * every later query.
     */
    private GeocodeSearch geocodeSearch  = null;

    public void reverseGeocode(LatLng latLng) {
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(view.getContext());
        }
        // Registering on every call keeps this presenter as the listener of the shared instance
        // before each query.
        geocodeSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // 500f is the search radius around the point, and AMAP marks the point as being in AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        // Returns at once; the result arrives later in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void loadOpenCities() {
        // Runs before the request; refreshNearbyCars below hides the loading again on every outcome.
        view.onLoadStart();
        subscriptions.add(OnlineCarApi.getInstance()
                .getAllOpenCity()
                .compose(new DefaultTransformer<AllOpenCityBean>())
                .subscribe(new ResponseSubscriber<AllOpenCityBean>() {
                    @Override
                    public void onNext(AllOpenCityBean allOpenCityBean) {
                        view.refreshNearbyCars();
                        // Only code "ok" passes the city list to matchOpenCity; any other code
                        // shows the server's message as a short toast.
                        if ("ok".equals(allOpenCityBean.getCode())) {
                            view.matchOpenCity(allOpenCityBean.getData());

                        } else {
                            ToastUtil.showShort(view.getContext(), allOpenCityBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure also toasts the exception message, in addition to logging it.
                        view.refreshNearbyCars();
                        ToastUtil.showShort(view.getContext(), e.getMessage());
                        Log.e("TAG", "onError: 当前的城市匹配错误是====" + e.getMessage());
                        e.printStackTrace();
                    }
                }));
    }


    /**
     * Follows the same flow as loadOpenCities, but calls getOpenCity and passes the data to
     * checkCityAvailability. Loading is hidden on every outcome.
     */
    public void loadServiceCities() {

        view.onLoadStart();
        subscriptions.add(OnlineCarApi.getInstance()
                .getOpenCity()
                .compose(new DefaultTransformer<AllOpenCityBean>())
                .subscribe(new ResponseSubscriber<AllOpenCityBean>() {
                    @Override
                    public void onNext(AllOpenCityBean allOpenCityBean) {
                        // Called before the code check, so it runs for both "ok" and error codes.
                        view.refreshNearbyCars();
                        if ("ok".equals(allOpenCityBean.getCode())) {
                            view.checkCityAvailability(allOpenCityBean.getData());

                        } else {
                            ToastUtil.showShort(view.getContext(), allOpenCityBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshNearbyCars();
                        // Unlike loadOpenCities, a failure here is only logged, with no toast.
                        Log.e("TAG", "onError: 当前的城市匹配错误是====" + e.getMessage());
                        e.printStackTrace();
                    }
                }));
    }


    /**
     * Forward geocoding results are ignored; this presenter only issues reverse queries.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 1000 is handled. Any other code, or a null result, address or POI list,
        // produces no view callback at all.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getPois() != null) {
                List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
                // An empty POI list still calls back, with a null POI, so the view still receives
                // the full result.
                if (poiItems.size() > 0) {
                    PoiItem poiItem = poiItems.get(0);
                    view.onReGeocodeResult(poiItem, result);
                } else {
                    view.onReGeocodeResult(null, result);
                }
            }
        }
    }


    public void loadTravelOrder(String orderId) {
        // An empty or null id shows a toast and sends no request; no loading indicator is used in
        // either case.
        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(view.getContext(), "出差单ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        subscriptions.add(OnlineCarApi.getInstance().
                lookTravel(orderId)
                .compose(new DefaultTransformer<LookTravelBean>())
                .subscribe(new ResponseSubscriber<LookTravelBean>() {
                    @Override
                    public void onNext(LookTravelBean travelBean) {
                        // Only "ok" delivers the travel data; any other code toasts the server
                        // message.
                        if ("ok".equals(travelBean.getCode())) {
                            view.onTravelLoaded(travelBean.getData());
                        } else {
                            ToastUtil.showShort(view.getContext(), travelBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(view.getContext(), e.getMessage());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Non-"ok" codes are dropped silently, and failures are only printed, so the view receives
     * nothing on either path.
     */
    public void loadUseCarTips(String code) {
        subscriptions.add(OnlineCarApi.getInstance()
                .getUseCarTip(code)
                .compose(new DefaultTransformer<UseCarTipBean>())
                .subscribe(new ResponseSubscriber<UseCarTipBean>() {
                    @Override
                    public void onNext(UseCarTipBean useCarTipBean) {
                        if (!"ok".equals(useCarTipBean.getCode())) {
                            return;
                        }
                        view.onUseCarTipLoaded(useCarTipBean.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }



    /**
     * The arguments reach getBannerList in the order ttt, cityCode, userId, which reverses this
     * method's parameter order.
     */
    public void loadAdverts(String userId, String cityCode, String ttt) {
        subscriptions.add(OnlineCarApi.getInstance()
                .getBannerList(ttt, cityCode, userId)
                .compose(new DefaultTransformer<RentCarLunBoImgBean>())
                .subscribe(new ResponseSubscriber<RentCarLunBoImgBean>() {
                    @Override
                    public void onNext(RentCarLunBoImgBean lunBoImgBean) {
                        if ("ok".equals(lunBoImgBean.getCode())) {
                            // For code "ok", data must be non-null, because its picList field is
                            // read directly.
                            view.onCarouselLoaded(lunBoImgBean.data.picList);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG4", "onError: 当前的广告列表错误数据是======"+e.getMessage() );
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Arguments go to luckDraw in the same order they are received. Non-"ok" codes and failures
     * leave the view untouched.
     */
    public void loadLuckDraw(String userId, String noBindNum, String key, String cityCode) {
        subscriptions.add(OnlineCarApi.getInstance()
                .luckDraw(userId, noBindNum, key, cityCode)
                .compose(new DefaultTransformer<LuckDraw>())
                .subscribe(new ResponseSubscriber<LuckDraw>() {
                    @Override
                    public void onNext(LuckDraw luckDraw) {
                        if ("ok".equals(luckDraw.getCode())) {
                            view.onLuckDrawLoaded(luckDraw.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }


    /**
     * Same pattern as loadLuckDraw: only "ok" reaches onLaborDayInfoLoaded, and failures are only
     * printed.
     */
    public void loadLaborDayInfo(String userId, String noBindNum, String cityId, String url) {
        subscriptions.add(OnlineCarApi.getInstance().getLaborDayInfo(userId, noBindNum, cityId, url)
                .compose(new DefaultTransformer<LaborDayInfoBean>())
                .subscribe(new ResponseSubscriber<LaborDayInfoBean>() {
                    @Override
                    public void onNext(LaborDayInfoBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.onLaborDayInfoLoaded(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }


}
