/*
 * Asks the server for destinations around a coordinate in a city and hands them to
 * SelectAddressActivity, or shows the server's message when the reply is not usable.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.SelectAddressActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the online-car destination search: the destinations the server recommends around
 * a point of a city.
 */
public class OnlineCarSelectAddressPresenter extends BasePresenter<SelectAddressActivity> {

    public void loadNearbyDestinations(String lat, String lng, String adcode) {
        subscriptions.add(OnlineCarApi.getInstance().getDestAddress(lat, lng, adcode)
                .compose(new DefaultTransformer<OlcDestAddressBean>())
                .subscribe(new ResponseSubscriber<OlcDestAddressBean>() {
                    @Override
                    public void onNext(OlcDestAddressBean bean) {
                        // Putting "ok" first means a null code fails the test instead of throwing.
                        // An "ok" reply with null data also ends in the toast branch.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showNearbyResults(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
