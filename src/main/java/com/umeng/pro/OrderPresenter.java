/*
 * Drives the driver's order-detail screen by turning screen actions into ride-service requests and
 * sending each reply back to the screen. Each request method shows a loading state, reads the
 * stored uid and token, adds its subscription to the shared subscriptions collection, and switches
 * on the reply's status code: 200 hands data to the view, listed failure codes show a short toast,
 * and 16 broadcasts a force-offline intent. Completion clears loading through onRequestFinished,
 * and errors show the network error state. Location runs separately: startLocation attaches a
 * LocationHandler that pushes each successful fix to the view until stopLocation is called.
 */
package com.umeng.pro;

import android.content.Intent;
import android.util.Log;

import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.MeethimBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokesharelinkBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverOrderDeailedAty;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.utils.LocationHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Bound to DriverOrderDeailedAty through BasePresenter, whose view and subscriptions fields every
 * method here uses; view also serves as the Android Context for preferences, toasts and
 * broadcasts.
 */
public class OrderPresenter extends BasePresenter<DriverOrderDeailedAty> {
    /**
     * Null until the first startLocation call and set back to null by stopLocation, so null means
     * no client exists.
     */
    private LocationHelper locationClient;
    /**
     * Last successful fix written by LocationHandler; both stay 0.0 until a fix with error code 0
     * arrives.
     */
    private double latitude, longitude;


    /**
     * Creates and configures the client only when none exists, so repeated calls restart the same
     * client instead of registering another listener.
     */
    public void startLocation(){
        if (locationClient == null) {
            locationClient = new LocationHelper(view.getApplicationContext());
            locationClient.setListener(new LocationHandler());
            // The option values are passed to LocationHelper as they stand; their meaning is
            // defined by that class.
            locationClient.setOption(0, false,false);
        }
        locationClient.start();
    }
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
            // Dropping the reference makes the next startLocation build a fresh client with a new
            // listener.
            locationClient = null;
        }
    }

    /**
     * Sends the pickup operation for order_id; the same operation value is handed back to
     * updateOrderStatus so the screen knows which step the server accepted.
     */
    public void confirmPickup(final int order_id, final int operation){
        view.showLoading();
        // uid falls back to "0" and token to an empty string when nothing is stored, so the
        // request is still sent and the server's status code decides the outcome.
        subscriptions.add(RideApi.getInstance()
                .meetHim((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"uid","0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"token",""), order_id, operation)
                .compose(new ErrorTransformer<>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<MeethimBean>() {
                    @Override
                    public void onNext(MeethimBean meethimBean) {
                        // Only 200 carries usable data; a status not listed in this chain is
                        // ignored silently, leaving the screen unchanged apart from the loading
                        // state cleared in onCompleted.
                        if (meethimBean.getStatus() == 200){
                            view.updateOrderStatus(meethimBean.getData().getOrder(),operation);
                        }else if (meethimBean.getStatus() == 1){
                            ToastUtil.showShort(view, "该订单不存在");
                        }else if (meethimBean.getStatus() == 10){
                            ToastUtil.showShort(view, "没有权限");
                        }else if (meethimBean.getStatus() == 11){
                            ToastUtil.showShort(view, "用户不存在");
                        }else if (meethimBean.getStatus() == 16){
                            // Status 16 triggers a broadcast instead of a toast, so a receiver
                            // registered for that action handles the forced logout.
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));
                        }else if (meethimBean.getStatus() == 20){
                            ToastUtil.showShort(view, "该行程不存在");
                        }else if (meethimBean.getStatus() == 24){
                            ToastUtil.showShort(view, "订单状态不符合");
                        }
                    }

                    // Clears the loading indicator shown at the start of the request, whatever
                    // status the reply carried.
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    // A failed stream reports here rather than through onNext, so the view shows
                    // its network error state instead of a status toast.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
    /**
     * Loads the route for stroke_id using the default loading style rather than showLoading.
     */
    public void fetchRouteDetail(int stroke_id){
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getRouteDetail((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"uid","0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"token",""), stroke_id)
                .compose(new ErrorTransformer<>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<DriverRouteDetailedBean>() {
                    @Override
                    public void onNext(DriverRouteDetailedBean routeListBean) {
                        // Any non-200 reply produces no message at all; the user sees only the
                        // loading state ending.
                        if (routeListBean.getStatus() == 200){
                            view.setRouteData(routeListBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
    /**
     * Requests a share link for stroke_id, with the same default loading style as
     * fetchRouteDetail.
     */
    public void fetchShareLink(int stroke_id){
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getStrokeShareLink((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"uid","0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"token",""), stroke_id)
                .compose(new ErrorTransformer<>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<StrokesharelinkBean>() {
                    @Override
                    public void onNext(StrokesharelinkBean routeListBean) {
                        // On 200 the URL inside the reply's data is passed to shareTrip; the
                        // remaining codes get the same toasts and broadcast as confirmPickup.
                        if (routeListBean.getStatus() == 200){
                            view.shareTrip(routeListBean.getData().getUrl());
                        }else if (routeListBean.getStatus() == 1){
                            ToastUtil.showShort(view, "该订单不存在");
                        }else if (routeListBean.getStatus() == 10){
                            ToastUtil.showShort(view, "没有权限");
                        }else if (routeListBean.getStatus() == 11){
                            ToastUtil.showShort(view, "用户不存在");
                        }else if (routeListBean.getStatus() == 16){
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));
                        }else if (routeListBean.getStatus() == 20){
                            ToastUtil.showShort(view, "该行程不存在");
                        }else if (routeListBean.getStatus() == 24){
                            ToastUtil.showShort(view, "订单状态不符合");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Marks the route finished by sending status value 1 for stroke_id and, on success, leaves the
     * screen through startMainActivity.
     */
    public void finishRoute(int stroke_id){
        view.showLoading();
        // Unlike the other requests, ErrorTransformer here receives the activity itself rather
        // than its application context.
        subscriptions.add(RideApi.getInstance()
                .updateStrokeStatus((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"uid","0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),"token",""), stroke_id,1)
                .compose(new ErrorTransformer<>(view))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean routeListBean) {
                        // This reply uses its own set of failure codes: -1 and 23 appear here,
                        // while 1 and 24 from the order requests do not.
                        if (routeListBean.getStatus() == 200){
                            view.startMainActivity();
                        }else if (routeListBean.getStatus() == -1){
                            ToastUtil.showShort(view, "行程id不能为空");
                        }else if (routeListBean.getStatus() == 10){
                            ToastUtil.showShort(view, "没有权限");
                        }else if (routeListBean.getStatus() == 11){
                            ToastUtil.showShort(view, "用户不存在");
                        }else if (routeListBean.getStatus() == 16){
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));
                        }else if (routeListBean.getStatus() == 20){
                            ToastUtil.showShort(view, "该行程不存在");
                        }else if (routeListBean.getStatus() == 23){
                            ToastUtil.showShort(view, "行程状态不符合");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
    /**
     * Sends no uid or token; on 200 the emergency number from the reply's data goes to the view's
     * copyText.
     */
    public void fetchEmergencyCall(){
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getEmergencyCall()
                .compose(new ErrorTransformer<>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EmergencycalleBean>() {
                    @Override
                    public void onNext(EmergencycalleBean emergencycalleBean) {
                        if (emergencycalleBean.getStatus() == 200){
                            view.copyText(emergencycalleBean.getData().getEmergency_calling());
                        }else if (emergencycalleBean.getStatus() == 1){
                            // These failure toasts repeat the order-request messages even though
                            // this request names no order or route.
                            ToastUtil.showShort(view, "该订单不存在");
                        }else if (emergencycalleBean.getStatus() == 10){
                            ToastUtil.showShort(view, "没有权限");
                        }else if (emergencycalleBean.getStatus() == 11){
                            ToastUtil.showShort(view, "用户不存在");
                        }else if (emergencycalleBean.getStatus() == 16){
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));
                        }else if (emergencycalleBean.getStatus() == 20){
                            ToastUtil.showShort(view, "该行程不存在");
                        }else if (emergencycalleBean.getStatus() == 24){
                            ToastUtil.showShort(view, "订单状态不符合");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Registered as the location client's listener; as an inner class it reads the presenter's
     * view field at each fix rather than holding its own reference.
     */
    private class LocationHandler implements AMapLocationListener {


        @Override
        public void onLocationChanged(AMapLocation location) {
            // Skips the fix when the location or the view is null, so no call reaches a missing
            // screen.
            if (null != location && null != view) {
                // AMap reports error code 0 for a successful fix; only then are the coordinates
                // cached and sent with the city, city code, district and POI name to the view.
                if (location.getErrorCode() == 0) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    view.setCurrentLocation(location.getLatitude(), location.getLongitude(),
                            location.getCity(), location.getCityCode(),
                            location.getDistrict(), location.getPoiName());
                } else {
                    // Failed fixes are only logged with their code and info, so the view and the
                    // cached coordinates keep their previous values.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    }
}
