/*
 * Issues the three network calls of the ride-share cancel screen: fetching cancel-count data,
 * cancelling a stroke order and submitting a cancel reason. Each reply is routed back to
 * CancelStrokeActivity. Every method follows one pattern. It shows the view's loading indicator
 * and adds the RentCarApiClient request to the shared subscriptions collection. Its subscriber
 * dismisses loading, then calls the matching view method only when the reply code is exactly "ok";
 * otherwise it toasts the server message, or a fixed fallback when that message is empty. Network
 * failures go to showNetworkError, and onRequestFinished runs only on normal completion.
 */
package cn.seldenor.lianyouclient.ridesharing.cancel;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.LoadingSubscriber;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ResponseSubscriber;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelCountBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class CancelStrokePresenter extends BasePresenter<CancelStrokeActivity> {

    /**
     * Sends isOwner as "1" or "0" and cancelRule as its decimal string, together with the
     * logged-in user's id from App; for example true and 2 become "1" and "2".
     */
    public void fetchCancelCount(boolean isOwner, int cancelRule) {
        view.showDefaultLoading();
        subscriptions.add(
                RentCarApiClient.getInstance().getCancelCount(isOwner ? "1" : "0", String.valueOf(cancelRule), App.getUserCdzInfo().getId())
                        .compose(new LoadingSubscriber(view.getApplicationContext()))
                        .subscribe(new ResponseSubscriber<SfcCancelCountBean>() {
                            @Override
                            public void onNext(SfcCancelCountBean baseRentCarBean) {
                                view.dismissLoading();
                                // The comparison is case-sensitive and the literal comes first, so
                                // a null code falls to the else branch instead of matching.
                                if ("ok".equals(baseRentCarBean.getCode())) {
                                    view.showCancelCount(baseRentCarBean);
                                } else {
                                    ToastUtil.show(view.getApplicationContext(), baseRentCarBean.getMessage().isEmpty() ? "出错了~" : baseRentCarBean.getMessage());
                                }
                            }

                            // In RxJava onCompleted and onError are mutually exclusive terminal
                            // events, so onRequestFinished is not reached when the request fails.
                            @Override
                            public void onCompleted() {
                                view.onRequestFinished();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoading();
                                view.showNetworkError();
                                e.printStackTrace();
                            }
                        }));
    }

    /**
     * Unlike the other two calls this one sends no user id, only the stroke id and reason text.
     * Success only signals onReasonSubmitted, without passing the reply on.
     */
    public void cancelRentCar(String strokeId, String reason) {
        view.showDefaultLoading();
        subscriptions.add(
                RentCarApiClient.getInstance().submitCancelReason(strokeId, reason)
                        .compose(new LoadingSubscriber(view.getApplicationContext()))
                        .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                            @Override
                            public void onNext(BaseRentCarBean baseRentCarBean) {
                                view.dismissLoading();
                                if ("ok".equals(baseRentCarBean.getCode())) {
                                    view.onReasonSubmitted();
                                } else {
                                    ToastUtil.show(view.getApplicationContext(), baseRentCarBean.getMessage().isEmpty() ? "出错了~" : baseRentCarBean.getMessage());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.onRequestFinished();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoading();
                                view.showNetworkError();
                                e.printStackTrace();
                            }
                        }));
    }

    /**
     * cancelRule arrives here already as a string and is passed through unchanged. The whole reply
     * bean goes to onCancelStrokeSuccess so the view can read its fields.
     */
    public void fetchCancelStroke(String strokeId, String cancelRule) {
        view.showDefaultLoading();
        subscriptions.add(
                RentCarApiClient.getInstance().cancelStrokeOrder(strokeId,cancelRule,App.getUserCdzInfo().getId())
                        .compose(new LoadingSubscriber(view.getApplicationContext()))
                        .subscribe(new ResponseSubscriber<SfcCancelStrokeBean>() {
                            @Override
                            public void onNext(SfcCancelStrokeBean sfcCancelStrokeBean) {
                                view.dismissLoading();
                                if ("ok".equals(sfcCancelStrokeBean.getCode())) {
                                    view.onCancelStrokeSuccess(sfcCancelStrokeBean);
                                } else {
                                    ToastUtil.show(view.getApplicationContext(), sfcCancelStrokeBean.getMessage().isEmpty() ? "出错了~" : sfcCancelStrokeBean.getMessage());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.onRequestFinished();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoading();
                                view.showNetworkError();
                                e.printStackTrace();
                            }
                        }));
    }


}
