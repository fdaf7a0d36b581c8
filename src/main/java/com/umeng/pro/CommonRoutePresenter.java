/*
 * Drives the add-common-route screen from locating the user to saving the route. A single location
 * fix goes to view.onPoiPicked. searchNearbyPoi then asks the server for stops near a point, and
 * shows them if there are any. When the server returns none or fails, the point is
 * reverse-geocoded and its address goes to view.onLocationPicked. That fallback only happens after
 * initGeocodeSearch has run, since reverseGeocode does nothing while geocodeSearch is null.
 * saveCommonRoute sends the route with the stored uid and token, and the screen closes on status
 * 200.
 */
package com.umeng.pro;

import android.util.Log;

import cn.seldenor.yueyun.ridesharing.ui.activity.AddCommonRouteAty;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SearchPoiBean;
import vellanix.ezcx.net.apublic.utils.LocationHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for AddCommonRouteAty (add or edit a common route): locating the user, the
 * ride-sharing stops near the map centre (or, when there are none, the address of the centre
 * itself) and saving the route.
 */
public class CommonRoutePresenter extends BasePresenter<AddCommonRouteAty> {

    /**
     * Set while the map moves to a recommended stop, so that move does not search again; the
     * screen consumes it.
     */
    public boolean enabled;

    /**
     * Built lazily by startLocation and released in detachView, so repeated startLocation calls
     * reuse one client and one listener.
     */
    private LocationHelper locationClient;
    /**
     * Stays null until initGeocodeSearch runs; reverseGeocode checks for that.
     */
    private GeocodeSearch geocodeSearch;

    /** Locates the user once; the fix becomes the point whose nearby stops are looked up. */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationHelper(view.getApplicationContext());
            locationClient.setOption(0, true, true);
            locationClient.setListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A fix that arrives after the view is gone, or a null fix, is ignored.
                    if (location == null || view == null) {
                        return;
                    }
                    if (location.getErrorCode() == 0) {
                        // The client is stopped after the first good fix, so the screen gets the
                        // picked point once. After a failed fix it keeps running, and each failure
                        // is only logged.
                        locationClient.stop();
                        view.onPoiPicked(location.getLatitude(), location.getLongitude(), location.getCity(),
                                location.getCityCode(), location.getDistrict(), location.getAddress());
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                                + ", errInfo:" + location.getErrorInfo());
                    }
                }
            });
        }
        // start runs on every call, including when the client already existed.
        locationClient.start();
    }

    /** Prepares the reverse geocoder that names a point with no stop nearby. */
    public void initGeocodeSearch() {
        geocodeSearch = new GeocodeSearch(view.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                // Only code 1000 (AMap's search success code) with an address gets through.
                // Anything else is dropped without telling the screen.
                if (view == null || code != 1000 || result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                // The coordinates are read back from the query carried in the result, so the
                // reported point is exactly the one that was looked up.
                LatLonPoint point = result.getRegeocodeQuery().getPoint();
                view.onLocationPicked(point.getLatitude(), point.getLongitude(), address.getCity(),
                        address.getCityCode(), address.getDistrict(), address.getFormatAddress(), address.getAdCode());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
            }
        });
    }

    /** Looks up the ride-sharing stops near a point. */
    public void searchNearbyPoi(final double lat, final double lng) {
        // searchByCoordinate takes longitude first, then latitude, the reverse of this method's
        // parameter order.
        subscriptions.add(RentCarApiClient.getInstance()
                .searchByCoordinate(lng, lat)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<SearchPoiBean>() {
                    @Override
                    public void onNext(SearchPoiBean bean) {
                        // A failed answer, null data and an empty list all count as no stop nearby
                        // and fall back to naming the point itself.
                        if (bean.isSuccess() && bean.getData() != null && !bean.getData().isEmpty()) {
                            view.showRecommendPois(bean.getData());
                        } else {
                            reverseGeocode(lat, lng);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request falls back the same way, so the screen still gets an
                        // address.
                        reverseGeocode(lat, lng);
                    }
                }));
    }

    private void reverseGeocode(double lat, double lng) {
        if (geocodeSearch != null) {
            // Searches within 200 m of the point, with coordinates in AMap's own system.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lng), 200f, GeocodeSearch.AMAP));
        }
    }

    /** Saves the route; routeId -1 adds a new one, any other id edits that route. */
    public void saveCommonRoute(double originLat, double originLon, String origin, double destinationLat,
                                double destinationLon, String destination, long startTime, String label,
                                int isDriver, int routeId, String originAdcode, String destinationAdcode) {
        // The loading state is ended by onRequestFinished in onCompleted.
        view.showDefaultLoading();
        // Without stored values the uid defaults to "0" and the token to "".
        subscriptions.add(RideApi.getInstance()
                .saveCommonRoute((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""),
                        originLat, originLon, origin, destinationLat, destinationLon, destination, startTime, label,
                        isDriver, routeId, originAdcode, destinationAdcode)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Only status 200 closes the screen. Otherwise the server's error_desc is
                        // toasted and the form stays open for another try.
                        if (bean.getStatus() == 200) {
                            view.exit();
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a normal finish and ends the loading state.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void detachView() {
        // Destroying and clearing the client means a later startLocation builds a new one.
        if (locationClient != null) {
            locationClient.destroy();
            locationClient = null;
        }
        super.detachView();
    }
}
