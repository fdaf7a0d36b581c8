/*
 * Loads rental-car points near a location and city and passes them to the point selection screen,
 * or shows the server message when the code is not "ok". Loading is dismissed on completion or on
 * error, and an error also hides the list.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class TimeCarPointSelectPresenter extends BasePresenter<TimeCarPointSelectAty> {
    public void loadNearCarPoints(String longitude, String latitude, String currentLocCity) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient
                .getInstance()
                .getNearCarPoints(latitude, longitude, currentLocCity)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarNearCarPointBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.logError(e.getMessage());
                        view.dismissLoading();
                        view.setListVisible(false);
                    }

                    @Override
                    public void onNext(RentCarNearCarPointBean rentCarNearCarPointBean) {
                        if ("ok".equals(rentCarNearCarPointBean.getCode())) {
                            view.updateNearCarPoints(rentCarNearCarPointBean);
                        } else {
                            view.showToast(rentCarNearCarPointBean.getMessage());
                        }
                    }
                }));
    }
}
