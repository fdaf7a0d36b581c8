/*
 * Loads a driver's certification state for DriverAuthActivity with two independent requests, both
 * keyed by the current user's id. fetchCertifyStatus opens the loading indicator and, on success,
 * passes the status data to showCertifyStatus without closing it. fetchAuthDetail dismisses the
 * indicator on any reply, so if the view calls them in that order, the indicator opened by the
 * first is closed by the second. Both report failures the same way: a toast with the server
 * message or a fallback, or the network-error state on a transport error.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CarOwnerCertifyStatusBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCarOwnerAuthDetailBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class DriverAuthPresenter extends BasePresenter<DriverAuthActivity> {

    // 获取司机认证信息
    public void fetchCertifyStatus(){
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().queryCarOwnerCertifyStatus(App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CarOwnerCertifyStatusBean>() {
                    @Override
                    public void onNext(CarOwnerCertifyStatusBean carOwnerCertifyStatusBean) {
                        // Only the failure branch dismisses the indicator here; on "ok" it stays
                        // up and the view receives the status payload. A null code is treated as a
                        // failure.
                        if ("ok".equals(carOwnerCertifyStatusBean.getCode())){
                            view.showCertifyStatus(carOwnerCertifyStatusBean.getData());
                        } else {
                            view.dismissLoading();
                            // An empty message falls back to a fixed status-failure text.
                            ToastUtil.showLong(view.getApplicationContext(),
                                    carOwnerCertifyStatusBean.getMessage().isEmpty() ?
                                            "获取认证状态失败~" : carOwnerCertifyStatusBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error closes the indicator itself, so the indicator does not
                        // wait on a detail reply that may never be requested.
                        view.dismissLoading();
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                }));
    }

    // 获取司机认证信息
    public void fetchAuthDetail(){
        // Unlike fetchCertifyStatus, this shows no loading indicator, yet onNext dismisses one on
        // every reply. It therefore also closes an indicator left open by an earlier status load.
        subscriptions.add(RentCarApiClient.getInstance().queryDrivingCertify(App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcCarOwnerAuthDetailBean>() {
                    @Override
                    public void onNext(SfcCarOwnerAuthDetailBean sfcCarOwnerAuthDetailBean) {
                        view.dismissLoading();
                        // applyAuthDetail receives the data object only when the code is exactly
                        // "ok"; a null or other code takes the toast branch.
                        if ("ok".equals(sfcCarOwnerAuthDetailBean.getCode())){
                            view.applyAuthDetail(sfcCarOwnerAuthDetailBean.getData());
                        } else {
                            // Uses the same fallback text as the status query when the server
                            // message is empty.
                            ToastUtil.showLong(view.getApplicationContext(),
                                    sfcCarOwnerAuthDetailBean.getMessage().isEmpty() ?
                                            "获取认证状态失败~" : sfcCarOwnerAuthDetailBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Completion is handed to the view's onRequestFinished hook, as in the
                        // status query.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoading();
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                }));
    }
}
