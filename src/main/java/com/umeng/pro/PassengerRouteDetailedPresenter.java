package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.InviteBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for PassengerRouteDetailedAty (a driver looks at a passenger's trip): inviting the
 * passenger onto one of the driver's trips (inviteByStroke) or common routes (inviteByRoute), and
 * the seat choices (getSeatOptions).
 */
public class PassengerRouteDetailedPresenter extends BasePresenter<PassengerRouteDetailedAty> {

    /** Most seats a driver can offer. */
    private static final int MAX_SEATS = 4;

    /** Invites the passenger's stroke onto the driver's published stroke. */
    public void inviteByStroke(int passengerStrokeId, int driverStrokeId, int seatNum) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .inviteByStroke(uid(), token(), passengerStrokeId, driverStrokeId, seatNum)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(inviteSubscriber()));
    }

    /** Invites the passenger's stroke onto one of the driver's common routes. */
    public void inviteByRoute(int routeId, int passengerStrokeId, int seatNum) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .inviteByRoute(uid(), token(), routeId, passengerStrokeId, seatNum)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(inviteSubscriber()));
    }

    /** The seat choices, "1个" to "4个"; option i stands for i + 1 seats. */
    public ArrayList<String> getSeatOptions() {
        ArrayList<String> seats = new ArrayList<>();
        for (int i = 0; i < MAX_SEATS; i++) {
            seats.add(String.format("%1$s个", i + 1));
        }
        return seats;
    }

    private ResponseSubscriber<InviteBean> inviteSubscriber() {
        return new ResponseSubscriber<InviteBean>() {
            @Override
            public void onNext(InviteBean bean) {
                if (bean.getStatus() == 200) {
                    view.navigateToDriverRoute(bean);
                } else {
                    ToastUtil.showShort(view, bean.getError_desc());
                }
            }

            @Override
            public void onCompleted() {
                view.onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError();
                e.printStackTrace();
            }
        };
    }

    private String uid() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
