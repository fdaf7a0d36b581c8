package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.login.ForgetPwdActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;

/**
 * Presenter of the reset-password screen: sets the new password with the SMS code
 * (type "3"), which also logs in, then loads the user info.
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdActivity> {

    /**
     * 设置密码并登录 with the SMS code checked on the code screen. An "ok" answer goes to
     * handleLoginBean; a refusal shows the server's message.
     *
     * @param type   2-设置密码（注册） 3-忘记密码
     * @param pushId the push registration id
     */
    public void resetPasswordAndLogin(String phone, String newPassword, String smsCode, String type, String pushId) {
        subscriptions.add(LoginRequest.send(view, RentCarApiClient.getInstance().resetPasswordLogin(phone, newPassword, smsCode, type, pushId),
                "setPwd", null, view::handleLoginBean));
    }

    /**
     * 获取用户信息 for this login. The user is stored in App and announced with
     * "REFRESH_USER_INFIO" before onLoginSuccess stores the session.
     */
    public void loadUserInfo(final RentCarLoginBean loginBean) {
        subscriptions.add(LoginUserInfo.load(view, userInfo -> view.onLoginSuccess(userInfo, loginBean)));
    }
}
