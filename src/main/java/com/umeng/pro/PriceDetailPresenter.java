/*
 * Makes one RideApi.getPriceDetail request with the stored uid and token. On status 200 the answer
 * goes to showDetail, otherwise error_desc goes to showToast. Loading is shown before the call,
 * onRequestFinished runs on completion and showNetworkError on failure. The subscription joins
 * subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.PeiceDetailedBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PriceDetailAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Presenter for PriceDetailAty: loads the fare breakdown of one order and hands it to the view.
 */
public class PriceDetailPresenter extends BasePresenter<PriceDetailAty> {

    public void loadPriceDetail(int orderId) {
        view.showDefaultLoading();
        // uid falls back to "0" and token to "" when nothing is stored; the request is sent either
        // way.
        subscriptions.add(RideApi.getInstance()
                .getPriceDetail((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""), orderId)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PeiceDetailedBean>() {
                    @Override
                    public void onNext(PeiceDetailedBean bean) {
                        if (bean.getStatus() == 200) {
                            // getData() is passed without a null check.
                            view.showDetail(bean.getData());
                        } else {
                            view.showToast(bean.getError_desc());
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
