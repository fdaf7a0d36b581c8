/*
 * Backs the order payment screen using the same request pattern as InviteDriverPresenter: a call
 * through RentCarApiClient and ErrorTransformerAlias, an ok code routed to a PayOrderActivity
 * callback, and a toast for any other code. Here, however, most failure paths also call
 * view.finish(), which closes the screen after the toast or network error. The one exception is a
 * rejected coupon, which only shows a toast. Conversation loading reads the local message client
 * and either updates the unread status or hides the loader.
 */
package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class PayOrderPresenter extends BasePresenter<PayOrderActivity> {
    /**
     * Does not show the loader itself but dismisses it on reply. The order goes to showOrder with
     * checkPayStatus unchanged. A non-ok code or a transport error closes the activity after
     * reporting the problem.
     */
    public void loadOrderInfo(String orderId, boolean checkPayStatus) {

        subscriptions.add(RentCarApiClient.getInstance().getSfcOrderInfo(orderId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcOrderInfoBean>() {
                    @Override
                    public void onNext(SfcOrderInfoBean infoBean) {

                        view.dismissLoading();

                        if ("ok".equals(infoBean.getCode())) {
                            view.showOrder(infoBean, checkPayStatus);

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    infoBean.getMessage().isEmpty() ? "出错了~" : infoBean.getMessage());

                            view.finish();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // onRequestFinished runs only on normal completion. After onError, RxJava
                        // does not call onCompleted.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();

                        view.finish();
                    }
                }));
    }

    /**
     * A coupon the server rejects only shows a toast and keeps the screen open, while a transport
     * error closes it. On ok, couponId is returned to onCouponReplied with the reply.
     */
    public void applyCoupon(String orderId, String couponId) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getPaymentAmountInPay(orderId, couponId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CouponReplyBean>() {
                    @Override
                    public void onNext(CouponReplyBean couponReplyBean) {

                        view.dismissLoading();

                        if ("ok".equals(couponReplyBean.getCode())) {
                            view.onCouponReplied(couponReplyBean, couponId);

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    couponReplyBean.getMessage().isEmpty() ? "出错了~" : couponReplyBean.getMessage());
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

                        view.finish();
                    }
                }));

    }

    /**
     * Requests a prepayment using payType and the current user id. On ok, the reply and the same
     * payType are passed to onPayResult.
     */
    public void payDeposit(String orderId, int payType) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().prePayment(orderId, payType, String.valueOf(App.getUser().getId()))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<WxPayDepositBean>() {
                    @Override
                    public void onNext(WxPayDepositBean wxPayDepositBean) {

                        view.dismissLoading();

                        if ("ok".equals(wxPayDepositBean.getCode())) {
                            view.onPayResult(wxPayDepositBean, payType);

                        } else {
                            // A null or empty message falls back to a fixed server-error text. In
                            // either case the activity is finished after the toast, so a failed
                            // prepayment ends the payment screen.
                            String message = wxPayDepositBean.getMessage();
                            if (message != null && !message.isEmpty()) {
                                ToastUtil.showLong(view.getApplicationContext(), message);
                            } else {
                                ToastUtil.showLong(view.getApplicationContext(), "服务器错误");
                            }

                            view.finish();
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

                        view.finish();
                    }
                }));

    }

    /**
     * Reads the local conversation list synchronously. A null or empty list hides the loader
     * instead of updating the unread status.
     */
    public void loadConversations() {
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations != null && conversations.size() != 0) {
            view.updateUnreadStatus(conversations);
        } else {
            view.hideLoading();
        }
    }

    /**
     * Cancels using the current user id, and ok calls cancelOrder. Both failure routes, a non-ok
     * reply and a transport error, close the activity after reporting the problem.
     */
    public void cancelStroke(String strokeId, String orderId) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().cancelStrokeOrder(strokeId, orderId, String.valueOf(App.getUser().getId()))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcCancelStrokeBean>() {
                    @Override
                    public void onNext(SfcCancelStrokeBean model) {

                        view.dismissLoading();

                        if ("ok".equals(model.getCode())) {
                            view.cancelOrder();

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    model.getMessage().isEmpty() ? "出错了~" : model.getMessage());

                            view.finish();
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

                        view.finish();
                    }
                }));

    }
}
