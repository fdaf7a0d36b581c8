/*
 * Fetches the district list and the nearby passenger trip list through RideApi, and hands the
 * results to the NearbyPassengerAty view. Both requests read uid, token and location from
 * PreferenceUtil, with defaults, and add their subscription to the inherited subscriptions. Each
 * request passes through ErrorTransformer into a ResponseSubscriber. Only a status of 200 reaches
 * the view's data methods. onRequestFinished runs only from onCompleted, and showNetworkError only
 * from onError.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.AreaBean;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.NearbyPassengerAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class NearbyPassengerPresenter extends BasePresenter<NearbyPassengerAty> {

    //获取行政区列表
    public void loadDistricts(int cityCode) {
        // uid defaults to "0", while token, lon and lat default to empty strings. Unlike
        // loadNearbyPassengers, this call shows no loading indicator first.
        subscriptions.add(RideApi.getInstance()
                .getArea((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""),
                        cityCode,
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "lon", ""),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "lat", "")
                ).compose(new ErrorTransformer(view.getApplicationContext())).subscribe(new ResponseSubscriber<AreaBean>() {
            @Override
            public void onNext(AreaBean areaBean) {
                // A reply with any other status is dropped without notice, and onCompleted still
                // calls onRequestFinished.
                if (areaBean.getStatus() == 200) {
                    view.setDistricts(areaBean.getData().getDistrict());
                }
            }

            @Override
            public void onCompleted() {
                view.onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace goes to standard error after the view has been told.
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    //获取附近乘客行程列表
    public void loadNearbyPassengers(int radius, int orderType, String areaId, int pageNum, int pageSize) {
        // A null area is sent as an empty string, so the call always gets a string argument.
        if (areaId == null) {
            areaId = "";
        }
        // The indicator is shown before subscribing. This presenter never hides it directly; that
        // is left to the view methods called from the callbacks.
        view.showDefaultLoading();
        // Here cityCode and adCode come from preferences as strings, while loadDistricts takes
        // cityCode as an int argument.
        subscriptions.add(RideApi.getInstance().searchNearbyStrokes(
                radius,
                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"),
                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""),
                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "lon", ""),
                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "lat", ""),
                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "cityCode", ""),
                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "adCode", ""),
                orderType,
                areaId,
                pageNum, pageSize
        ).compose(new ErrorTransformer(view.getApplicationContext())).subscribe(new ResponseSubscriber<FellowtravelerBean>() {
            @Override
            public void onNext(FellowtravelerBean passingDriverBean) {
                // Only a status of 200 reaches showPassengers; any other status leaves the list
                // unchanged.
                if (passingDriverBean.getStatus() == 200) {
                    view.showPassengers(passingDriverBean.getData());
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
}
