package com.umeng.pro;

import android.text.TextUtils;
import android.util.Log;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.login.LoginActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarJudgeCustomerBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.Validator;

/**
 * Presenter of the phone-entry login screen: checks the typed number and asks the server whether
 * the customer is new and has a password, which decides the next screen.
 */
public class LoginPresenter extends BasePresenter<LoginActivity> {

    /**
     * 判断用户是否存在. A valid number is judged and the answer goes to onJudgeCustomer; a
     * "fail" answer shows the server's message.
     */
    public void judgeCustomer(final String phone) {
        if (!validatePhone(phone)) {
            return;
        }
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
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("LoginActivity", "judgeCustomer: " + e.getMessage());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

    /**
     * 手机号校验: false, with a toast, for a number shorter than 11 characters or one the
     * Validator refuses.
     */
    public boolean validatePhone(String phone) {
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
