/*
 * Loads a customer's rental-car violation history in pages, a single violation, or an order. It
 * shows the result through the host activity. Each call shows a loading indicator and adds its
 * request to the shared subscriptions. Any outcome, an "ok" result, a server message or a failure,
 * clears the loading indicator. The two list-facing calls also end any pull-to-refresh.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarViolationListHostActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoHostBean;

public class RentCarViolationPresenter extends BasePresenter<RentCarViolationListHostActivity> {

    /**
     * current and pageSize are passed to the API unchanged as strings.
     */
    public void loadHostViolations(String current, String pageSize) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getViolationHistoryByCustomerId(current, pageSize)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoHostBean>() {
                    @Override
                    public void onNext(RentCarViolationInfoHostBean versionBean) {
                        // Loading and refresh are cleared before the code check, so both outcomes
                        // reset them.
                        view.hideLoading();
                        view.finishRefresh();
                        if ("ok".equals(versionBean.getCode())) {
                            // Only an "ok" response updates the list; any other code toasts the
                            // server message.
                            view.updateRecords(versionBean.getData());
                        } else {
                            view.showToast(versionBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                        view.finishRefresh();
                    }
                }));
    }

    /**
     * Unlike the list call this does not end a refresh; an "ok" result opens the violation
     * details.
     */
    public void loadViolations(String vioId) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getViolationByVoiceId(vioId)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoBean>() {
                    @Override
                    public void onNext(RentCarViolationInfoBean versionBean) {
                        view.hideLoading();
                        if ("ok".equals(versionBean.getCode())) {
                            view.openViolationInfo(versionBean.getData());
                        } else {
                            view.showToast(versionBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * Also ends the refresh; an "ok" result opens the order details.
     */
    public void loadOrderInfo(String order_id) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getOrderInfo(order_id)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean versionBean) {
                        view.hideLoading();
                        view.finishRefresh();
                        if ("ok".equals(versionBean.getCode())) {
                            view.openOrderInfo(versionBean.getData());
                        } else {
                            view.showToast(versionBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                        view.finishRefresh();
                    }
                }));
    }
}
