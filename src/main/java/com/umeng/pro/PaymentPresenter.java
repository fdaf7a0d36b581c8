/*
 * Drives the payment screen: each public method shows loading, reads the saved uid and token,
 * calls a ride API endpoint and hands the reply to the view. Replies pass through ErrorTransformer
 * before a ResponseSubscriber, and that subscription is kept in subscriptions. A reply counts only
 * when its status is 200; onRequestFinished runs on completion and showNetworkError runs on error.
 * loadCouponPrice fetches a discounted price, while payWithWechat and payWithAlipay fetch what is
 * needed to start the matching payment or to learn that nothing is left to pay.
 */
package com.umeng.pro;

import android.text.TextUtils;

import android.util.Log;

import cn.seldenor.yueyun.ridesharing.bean.CouponPriceBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PaymentMethodActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.AliPayBean;
import vellanix.ezcx.net.apublic.model.entity.WXPayBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class PaymentPresenter extends BasePresenter<PaymentMethodActivity> {
    /**
     * Asks the server what the order costs with the chosen coupon and shows that price; a reply
     * with any status other than 200 is ignored.
     */
    public void loadCouponPrice(int orderId, int couponId) {
        view.showDefaultLoading();
        // The uid falls back to "0" and the token to an empty string when nothing is saved, so the
        // request is still sent without a stored login.
        subscriptions.add(
                RideApi.getInstance()
                        .getCouponPrice((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),
                                "uid", "0"),
                                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token",
                                        ""), orderId, couponId)
                        .compose(new ErrorTransformer(view.getApplicationContext()))
                        .subscribe(new ResponseSubscriber<CouponPriceBean>() {
                            @Override
                            public void onNext(CouponPriceBean couponPriceBean) {
                                if (couponPriceBean.getStatus() == 200) {
                                    view.showCouponPrice(couponPriceBean.getData());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // Request state is cleared only on normal completion; the error
                                // path shows the network error instead.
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
     * 微信支付
     */
    public void payWithWechat(int orderId, int payCode, int couponId) {
        view.showDefaultLoading();
        // Logs the three inputs at error level, e.g. "orderId = 12,couponId = 0,payCode = 3".
        LogHelper.error("orderId = " + orderId + ",couponId = " + couponId + ",payCode = " + payCode);

        subscriptions.add(
                RideApi.getInstance()
                        .getWxPayInfo((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),
                                "uid", "0"),
                                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token",
                                        ""), orderId, payCode, couponId)
                        .compose(new ErrorTransformer(view.getApplicationContext()))
                        .subscribe(new ResponseSubscriber<WXPayBean>() {
                            @Override
                            public void onNext(WXPayBean wxPayBean) {
                                if (wxPayBean.getStatus() == 200) {
                                    Log.i("qjb", "onNext: " + wxPayBean);
                                    // Type "1" hands the charge to the WeChat flow and "0" reports
                                    // success at once; any other type, or a non-200 status, gives
                                    // the view nothing beyond onRequestFinished.
                                    if (wxPayBean.getData().type.equals("1")) {
                                        view.startWechatPay(wxPayBean.getData()
                                                .getCharge());
                                    } else if (wxPayBean.getData().type.equals("0")) {
                                        view.onPaySuccess();
                                    }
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
     * 支付宝支付
     */
    public void payWithAlipay(int orderId, int payCode, int couponId) {
        view.showDefaultLoading();
        // Same inputs as payWithWechat, logged the same way before the Alipay info request.
        LogHelper.error("orderId = " + orderId + ",couponId = " + couponId + ",payCode = " + payCode);
        subscriptions.add(
                RideApi.getInstance()
                        .getAliPayInfo((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(),
                                "uid", "0"),
                                (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token",
                                        ""), orderId, payCode, couponId)
                        .compose(new ErrorTransformer(view.getApplicationContext()))
                        .subscribe(new ResponseSubscriber<AliPayBean>() {
                            @Override
                            public void onNext(AliPayBean aliPayBean) {
                                // A non-200 reply produces no call other than onRequestFinished
                                // when the stream completes.
                                if (aliPayBean.getStatus() == 200) {
                                    Log.i("qjb", "onNext: " + aliPayBean);
                                    // An order string is handed to Alipay; an empty one (nothing
                                    // left to pay) reports success at once.
                                    if (!TextUtils.isEmpty(aliPayBean.getData())) {
                                        view.startAlipayPay(aliPayBean.getData());
                                    } else {
                                        view.onPaySuccess();
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.onRequestFinished();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The network error is shown and the stack trace printed;
                                // onRequestFinished is not called on this path.
                                view.showNetworkError();
                                e.printStackTrace();
                            }
                        }));
    }
}
