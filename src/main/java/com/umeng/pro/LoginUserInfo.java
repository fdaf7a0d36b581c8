/*
 * Fetches the user info after a login for the login presenters. It shows and hides the screen's
 * default loading. When the answer carries a user with an id, it stores that user in App and
 * broadcasts the refresh before calling the screen back. Other answers end in a toast.
 */
package com.umeng.pro;

import android.content.Intent;
import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import rx.Subscription;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 获取用户信息 after a login, for the login presenters: the user is stored in App and announced with
 * "REFRESH_USER_INFIO" before the screen gets the answer and stores the session.
 */
final class LoginUserInfo {

    interface Loaded {
        void onLoaded(RentCarUserInfo userInfo);
    }

    private LoginUserInfo() {
    }

    /**
     * Returns the Subscription so the calling presenter can add it to its own subscriptions.
     */
    static Subscription load(final OldBaseActivity<?, ?> view, final Loaded loaded) {
        view.showDefaultLoading();
        return RentCarApiClient.getInstance().getUserInfo()
                .compose(new LoadingSubscriber<RentCarUserInfo>(view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo userInfo) {
                        // Loading is hidden before any branch, so every "ok" or refused answer
                        // ends with it dismissed.
                        view.dismissLoading();
                        if ("ok".equals(userInfo.getCode())) {
                            RentCarUserInfo.DataBean data = userInfo.getData();
                            // The user must be present and carry a non-null id; an "ok" reply
                            // without one counts as a failure.
                            if (data != null && data.getUserInfo() != null && data.getUserInfo().getId() != null) {
                                // App is updated and the broadcast sent before the callback, so
                                // receivers and the screen both see the new user.
                                App.setUserCdzInfo(data.getUserInfo());
                                view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                loaded.onLoaded(userInfo);
                            } else {
                                ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                            }
                        } else {
                            // A non-"ok" code shows the server's own message.
                            ToastUtil.showShort(view.getApplicationContext(), userInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log tag is the calling screen's class name.
                        Log.e(view.getClass().getSimpleName(), "getUserInfo: " + e.getMessage());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                });
    }
}
