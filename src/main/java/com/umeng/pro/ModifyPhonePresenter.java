/*
 * Sends a request through the API client's logout call while a loading indicator is shown. On an
 * "ok" code it moves the activity on to settings. On any other code it shows the server's message
 * in a long toast.
 */
package com.umeng.pro;

import android.widget.Toast;

import cn.seldenor.lianyouclient.ui.activity.ModifyPhoneActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * ClassName ModifyPhonePresenter
 * Description 修改绑定的手机号
 */

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneActivity> {

    public void submitChange() {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().logout()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean versionBean) {
                        // Only the exact code "ok" counts as success.
                        if (versionBean.getCode().equals("ok")) {
                            view.goToSettings();
                        } else {
                            Toast.makeText(view, versionBean.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The loading indicator is hidden when the stream completes or fails, not
                        // in onNext.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));
    }

}
