/*
 * Fetches an order's fare lines, optionally with a coupon applied, and hands them to
 * OrderFareDetailActivity, or toasts the server's message when the reply is not usable.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.OrderFareDetailActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of OrderFareDetailActivity: the fare lines of an order, with the coupon if one is
 * given.
 */
public class OrderFareDetailPresenter extends BasePresenter<OrderFareDetailActivity> {

    public void loadFareDetail(String orderId, String couponId) {
        subscriptions.add(OnlineCarApi.getInstance().getFareDetail(orderId, couponId)
                .compose(new DefaultTransformer<FareDetailBean>())
                .subscribe(new ResponseSubscriber<FareDetailBean>() {
                    @Override
                    public void onNext(FareDetailBean bean) {
                        // Both conditions must hold before onFareDetailLoaded runs. The literal
                        // comes first so a null code is treated as a failure, not an exception.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onFareDetailLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
