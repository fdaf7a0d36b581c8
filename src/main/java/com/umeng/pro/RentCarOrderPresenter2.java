/*
 * Sends the rental order screen's fee and booking requests and routes each reply back to
 * RentCarOrderActivity. calcEstimatedFee and calcBasicFee call different fee endpoints but deliver
 * their results through the same bindFeeCalc, together with the caller's data int; submitOrder
 * books the car. Each method shows the default loading view first and dismisses it in onNext or
 * onError, leaving onCompleted empty. A request succeeds when its code equals "ok"; otherwise the
 * server message appears as a toast. A transport failure shows the generic error string resource.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

public class RentCarOrderPresenter2 extends BasePresenter<RentCarOrderActivity> {
    private final String tag = "RentCarOrderPresenter";

    /**
     * 计算预估价格
     */
    public void calcEstimatedFee(final int data, String lat, String lng, String ins_type, String start_time, String start_odometer, String car_id, String coupon, String rent_time, String location) {
        // data is never sent to the server; it is only handed back unchanged to bindFeeCalc along
        // with the fee data. The fourth request argument is the fixed string "1" rather than a
        // parameter.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().rentalFeeCalcByCoupon(lat, lng, ins_type
                , "1", start_time, start_odometer, car_id, coupon, rent_time, location)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {
                    @Override
                    public void onNext(RentCarAlFeeCalc rentCarAlFeeCalc) {
                        view.dismissLoading();
                        // Writing "ok".equals with the literal first means a null code falls to
                        // the toast branch instead of throwing.
                        if ("ok".equals(rentCarAlFeeCalc.getCode())) {
                            view.bindFeeCalc(data, rentCarAlFeeCalc.getData());
                        } else {
                            view.showToast(rentCarAlFeeCalc.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text is logged through L at info level before the generic
                        // error is shown.
                        L.i("Throwable:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * 计算预估价格
     */
    public void calcBasicFee(final int data, String lat, String lng, String ins_type, String car_id) {
        // Uses the same bindFeeCalc path as calcEstimatedFee, so the view handles a basic and
        // an estimated fee the same way.
        view.showDefaultLoading();
        // Only lat, lng, ins_type and car_id are sent. None of the coupon, time or odometer values
        // that calcEstimatedFee uses reach this endpoint.
        subscriptions.add(RentCarApiClient.getInstance().reletFeeCalcByCoupon(lat, lng, ins_type, car_id)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {
                    @Override
                    public void onNext(RentCarAlFeeCalc rentCarAlFeeCalc) {
                        view.dismissLoading();
                        if ("ok".equals(rentCarAlFeeCalc.getCode())) {
                            view.bindFeeCalc(data, rentCarAlFeeCalc.getData());
                        } else {
                            view.showToast(rentCarAlFeeCalc.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("Throwable:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * 预约用车
     */
    public void submitOrder(String ins_type, String cost_par_id, String car_id, String coupon, String lat, String lng, String time, String address, String source, String rent_time) {
        view.showDefaultLoading();
        // The ten arguments go through in the order the method received them.
        subscriptions.add(RentCarApiClient.getInstance().confirmOrder(
                ins_type, cost_par_id, car_id, coupon, lat, lng, time, address, source, rent_time)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean bean) {
                        view.dismissLoading();
                        // Besides "ok", exactly one outcome is recognised: a message equal to the
                        // fixed server text opens the unmatched-maintenance dialog. That check is
                        // an exact character match, including the full-width exclamation mark, so
                        // any other wording falls through to a plain toast.
                        if ("ok".equals(bean.getCode())) {
                            view.onOrderSubmitted(bean);
                        } else if ("找不到对应的工单信息！".equals(bean.getMessage())) {
                            view.showUnmatchedMaintenanceDialog();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the two fee methods, this error path logs nothing.
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }
}
