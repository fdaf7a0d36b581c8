/*
 * Drives the follower screen. Each method reads the stored uid (default "0") and token (default
 * "") from preferences, calls RideApi, passes the stream through ErrorTransformer and adds the
 * subscription to the presenter's subscriptions. A response with status 200 updates the view; any
 * other status changes nothing. Completion calls onRequestFinished, and an error shows the network
 * error.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.ConcernBean;
import cn.seldenor.yueyun.ridesharing.bean.FollowerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.FollowerAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class FollowerPresenter extends BasePresenter<FollowerAty> {

    /**
     * Sends a follow-state change for userId, passing concernType through unchanged. On status 200
     * the view removes userId from its list.
     */
    public void concernUser(final int userId, final int concernType) {
        view.dismissLoading();

        subscriptions.add(RideApi.getInstance()
                .changeFollow((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), userId, concernType)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<ConcernBean>() {
                    @Override
                    public void onNext(ConcernBean concernBean) {
                        if (concernBean.getStatus() == 200) {
                            view.removeConcern(userId);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showNetworkError();
                    }
                }));
    }

    /**
     * Requests one page of followers, with pageSize and pageNum sent as given. On status 200 the
     * page's data goes to showFollower.
     */
    public void loadFollowers(int pageSize,int pageNum) {
        view.showDefaultLoading();

        subscriptions.add(RideApi.getInstance()
                .getFollowers((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), pageSize, pageNum)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<FollowerBean>() {
                    @Override
                    public void onNext(FollowerBean followerBean) {
                        if (followerBean.getStatus() == 200) {
                            view.showFollower(followerBean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    // With RxJava, onError and onCompleted exclusively end a stream, so on failure
                    // showNetworkError is called and onRequestFinished is not.
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
