package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.R;

import rx.Subscription;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * The login request of the login presenters (password, SMS code, set or reset password): an "ok"
 * answer that carries the user goes to the screen, which keeps the loading shown while it stores
 * the token and loads the user info. A refusal hides the loading and shows the server's message, a
 * failure the generic error; both first run onRefused when the screen has one. The error log tag
 * is the screen's class name, as each presenter wrote it.
 */
final class LoginRequest {

    interface LoggedIn {
        void onLoggedIn(RentCarLoginBean bean);
    }

    private LoginRequest() {
    }

    /**
     * @param what      the request's name in the error log
     * @param onRefused run on a refusal or a failure before the toast; null for none
     */
    static Subscription send(final OldBaseActivity<?, ?> view, ApiCall<RentCarLoginBean> call, final String what,
                             final Runnable onRefused, final LoggedIn loggedIn) {
        view.showDefaultLoading();
        return call
                .compose(new LoadingSubscriber<RentCarLoginBean>(view))
                .subscribe(new ResponseSubscriber<RentCarLoginBean>() {
                    @Override
                    public void onNext(RentCarLoginBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && bean.getData().getCdzUserInfo() != null) {
                            loggedIn.onLoggedIn(bean);
                        } else {
                            view.dismissLoading();
                            if (onRefused != null) {
                                onRefused.run();
                            }
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(view.getClass().getSimpleName(), what + ": " + e.getMessage());
                        view.dismissLoading();
                        if (onRefused != null) {
                            onRefused.run();
                        }
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                });
    }
}
