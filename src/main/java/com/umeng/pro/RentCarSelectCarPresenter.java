/*
 * Drives the rental car-selection screen: each public method shows the view's loading indicator,
 * calls one RentCarApiClient endpoint, routes the stream through ErrorTransformer and keeps the
 * subscription in the subscriptions collection inherited from BasePresenter. Responses whose code
 * is "ok" go to a view callback (openOrder, onNearPointLoaded, onCarsLoaded), and any other code
 * shows the server's message. Stream errors hide the loading indicator and, for the fee and
 * package calls, show a generic error string. The inherited view field is used without null
 * checks, so calls assume a view is attached.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectCarActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarSelectCarPresenter extends BasePresenter<RentCarSelectCarActivity> {

    /**
     * 1. 计算金额
     */
    public void calcAlFee(String fromPoint, String cityId, final RentCarPackCar.DataBean.RecordsBean record, String carId,
                                   String recoveryPointId, String useDuration, String orderType,
                                   String packageId, String isOvertime) {
        view.showDefaultLoading();
        // The record argument is not sent to the server; it is captured, hence final, and handed
        // back to openOrder alongside the computed fee data.
        subscriptions.add(RentCarApiClient.getInstance()
                .rentalFeeCalc(cityId, carId, recoveryPointId, useDuration, orderType, packageId, isOvertime)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {
                    @Override
                    public void onNext(RentCarAlFeeCalc mRentCarAlFeeCalc) {
                        // Loading is hidden here and in onError, so onCompleted has nothing left
                        // to do.
                        view.dismissLoading();
                        // "ok".equals tolerates a null code, which falls through to the message
                        // toast.
                        if ("ok".equals(mRentCarAlFeeCalc.getCode())) {
                            view.openOrder(mRentCarAlFeeCalc.getData(),record);
                        } else {
                            view.showToast(mRentCarAlFeeCalc.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("Throwable:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    /**
     * 加载附近的取车点
     */
    public void loadNearCars(String longitude, String latitude, String type) {
        view.showDefaultLoading();
        // Latitude is passed before longitude here, the reverse of this method's parameter order.
        subscriptions.add(RentCarApiClient.getInstance()
                .getNearCarPoints(latitude, longitude, type)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarNearCarPointBean>() {
                    @Override
                    public void onCompleted() {
                        // Unlike the other two calls, loading is hidden on completion rather than
                        // in onNext, so it stays visible until the stream ends.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // Errors are only logged; no toast is shown for this request.
                        LogHelper.error(e.getMessage());
                    }

                    @Override
                    public void onNext(RentCarNearCarPointBean bean) {
                        if (bean.getCode().equals("ok")) {
                            view.onNearPointLoaded(bean);
                        } else {
                            // Failures show through ToastUtil with the view as context rather than
                            // through the view's own showToast.
                            ToastUtil.showShort(view, bean.getMessage());
                        }
                    }
                }));

    }

    /**
     * 2. 加载套餐车辆
     */

    public void loadPackCars(String mPage, String mCityCode, String pickupPoint, String Stock, String useDuration, String orderType) {
        view.showDefaultLoading();
        // The first argument is the fixed string "5"; the page number and filters come from the
        // caller unchanged.
        subscriptions.add(RentCarApiClient.getInstance()
                .chooseVehicleByBranch("5", mPage, mCityCode, pickupPoint, Stock, useDuration, orderType)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarPackCar>() {
                    @Override
                    public void onNext(RentCarPackCar mRentCarPackCar) {
                        // The refresh indicator is stopped in onNext and onError alike, so a
                        // pull-to-refresh ends on a reply or on an error.
                        view.finishRefresh();
                        view.dismissLoading();
                        if ("ok".equals(mRentCarPackCar.getCode())) {
                            view.onCarsLoaded(mRentCarPackCar);
                        } else {
                            view.showToast(mRentCarPackCar.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.finishRefresh();
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

}
