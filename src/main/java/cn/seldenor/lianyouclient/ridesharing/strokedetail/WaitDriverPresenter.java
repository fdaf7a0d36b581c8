/*
 * Presenter for the wait-driver screen. Each public request method sends one call through
 * RentCarApiClient, applies ErrorTransformerAlias, and adds the subscription to the inherited
 * subscriptions collection. The response handlers share one shape. A code of "ok" hands the parsed
 * bean to a matching WaitDriverActivity callback. Any other code shows the server message in a
 * long toast, or fixed text when the message is empty. onError reports showNetworkError, and each
 * onCompleted ends in view.onRequestFinished. Several methods pass App.getUserCdzInfo().getId(),
 * so user info must be loaded before they are called.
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
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OnWayPassengerBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OwnerStrokeListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Keeps no fields of its own; view and subscriptions are inherited from BasePresenter, with the
 * view typed as WaitDriverActivity.
 */
public class WaitDriverPresenter extends BasePresenter<WaitDriverActivity> {

    /**
     * Fetches a stroke's detail for display. On success, the loading and refreshing indicators are
     * left for showStrokeDetail to handle; this code clears them itself only on a non-ok code or
     * an error.
     */
    public void loadStrokeDetail(int strokeId) {
        subscriptions.add(RentCarApiClient.getInstance().getDiscoveryStrokeDetail(strokeId)
                .compose(new ErrorTransformerAlias(view.getApplication()))
                .subscribe(new ResponseSubscriberAlias<StrokeDetailBean>() {

                    @Override
                    public void onNext(StrokeDetailBean strokeDetailBean) {
                        // Success needs an exact, case-sensitive match of the code with "ok"; a
                        // null or different code takes the toast branch, because equals is called
                        // on the literal.
                        if ("ok".equals(strokeDetailBean.getCode())) {

                            view.showStrokeDetail(strokeDetailBean.getData());

                        } else {
                            view.dismissLoading();
                            view.stopRefreshing();
                            // Falls back to fixed text when the server message is empty, so the
                            // toast is never blank; the handlers below use the same fallback.
                            ToastUtil.showLong(view.getApplicationContext(), strokeDetailBean.getMessage().isEmpty() ? "出错了~" : strokeDetailBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        view.showNetworkError();
                        // The stack trace is only printed; the user sees only the generic network
                        // error.
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Asks the server for the amount payable on a stroke with the coupon code applied. The code is
     * final so the callback can return it with the reply, telling the view which coupon the amount
     * belongs to. Loading is shown up front and, on success, left for onCouponReply to dismiss.
     */
    public void checkCoupon(final String strokeId, final String couponCode) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getPaymentAmountInPay(strokeId, couponCode)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CouponReplyBean>() {

                    @Override
                    public void onNext(CouponReplyBean couponReplyBean) {
                        if ("ok".equals(couponReplyBean.getCode())) {
                            view.onCouponReply(couponReplyBean, couponCode);
                        } else {
                            view.dismissLoading();
                            ToastUtil.showLong(view.getApplicationContext(), couponReplyBean.getMessage().isEmpty() ? "出错了~" : couponReplyBean.getMessage());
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
     * Sends the same request as loadStrokeDetail but routes a successful result to
     * onPassengerStrokeLoaded. Neither failure path clears the loading or refreshing indicators.
     */
    public void loadStrokeDetailInfo(int strokeId, final boolean isRefresh) {
        subscriptions.add(RentCarApiClient.getInstance().getDiscoveryStrokeDetail(strokeId)
                .compose(new ErrorTransformerAlias(view.getApplication()))
                .subscribe(new ResponseSubscriberAlias<StrokeDetailBean>() {

                    @Override
                    public void onNext(StrokeDetailBean strokeDetailBean) {
                        if ("ok".equals(strokeDetailBean.getCode())) {

                            view.onPassengerStrokeLoaded(strokeDetailBean.getData());

                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), strokeDetailBean.getMessage().isEmpty() ? "出错了~" : strokeDetailBean.getMessage());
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
     * Reads the JMessage conversation list synchronously, with no request or subscription. A null
     * or empty list hides the driver info popup; otherwise the whole list goes to
     * updateUnreadMessages.
     */
    public void showConversations() {
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations == null || conversations.size() == 0) {
            view.hideDriverInfoPopup();
        } else {
            (view).updateUnreadMessages(conversations);
        }
    }

    /**
     * Loads one page of owner strokes for the given stroke and the current user. Indicators are
     * cleared before the code is checked, so every response, ok or not, ends the spinner and the
     * refresh.
     */
    public void loadOwnerStrokes(int page, int number, int strokeId) {
        subscriptions.add(RentCarApiClient.getInstance().getOwnerStrokeList(page, number, strokeId, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<OwnerStrokeListBean>() {
                    @Override
                    public void onNext(OwnerStrokeListBean ownerStrokeListBean) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        if ("ok".equals(ownerStrokeListBean.getCode())) {
                            // A missing data or records object is reported as no data and handling
                            // stops. A records list that is present but empty still reaches
                            // showDriverList.
                            if (ownerStrokeListBean.getData() == null || ownerStrokeListBean.getData().getRecords() == null) {
                                ToastUtil.showLong(view.getApplicationContext(), "无数据~");
                                return;
                            }
                            view.showDriverList(ownerStrokeListBean.getData().getRecords());
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), ownerStrokeListBean.getMessage().isEmpty() ? "出错了~" : ownerStrokeListBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Follows the same flow as loadOwnerStrokes for passenger strokes, with sfcType added as a
     * filter. strokeId is sent as a string, so 42 goes out as "42".
     */
    public void loadOnWayPassengers(int page, int number, int sfcType, int strokeId) {
        subscriptions.add(RentCarApiClient.getInstance().getPassengerStrokeList(page, number, sfcType, String.valueOf(strokeId), App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<OnWayPassengerBean>() {
                    @Override
                    public void onNext(OnWayPassengerBean onWayPassengerBean) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        if ("ok".equals(onWayPassengerBean.getCode())) {
                            if (onWayPassengerBean.getData() == null || onWayPassengerBean.getData().getRecords() == null) {
                                ToastUtil.showLong(view.getApplicationContext(), "无数据~");
                                return;
                            }
                            view.showPassengerList(onWayPassengerBean.getData().getRecords());
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), onWayPassengerBean.getMessage().isEmpty() ? "出错了~" : onWayPassengerBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Sends a cancel request carrying the flag, the remark and the current user id. On ok, the
     * whole reply bean goes to onStrokeCancelled so the view can read its contents.
     */
    public void cancelStroke(boolean isCanceled, String cancelRemark) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().cancelStroke(isCanceled, cancelRemark, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcCancelStrokeBean>() {
                    @Override
                    public void onNext(SfcCancelStrokeBean sfcCancelStrokeBean) {
                        view.dismissLoading();
                        if ("ok".equals(sfcCancelStrokeBean.getCode())) {
                            view.onStrokeCancelled(sfcCancelStrokeBean);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), sfcCancelStrokeBean.getMessage().isEmpty() ? "出错了~" : sfcCancelStrokeBean.getMessage());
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
     * Fetches order info by order number without showing a loading dialog, though it clears
     * loading and refreshing on every outcome. toCheckCancel passes through unchanged with the
     * order, so onOrderUpdated decides what to do with it.
     */
    public void loadSfcOrderInfo(String orderNo, final boolean toCheckCancel) {
        subscriptions.add(RentCarApiClient.getInstance().getSfcOrderInfo(orderNo)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcOrderInfoBean>() {
                    @Override
                    public void onNext(SfcOrderInfoBean sfcOrderInfoBean) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        if ("ok".equals(sfcOrderInfoBean.getCode())) {
                            view.onOrderUpdated(sfcOrderInfoBean, toCheckCancel);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), sfcOrderInfoBean.getMessage().isEmpty() ? "出错了~" : sfcOrderInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Cancels a stroke order, sending its id, its current status and the user id. Success is
     * signalled by onOrderCancelled with no payload.
     */
    public void cancelSfcStroke(String strokeId, String strokeStatus) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().cancelStrokeOrder(strokeId, strokeStatus, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcCancelStrokeBean>() {
                    @Override
                    public void onNext(SfcCancelStrokeBean sfcCancelStrokeBean) {
                        view.dismissLoading();
                        if ("ok".equals(sfcCancelStrokeBean.getCode())) {
                            view.onOrderCancelled();
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), sfcCancelStrokeBean.getMessage().isEmpty() ? "出错了~" : sfcCancelStrokeBean.getMessage());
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
     * Requests a prepayment for the deposit. depositCoin is final so the callback can pass the
     * same amount to onDepositPaid along with the payment reply.
     */
    public void payDeposit(String strokeId, final int depositCoin) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().prePayment(strokeId, depositCoin, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<WxPayDepositBean>() {
                    @Override
                    public void onNext(WxPayDepositBean wxPayDepositBean) {
                        view.dismissLoading();
                        if ("ok".equals(wxPayDepositBean.getCode())) {
                            view.onDepositPaid(wxPayDepositBean, depositCoin);
                        } else {
                            // Unlike the other handlers, this checks the message for null as well
                            // as empty, and it uses different fallback text.
                            String msg = wxPayDepositBean.getMessage();
                            if (msg == null || msg.isEmpty()) {
                                ToastUtil.showLong(view.getApplicationContext(), "服务器错误");
                            } else {
                                ToastUtil.showLong(view.getApplicationContext(), msg);
                            }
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
     * Updates a stroke's remark and starting price for the current user; the price is sent as a
     * string, so 25 goes out as "25". Success only shows a confirmation toast and makes no view
     * callback, so the screen does not reload on its own.
     */
    public void modifyRentCarInfo(final String content, String strokeId, int price_start) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().modifyStrokeRemark(App.getUserCdzInfo().getId(), content, strokeId, String.valueOf(price_start))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            ToastUtil.showLong(view.getApplicationContext(), "修改成功！");
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), baseRentCarBean.getMessage().isEmpty() ? "出错了~" : baseRentCarBean.getMessage());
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
     * Sends a new thank fee for the stroke through modifyThankFee, with the value converted to a
     * string, so 10 becomes "10". On ok, the loading dialog stays up and onThankFeeAdded gets the
     * same int; the dialog is cleared here only on failure.
     */
    public void removeRentCarItem(final int thankFee, String strokeId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().modifyThankFee(App.getUserCdzInfo().getId(), String.valueOf(thankFee), strokeId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBeanBaseRentCarBean) {
                        if ("ok".equals(baseRentCarBeanBaseRentCarBean.getCode())) {
                            view.onThankFeeAdded(thankFee);
                        } else {
                            view.dismissLoading();
                            ToastUtil.showLong(view.getApplicationContext(), baseRentCarBeanBaseRentCarBean.getMessage().isEmpty() ? "出错了~" : baseRentCarBeanBaseRentCarBean.getMessage());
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
     * Changes a stroke's departure times, sending the id and both longs as decimal strings. On ok,
     * the loading dialog is left for onDepartTimeChanged, which receives the original int id.
     */
    public void updateRentCarStatus(final int strokeId, long futureLineDepartTime, long departTime) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().modifyStrokeTime(String.valueOf(strokeId), String.valueOf(futureLineDepartTime), String.valueOf(departTime))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            view.onDepartTimeChanged(strokeId);
                        } else {
                            view.dismissLoading();
                            ToastUtil.showLong(view.getApplicationContext(), baseRentCarBean.getMessage().isEmpty() ? "出错了~" : baseRentCarBean.getMessage());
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
