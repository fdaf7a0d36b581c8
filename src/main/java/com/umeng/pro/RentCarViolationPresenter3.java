/*
 * Loads one violation's details, the violation list and an order's details and hands each to the
 * violation list screen. Each method shows loading, wraps its request in a LoadingSubscriber bound
 * to the view, and adds the subscription to the inherited subscriptions. In onNext loading is
 * dismissed and the data is passed on only for code "ok", otherwise the server message is shown as
 * a toast. onError logs the exception, dismisses loading and shows a fixed error string resource;
 * onCompleted does nothing in any of the three.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarViolationListActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;

public class RentCarViolationPresenter3 extends BasePresenter<RentCarViolationListActivity> {


    /**
     * Looks up one violation by its id (vioId). An "ok" response shows the data, any other code shows
     * the server message, and an error shows a generic error string.
     */
    public void loadViolationInfo(String vioId) {
        view.showDefaultLoading();

        subscriptions.add(RentCarApiClient.getInstance().getViolationInfo(vioId)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoBean>() {

                    @Override
                    public void onNext(RentCarViolationInfoBean rentCarViolationInfoBean) {

                        view.dismissLoading();

                        if ("ok".equals(rentCarViolationInfoBean.getCode())) {
                            view.openViolationInfo(rentCarViolationInfoBean.getData());
                        } else {
                            view.showToast(rentCarViolationInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Logs under the RentCarSelectCarPresenter tag, the same tag the other two
                        // methods here use, so log searches must use that tag rather than this
                        // class name.
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);

                    }
                }));
    }

    public void loadViolationList() {
        view.showDefaultLoading();

        subscriptions.add(RentCarApiClient.getInstance().getViolationList()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarViolationListBean>() {

                    @Override
                    public void onNext(RentCarViolationListBean rentCarViolationInfoBean) {

                        view.dismissLoading();
                        // finishRefresh runs in both onNext and onError, so the view's refresh
                        // state ends whether the request succeeds, returns a non-"ok" code or
                        // fails.
                        view.finishRefresh();


                        if ("ok".equals(rentCarViolationInfoBean.getCode())) {
                            // Only the data part of the list response is passed to the view.
                            view.updateViolationList(rentCarViolationInfoBean.getData());
                        } else {
                            view.showToast(rentCarViolationInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                        view.finishRefresh();
                    }
                }));
    }

    /**
     * Like loadViolationList, this calls finishRefresh in both onNext and onError;
     * loadViolationInfo does not call it at all.
     */
    public void loadOrderInfo(String orderId) {
        view.showDefaultLoading();

        subscriptions.add(RentCarApiClient.getInstance().getOrderInfo(orderId)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean rentCarOderInfoBean) {

                        view.dismissLoading();
                        view.finishRefresh();

                        if ("ok".equals(rentCarOderInfoBean.getCode())) {
                            // On "ok" the view moves to the order details with the response data.
                            view.jumpToOrderInfo(rentCarOderInfoBean.getData());
                        } else {
                            view.showToast(rentCarOderInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                        view.finishRefresh();
                    }
                }));
    }
}
