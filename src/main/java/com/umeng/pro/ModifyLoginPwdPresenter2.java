/*
 * Checks a new login password locally and, if it passes, sends a reset request with the phone, SMS
 * code, SMS type and unique ID. ModifyLoginPwdTwoFragment is told only about success; a non-"ok"
 * code shows the server's message instead. The host's loading indicator is shown before the
 * request and dismissed when the stream ends.
 */
package com.umeng.pro;

import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.fragment.ModifyLoginPwdTwoFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.StringValidator;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ModifyLoginPwdPresenter2 extends BasePresenter<ModifyLoginPwdTwoFragment> {

    /**
     * 设置登录密码
     *
     * @param phone     手机号
     * @param phoneCode 验证码
     * @param password  密码
     */
    public void resetLoginPassword(String phone, String phoneCode, String password, String smsType, String uniqueID) {
        // Length must be 8 to 16 inclusive. A 7-character or a 17-character password stops here
        // with a toast and no request is sent. A null password throws here.
        if (password.length() < 8 || password.length() > 16) {
            ToastUtil.showShort(view.getContext(), view.getContext().getString(R.string.pwdlengtherror));
            return;
        }

        // A false result from StringValidator.containsAnyPattern toasts the rule message and
        // returns before any loading indicator is shown.
        if (!StringValidator.containsAnyPattern(password)){
            ToastUtil.showShort(view.getContext(), view.getContext().getString(R.string.checkpwdregular));
            return;
        }
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance().resetPassword(phone, phoneCode, password, smsType, uniqueID)
                .compose(new LoadingSubscriber(view.getActivity()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                        // Loading is dismissed in onCompleted and in onError, not in onNext, so it
                        // closes whichever way the stream ends.
                        view.dismissHostLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        view.dismissHostLoading();
                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        // A non-"ok" code shows the server's message as a long Toast on the host
                        // activity, and the fragment is not notified.
                        if (baseRentCarBean.getCode().equals("ok")) {
                            view.onModifySuccess();
                        } else {
                            Toast.makeText(view.getActivity(), baseRentCarBean.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    }
                })
        );
    }

}
