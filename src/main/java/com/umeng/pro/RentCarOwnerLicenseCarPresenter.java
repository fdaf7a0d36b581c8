package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOwnerLicenseCarActivity;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOwnerInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;

/**
 * Presenter of RentCarOwnerLicenseCarActivity (car-owner / vehicle licence authentication).
 * <ul>
 * <li>loadVehicleInfo(type): the vehicle details on file, handed to the screen with type
 * unchanged;</li>
 * <li>submitOwnerLicense(...): uploads the form and both licence photos. On "ok" the signed-in
 * user is reloaded (its vehicle audit status changed), the "REFRESH_USER_INFIO" broadcast is
 * sent, and the screen is told.</li>
 * </ul>
 * Every request shows the loading indicator and dismisses it in onNext or onError; any code but
 * "ok" shows the server message.
 */
public class RentCarOwnerLicenseCarPresenter extends BasePresenter<RentCarOwnerLicenseCarActivity> {

    public void loadVehicleInfo(final int type) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getCustomerVehicleInfo()
                .compose(new ErrorTransformer<RentCarOwnerInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarOwnerInfoBean>() {
                    @Override
                    public void onNext(RentCarOwnerInfoBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.bindOwnerInfo(bean.getData(), type);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    public void submitOwnerLicense(String realName, String drivingLicenseNumber, String licencePlate, String vehicleIdentificationNumber,
                  String engineNumber, String useType, String vehicleRegistrationDate, File frontImage, File backImage) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .uploadVehicleOwnerPic(realName, drivingLicenseNumber, licencePlate, vehicleIdentificationNumber,
                        engineNumber, useType, vehicleRegistrationDate, frontImage, backImage)
                .compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            reloadUser(bean);
                        } else {
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /** The screen hears of the submit once the user is reloaded, whether or not that worked. */
    private void reloadUser(final BaseRentCarBean submitResult) {
        subscriptions.add(RentCarApiClient.getInstance().getCustomerInfo()
                .compose(new ErrorTransformer<RentCarUserInfo>(view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode()) && bean.getData() != null
                                && bean.getData().getUserInfo() != null && bean.getData().getUserInfo().getId() != null) {
                            App.setUserCdzInfo(bean.getData().getUserInfo());
                            view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                        }
                        view.handleSubmitResult(submitResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.handleSubmitResult(submitResult);
                    }
                }));
    }
}
