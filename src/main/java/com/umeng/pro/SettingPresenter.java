/*
 * Handles logging out and checking for an app update from the settings screen. Logout always
 * clears the local session once the server answers, whatever code it returns. The update check
 * passes the given code to the API. It then either opens an update dialog or toasts the server
 * message, and reports completion or failure back to the activity.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.SettingAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * ClassName SettingPresenter
 */

public class SettingPresenter extends BasePresenter<SettingAty> {

    public void logout() {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().logout()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean versionBean) {
                        // The local logout runs for both outcomes; a non-"ok" code also shows the
                        // server message first.
                        if (versionBean.getCode().equals("ok")) {
                            SettingAty.logout(view);
                        } else {
                            view.showToast(versionBean.getMessage());
                            SettingAty.logout(view);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * code is sent as the third argument after the fixed values 1 and 0.
     */
    public void checkUpdate(int code) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().checkUpdate(1, 0, code)
                .compose(new LoadingSubscriber(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        // An "ok" response hands its data to the update dialog; any other code
                        // toasts the server message.
                        if ("ok".equals(updateBean.getCode())) {
                            view.showUpdateDialog(updateBean.getData());
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), updateBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onUpdateCheckFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUpdateCheckFailed();
                        e.printStackTrace();
                    }
                }));
    }
}
