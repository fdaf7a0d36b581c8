/*
 * Fetches, through RideApi, what the driver's finished-order screen shows: the rating of one
 * order, signed with the stored uid and token, and the emergency call number. Both requests show
 * the loader, end it in onCompleted through onRequestFinished, treat status 200 as success and
 * otherwise toast error_desc. ErrorTransformer toasts network failures before onError shows the
 * network error view. The two calls are independent of each other and may run in either order.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.EvaluatefinishBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.EvaluateFinishAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for EvaluateFinishAty (the driver sees the finished rating of an order):
 * loadEvaluation loads the rating, loadEmergencyNumber fetches the emergency number.
 */
public class EvaluateFinishPresenter extends BasePresenter<EvaluateFinishAty> {

    public void loadEvaluation(int orderId) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getEvaluateFinish(uid(), token(), orderId, 1)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EvaluatefinishBean>() {
                    @Override
                    public void onNext(EvaluatefinishBean bean) {
                        if (bean.getStatus() == 200) {
                            view.showEvaluation(bean.getData());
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
                        e.printStackTrace();
                    }
                }));
    }

    public void loadEmergencyNumber() {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getEmergencyCall()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EmergencycalleBean>() {
                    @Override
                    public void onNext(EmergencycalleBean bean) {
                        if (bean.getStatus() == 200) {
                            // Only the emergency_calling field of the returned data reaches the
                            // view.
                            view.showEmergencyNumber(bean.getData().getEmergency_calling());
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
                        e.printStackTrace();
                    }
                }));
    }

    private String uid() {
        // Same lookup as in EvaluateDriverPresenter: read on each call, "0" when no uid is stored,
        // and the cast needs a String value.
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
