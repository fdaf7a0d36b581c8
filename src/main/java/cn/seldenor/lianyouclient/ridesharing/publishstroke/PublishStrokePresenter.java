/*
 * Sends fare-estimate and trip-publish requests for the publish screen through the shared API
 * client and routes each reply back to the PublishStrokeActivity view. Each request method shows
 * the loading indicator, adds its Rx subscription to the presenter's subscriptions collection, and
 * appends the current user's id from App.getUserCdzInfo(). A reply whose code is "ok" goes to a
 * view callback (onFareEstimated or onStrokePublished). Any other code becomes a long toast with
 * the server message, and a stream error shows the network-error state. Two small helpers build
 * the seat and passenger picker labels.
 */
package cn.seldenor.lianyouclient.ridesharing.publishstroke;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.DriverStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.PayEstiMateBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class PublishStrokePresenter extends BasePresenter<PublishStrokeActivity> {


    //预估费用
    public void estimateFare(String startLongitude, String startLatitude, String destLongitude, String destLatitude,
                             String startAddress, String destAddress, String cdzType, String weight, final int type) {

        // Only estimateFare guards against a detached view; returning here means no loading
        // indicator is shown and no request is sent.
        if (view == null) {
            return;
        }
        view.showDefaultLoading();
        // The int type is sent as its decimal string, so type 2 goes out as "2".
        // ErrorTransformerAlias is composed before subscribing, so the subscriber below only sees
        // what that transformer lets through.
        subscriptions.add(RentCarApiClient.getInstance().getPaymentAmount(startLongitude, startLatitude, destLongitude, destLatitude,
                startAddress, destAddress, cdzType, App.getUserCdzInfo().getId(), weight, String.valueOf(type))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<PayEstiMateBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted does not dismiss loading itself, because onNext or onError
                        // already did; it only tells the view that the stream has ended.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On the failure path loading is dismissed first and then the
                        // network-error state is shown; the stack trace goes only to standard
                        // error.
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PayEstiMateBean bean) {
                        view.dismissLoading();
                        // The constant is on the left, so a null code takes the else branch
                        // instead of throwing. Any code other than the exact, case-sensitive "ok"
                        // shows the server message as a long toast, or a fixed fallback text when
                        // that message is empty.
                        if ("ok".equals(bean.getCode())) {
                            view.onFareEstimated(bean.getData());
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Builds six labels numbered from 1, so index i holds i + 1 with the seat suffix: "1座" through
     * "6座". A new list is built on every call.
     */
    public ArrayList<String> getSeatOptions() {
        ArrayList<String> seatOptions = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            seatOptions.add((i + 1) + "座");
        }
        return seatOptions;
    }

    /**
     * Same shape as getSeatOptions but with the person suffix: six entries "1人" to "6人", where
     * index 0 holds 1.
     */
    public ArrayList<String> getPassengerOptions() {
        ArrayList<String> passengerOptions = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            passengerOptions.add((i + 1) + "人");
        }
        return passengerOptions;
    }

    /**
     * Forwards 29 caller fields, with the user id appended last, to publishStroke in the same
     * order. There is no view null check here, so this must only be called while the view is
     * attached, or showDefaultLoading will throw.
     */
    public void publishDetailedStroke(String startCity, String endCity, int status,
                                      String startAddrName, String endAddrName,
                                      String sLon, String sLat, String dLon, String dLat,
                                      String startTime, int carpoolNum, int sumNum,
                                      int shareBaggage, int shareSmoke, long tripDirection,
                                      String initCdzIdNameNo, String carType, String carColor, String carCode,
                                      String mobile, String realName, String carCompanyName, double travelFee,
                                      String travelCost, int state, int isDesignated, long createAt, double webFee,
                                      int needLinkMan) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().publishStroke(startCity, endCity, status, startAddrName, endAddrName,
                sLon, sLat, dLon, dLat, startTime, carpoolNum, sumNum, shareBaggage, shareSmoke, tripDirection, initCdzIdNameNo,
                carType, carColor, carCode, mobile, realName, carCompanyName, travelFee, travelCost, state, isDesignated,
                createAt, webFee, needLinkMan, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<DriverStrokeBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DriverStrokeBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            // Passes the whole DriverStrokeBean rather than just its data, through
                            // the same view callback that publishStroke uses.
                            view.onStrokePublished(bean);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }
                }));

    }

    //发布行程
    public void publishStroke(String startCity, String departureLng, String departureLat,
                              String endtCity, String destinationLng, String destinationLat,
                              String destination, int seatNum, String departureDate, String departureTime,
                              String linkMan, String carModel, String carColor, String carNumber, String mobile,
                              int isDesignated, int poolingState, long tripDirection) {
        // A shorter publish path that calls publishDriverStroke with 18 caller fields plus the
        // user id. Its reply handling matches publishDetailedStroke, so onStrokePublished cannot
        // tell which of the two requests produced the bean. The view must be non-null here as
        // well.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().publishDriverStroke(startCity, departureLng, departureLat,
                endtCity, destinationLng, destinationLat, destination, seatNum, departureDate,
                departureTime, linkMan, carModel, carColor, carNumber, mobile, isDesignated,
                poolingState, tripDirection, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<DriverStrokeBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DriverStrokeBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onStrokePublished(bean);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }
                }));

    }
}
