/*
 * Drives the password-reset screen of ModifyLoginPwdOneFragment through RentCarApiClient.
 * sendSmsCode requests a verification code and, on "ok", starts the fragment's countdown.
 * resetPassword sends phone, code and new password to checkSmsCode and, on "ok", calls the
 * fragment's verifyCode. Each request shows the host loading indicator before subscribing, passes
 * through an ErrorTransformer built with the fragment's activity, and is held in the presenter's
 * subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.fragment.ModifyLoginPwdOneFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ModifyLoginPwdPresenter extends BasePresenter<ModifyLoginPwdOneFragment> {

    public ModifyLoginPwdPresenter() {
    }


    /**
     * dismissHostLoading is called on both completion and error, so it runs once per request
     * whatever the outcome. The countdown starts only when the code is "ok".
     */
    public void sendSmsCode(String phoneNum, String smsType) {
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSmsCode(phoneNum, smsType)
                .compose(new ErrorTransformer(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarSmsCodeBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissHostLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.dismissHostLoading();
                        // This callback shows nothing to the user; it only logs the error message.
                        LogHelper.error(error.getMessage());
                    }

                    @Override
                    public void onNext(RentCarSmsCodeBean dataBean) {
                        if (dataBean.getCode().equals("ok")) {
                            view.startCountDown();
                            // The success text comes from the verification_code_has_send string
                            // resource, while a failure shows the server's own message.
                            ToastUtil.showShort(view.getActivity().getApplicationContext(),view.getString(R.string.verification_code_has_send));
                        }else{
                            ToastUtil.showShort(view.getActivity().getApplicationContext(),dataBean.getMessage());
                        }

                    }
                })
        );

    }
    /**
     * Sends the entered code and the new password in a single checkSmsCode call, and the fragment
     * learns of success only through verifyCode(). As in sendSmsCode, the loading indicator is
     * dismissed on completion or error. Unlike sendSmsCode, a successful reply shows no toast.
     */
    public void resetPassword(String phone,String code,String newPassword) {
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance().checkSmsCode(phone, code,newPassword)
                .compose(new ErrorTransformer(view.getActivity()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissHostLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.dismissHostLoading();
                        LogHelper.error(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseRentCarBean dataBean) {
                        if (dataBean.getCode().equals("ok")) {
                            view.verifyCode();
                        }else{
                            ToastUtil.showShort(view.getActivity().getApplicationContext(),dataBean.getMessage());
                        }
                    }
                })
        );

    }

}
