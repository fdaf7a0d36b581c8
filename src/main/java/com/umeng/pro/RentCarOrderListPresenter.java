/*
 * Loads one page of the signed-in user's orders from one of two servers, chosen by order type.
 * Type "8" goes to the online-car API with the user's id, page and status, and its reply is shown
 * as cancel-order data. Any other type goes to the rental API with page, status and type. Both
 * paths dismiss loading and end the refresh on success or failure, and both treat only an "ok"
 * code with non-null data as success.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderListBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderListActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOrderListBean;

/**
 * Presenter of RentCarOrderListActivity: pages the signed-in user's orders. Order type "8" (online
 * car) asks the online-car server for the passenger's orders; every other type (99 = all) asks the
 * rental server.
 */
public class RentCarOrderListPresenter extends BasePresenter<RentCarOrderListActivity> {

    public void loadOrders(String pageNo, String pageSize, String orderType, String orderStatus) {
        if ("8".equals(orderType)) {
            // App.getUserCdzInfo() must be set before this runs, since its id is read directly and
            // sent as text. orderType itself is not sent on this path.
            subscriptions.add(OnlineCarApi.getInstance().getCancelOrderList(String.valueOf(App.getUserCdzInfo().getId()), pageNo, pageSize, orderStatus)
                    .compose(new ErrorTransformer<CancleOrderListBean>(view))
                    .subscribe(new ResponseSubscriber<CancleOrderListBean>() {
                        @Override
                        public void onError(Throwable e) {
                            view.dismissLoading();
                            // Refresh is ended on every outcome so the list does not stay in its
                            // refreshing state after an error.
                            view.finishRefresh();
                            view.showToastRes(R.string.text_title_error);
                        }

                        @Override
                        public void onNext(CancleOrderListBean bean) {
                            view.dismissLoading();
                            view.finishRefresh();
                            if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                                view.showCancelOrders(bean);
                            } else {
                                view.showToast(bean.getMessage());
                            }
                        }
                    }));
            // Returning here keeps the rental request from also being sent for type 8.
            return;
        }
        // Here status comes before type, the reverse of this method's own parameter order; 99
        // passes through like any other type.
        subscriptions.add(RentCarApiClient.getInstance().getMineVehicleOrderPage(pageNo, pageSize, orderStatus, orderType)
                .compose(new ErrorTransformer<RentCarOrderListBean>(view))
                .subscribe(new ResponseSubscriber<RentCarOrderListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.finishRefresh();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarOrderListBean bean) {
                        view.dismissLoading();
                        view.finishRefresh();
                        // An "ok" reply with null data counts as a refusal and shows its message.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showRentCarOrders(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
