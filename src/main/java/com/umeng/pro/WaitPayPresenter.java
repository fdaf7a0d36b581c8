/*
 * Turns each action of the pay screen into one OnlineCarApi request added to subscriptions and
 * passed through DefaultTransformer. A reply with code "ok" is success; any other code shows its
 * message as a toast. balancePay and enterprisePay differ only in the call they build and share
 * paid, which reports success through onPaid without reading any data. fare and wxPay hand the
 * reply's data to the view and require it to be non-null. fare overrides only onNext and shows no
 * loading.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.WaitPayActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarWXPayBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Presenter of WaitPayActivity: the fare of the order with the chosen coupon, and its pay by the
 * balance, by WeChat or, for a company ride, by the company.
 */
public class WaitPayPresenter extends BasePresenter<WaitPayActivity> {

    /**
     * couponId goes to the server as given; a reply with code "ok" but no data still shows the
     * message instead of the fare.
     */
    public void fare(String orderId, String couponId) {
        subscriptions.add(OnlineCarApi.getInstance().getFareDetail(orderId, couponId)
                .compose(new DefaultTransformer<FareDetailBean>())
                .subscribe(new ResponseSubscriber<FareDetailBean>() {
                    @Override
                    public void onNext(FareDetailBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onFareLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    public void balancePay(String lat, String lng, String orderId, String adcode, String couponId) {
        paid(OnlineCarApi.getInstance().balancePay(lat, lng, orderId, adcode, couponId));
    }

    public void enterprisePay(String lat, String lng, String orderId, String adcode, String couponId,
                              String travelUuid, String tripUuid) {
        // travelUuid and tripUuid are sent only by the company pay.
        paid(OnlineCarApi.getInstance().enterprisePay(lat, lng, orderId, adcode, couponId, travelUuid, tripUuid));
    }

    /** WeChat's pay parameters: through the coupon call when a coupon is chosen. */
    public void wxPay(String orderId, String couponId, String lat, String lng, String adcode) {
        // The loading is closed in onNext before the code is checked, so both "ok" and failing
        // replies close it.
        view.showDefaultLoading();
        // Only null picks the plain call, which is then given null as the coupon; any other value,
        // an empty string included, goes through wxPayCoupon.
        ApiCall<OnlineCarWXPayBean> call = couponId == null ? OnlineCarApi.getInstance().wxPay(orderId, null, lat, lng, adcode)
                : OnlineCarApi.getInstance().wxPayCoupon(orderId, couponId, lat, lng, adcode);
        subscriptions.add(call
                .compose(new DefaultTransformer<OnlineCarWXPayBean>())
                .subscribe(new ResponseSubscriber<OnlineCarWXPayBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(OnlineCarWXPayBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onWxPayLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** A pay that is done once the server answers "ok". */
    private <B extends BaseRentCarBean> void paid(ApiCall<B> call) {
        // Bounding B by BaseRentCarBean lets one subscriber read getCode and getMessage from both
        // pay replies.
        view.showDefaultLoading();
        subscriptions.add(call
                .compose(new DefaultTransformer<B>())
                .subscribe(new ResponseSubscriber<B>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(B bean) {
                        view.dismissLoading();
                        // Only the code is checked; the reply's data, if any, is not passed on.
                        if ("ok".equals(bean.getCode())) {
                            view.onPaid();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
