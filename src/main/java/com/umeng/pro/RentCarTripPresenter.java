/*
 * Requests one page of the user's vehicle orders through getMineVehicleOrderPage and gives an "ok"
 * result to RentCarTripActivity. The view's refresh state is ended on both the error path and the
 * response path.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarTripActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOrderListBean;

public class RentCarTripPresenter extends BasePresenter<RentCarTripActivity> {

    /**
     * Loads one page of orders: page number, page size, order status and order type, as
     * getMineVehicleOrderPage takes them.
     */
    public void loadOrderList(String userId, String carId,String page, String limit) {
        // The four strings are forwarded unchecked, in this order. The loading indicator is shown
        // before the request starts.
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getMineVehicleOrderPage(userId, carId, page, limit)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarOrderListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                        // finishRefresh runs on both the error path and the response path, so the
                        // refresh indicator stops either way.
                        view.finishRefresh();
                    }

                    @Override
                    public void onNext(RentCarOrderListBean rentCarOrderListBean) {
                        view.hideLoading();
                        view.finishRefresh();
                        // Only an "ok" code delivers the list. Otherwise the server's message is
                        // toasted and onOrderListLoaded is not called.
                        if ("ok".equals(rentCarOrderListBean.getCode())) {
                            view.onOrderListLoaded(rentCarOrderListBean);
                        } else {
                            view.showToast(rentCarOrderListBean.getMessage());
                        }
                    }
                })
        );
    }
}
