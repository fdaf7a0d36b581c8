/*
 * Sends a driver's order cancellation and its reason to RideApi and reports the outcome to
 * DriverCancelOrderActivity. A loading indicator is shown before the request. Status 200 closes
 * the screen with a broadcast. Completion tells the view the request finished, and a failure shows
 * a network error. The subscription is kept in the presenter's subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.DriverCancelOrderActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;


public class DriverCancelOrderPresenter extends BasePresenter<DriverCancelOrderActivity> {

    public void cancelOrder(int orderId, String cancelReason) {
        view.showDefaultLoading();
        LogHelper.log("orderId = " + orderId + " ,reason = " + cancelReason);
        // uid falls back to "0" and token to "" when nothing is stored. The constant 1 is passed
        // through unchanged as the fourth argument.
        subscriptions.add(RideApi.getInstance()
                .cancelOrderWithReason(
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""),
                        orderId,
                        1,
                        cancelReason)
                .compose(new ErrorTransformer<BaseBean>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Any status other than 200 leaves the screen open and shows nothing.
                        if (baseBean.getStatus() == 200) {
                            view.finishWithBroadcast();
                        } else {
                            baseBean.getStatus();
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
