/*
 * Loads the signed-in user's trip list and passes it to OutOrderActivity together with the tab
 * index that asked for it. A loading indicator and error state are managed around the request.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.activity.OutOrderActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of OutOrderActivity: loads the signed-in user's business-trip orders and hands them to
 * the tab at the given index (0 all, 1 pending, 2 expired).
 */
public class OutOrderPresenter extends BasePresenter<OutOrderActivity> {

    public void loadTravelList(final int tabIndex) {
        view.showDefaultLoading();
        // The user id is read from App on every call and sent as a string. tabIndex is final so
        // the anonymous subscriber below can hand it back unchanged with the data.
        subscriptions.add(OnlineCarApi.getInstance().getTravelList(String.valueOf(App.getUserCdzInfo().getId()))
                .compose(new DefaultTransformer<TravelListBean>())
                .subscribe(new ResponseSubscriber<TravelListBean>() {
                    // onCompleted and onError both dismiss the loading indicator, and under the Rx
                    // contract only one of them runs for a request, so it is removed once.
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(TravelListBean travelListBean) {
                        if ("ok".equals(travelListBean.getCode()) && travelListBean.getData() != null) {
                            view.setOrders(travelListBean.getData(), tabIndex);
                        } else {
                            view.showToast(travelListBean.getMessage());
                        }
                    }
                }));
    }
}
