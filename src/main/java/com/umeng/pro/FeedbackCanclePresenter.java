/*
 * Backs the cancel-feedback screen with two OnlineCarApi requests, each composed with
 * DefaultTransformer and kept in the inherited subscriptions. loadCancelReasons fills the tag list
 * the rider chooses from; commitCancelReason then sends the chosen reason for the order with a
 * position. In both, a code of "ok" counts as success and anything else toasts the server's
 * message.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.FeedbackCancleActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleFeedbackBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitCancleFeedbackBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of FeedbackCancleActivity: loads the cancel reasons and sends the chosen one.
 */
public class FeedbackCanclePresenter extends BasePresenter<FeedbackCancleActivity> {

    /** Loads the reasons the rider may pick from. */
    public void loadCancelReasons() {
        // No loader is shown for this request and no onError is overridden here, so a failure is
        // left to ResponseSubscriber.
        subscriptions.add(OnlineCarApi.getInstance().getCancelFeedback()
                .compose(new DefaultTransformer<CancleFeedbackBean>())
                .subscribe(new ResponseSubscriber<CancleFeedbackBean>() {
                    @Override
                    public void onNext(CancleFeedbackBean bean) {
                        // An "ok" answer without data toasts the message instead of setting the
                        // tags.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.setTagData(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** Sends the reason of the cancelled order with the rider's last position. */
    public void commitCancelReason(String orderId, String reason, String lat, String lng) {
        // Both paths below dismiss this loader: onNext before it branches, and onError after
        // ResponseSubscriber's own error handling.
        view.showLoading();
        subscriptions.add(OnlineCarApi.getInstance().commitCancelFeedback(orderId, reason, lat, lng)
                .compose(new DefaultTransformer<CommitCancleFeedbackBean>())
                .subscribe(new ResponseSubscriber<CommitCancleFeedbackBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(CommitCancleFeedbackBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onCommitSuccess(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
