package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.login.NewCodeLoginActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarJudgeCustomerBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the phone + SMS-code login screen: sends the code, judges the customer when the
 * code is complete, logs in with the code and loads the user info.
 */
public class NewCodeLoginPresenter extends BasePresenter<NewCodeLoginActivity> {

    /**
     * 判断用户是否存在. The answer goes to onJudgeCustomer, which then logs in with the code.
     */
    public void judgeCustomer(final String phone) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().judgeCustomer(phone)
                .compose(new LoadingSubscriber<RentCarJudgeCustomerBean>(view))
                .subscribe(new ResponseSubscriber<RentCarJudgeCustomerBean>() {
                    @Override
                    public void onNext(RentCarJudgeCustomerBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onJudgeCustomer(bean, phone);
                        } else {
                            view.clearCode();
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("NewCodeLoginActivity", "judgeCustomer: " + e.getMessage());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * 获取短信验证码. An "ok" answer starts the countdown through onSmsCodeSent.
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
                            view.onSmsCodeSent(bean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("NewCodeLoginActivity", "getSmsCode: " + e.getMessage());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * 验证码登录. An "ok" answer goes to handleLoginBean; a refused code clears the boxes and
     * shows the server's message.
     *
     * @param pushId the push registration id
     */
    public void loginBySmsCode(String phone, String smsCode, String pushId) {
        subscriptions.add(LoginRequest.send(view, RentCarApiClient.getInstance().loginBySmsCode(phone, smsCode, pushId),
                "loginBySmsCode", view::clearCode, view::handleLoginBean));
    }

    /**
     * 获取用户信息 for this login. The user is stored in App and announced with
     * "REFRESH_USER_INFIO" before onLoginSuccess stores the session.
     */
    public void loadUserInfo(final RentCarLoginBean loginBean) {
        subscriptions.add(LoginUserInfo.load(view, userInfo -> view.onLoginSuccess(userInfo, loginBean)));
    }
}
