/*
 * Handles third-party sign-in. fetchSignature gets an Alipay sign string and hands it to the
 * activity's loginWithAlipay. loginWithOtherMethod sends the third-party identifiers to the
 * one-click login endpoint, then either passes the login bean to saveRentCarToken or routes to
 * phone binding. fetchRentCarUserInfo loads the user record, stores it in App and notifies the
 * activity together with the login bean it was given. Each request is added to the inherited
 * subscriptions, and a reply counts as success only when its code is "ok".
 */
package com.umeng.pro;

import android.content.Intent;
import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.OtherLoginMethodActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.AliSignBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class OtherLoginPresenter extends BasePresenter<OtherLoginMethodActivity> {
    /**
     * 获取签名
     */
    public void fetchSignature() {
        // No loading view is shown here, and failures in this method are only logged, so the user
        // sees nothing if the sign string cannot be fetched.
        subscriptions.add(RentCarApiClient.getInstance().getAliSign().compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<AliSignBean>() {
                    @Override
                    public void onNext(AliSignBean aliSignBean) {
                        // Comparing with the literal first keeps a null code on the failure branch
                        // instead of throwing.
                        if ("ok".equals(aliSignBean.getCode())) {
                            Log.e("OtherMethodActivity", "onNext: 当前的签名是========" + aliSignBean.getData());
                            view.loginWithAlipay(aliSignBean.getData());
                        } else {
                            Log.e("OtherMethodActivity", "onNext: 签名获取失败===");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("OtherMethodActivity", "onNext: 当前获取签名失败的错误是=======" + e.getMessage());
                    }
                }));
    }

    /**
     * 一键登录
     */
    public void loginWithOtherMethod(final String type, final String openId, String unionid, String access_token, String nickname, String headimg) {
        // This log line runs on every call, before the request is sent, and records the login type
        // and openId.
        Log.e("TAG5", "onNext: 当前的一键登录接口获取失败===" + type + openId);
        subscriptions.add(RentCarApiClient.getInstance().oneClickLogin(type, openId, unionid, access_token, nickname, headimg)
                .compose(new LoadingSubscriber(this.view))
                .subscribe(new ResponseSubscriber<RentCarLoginBean>() {
                    @Override
                    public void onNext(RentCarLoginBean rentCarLoginBean) {

                        // Success hands the whole login bean to the activity to store the token;
                        // the user record is loaded by fetchRentCarUserInfo.
                        if ("ok".equals(rentCarLoginBean.getCode())) {
                            Log.e("OtherMethodActivity", "onNext: 当前的一键登录接口返回的数据是========");
                            view.saveRentCarToken(rentCarLoginBean);
                        } else {
                            Log.e("OtherMethodActivity", "onNext: 当前的一键登录接口获取失败===" + rentCarLoginBean.getMessage());
                            // Only this exact server message routes to phone binding, passing type
                            // and openId, which are final so the anonymous subscriber can read
                            // them; other failures are just logged.
                            if (rentCarLoginBean.getMessage().equals("请绑定手机号")) {
                                view.goBindPhone(type, openId);


                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG5", "onNext: 当前的一键登录接口错误是=======" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 获取用户信息
     */
    public void fetchRentCarUserInfo(final RentCarLoginBean bean) {
        // The loading view is shown explicitly and is dismissed in onError and on both branches of
        // onNext.
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo()
                .compose(new LoadingSubscriber(this.view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarUserInfo rentCarUserInfo) {
                        if ("ok".equals(rentCarUserInfo.getCode())) {
                            view.dismissLoading();
                            try {
                                RentCarUserInfo.DataBean dataBean = rentCarUserInfo.getData();
                                if (dataBean != null) {
                                    RentCarUserInfo.DataBean.UserInfoBean userInfoBean = dataBean.getUserInfo();
                                    // The record is accepted only when data, its userInfo and the
                                    // id are all non-null; otherwise a fixed failure toast
                                    // appears.
                                    if (userInfoBean != null && userInfoBean.getId() != null) {
                                        // The user info is stored in App before the broadcast and
                                        // the activity callback, so both run after the new info is
                                        // set.
                                        App.setUserCdzInfo(userInfoBean);
                                        view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                        view.onRentCarLoginSuccess(rentCarUserInfo, bean);
                                    } else {
                                        ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                    }
                                } else {
                                    ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            view.dismissLoading();
                            ToastUtil.showShort(view.getApplicationContext(), rentCarUserInfo.getMessage());
                        }
                    }
                }));
    }

}
