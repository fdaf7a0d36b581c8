/*
 * Turns AMap's callback-style route search into RxJava events for one Subscriber: a driving route
 * with at least one path goes to onNext, and every other outcome becomes onError with a
 * user-facing message. The bus, ride and walk callbacks do nothing. onCompleted is never called,
 * so a stream built on this listener ends only by error or unsubscription.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import rx.Subscriber;

class DriveRouteSearchListener implements RouteSearch.OnRouteSearchListener {
    final Subscriber subscriber;

    DriveRouteSearchListener(YueXingUseCarPresenter presenter, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        if (rCode == 1000) {
            // A missing or empty path list is reported as an error, so onNext receivers can read
            // getPaths().get(0).
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                subscriber.onNext(driveRouteResult);
            } else {
                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
            }
        } else if (rCode == 27) {
            subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
        } else if (rCode == 32) {
            subscriber.onError(new Throwable("Key 验证无效！"));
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
