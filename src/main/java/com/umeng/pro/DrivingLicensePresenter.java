/*
 * Uploads a rental driver's license details and images, then refreshes the stored customer info;
 * it also loads driver details for RentCarDrivingLicenseCarActivity. Each flow shows the loading
 * UI once at its start and dismisses it in every branch that ends it. Results and server messages
 * reach the activity as toasts, a broadcast or a finish.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDrivingLicenseCarActivity;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDriverInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 汽车租赁司机驾驶证操作相关
 * (上传驾驶证信息、刷新司机详情)
 */
public class DrivingLicensePresenter extends BasePresenter<RentCarDrivingLicenseCarActivity> {

    /**
     * 上传驾驶证信息，成功后刷新用户信息
     */
    public void submitLicense(final String realName, final String idCard, final String driverCardCode, final String getCarYear, final String validDate, final String driverType, final File fileFront, final File fileVerso) {
        view.showDefaultLoading();
        // Both image files go in one upload with the form fields; the nested customer-info request
        // runs only after an "ok" code.
        RentCarApiClient.getInstance().uploadDriverLicensePic(realName, idCard, driverCardCode, getCarYear, validDate, driverType, fileFront, fileVerso)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        String code = bean.getCode();
                        if ("ok".equals(code)) {
                            // The loading UI stays up through this second request until its own
                            // callbacks dismiss it.
                            RentCarApiClient.getInstance().getCustomerInfo()
                                    .compose(new ErrorTransformer(view))
                                    .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                                        @Override
                                        public void onNext(RentCarUserInfo bean) {
                                            // Dismissed before the code is checked, so every info
                                            // response closes the loading UI.
                                            view.dismissLoading();
                                            String code = bean.getCode();
                                            if ("ok".equals(code)) {
                                                RentCarUserInfo.DataBean data = bean.getData();
                                                if (data != null) {
                                                    RentCarUserInfo.DataBean.UserInfoBean userInfoBean = data.getUserInfo();
                                                    // The stored user info is replaced only when it
                                                    // carries an id; the REFRESH_USER_INFIO broadcast
                                                    // then announces the change.
                                                    if (userInfoBean != null && userInfoBean.getId() != null) {
                                                        App.setUserCdzInfo(userInfoBean);
                                                        //发送广播
                                                        view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                                                    } else {
                                                        ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                                    }
                                                } else {
                                                    ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                                }
                                                // The activity closes on any "ok" info response,
                                                // even when user data was absent and a failure toast
                                                // was shown.
                                                view.finish();
                                            } else {
                                                // An info code other than "ok" shows the server
                                                // message and keeps the screen open, though the
                                                // license upload already returned "ok".
                                                view.showToast(bean.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.dismissLoading();
                                            // Only the refresh failed here; the upload itself had
                                            // returned "ok".
                                            view.showToast("网络错误，请重试");
                                        }
                                    });
                        } else {
                            // The server rejected the upload, so its message is shown and no info
                            // refresh is attempted.
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // A failed upload shows a generic error string resource.
                        view.showToastRes(R.string.text_title_error);
                    }
                });
    }

    /**
     * 加载司机详情
     */
    public void loadDriverInfo(final int side) {
        // side is not sent to the server; it is handed back unchanged to fillDriverInfo along with
        // the response.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getDriverInfo()
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarDriverInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted only signals the end; the loading UI is dismissed in onNext
                        // or onError.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RentCarDriverInfoBean rentCarDriverInfoBean) {
                        view.dismissLoading();
                        String code = rentCarDriverInfoBean.getCode();
                        if ("ok".equals(code)) {
                            view.fillDriverInfo(rentCarDriverInfoBean, side);

                        } else {
                            // A code other than "ok" shows the server message and fills nothing.
                            view.showToast(rentCarDriverInfoBean.getMessage());
                        }
                    }
                }));
    }
}
