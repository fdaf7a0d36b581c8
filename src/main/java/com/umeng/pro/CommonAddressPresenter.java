/*
 * Requests the signed-in user's saved addresses by user id and passes the data to the view on an
 * "ok" code. Any other code, or a failed request, shows the message in a short toast instead. The
 * call is added to the presenter's subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.CommonAddressActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of CommonAddressActivity: loads the signed-in user's home and company addresses.
 */
public class CommonAddressPresenter extends BasePresenter<CommonAddressActivity> {

    public void loadCommonAddress() {
        // A signed-in user is required, because getUserCdzInfo() is dereferenced before the
        // request is built.
        subscriptions.add(RentCarApiClient.getInstance().getCommonAddress(String.valueOf(App.getUserCdzInfo().getId()))
                .compose(new DefaultTransformer<CommonHomeCompanyAddressBean>())
                .subscribe(new ResponseSubscriber<CommonHomeCompanyAddressBean>() {
                    // Nothing to do on completion, since the result arrives in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(view, e.getMessage());
                    }

                    @Override
                    public void onNext(CommonHomeCompanyAddressBean bean) {
                        // On a code other than "ok" the view is not updated, so the addresses it
                        // already shows stay on screen.
                        if ("ok".equals(bean.getCode())) {
                            view.updateAddresses(bean.getData());
                        } else {
                            ToastUtil.showShort(view, bean.getMessage());
                        }
                    }
                }));
    }
}
