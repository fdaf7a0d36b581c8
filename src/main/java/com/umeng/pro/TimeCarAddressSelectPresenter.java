/*
 * Shows the loading indicator, asks the rent-car API for pickup and return points near a
 * coordinate, and hands an "ok" answer to the screen or toasts the server's message.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarAdreessSelectAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * 取还车地址选择页：按坐标搜索附近网点。
 */
public class TimeCarAddressSelectPresenter extends BasePresenter<TimeCarAdreessSelectAty> {

    /**
     * 搜索 (lon, lat) 附近 radius 公里内的网点，结果交给 onNearCarsLoaded。
     */
    public void searchNearCarPoints(String lon, String lat, String radius) {
        // The indicator is shown before the request so it covers the whole call; onCompleted and
        // onError both dismiss it, since the stream ends with one or the other.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getNearCarPoints(lat, lon, radius)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarNearCarPointBean>() {
                    @Override
                    public void onNext(RentCarNearCarPointBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.onNearCarsLoaded(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged, so the user sees no message, only the
                        // indicator closing.
                        LogHelper.log(e.getMessage());
                        view.dismissLoading();
                    }
                }));
    }
}
