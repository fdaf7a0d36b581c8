/*
 * Runs the network calls behind the phone-binding screen: one-click login, user-info lookup, SMS
 * code request and SMS code verification. Each request goes through the RentCarApiClient
 * singleton, is wrapped with a LoadingSubscriber built from the view, and is added to the
 * inherited subscriptions before a ResponseSubscriber handles the result. A response counts as
 * success only when its code equals "ok". Otherwise the handler clears the code input or shows a
 * message, and three of the four also call PermissionUtils.handleFailure. fetchUserInfo takes a
 * RentCarLoginBean and passes it back unchanged, together with the fetched user info, to
 * onLoginComplete.
 */
package com.umeng.pro;

import android.content.Intent;
import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.login.BindPhoneActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> {

    /**
     * Sends the one-click login parameters exactly as given. Unlike the other three requests, it
     * does not call view.showLoading first. A thrown error and a non-"ok" code end the same way:
     * the code input is cleared and handleFailure runs.
     */
    public void requestOneKeyLogin(String phone, String method, String token, String accessToken, String operator, String openId) {
        subscriptions.add(RentCarApiClient.getInstance().oneClickLogin(phone, method, token, accessToken, operator, openId)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarLoginBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG5", "onNext: 当前的一键登录接口错误是=======" + e.getMessage());
                        view.clearCode();
                        PermissionUtils.handleFailure(view);
                    }

                    @Override
                    public void onNext(RentCarLoginBean rentCarLoginBean) {
                        // The literal comes first, so a null code falls into the failure branch
                        // instead of throwing.
                        if ("ok".equals(rentCarLoginBean.getCode())) {
                            Log.e("TAG5", "onNext: 当前的一键登录接口返回的数据是========");
                            // The whole login bean goes to the view; this presenter keeps no copy
                            // of it.
                            view.onLoginBean(rentCarLoginBean);
                        } else {
                            view.clearCode();
                            PermissionUtils.handleFailure(view);
                            Log.e("TAG5", "onNext: 当前的一键登录接口获取失败===");
                        }
                    }
                })
        );
    }

    /**
     * The request itself takes no arguments. The bean parameter is never read here; it is only
     * forwarded to onLoginComplete when the profile is complete.
     */
    public void fetchUserInfo(final RentCarLoginBean bean) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i(org.greenrobot.eventbus.EventBus.TAG, "Throwable::getCustomerInfo:::" + e.toString());
                        view.hideLoading();
                        PermissionUtils.handleFailure(view);
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarUserInfo rentCarUserInfo) {
                        L.i("pwdlogin::onNext::");
                        // Success needs four things in turn: an "ok" code, non-null data, a
                        // non-null user object and a non-null user id. Missing data and a missing
                        // user or id both take the same failure path with the same toast.
                        if ("ok".equals(rentCarUserInfo.getCode())) {
                            view.hideLoading();
                            try {
                                RentCarUserInfo.DataBean dataBeanX = rentCarUserInfo.getData();
                                if (dataBeanX != null) {
                                    RentCarUserInfo.DataBean.UserInfoBean userInfoBeanX = dataBeanX.getUserInfo();
                                    if (userInfoBeanX != null && userInfoBeanX.getId() != null) {
                                        // The user info is stored in App first, then the
                                        // REFRESH_USER_INFIO broadcast is sent, then the view is
                                        // told login finished. Anything reacting to the broadcast
                                        // or to onLoginComplete therefore runs after
                                        // App.setUserCdzInfo.
                                        App.setUserCdzInfo(userInfoBeanX);
                                        view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                        view.onLoginComplete(rentCarUserInfo, bean);
                                    } else {
                                        PermissionUtils.handleFailure(view);
                                        ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                    }
                                } else {
                                    PermissionUtils.handleFailure(view);
                                    ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                }
                            } catch (Exception e) {
                                // An exception while unpacking the data or notifying the view is
                                // only logged. hideLoading has already run above, but no
                                // handleFailure or toast follows.
                                L.i("pwdlogin::onNext:Exception:" + e.toString());
                            }
                        } else {
                            // A non-"ok" code calls handleFailure, hides the loading indicator and
                            // toasts the server's message.
                            PermissionUtils.handleFailure(view);
                            view.hideLoading();
                            ToastUtil.showShort(view.getApplicationContext(), rentCarUserInfo.getMessage());
                        }
                    }
                }));
    }

    /**
     * Success hands the bean to onSmsCodeSent. A non-"ok" code only toasts the server's message
     * and, unlike the other failure paths, does not call handleFailure.
     */
    public void requestSmsCode(String strPhone, String smsCodeType) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSmsCode(strPhone, smsCodeType)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarSmsCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error shows two messages: a fixed one through the view and the
                        // generic error string resource through ToastUtil.
                        view.showToast("验证码获取失败");
                        view.hideLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarSmsCodeBean smsCodeBean) {
                        view.hideLoading();
                        if ("ok".equals(smsCodeBean.getCode())) {
                            view.onSmsCodeSent(smsCodeBean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), smsCodeBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * 验证码验证
     */
    public void verifySmsCode(String mobile, String verifyCode, String smsType) {
        // On "ok" this toasts a fixed confirmation and calls onBaseSuccess. Otherwise it clears
        // the code input, runs handleFailure and toasts the server's message.
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().verifySmsCode(mobile, verifyCode, smsType)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        PermissionUtils.handleFailure(view);
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.hideLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            ToastUtil.showShort(view.getApplicationContext(), "验证码匹配成功");
                            view.onBaseSuccess(baseRentCarBean);
                        } else {
                            view.clearCode();
                            PermissionUtils.handleFailure(view);
                            ToastUtil.showShort(view.getApplicationContext(), baseRentCarBean.getMessage());
                        }
                    }
                }));
    }
}
