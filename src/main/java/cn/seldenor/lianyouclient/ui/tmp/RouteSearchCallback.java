/*
 * Bridges the route-search listener to an RxJava 1 Subscriber. Only the drive callback produces
 * events; the bus, ride and walk methods are empty, so a search of those kinds never reaches the
 * subscriber.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import rx.Subscriber;

/**
 * Turns the drive-route callback of RoutePresenter's search into one onNext (code 1000 with at
 * least one path) or onError on the subscriber. Bus, ride and walk results are ignored.
 */
class RouteSearchCallback implements RouteSearch.OnRouteSearchListener {
    private final Subscriber<? super DriveRouteResult> subscriber;

    RouteSearchCallback(RoutePresenter presenter, Subscriber<? super DriveRouteResult> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Only code 1000 goes on to check the paths; any other code becomes onError with the code
        // appended to the message, so an rCode of 1802 gives a message ending in 1802.
        if (rCode == 1000) {
            // A null result, a null path list or an empty one all count as no data, so a 1000
            // reply with zero paths still ends in onError.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                subscriber.onNext(driveRouteResult);
                // Completes right after the single onNext, so a chain waiting for one value ends.
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
            }
        } else {
            subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }
}
