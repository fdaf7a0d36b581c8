/*
 * Drives the deposit screen: paying or refunding the deposit, then reloading the user's profile. A
 * successful pay or refund does not update the view directly. It chains into loadUserInfo, which
 * stores the new profile app-wide, broadcasts a refresh intent and passes the response to the
 * activity. Each request is added to the shared subscriptions, and a failure logs the error, hides
 * the loading indicator and shows a generic error toast.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MyDepositActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * ClassName MyDepositPresenter
 */

public class MyDepositPresenter extends BasePresenter<MyDepositActivity> {

    /**
     * On an "ok" code the profile is reloaded so the screen reflects the new deposit state; any
     * other code hides loading and toasts the server message.
     */
    public void payDeposit() {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().payDeposit()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean versionBean) {
                        if (versionBean.getCode().equals("ok")) {
                            loadUserInfo();
                        } else {
                            view.hideLoading();
                            view.showToast(versionBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.hideLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * Mirrors payDeposit but calls the refund endpoint; the same "ok" check chains into
     * loadUserInfo.
     */
    public void refundDeposit() {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().refundDeposit()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean versionBean) {
                        if (versionBean.getCode().equals("ok")) {
                            loadUserInfo();
                        } else {
                            view.hideLoading();
                            view.showToast(versionBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.hideLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * Shows no loading indicator itself and is only called after a pay or refund request succeeds.
     */
    public void loadUserInfo() {
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo loginBean) {
                        L.i("pwdlogin::onNext::");
                        // Loading is hidden before the code check, so it clears for success and
                        // failure alike.
                        view.hideLoading();
                        if ("ok".equals(loginBean.getCode())) {
                            try {
                                RentCarUserInfo.DataBean data = loginBean.getData();
                                if (data != null) {
                                    RentCarUserInfo.DataBean.UserInfoBean userInfo = data.getUserInfo();
                                    // The profile is stored only when data, user info and its id
                                    // are all present; otherwise a fixed failure toast is shown.
                                    if (userInfo != null && userInfo.getId() != null) {
                                        App.setUserCdzInfo(userInfo);
                                        // The broadcast goes out before onSubmitSuccess, with the
                                        // action string exactly "REFRESH_USER_INFIO".
                                        view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                        view.onSubmitSuccess(loginBean);
                                    } else {
                                        ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                    }
                                } else {
                                    ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                }
                            } catch (Exception e) {
                                L.i("pwdlogin::onNext:Exception:" + e.toString());
                            }
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), loginBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("pwdlogin::onError::" + e.toString());
                        view.hideLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
