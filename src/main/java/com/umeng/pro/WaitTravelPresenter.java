/*
 * Loads the current user's pending travel list for WaitTravelFragment and hands it to the view.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;
import cn.seldenor.lianyouclient.ui.fragment.WaitTravelFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class WaitTravelPresenter extends BasePresenter<WaitTravelFragment> {

    public void loadTravelList() {

        // The user id comes from App.getUserCdzInfo(), so user info must be set before this call.
        // Responses pass through DefaultTransformer here rather than ErrorTransformer.
        subscriptions.add(OnlineCarApi.getInstance().getTravelList(App.getUserCdzInfo().getId())
                .compose(new DefaultTransformer())
                .subscribe(new ResponseSubscriber<TravelListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the fragment keeps whatever it already showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TravelListBean travelListBean) {
                        String code = travelListBean.getCode();
                        if ("ok".equals(code)) {
                            view.showTravelList(travelListBean.getData());
                        } else {
                            // A code other than "ok" passes null, so showTravelList must treat
                            // null as no data.
                            view.showTravelList(null);
                        }
                    }
                }));
    }
}
