/*
 * Handles the rental-car authentication screen. uploadAuthentication chains three requests, each
 * started only from the previous one's onNext when its code is "ok": upload the name, number and
 * two image files, submit the authentication, then fetch the user profile. A non-"ok" code or an
 * error at any step dismisses loading, shows a toast, and stops the chain there. loadIdentityInfo
 * fetches the stored identity data and hands it to the view for display.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIdentityInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;

public class RentCarAuthPresenter extends BasePresenter<RentCarAuthenticationCarActivity> {

    public void uploadAuthentication(String name, String drivetimeNumber, File drivetimeImgUrlFront,
                                     File drivetimeImgUrlReverse) {
        view.showDefaultLoading();

        RentCarApiClient.getInstance().uploadAuthentication(name, drivetimeNumber, drivetimeImgUrlFront, drivetimeImgUrlReverse)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {

                    @Override
                    public void onNext(BaseRentCarBean rentCarBaseBean) {
                        if ("ok".equals(rentCarBaseBean.getCode())) {
                            // The submit request takes no arguments and is sent only after the
                            // upload returned "ok".
                            RentCarApiClient.getInstance().submitAuthentication().compose(new LoadingSubscriber(view))
                                    .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                                        @Override
                                        public void onNext(BaseRentCarBean baseRentCarBean) {
                                            if ("ok".equals(baseRentCarBean.getCode())) {
                                                // Fetches the user profile once the submit has
                                                // returned "ok".
                                                RentCarApiClient.getInstance().getUserInfo()
                                                        .compose(new LoadingSubscriber(view))
                                                        .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                                                            @Override
                                                            public void onNext(RentCarUserInfo rentCarUserInfo) {
                                                                if ("ok".equals(rentCarUserInfo.getCode())) {
                                                                    RentCarUserInfo.DataBean dataBean = rentCarUserInfo.getData();
                                                                    if (dataBean != null) {
                                                                        RentCarUserInfo.DataBean.UserInfoBean userInfoBean = dataBean.getUserInfo();
                                                                        // The profile is stored and the broadcast sent only
                                                                        // when both the user info and its id are present;
                                                                        // otherwise nothing is stored.
                                                                        if (userInfoBean != null && userInfoBean.getId() != null) {
                                                                            App.setUserCdzInfo(userInfoBean);
                                                                            // Intent actions are matched as literal strings, so
                                                                            // this one must stay identical to the action that
                                                                            // receivers register for.
                                                                            view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                                                        }
                                                                    }
                                                                    // The screen closes on any "ok" profile response,
                                                                    // even when no user info was stored.
                                                                    view.finish();
                                                                } else {
                                                                    // A non-"ok" profile response keeps the screen open
                                                                    // and shows the server message instead.
                                                                    view.showToast(rentCarUserInfo.getMessage());
                                                                    view.dismissLoading();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // Each level's onError does the same: dismiss
                                                                // loading and show a fixed retry toast, without
                                                                // printing the error.
                                                                view.dismissLoading();
                                                                view.showToast("网络错误，请重试");
                                                            }

                                                            @Override
                                                            public void onCompleted() {
                                                            }
                                                        });


                                            } else {
                                                view.dismissLoading();
                                                view.showToast(baseRentCarBean.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.dismissLoading();
                                            view.showToast("网络错误，请重试");
                                        }

                                        @Override
                                        public void onCompleted() {

                                        }
                                    });
                        } else {
                            view.dismissLoading();
                            view.showToast(rentCarBaseBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast("网络错误，请重试");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void loadIdentityInfo() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getIdentityInfo()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarIdentityInfoBean>() {
                    @Override
                    public void onNext(RentCarIdentityInfoBean rentCarIdentityInfoBean) {
                        // Loading is dismissed before either branch, so both the data and a server
                        // message appear without the indicator.
                        view.dismissLoading();
                        if ("ok".equals(rentCarIdentityInfoBean.getCode())) {
                            view.showIdentityInfo(rentCarIdentityInfoBean);
                        } else {
                            view.showToast(rentCarIdentityInfoBean.getMessage());

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only when the stream completes normally, not after onError.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors dismiss loading and are printed, but no toast is shown, unlike in
                        // uploadAuthentication.
                        view.dismissLoading();
                        e.printStackTrace();
                    }
                }));
    }
}
