/*
 * Sends the penalty payment request through RideApi and routes the answer to the activity. A
 * status other than 200 shows the server's error text. A returned payment payload goes to the view
 * for the client SDK, and a 200 with no payload counts as paid. Both methods show loading first,
 * pass through ErrorTransformer and keep the subscription in subscriptions so it can be released
 * with the presenter. onCompleted ends the request state and onError shows a network error. uid
 * and token are read from preferences on every call.
 */
package com.umeng.pro;

import android.text.TextUtils;

import cn.seldenor.yueyun.ridesharing.ui.activity.PayBreachOfContractActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.AliPayBean;
import vellanix.ezcx.net.apublic.model.entity.WXPayBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for PayBreachOfContractActivity: pays the penalty of a cancelled order. payByWeixin
 * asks for a WeChat charge, payByAlipayOrBalance for an Alipay order string (pay code 2) or a
 * balance payment (pay code 4).
 */
public class PayBreachOfContractPresenter extends BasePresenter<PayBreachOfContractActivity> {

    /**
     * Only the presence of a charge in the response decides whether the WeChat SDK is opened;
     * payCode, amount and orderSn are sent as given.
     */
    public void payByWeixin(int orderId, int payCode, String amount, String orderSn) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getWxPayInfoWithPrice(uid(), token(), orderId, payCode, amount, orderSn)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<WXPayBean>() {
                    @Override
                    public void onNext(WXPayBean bean) {
                        // The status is tested first, so an error response never reaches the
                        // payload branches below.
                        if (bean.getStatus() != 200) {
                            ToastUtil.showShort(view, bean.getError_desc());
                        } else if (bean.getData() != null && bean.getData().getCharge() != null) {
                            view.payWithWeixin(bean.getData().getCharge());
                        } else {
                            // A 200 with null data or null charge is read as a finished payment
                            // with nothing left for WeChat to do.
                            view.onPaySuccess();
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

    /**
     * TextUtils.isEmpty treats both null and "" as no order string, so either one on status 200
     * ends in onPaySuccess instead of opening Alipay.
     */
    public void payByAlipayOrBalance(int orderId, int payCode, String amount, String orderSn) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getAliPayInfoWithPrice(uid(), token(), orderId, payCode, amount, orderSn)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<AliPayBean>() {
                    @Override
                    public void onNext(AliPayBean bean) {
                        if (bean.getStatus() != 200) {
                            ToastUtil.showShort(view, bean.getError_desc());
                        } else if (!TextUtils.isEmpty(bean.getData())) {
                            view.payWithAlipay(bean.getData());
                        } else {
                            view.onPaySuccess();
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

    /**
     * When nothing is stored, uid falls back to "0" and token to "", and the request is still sent
     * with those values.
     */
    private String uid() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
