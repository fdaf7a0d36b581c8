package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.ConfigParamsBean;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.AliSignBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the launch screen: the version check, the sign-in through the carrier (authtype
 * "0"), WeChat ("1") or Alipay ("2"), the Alipay sign, the user info that completes a login, and
 * the online-car settings that OnLineCarFragment reads.
 */
public class LianyouSplashPresenter extends BasePresenter<SplashActivity> {

    /**
     * 检查更新: a newer version shows the update dialog; no newer version, or no answer, goes on
     * to the next screen.
     */
    public void checkUpdate(int versionCode) {
        subscriptions.add(RentCarApiClient.getInstance().checkUpdate(1, 0, versionCode)
                .compose(new LoadingSubscriber(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        if ("ok".equals(updateBean.getCode()) && updateBean.getData() != null) {
                            view.showUpdateDialog(updateBean.getData());
                        } else {
                            view.redirectTo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SplashActivity", "checkUpdate: " + e.getMessage());
                        view.redirectTo();
                    }
                }));
    }

    /**
     * 网约车配置: kept as JSON under "config_params", where OnLineCarFragment reads whether rides
     * now are offered (isEnableReal).
     */
    public void loadConfigParams() {
        subscriptions.add(OnlineCarApi.getInstance().getConfigParams()
                .compose(new ErrorTransformer<ConfigParamsBean>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<ConfigParamsBean>() {
                    @Override
                    public void onNext(ConfigParamsBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            PreferenceUtil.putObject(view.getApplicationContext(), "config_params", JsonUtil.toJson(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SplashActivity", "getConfigParams: " + e.getMessage());
                    }
                }));
    }

    /**
     * 一键登录 / 第三方登录. An account that is not yet tied to a phone goes to the bind-phone
     * screen.
     *
     * @param authtype 0-极光一键登录 1-微信登录 2-支付宝登录
     * @param code     the carrier token or the WeChat / Alipay authorisation code
     * @param pushId   the push registration id
     */
    public void oneClickLogin(final String authtype, final String code, String account, String mobile, String smsCode, String pushId) {
        subscriptions.add(RentCarApiClient.getInstance().oneClickLogin(authtype, code, account, mobile, smsCode, pushId)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarLoginBean>() {
                    @Override
                    public void onNext(RentCarLoginBean rentCarLoginBean) {
                        if ("ok".equals(rentCarLoginBean.getCode())) {
                            view.handleRentCarLogin(rentCarLoginBean);
                        } else if ("请绑定手机号".equals(rentCarLoginBean.getMessage())) {
                            view.toBindPhone(authtype, code);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), rentCarLoginBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SplashActivity", "oneClickLogin: " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取支付宝授权签名, then starts the Alipay authorisation with it.
     */
    public void loadAliSign() {
        subscriptions.add(RentCarApiClient.getInstance().getAliSign()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<AliSignBean>() {
                    @Override
                    public void onNext(AliSignBean aliSignBean) {
                        if ("ok".equals(aliSignBean.getCode())) {
                            view.startAlipayAuth(aliSignBean.getData());
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), aliSignBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SplashActivity", "getAliSign: " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取用户信息 after a login, then the screen stores the session.
     */
    public void loadUserInfo(final RentCarLoginBean rentCarLoginBean) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo rentCarUserInfo) {
                        view.dismissLoading();
                        if ("ok".equals(rentCarUserInfo.getCode()) && rentCarUserInfo.getData() != null
                                && rentCarUserInfo.getData().getUserInfo() != null) {
                            view.saveUserInfo(rentCarUserInfo, rentCarLoginBean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), rentCarUserInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }
}
