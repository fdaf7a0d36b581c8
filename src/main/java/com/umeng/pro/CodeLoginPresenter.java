package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.login.CodeLoginActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the SMS-code screen: sends the code, then either logs in with it (code login) or
 * checks it before the set-password / reset-password screen. A refused code clears the boxes and
 * shows the server's message.
 */
public class CodeLoginPresenter extends BasePresenter<CodeLoginActivity> {

    /**
     * 获取短信验证码. An "ok" answer starts the countdown through onSmsSent.
     *
     * @param codeType 验证码类型 1-登录，2-注册，3-修改密码
     */
    public void sendSmsCode(String phone, String codeType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSmsCode(phone, codeType)
                .compose(new LoadingSubscriber<RentCarSmsCodeBean>(view))
                .subscribe(new ResponseSubscriber<RentCarSmsCodeBean>() {
                    @Override
                    public void onNext(RentCarSmsCodeBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onSmsSent(bean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CodeLoginActivity", "getSmsCode: " + e.getMessage());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * 验证码登录. An "ok" answer goes to onLoginBean, which stores the token and loads the user
     * info through loadUserInfo(RentCarLoginBean).
     *
     * @param pushId the push registration id
     */
    public void loginBySmsCode(String phone, String smsCode, String pushId) {
        subscriptions.add(LoginRequest.send(view, RentCarApiClient.getInstance().loginBySmsCode(phone, smsCode, pushId),
                "loginBySmsCode", view::clearCode, view::onLoginBean));
    }

    /**
     * 短信验证码验证. A matching code goes on to the next step with onVerifyPassed.
     *
     * @param type 短信验证码类型(1登录，2注册，3修改密码， 0默认)
     */
    public void checkSmsCode(String phone, final String smsCode, String type) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().checkSmsCode(phone, smsCode, type)
                .compose(new LoadingSubscriber<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onVerifyPassed(bean, smsCode);
                        } else {
                            view.clearCode();
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CodeLoginActivity", "checkSmsCode: " + e.getMessage());
                        view.dismissLoading();
                        view.clearCode();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * 获取用户信息 for this login. The user is stored in App and announced with
     * "REFRESH_USER_INFIO" before onLoginSuccess stores the session.
     */
    public void loadUserInfo(final RentCarLoginBean loginBean) {
        subscriptions.add(LoginUserInfo.load(view, userInfo -> view.onLoginSuccess(userInfo, loginBean)));
    }
}
