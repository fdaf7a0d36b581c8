/*
 * Runs the rental order screen's fee and confirmation requests against the activity view. Each
 * method shows the default loading dialog before subscribing and dismisses it in both onNext and
 * onError, and each leaves onCompleted empty. Requests go through ErrorTransformer and are added
 * to subscriptions. A result is applied only when its code is "ok"; otherwise the server message
 * is shown as a toast.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivityNew;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

public class RentCarOrderPresenter extends BasePresenter<RentCarOrderActivityNew> {
    private final String tag;

    public RentCarOrderPresenter() {
        tag = "RentCarOrderPresenter";
    }

    /**
     * Computes a fee that takes the coupon into account for a new rental. index is not sent to the
     * server; it is handed back to bindFeeCalc so the view knows which entry the fee belongs to.
     */
    public void calculateFee(final int index, String uid, String accessToken, String carTypeId,
                             String beginZoneTime, String finishZoneTime, String pickUpPoint, String getCarPoint, String couponId,
                             String orderNote) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().rentalFeeCalcByCoupon(uid, accessToken, carTypeId, "1",
                beginZoneTime, finishZoneTime, pickUpPoint, getCarPoint, couponId, orderNote)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("Throwable:::" + e.toString());
                        view.dismissLoading();
                        // The error toast uses a fixed string resource, whatever the exception
                        // was.
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarAlFeeCalc alFeeCalc) {
                        view.dismissLoading();
                        if ("ok".equals(alFeeCalc.getCode())) {
                            view.bindFeeCalc(index, alFeeCalc.getData());
                        } else {
                            view.showToast(alFeeCalc.getMessage());
                        }
                    }
                }));
    }


    /**
     * Computes the coupon-based fee for renting again on an existing order. The result is bound to
     * the view through the same index-keyed bindFeeCalc path as calculateFee.
     */
    public void estimateFee(final int index, String uid, String accessToken, String orderId, String carTypeId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().reletFeeCalcByCoupon(uid, accessToken, orderId, carTypeId)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("Throwable:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarAlFeeCalc alFeeCalc) {
                        view.dismissLoading();
                        if ("ok".equals(alFeeCalc.getCode())) {
                            view.bindFeeCalc(index, alFeeCalc.getData());
                        } else {
                            view.showToast(alFeeCalc.getMessage());
                        }
                    }
                }));
    }


    /**
     * Submits the order confirmation and routes the reply three ways. An "ok" code opens the order
     * state. A message equal to the exact "work order not found" text opens a dedicated dialog.
     * Anything else is shown as a toast.
     */
    public void loadOrderInfo(String uid, String token, String orderId, String
            carTypeId, String beginZoneTime,
                                    String finishZoneTime,
                                    String pickUpPoint,
                                    String getCarPoint, String couponId, String orderNote) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().confirmOrder(uid, token, orderId, carTypeId,
                beginZoneTime, finishZoneTime, pickUpPoint, getCarPoint, couponId, orderNote)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RentCarOderInfoBean orderInfoBean) {
                        view.dismissLoading();
                        if ("ok".equals(orderInfoBean.getCode())) {
                            view.openOrderState(orderInfoBean);
                        } else if ("找不到对应的工单信息！".equals(orderInfoBean.getMessage())) {
                            view.showNoRepairOrderDialog();
                        } else {
                            view.showToast(orderInfoBean.getMessage());
                        }
                    }
                }));
    }




}
