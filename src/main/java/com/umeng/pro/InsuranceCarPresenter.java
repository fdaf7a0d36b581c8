/*
 * Loads the insurance-car screen's data as a chain of network calls and pushes each result to the
 * fragment. loadBanner leads into loadCarDetail, which then either loads nearby points or asks the
 * view to request pack cars. loadPackCars and calculateFee run on their own when the view calls
 * them. Every request is routed through ErrorTransformer and added to subscriptions. A response
 * counts as a success only when its code is "ok"; any other code shows the server message or an
 * empty state.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.fragment.InsuranceCarFragment;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMsgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class InsuranceCarPresenter extends BasePresenter<InsuranceCarFragment> {

    /**
     * Starts the chain: on an "ok" response and on a network error alike it goes on to
     * loadCarDetail. A non-"ok" code only shows a toast, so the chain stops there.
     */
    public void loadBanner(String uid, String accessToken, String cityCode, final String lat, final String lng, final boolean showNearCars, final String orderId) {
        subscriptions.add(RentCarApiClient.getInstance().getCouponList(uid, accessToken, cityCode)
                .compose(new ErrorTransformer(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarLunBoImgBean>() {
                    @Override
                    public void onNext(RentCarLunBoImgBean bannerList) {
                        if (bannerList.getCode().equals("ok")) {
                            view.showAdverts(bannerList.data.picList, true);
                            //车辆详情还没请求
                            loadCarDetail(showNearCars, lat, lng, orderId);
                        } else {
                            ToastUtil.showShort(view.getContext(), bannerList.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        view.stopRefreshing();
                        // A banner failure must not block the rest of the screen, so the chain
                        // carries on after the refresh indicator is stopped.
                        loadCarDetail(showNearCars, lat, lng, orderId);
                    }
                }));
    }

    /**
     * Fetches order details for orderId, then branches on showNearCars. True loads points within
     * radius "100" around lat/lng; false hands control back to the view through requestPackCars.
     */
    public void loadCarDetail(final boolean showNearCars, final String lat, final String lng, String orderId) {
        subscriptions.add(RentCarApiClient.getInstance().getSoonOverdueCoupon(orderId)
                .compose(new ErrorTransformer(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarMsgBean>() {
                    @Override
                    public void onNext(RentCarMsgBean msgBean) {
                        if (msgBean.getCode().equals("ok")) {
                            //车辆详情
                            view.showOrderMsg(msgBean.data);
                            //网点
                            if (showNearCars) {
                                loadNearCars(lat, lng, "100");
                            } else {
                                view.requestPackCars();
                            }
                        } else {
                            ToastUtil.showShort(view.getContext(), msgBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        view.stopRefreshing();
                        // The same branch runs on error, so the points or the car list still load
                        // when the detail request fails.
                        if (showNearCars) {
                            loadNearCars(lat, lng, "100");
                        } else {
                            view.requestPackCars();
                        }
                    }
                }));
    }

    /**
     * 加载周边网点
     */
    public void loadNearCars(String lat, String lng, String radius) {
        // Without both coordinates no request is made and the view receives nothing.
        if (CommonUtils.isBlank(lat) || CommonUtils.isBlank(lng)) {
            return;
        }
        subscriptions.add(RentCarApiClient.getInstance().getNearCarPoints(lat, lng, radius)
                .compose(new ErrorTransformer(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarNearCarPointBean>() {
                    @Override
                    public void onNext(RentCarNearCarPointBean pointBean) {
                        if (pointBean.getCode().equals("ok")) {
                            // The whole response object is handed over, not just its data.
                            view.showNearPoint(pointBean);
                        } else {
                            ToastUtil.showShort(view.getContext(), pointBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and no refresh state is touched here.
                        LogHelper.log(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * 加载车辆列表
     */
    public void loadPackCars(String citycode, String startTime, String endTime, String lat, String lng) {
        // On success the refresh indicator and the loading view are cleared before the result is
        // checked. A non-"ok" code shows the empty-car state and not a toast.
        subscriptions.add(RentCarApiClient.getInstance().chooseVehicleByBranch(citycode, "20", "1", startTime, endTime, lat, lng)
                .compose(new ErrorTransformer(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarPackCar>() {
                    @Override
                    public void onNext(RentCarPackCar packCar) {
                        view.stopRefreshing();
                        view.hideLoading();
                        if ("ok".equals(packCar.getCode())) {
                            view.showPackCar(packCar);
                        } else {
                            view.showNoCar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only refreshing stops, so a loading view shown by the caller
                        // stays visible.
                        view.stopRefreshing();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Computes the rental fee for the chosen car and point, and opens the order page with the fee,
     * the car item and the point data. The view's activity must be a MainActivity, because the
     * cast throws otherwise. The loading dialog shown here is dismissed in both onNext and
     * onError.
     */
    public void calculateFee(String polNum, final RentCarPackCar.DataBean.RecordsBean item,
                             final RentCarNearCarPointBean.DataBean pointData, String beginZoneTime, String finishZoneTime,
                             String longitude, String latitude) {
        final MainActivity activity= (MainActivity) view.getActivity();
        activity.showDefaultLoading();
        L.i("SchedulerRentCarTransformer", "Throwable:::" + "开始计算金额");
        // The last two arguments are passed as empty strings.
        subscriptions.add(RentCarApiClient.getInstance().rentalFeeCalc(polNum, beginZoneTime, finishZoneTime,
                longitude, latitude, "", "")
                .compose(new ErrorTransformer(activity)).subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {
                    @Override
                    public void onNext(RentCarAlFeeCalc rentCarAlFeeCalc) {
                        activity.dismissLoading();
                        if ("ok".equals(rentCarAlFeeCalc.getCode())) {
                            view.openOrderPage(rentCarAlFeeCalc.getData(), item, pointData);
                        } else {
                            activity.showToast(rentCarAlFeeCalc.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("Throwable:::" + e.toString());
                        activity.dismissLoading();
                        // Network failures show a generic error string resource, not the exception
                        // text.
                        activity.showToastRes(R.string.text_title_error);
                    }
                }));
    }

}
