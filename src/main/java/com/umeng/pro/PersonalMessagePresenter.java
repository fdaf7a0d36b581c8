/*
 * Backs the personal-info screen: it loads the customer profile, saves edited fields and uploads a
 * new avatar through the rent-car API. Each request is composed with a LoadingSubscriber bound to
 * the view and subscribed with a ResponseSubscriber kept in subscriptions. A reply succeeds only
 * when its code is "ok", and then the view gets the profile; otherwise the server message is
 * toasted. A successful avatar upload chains into loadUserInfo, so the screen shows what the
 * server stored.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.PersonnalMessageAty;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.InputValidator;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class PersonalMessagePresenter extends BasePresenter<PersonnalMessageAty> {
    /**
     * Only customerImage is checked before sending; if InputValidator rejects it, the loading just
     * shown is dismissed and no request is made.
     */
    public void updateUserInfo(String customerImage, String mobile, String
            rentCarNumber, String
                                       username, String email, String
                                idCard, String sex) {
        view.showDefaultLoading();
        //验证
        if (!InputValidator.check(view).isValid(customerImage)) {
            view.dismissLoading();
            return;
        }

        subscriptions.add(
                RentCarApiClient.getInstance()
                        .updateUserInfo(customerImage, mobile, rentCarNumber,
                                username, email, idCard, sex)
                        .compose(new LoadingSubscriber<RentCarUserInfo>(view))
                        .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                            @Override
                            public void onNext(RentCarUserInfo baseRentCarBean) {
                                // dismissLoading runs here and again from onCompleted or onError,
                                // so the indicator is cleared on every outcome.
                                view.dismissLoading();
                                if (baseRentCarBean.getCode()
                                        .equals("ok")) {
                                    // On success the returned RentCarUserInfo is applied to the
                                    // view, so the screen shows the server's saved values.
                                    view.showToast("修改成功");
                                    view.applyUserInfo(baseRentCarBean);
                                } else {
                                    view.showToast(baseRentCarBean.getMessage());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoading();
                                // Errors are only logged, so the user sees no message, unlike
                                // loadUserInfo, which toasts a generic error.
                                LogHelper.error(e.getMessage());
                            }
                        }));
    }

    /**
     * 查询个人信息
     */
    public void loadUserInfo() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .getCustomerInfo()
                .compose(new LoadingSubscriber<RentCarUserInfo>(view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo rentCarUserInfo) {
                        view.dismissLoading();
                        // Comparing from the literal means a null code does not throw; it takes
                        // the else branch and toasts the message.
                        if ("ok".equals(rentCarUserInfo.getCode())) {
                            view.applyUserInfo(rentCarUserInfo);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(),
                                    rentCarUserInfo.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(),
                                R.string.text_title_error);
                    }
                }));
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(File file) {
        // No showDefaultLoading call comes before this request; the LoadingSubscriber and the
        // dismissLoading calls are its only loading handling.
        subscriptions.add(RentCarApiClient.getInstance()
                .uploadImage(file)
                .compose(new LoadingSubscriber<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if (baseRentCarBean.getCode()
                                .equals("ok")) {
                            view.showToast("头像修改成功");
                            // Fetches the profile again so the updated data comes from the server;
                            // that call shows its own loading.
                            loadUserInfo();
                        } else {
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        LogHelper.error(e.getMessage());
                    }
                }));
    }
}
