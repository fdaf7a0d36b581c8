/*
 * The five loaders share one pattern: show the loading indicator, send one RentCarApiClient
 * request through an ErrorTransformer bound to the view, then in a ResponseSubscriber hand an "ok"
 * reply to one view method and show the server message for any other reply. A failed request
 * always ends in the generic R.string.text_title_error toast. Only the two page loads touch the
 * refresh indicator, and only they refuse a null data payload.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarViolationRepairListActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarVehicleRepairListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoHostBean;

/**
 * The violations-and-repairs screen: pages of the user's violation records and repair orders, and
 * the detail (violation, repair or order) behind a tapped row. Each load shows the loading
 * indicator and hides it in onNext or onError; the page loads also end the refresh indicators.
 */
public class RentCarViolationRepairPresenter extends BasePresenter<RentCarViolationRepairListActivity> {

    /**
     * Requests one page of the user's violation records; current and pageSize go to the server
     * unchanged, as strings.
     */
    public void loadViolations(String current, String pageSize) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getViolationHistoryByCustomerId(current, pageSize)
                .compose(new ErrorTransformer<RentCarViolationInfoHostBean>(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoHostBean>() {
                    @Override
                    public void onNext(RentCarViolationInfoHostBean bean) {
                        view.hideLoading();
                        // The refresh is finished before the code is checked, so it ends for good
                        // and bad replies alike.
                        view.finishRefresh();
                        // An "ok" reply with null data takes the toast branch, so
                        // updateViolationList is never given null.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.updateViolationList(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The error path also finishes the refresh, so the indicator stops on
                        // every outcome of the request.
                        view.finishRefresh();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * Same flow as loadViolations, for one page of repair orders.
     */
    public void loadRepairs(String current, String pageSize) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getVehicleRepairsByCustomerId(current, pageSize)
                .compose(new ErrorTransformer<RentCarVehicleRepairListBean>(view))
                .subscribe(new ResponseSubscriber<RentCarVehicleRepairListBean>() {
                    @Override
                    public void onNext(RentCarVehicleRepairListBean bean) {
                        view.hideLoading();
                        view.finishRefresh();
                        // As with violations, null data is treated like a failed reply and its
                        // message is shown.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.updateRepairList(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.finishRefresh();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * Detail load for a tapped violation row; it has no refresh indicator, so only the loading
     * indicator is hidden.
     */
    public void loadViolationInfo(String vioId) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getViolationByVoiceId(vioId)
                .compose(new ErrorTransformer<RentCarViolationInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoBean>() {
                    @Override
                    public void onNext(RentCarViolationInfoBean bean) {
                        view.hideLoading();
                        // Only the code is checked here, so an "ok" reply with null data is passed
                        // to openViolationInfo as it is.
                        if ("ok".equals(bean.getCode())) {
                            view.openViolationInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * Detail load for a tapped repair row, by the repair id.
     */
    public void loadRepairInfo(String id) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getVehicleRepairById(id)
                .compose(new ErrorTransformer<RentCarRepairInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarRepairInfoBean>() {
                    @Override
                    public void onNext(RentCarRepairInfoBean bean) {
                        view.hideLoading();
                        // As in loadViolationInfo, the data is not null-checked before
                        // openRepairInfo.
                        if ("ok".equals(bean.getCode())) {
                            view.openRepairInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * Loads the full order behind a row so the view can open its detail.
     */
    public void loadOrderInfo(String orderId) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().getOrderInfo(orderId)
                .compose(new ErrorTransformer<RentCarOderInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean bean) {
                        view.hideLoading();
                        // The order data goes to openOrderInfo without a null check, as in the
                        // other detail loads.
                        if ("ok".equals(bean.getCode())) {
                            view.openOrderInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }
}
