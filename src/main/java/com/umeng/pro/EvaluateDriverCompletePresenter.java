/*
 * Drives the driver-evaluation completion screen by fetching the order's evaluation result and an
 * emergency calling number, then handing each to EvaluateDriverCompleteActivity. Both methods show
 * the default loading view, add their request to the presenter's subscriptions and pass it through
 * ErrorTransformer before subscribing. A stream that completes calls onRequestFinished, while a
 * failed one calls showNetworkError instead.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.yueyun.ridesharing.bean.EvaluatefinishBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.EvaluateDriverCompleteActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class EvaluateDriverCompletePresenter extends BasePresenter<EvaluateDriverCompleteActivity> {

    public void loadEvaluateResult(int order_id) {
        view.showDefaultLoading();
        // The uid and token are read from preferences with fallbacks of "0" and an empty string.
        // The casts to String assume that whatever is stored under those keys is a String.
        subscriptions.add(RideApi
                .getInstance()
                .getEvaluateFinish(
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""),
                        order_id, 0)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EvaluatefinishBean>() {
                    @Override
                    public void onNext(EvaluatefinishBean evaluatefinishBean) {
                        // Only status 200 reaches the view. Any other status is dropped without a
                        // message, and onCompleted still ends the request.
                        if (evaluatefinishBean.getStatus() == 200) {
                            view.fillData(evaluatefinishBean.getData());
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

    public void loadEmergencyCalling() {
        view.showDefaultLoading();
        subscriptions.add(RideApi
                .getInstance()
                .getEmergencyCall()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EmergencycalleBean>() {
                    @Override
                    public void onNext(EmergencycalleBean evaluatefinishBean) {
                        // Status 200 passes the calling number to showToast4. Statuses 1, 10, 11,
                        // 20 and 24 each show their own fixed toast, and 16 sends a broadcast. Any
                        // other status does nothing visible apart from the onCompleted call.
                        if (evaluatefinishBean.getStatus() == 200) {
                            view.showToast4(evaluatefinishBean.getData().getEmergency_calling());
                        } else if (evaluatefinishBean.getStatus() == 1) {
                            ToastUtil.showShort(view, "该订单不存在");
                        } else if (evaluatefinishBean.getStatus() == 10) {
                            ToastUtil.showShort(view, "没有权限");
                        } else if (evaluatefinishBean.getStatus() == 11) {
                            ToastUtil.showShort(view, "用户不存在");
                        } else if (evaluatefinishBean.getStatus() == 16) {
                            // This is an implicit intent, so only receivers registered for this
                            // exact action string react to it.
                            Intent intent = new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE");
                            view.sendBroadcast(intent);
                        } else if (evaluatefinishBean.getStatus() == 20) {
                            ToastUtil.showShort(view, "该行程不存在");
                        } else if (evaluatefinishBean.getStatus() == 24) {
                            ToastUtil.showShort(view, "订单状态不符合");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path calls showNetworkError in place of onRequestFinished.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
