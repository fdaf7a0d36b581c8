/*
 * Sends follow-change and follower-list requests for the ConvernedAty view and feeds their results
 * back into it. Each call reads uid (default "0") and token (default "") from preferences, passes
 * the request through ErrorTransformer, and adds the subscription to the inherited subscriptions
 * collection. On completion the view's onRequestFinished runs, and on error the view's
 * showNetworkError runs.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.ConcernBean;
import cn.seldenor.yueyun.ridesharing.bean.FollowerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.ConvernedAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class ConcernPresenter extends BasePresenter<ConvernedAty> {
    /**
     * Sends userId and type to changeFollow. Only a response with status 200 removes userId from
     * the view, so any other status leaves the list as it was, while onRequestFinished still runs
     * on completion.
     */
    public void cancelConcern(final int userId, int type) {
        view.dismissLoading();
        // userId is final so that the onNext callback can still use it after the request returns.
        subscriptions.add(RideApi.getInstance().changeFollow((String)PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String)PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), userId, type)
                .compose(new ErrorTransformer<ConcernBean>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<ConcernBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(ConcernBean concernBean) {
                        if(concernBean.getStatus() == 200){
                            view.removeConcern(userId);
                        }
                    }
                }));
    }

    /**
     * Requests one page of followers using page and pageSize, showing the default loading
     * indicator first. Only a response with status 200 passes its data to showConcerns, and any
     * other status updates nothing.
     */
    public void fetchFollowers(int page, int pageSize) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance().getFollowers((String)PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String)PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), page, pageSize)
                .compose(new ErrorTransformer<FollowerBean>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<FollowerBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FollowerBean followerBean) {
                        if (followerBean.getStatus() == 200) {
                            view.showConcerns(followerBean.getData());
                        }
                    }
                }));
    }
}
