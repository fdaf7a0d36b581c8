package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;
import cn.seldenor.lianyouclient.ui.fragment.AllBusinessTripFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of AllBusinessTripFragment: loads the signed-in user's business-trip orders.
 */
public class AllBusinessTripPresenter extends BasePresenter<AllBusinessTripFragment> {

    public void bindView(AllBusinessTripFragment view) {
        attachView(view);
    }

    /**
     * Loads the trips. A reply other than "ok", or a failed request, hands the view null, which
     * it shows as "数据获取失败".
     */
    public void loadTrips() {
        subscriptions.add(OnlineCarApi.getInstance().getTravelList(String.valueOf(App.getUserCdzInfo().getId()))
                .compose(new DefaultTransformer<TravelListBean>())
                .subscribe(new ResponseSubscriber<TravelListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showTrips(null);
                    }

                    @Override
                    public void onNext(TravelListBean travelListBean) {
                        view.showTrips("ok".equals(travelListBean.getCode()) ? travelListBean.getData() : null);
                    }
                }));
    }
}
