/*
 * Backs the wallet screen with three independent requests: the account balance from OnlineCarApi,
 * the current user record, and a system setting delivered to onDepositKeyLoaded. Each request is
 * added to the inherited subscriptions and counts a reply as success only when its code is "ok";
 * otherwise it shows the server message. A complete user record is stored in App and announced
 * with a REFRESH_USER_INFIO broadcast.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceInfoBean;
import cn.seldenor.lianyouclient.ui.activity.MyWalletNewActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class WalletPresenter extends BasePresenter<MyWalletNewActivity> {
    public WalletPresenter() {
        // tag is final and declared below the methods, so every constructor must assign it;
        // loadMoneyKey uses it as the log tag.
        tag = "RentCarMyWalletPresenter";

    }

    public void loadBalance() {
        // Unlike the other requests, this one does not call showLoading, and it builds
        // LoadingSubscriber from the application context rather than the activity.
        subscriptions.add(OnlineCarApi.getInstance().getBalanceInfo()
                .compose(new LoadingSubscriber(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BalanceInfoBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the network error view and prints the stack
                        // trace; onRequestFinished runs only on normal completion.
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BalanceInfoBean infoBean) {
                        if ("ok".equals(infoBean.getCode())) {
                            view.showBalance(infoBean.getData());
                        } else {
                            // A rejected reply shows the server message after a fixed prefix.
                            view.showToast("获取余额信息失败-" + infoBean.getMessage());
                        }
                    }
                })
        );
    }
    private final String tag;
    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Loading is dismissed in onError and on both branches of onNext; onCompleted does
        // nothing.
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo()
                .compose(new LoadingSubscriber(this.view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("pwdlogin::onError::" + e.toString());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarUserInfo userInfo) {
                        L.i("pwdlogin::onNext::");
                        if ("ok".equals(userInfo.getCode())) {
                            view.dismissLoading();
                            try {
                                RentCarUserInfo.DataBean dataBean = userInfo.getData();
                                if (dataBean != null) {
                                    RentCarUserInfo.DataBean.UserInfoBean userInfoBean = dataBean.getUserInfo();
                                    // The record is stored only when data, its userInfo and the id
                                    // are all non-null; if any part is missing, a fixed failure
                                    // toast appears.
                                    if (userInfoBean != null && userInfoBean.getId() != null) {
                                        App.setUserCdzInfo(userInfoBean);
                                        // The broadcast follows the store into App, so it is sent
                                        // only after the new info is set; unlike the login flow,
                                        // no activity callback follows.
                                        view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                    } else {
                                        ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                    }
                                } else {
                                    ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                }
                            } catch (Exception e) {
                                // An exception while reading the record is logged, and loading was
                                // already dismissed above.
                                L.i("pwdlogin::onNext:Exception:" + e.toString());
                            }
                        } else {
                            view.dismissLoading();
                            ToastUtil.showShort(view.getApplicationContext(), userInfo.getMessage());
                        }
                    }
                }));
    }

    public void loadMoneyKey() {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSystemSettingBySysKey()
                .compose(new LoadingSubscriber(this.view))
                .subscribe(new ResponseSubscriber<RentCarMoneyKey>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The presenter's tag labels this log line.
                        L.i(WalletPresenter.this.tag, "TAG::Throwable::getSystemSettingBySysKey::" + e.toString());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarMoneyKey result) {
                        // Loading is dismissed before the code check, so both the success and the
                        // failure branch leave it closed.
                        view.dismissLoading();
                        if ("ok".equals(result.getCode())) {
                            view.onDepositKeyLoaded(result);
                        } else {
                            view.showToast(result.getMessage());
                        }
                    }
                }));
    }
}
