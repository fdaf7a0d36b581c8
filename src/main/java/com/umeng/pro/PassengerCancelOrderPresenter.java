/*
 * Sends a passenger's cancellation, or only its reason, through RideApi using a uid and token read
 * from preferences, and reports the outcome to PassengerCancelOrderActivity. Both calls follow the
 * same steps: loading is shown first, and the reply passes through ErrorTransformer with the
 * application context. Status 200 counts as success; anything else toasts the reply's error_desc.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerCancelOrderActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for PassengerCancelOrderActivity. cancelOrder cancels the passenger's order with the
 * chosen reason (the screen and the stroke detail behind it close); reportCancelReason only
 * reports the reason for an order already cancelled.
 */
public class PassengerCancelOrderPresenter extends BasePresenter<PassengerCancelOrderActivity> {

    public void cancelOrder(int orderId, String reason) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .cancelOrderWithReason(uid(), token(), orderId, 0, reason)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Only status 200 counts as success. Any other value, even another 2xx
                        // code, is toasted as a refusal.
                        if (bean.getStatus() == 200) {
                            view.clearCancelStack();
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

    /**
     * Has the same request shape as cancelOrder but calls reportOrderReasons, which takes no extra
     * numeric argument, and success only shows a confirmation.
     */
    public void reportCancelReason(int orderId, String reason) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .reportOrderReasons(uid(), token(), orderId, reason)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            view.showSubmitSuccess();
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

    /**
     * Read from preferences on each call, falling back to "0" when no uid is stored. The cast
     * assumes the stored value is a String.
     */
    private String uid() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    /**
     * This is the same lookup for the token, read fresh for every request, so a token saved after
     * the presenter was created is still used.
     */
    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
