/*
 * Sends the passenger's rating of a driver through RideApi, signing the call with the uid and
 * token read from PreferenceUtil. A status of 200 moves the screen on to completion, and any other
 * status toasts the server's error_desc. A failed request shows the network error view after
 * ErrorTransformer has toasted its reason.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.EvaluateDriverActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for EvaluateDriverActivity: the passenger rates the driver of an order (stars, remark,
 * comma-separated tags) and moves on to the completion screen.
 */
public class EvaluateDriverPresenter extends BasePresenter<EvaluateDriverActivity> {

    public void submitEvaluation(int orderId, int rank, String content, String tags) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .evaluateOrder(uid(), token(), orderId, 0, rank, content, tags)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Success is judged by the numeric status 200, not by an "ok" code string
                        // as in the rent-car presenters.
                        if (bean.getStatus() == 200) {
                            view.goToComplete();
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
        // Read on each call, so a changed login is picked up; "0" is used when no uid is stored,
        // and the cast needs the stored value to be a String.
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
