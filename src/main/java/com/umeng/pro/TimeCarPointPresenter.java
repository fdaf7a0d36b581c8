/*
 * Loads car points near a given latitude and longitude within a city and hands them to the
 * point-selection screen. The request goes through RentCarApiClient and ErrorTransformer, and its
 * subscription is kept in the inherited subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class TimeCarPointPresenter extends BasePresenter<TimeCarPointSelectActivity> {

    public void loadNearCarPoints(String latNow, String lonNow, String cityCode) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getNearCarPoints(latNow, lonNow, cityCode)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarNearCarPointBean>() {
                    @Override
                    public void onNext(RentCarNearCarPointBean rentCarNearCarPointBean) {
                        // Only an "ok" code delivers the points; any other code shows the server
                        // message instead. The loading indicator stays up here and is dismissed in
                        // onCompleted.
                        if (rentCarNearCarPointBean.getCode().equals("ok")) {
                            view.onNearCarsLoaded(rentCarNearCarPointBean);
                        } else {
                            view.showToast(rentCarNearCarPointBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        view.dismissLoading();
                        // On failure the list is hidden as well as the loading indicator, so a
                        // failed load leaves the list invisible.
                        view.setListVisible(false);
                    }
                }));
    }

}
