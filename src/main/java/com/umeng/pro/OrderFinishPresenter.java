/*
 * Drives the finished-order screen with five independent server calls, each mapped to one callback
 * of OrderFinishActivity. Every call goes through OnlineCarApi and a fresh DefaultTransformer,
 * then is subscribed with a ResponseSubscriber and added to the inherited subscriptions. Only
 * commitReview shows and hides a loading indicator and handles errors itself; the other calls
 * leave onError to ResponseSubscriber.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.OrderFinishActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitOrderComBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LuckDraw;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ReviewTagBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of OrderFinishActivity: the finished order, its review tags, the rating and the prize
 * draw that may follow it.
 */
public class OrderFinishPresenter extends BasePresenter<OrderFinishActivity> {

    /**
     * orderId and passId are passed on unchanged, and the view gets the data only when code is
     * "ok" and data is non-null.
     */
    public void loadOrderDetail(String orderId, String passId) {
        subscriptions.add(OnlineCarApi.getInstance().getOrderDetail(orderId, passId)
                .compose(new DefaultTransformer<OrderDetailBean>())
                .subscribe(new ResponseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onOrderDetailLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** The tags a rider can pick, each with the star count it belongs to. */
    public void loadReviewTags() {
        subscriptions.add(OnlineCarApi.getInstance().getReviewTag()
                .compose(new DefaultTransformer<ReviewTagBean>())
                .subscribe(new ResponseSubscriber<ReviewTagBean>() {
                    @Override
                    public void onNext(ReviewTagBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showReviewTags(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Sends the rating; the order of the arguments is the one OnlineCarApi.commitOrderComment takes
     * them in.
     */
    public void commitReview(String comment, String driverId, String lat, String lng, String mobile, String name,
                  String orderId, String orderScore, String tags, String driverScore) {
        // The indicator is shown before subscribing. Both exits below, onError and onNext, dismiss
        // it, so it does not stay up whichever way the call ends.
        view.showLoading();
        subscriptions.add(OnlineCarApi.getInstance().commitOrderComment(comment, driverId, lat, lng, mobile, name, orderId, orderScore, tags, driverScore)
                .compose(new DefaultTransformer<CommitOrderComBean>())
                .subscribe(new ResponseSubscriber<CommitOrderComBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so ResponseSubscriber's own handling is kept,
                        // and then the screen's loading and network-error state is updated.
                        super.onError(e);
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(CommitOrderComBean bean) {
                        view.dismissLoading();
                        // Unlike the loads, success needs only code "ok". bean.getData() is not
                        // checked and reaches onCommitSuccess even when null.
                        if ("ok".equals(bean.getCode())) {
                            view.onCommitSuccess(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** The running prize draw and how many draws the rider has left. */
    public void loadLuckDrawInfo(String adcode, String lng, String lat, String raffleId) {
        subscriptions.add(OnlineCarApi.getInstance().getLaborDayInfo(adcode, lng, lat, raffleId)
                .compose(new DefaultTransformer<LaborDayInfoBean>())
                .subscribe(new ResponseSubscriber<LaborDayInfoBean>() {
                    @Override
                    public void onNext(LaborDayInfoBean bean) {
                        // There is no else branch, so a reply that is not "ok" or has no data is
                        // dropped without a toast and the draw information is left untouched.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onLaborDayInfoLoaded(bean.getData());
                        }
                    }
                }));
    }

    /** One draw. */
    public void luckDraw(String adcode, String lng, String lat, String raffleId) {
        // This uses the same four values as loadLuckDrawInfo, but a failed draw shows the server's
        // message instead of being ignored.
        subscriptions.add(OnlineCarApi.getInstance().luckDraw(adcode, lng, lat, raffleId)
                .compose(new DefaultTransformer<LuckDraw>())
                .subscribe(new ResponseSubscriber<LuckDraw>() {
                    @Override
                    public void onNext(LuckDraw bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onLuckDrawLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
