package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.UsableCouponActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.UsableCouponListBean;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of UsableCouponActivity: loads the coupons usable for an order, and works out the fare
 * of the order with a chosen coupon.
 */
public class UsableCouponPresenter extends BasePresenter<UsableCouponActivity> {

    /**
     * Loads the usable coupons of the order. A failed request or a reply other than "ok" shows an
     * empty list (which also stops the refresh header).
     */
    public void loadUsableCoupons(String orderId) {
        subscriptions.add(OnlineCarApi.getInstance().getUsableCouponList(orderId)
                .compose(new DefaultTransformer<UsableCouponListBean>())
                .subscribe(new ResponseSubscriber<UsableCouponListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showCouponList(new ArrayList<>());
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(UsableCouponListBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null
                                && bean.getData().getCouponList() != null) {
                            view.showCouponList(bean.getData().getCouponList());
                        } else {
                            view.showCouponList(new ArrayList<>());
                            if (!"ok".equals(bean.getCode())) view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Asks for the fare of the order with the coupon applied and hands it back to the screen.
     */
    public void loadFareWithCoupon(String orderId, String couponId) {
        view.showDefaultLoading();
        subscriptions.add(OnlineCarApi.getInstance().getFareDetail(orderId, couponId)
                .compose(new DefaultTransformer<FareDetailBean>())
                .subscribe(new ResponseSubscriber<FareDetailBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(FareDetailBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.returnCouponResult(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
