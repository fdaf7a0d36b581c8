package com.umeng.pro;

import android.text.TextUtils;

import cn.seldenor.lianyouclient.ui.activity.login.PwdLoginActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.Validator;

/**
 * Presenter of the password login screen: the login itself, then the user info that completes
 * it. A refused login shows the server's message.
 */
public class PwdLoginPresenter extends BasePresenter<PwdLoginActivity> {

    /**
     * 密码登录. An "ok" answer goes to saveLoginToken, which stores the token and loads the user
     * info through loadUserInfo(RentCarLoginBean).
     *
     * @param pushId the push registration id
     */
    public void login(String phone, String pwd, String pushId) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(view.getApplicationContext(), "请输入密码");
            return;
        }
        subscriptions.add(LoginRequest.send(view, RentCarApiClient.getInstance().login(phone, pwd, "2", pushId),
                "login", null, view::saveLoginToken));
    }

    /**
     * 获取用户信息 for this login. The user is stored in App and announced with
     * "REFRESH_USER_INFIO" before onLoginSuccess stores the session.
     */
    public void loadUserInfo(final RentCarLoginBean loginBean) {
        subscriptions.add(LoginUserInfo.load(view, userInfo -> view.onLoginSuccess(userInfo, loginBean)));
    }

    /**
     * 手机号校验 before switching to code login: false, with a toast, for a number shorter than
     * 11 characters or one the Validator refuses.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.showShort(view.getApplicationContext(), "请输入完整手机号");
            return false;
        }
        if (!Validator.isValidPhone(phone)) {
            ToastUtil.showShort(view.getApplicationContext(), "请输入正确的手机号");
            return false;
        }
        return true;
    }
}
