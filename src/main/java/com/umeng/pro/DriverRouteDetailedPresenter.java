package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.MeethimBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverRouteDatailedAty;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.LocationHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the driver's trip screen: the trip with its passenger orders, the driver's steps on
 * an order (1 arrived at the pick-up, 2 passenger on board, 3 arrived at the destination, as
 * OrderPresenter.confirmPickup sends them) and the driver's own location on the map.
 */
public class DriverRouteDetailedPresenter extends BasePresenter<DriverRouteDatailedAty> {
    private LocationHelper locationClient;

    /** Loads the trip and its passenger orders. */
    public void loadRouteDetail(int strokeId) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getRouteDetail(uid(), token(), strokeId)
                .compose(new ErrorTransformer<>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<DriverRouteDetailedBean>() {
                    @Override
                    public void onNext(DriverRouteDetailedBean bean) {
                        if (bean.getStatus() == 200) {
                            view.showRouteDetail(bean.getData());
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }
                }));
    }

    /** Reports the driver's step on an order. */
    public void reportOrderStep(int orderId, final int step) {
        view.showLoading();
        subscriptions.add(RideApi.getInstance()
                .meetHim(uid(), token(), orderId, step)
                .compose(new ErrorTransformer<>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<MeethimBean>() {
                    @Override
                    public void onNext(MeethimBean bean) {
                        if (bean.getStatus() == 200) {
                            view.updateOrderStatus(bean.getData().getOrder(), step);
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }
                }));
    }

    /** Stops following the driver's location (the navigation screen takes over). */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /** Starts following the driver's location. */
    public void startLocation() {
        locationClient.start();
    }

    /** Sets up the location client that reports to the map. */
    public void initLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationHelper(view.getApplicationContext());
            locationClient.setListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && view != null && location.getErrorCode() == 0) {
                        view.updateLocation(location.getLatitude(), location.getLongitude(), location.getProvince(),
                                location.getCity(), location.getDistrict(), location.getAddress());
                        view.showLocationMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                }
            });
            locationClient.setOption(0, false, false);
        }
    }

    /** Called at load; the screen needs nothing back from it. */
    public void e() {
    }

    /** Called at load; the screen needs nothing back from it. */
    public void f() {
    }

    private String uid() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
