/*
 * Presenter for the car rental photo screen. Each of the four requests follows one pattern: show
 * loading, call RentCarApiClient, pass the result through ErrorTransformer, and add the
 * subscription to the shared subscriptions. In onNext the loading is dismissed; a code of "ok"
 * passes the bean to a view callback, and any other code toasts the server message. onError toasts
 * a generic error string and dismisses the loading.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarPhotoGetCarActivity;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPhotoCarBean;

public class RentCarPhotoPresenter extends BasePresenter<RentCarPhotoGetCarActivity> {

    /**
     * Fetches the vehicle photos for an order and passes them to onPhotoCarLoaded.
     */
    public void fetchGetCarPhoto(String orderId, String uid, String token) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getVehiclePic(orderId, uid, token)
                .compose(new ErrorTransformer<>(view))
                .subscribe(new ResponseSubscriber<RentCarPhotoCarBean>() {
                    @Override
                    public void onNext(RentCarPhotoCarBean rentCarPhotoCarBean) {
                        view.dismissLoading();
                        // Calling equals on the literal handles a null code, which falls through
                        // to the toast branch.
                        if ("ok".equals(rentCarPhotoCarBean.getCode())) {
                            view.onPhotoCarLoaded(rentCarPhotoCarBean);
                        } else {
                            view.showToast(rentCarPhotoCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    // Left empty because onNext and onError already dismiss the loading indicator.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    /**
     * Sends the return details to the returnVehicle endpoint in the order the parameters are
     * declared; success goes to onOrderSubmitted.
     */
    public void submitRentCarInfo(String orderId, String uid, String token, String carId,
                                  String start_time, String end_time,
                                  String distribution_location, String remarks) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().returnVehicle(orderId, uid, token, carId, start_time, end_time, distribution_location, remarks)
                .compose(new ErrorTransformer<>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            view.onOrderSubmitted(baseRentCarBean);
                        } else {
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }


    /**
     * Uploads one image file tagged with the order id only; no uid or token is sent with it.
     */
    public void uploadCarImage(String orderId, File map) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().uploadVehiclePic(orderId, map)
                .compose(new ErrorTransformer<>(view))
                .subscribe(new ResponseSubscriber<RentCarImgBean>() {
                    @Override
                    public void onNext(RentCarImgBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onImageUploaded(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    /**
     * Sends the eight values to getOrderVehicle in declaration order.
     */
    public void fetchOrderInfo(String order_id, String uid, String token,
                               String remarks, String pay_account,
                               String pay_back_url, String return_back_url, String use_credit_amount) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getOrderVehicle(order_id,
                uid,
                token,
                remarks,
                pay_account,
                pay_back_url,
                return_back_url,
                use_credit_amount)
                .compose(new ErrorTransformer<>(view))
                .subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean rentCarOderInfoBean) {
                        view.dismissLoading();
                        if ("ok".equals(rentCarOderInfoBean.getCode())) {
                            // An "ok" response is delivered to the view through onOrderError.
                            view.onOrderError(rentCarOderInfoBean);
                        } else {
                            view.showToast(rentCarOderInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }


                }));
    }
}
