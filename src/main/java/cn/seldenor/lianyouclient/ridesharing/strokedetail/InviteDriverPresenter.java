/*
 * Backs the stroke-detail and invite screen. Most public methods send one request through
 * RentCarApiClient, pass it through ErrorTransformerAlias, and route the reply to a callback on
 * the InviteDriverActivity held in view. A reply whose code is "ok" goes to the screen callback;
 * any other code becomes a long toast showing the server message, or a generic text when that
 * message is empty. Transport errors hide the loader and show a network error. Route planning
 * wraps the map SDK's asynchronous drive search in an Observable, and conversation loading reads
 * the local message client synchronously.
 */
package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.seldenor.lianyouclient.base.App;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.umeng.pro.ErrorTransformerAlias;
import rx.Observable;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.DriverInvitePsgResultBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

import cn.seldenor.lianyouclient.ui.tmp.SchedulerTransformers;

public class InviteDriverPresenter extends BasePresenter<InviteDriverActivity> {
    /**
     * Shows the loader before the request. On an ok code the loader is left up while
     * showStrokeDetail renders the data. A non-ok code dismisses the loader first and then shows
     * the toast.
     */
    public void loadStrokeDetail(int strokeId, int sfcType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getLiftStrokeDetail(strokeId, sfcType)
                .compose(new ErrorTransformerAlias(view.getApplication()))
                .subscribe(new ResponseSubscriberAlias<StrokeDetailBean>() {
                    @Override
                    public void onNext(StrokeDetailBean bean) {

                        if ("ok".equals(bean.getCode())) {
                            view.showStrokeDetail(bean.getData());

                        } else {
                            view.dismissLoading();
                            // If the server message is empty, a generic error text is shown
                            // instead, so the toast still has readable content.
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only after a normal finish, not after onError,
                        // so onRequestFinished is skipped when the request fails in transport.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and conversion failures arrive here rather than in onNext. The
                        // loader is dismissed here too; otherwise it would stay on screen after a
                        // failed request.
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Sends pickMe with the current user's id from App.getUser(). On ok it calls onInviteAccepted
     * with an empty string, whereas invitePassenger passes the order id returned by the server.
     */
    public void confirmOrder(int orderId, int strokeId) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().pickMe(orderId, strokeId, String.valueOf(App.getUser().getId()))
                .compose(new ErrorTransformerAlias(view.getApplication()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {

                        // The loader is dismissed before the code is checked, so neither the ok
                        // branch nor the toast branch leaves it showing.
                        view.dismissLoading();

                        if ("ok".equals(bean.getCode())) {
                            view.onInviteAccepted("");

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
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
     * Sends denyPassengerInvite with both ids converted to strings. An ok reply calls
     * onInviteRefused; any other code only shows a toast and keeps the screen open.
     */
    public void checkOrderStatus(int orderId, int strokeId) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().denyPassengerInvite(String.valueOf(orderId), String.valueOf(strokeId))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {

                        view.dismissLoading();

                        if ("ok".equals(bean.getCode())) {
                            view.onInviteRefused();

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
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
     * Does not call showDefaultLoading itself, yet it dismisses the loader on reply and on error.
     * The checkPayStatus flag is passed unchanged to onPayPriceReady together with the order info.
     */
    public void loadOrderInfo(String orderId, boolean checkPayStatus) {

        subscriptions.add(RentCarApiClient.getInstance().getSfcOrderInfo(orderId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcOrderInfoBean>() {
                    @Override
                    public void onNext(SfcOrderInfoBean infoBean) {

                        view.dismissLoading();

                        if ("ok".equals(infoBean.getCode())) {
                            view.onPayPriceReady(infoBean, checkPayStatus);

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    infoBean.getMessage().isEmpty() ? "出错了~" : infoBean.getMessage());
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
     * Runs the route Observable through SchedulerTransformers. A result goes to onRouteSearched;
     * an error becomes a toast of its message, which for DriveRouteCallback errors is the text
     * chosen from the search code. Unlike the API calls, it shows no loader and does not report
     * onRequestFinished.
     */
    public void planDriveRoute(LatLonPoint oLocationPoint, LatLonPoint dLocationPoint) {
        Log.i("InviteDriverActivity", "InviteDriverActivity::::开始规划::::rCode::");
        subscriptions.add(buildDriveRouteObservable(oLocationPoint, dLocationPoint)
                .compose(SchedulerTransformers.getTransformer())
                .subscribe(result -> view.onRouteSearched(result),
                        e -> view.showToast(e.getMessage())));

    }

    /**
     * Requests a prepayment for the order using the chosen payType and the current user id. On ok,
     * the reply and the same payType are handed to onDepositPaid.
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
                            view.onDepositPaid(wxPayDepositBean, payType);

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    wxPayDepositBean.getMessage().isEmpty() ? "出错了~" : wxPayDepositBean.getMessage());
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
     * Asks the server for the amount payable when couponId is applied to strokeId. On ok, couponId
     * is passed back to onCouponReply together with the reply.
     */
    public void applyCoupon(String strokeId, String couponId) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getPaymentAmountInPay(strokeId, couponId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CouponReplyBean>() {
                    @Override
                    public void onNext(CouponReplyBean couponReplyBean) {

                        view.dismissLoading();

                        if ("ok".equals(couponReplyBean.getCode())) {
                            view.onCouponReply(couponReplyBean, couponId);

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
                    }
                }));

    }

    /**
     * Sends receiveOrder with the stroke id, order id, phone number and current user id. On ok,
     * the order id read from the reply's data object is passed to onInviteAccepted.
     */
    public void invitePassenger(int strokeId, int orderId, String phoneNum) {

        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().receiveOrder(strokeId, orderId, phoneNum, String.valueOf(App.getUser().getId()))
                .compose(new ErrorTransformerAlias(view.getApplication()))
                .subscribe(new ResponseSubscriberAlias<DriverInvitePsgResultBean>() {
                    @Override
                    public void onNext(DriverInvitePsgResultBean invitePsgResultBean) {

                        view.dismissLoading();

                        if ("ok".equals(invitePsgResultBean.getCode())) {
                            view.onInviteAccepted(invitePsgResultBean.getData().getOrderId());

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    invitePsgResultBean.getMessage().isEmpty() ? "出错了~" : invitePsgResultBean.getMessage());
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
     * Reads the conversation list synchronously from JMessageClient on the calling thread. Both a
     * null list and an empty list reset the invite dialog; only a non-empty list reaches
     * onConversationsLoaded.
     */
    public void loadConversations() {
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations != null && conversations.size() != 0) {
            view.onConversationsLoaded(conversations);

        } else {
            view.resetInviteDialog();
        }
    }

    /**
     * Cancels the stroke's order using the current user id, and calls onOrderCanceled on ok. A
     * failed reply or a transport error reports the problem but leaves the screen open, unlike
     * PayOrderPresenter.cancelStroke, which finishes the activity.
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
                            view.onOrderCanceled();

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    model.getMessage().isEmpty() ? "出错了~" : model.getMessage());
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
     * Observable.create defers the work until subscription. Nothing is searched when this method
     * returns, and each subscribe call runs the body again and starts a new asynchronous search.
     */
    public Observable<DriveRouteResult> buildDriveRouteObservable(final LatLonPoint oLocationPoint, final LatLonPoint dLocationPoint) {
        return Observable.create((Observable.OnSubscribe<DriveRouteResult>) emitter -> {
            // Each subscription builds its own RouteSearch, using the activity as context. It then
            // registers a new DriveRouteCallback bound to this subscriber's emitter, so concurrent
            // searches do not share a listener.
            RouteSearch routeSearch = new RouteSearch(view);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(oLocationPoint, dLocationPoint);
            // 第一个参数表示路径计算的起点和终点，第二个参数表示计算驾车路径的策略，第三个参数表示路径计算所要经过的点
            // 第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0,
                    null, null,
                    "");

            // 异步路径规划驾车模式查询
            routeSearch.calculateDriveRouteAsyn(query);

            // 设置路线规划结果回调
            routeSearch.setRouteSearchListener(new DriveRouteCallback(InviteDriverPresenter.this, emitter));
        });
    }
}
