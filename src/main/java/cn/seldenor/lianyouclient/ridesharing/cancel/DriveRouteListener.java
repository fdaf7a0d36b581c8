/*
 * Bridges the map SDK's route-search callbacks to an RxJava subscriber: of the four callbacks only
 * the driving one acts, passing a usable result on through onNext and turning every other outcome
 * into onError with a readable message.
 */
package cn.seldenor.lianyouclient.ridesharing.cancel;

import android.util.Log;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import rx.Subscriber;

class DriveRouteListener implements RouteSearch.OnRouteSearchListener {

    /**
     * The subscriber of the searchDriveRoute call that created this listener; each subscription
     * gets its own listener.
     */
    final Subscriber emitter;

    DriveRouteListener(CancelPresenter presenter, Subscriber emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        Log.i("OrderDoingActivity", "OrderDoingActivity::::onDriveRouteSearched::::rCode::" + rCode);

        // Code 1000 counts as success, yet the result is emitted only when it holds at least one
        // path; a null result or an empty path list becomes an error. Codes 27 and 32 get their
        // own messages, and any other code is reported with its number appended, e.g. code 5 ends
        // the message with "5".
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                emitter.onNext(result);
            } else {
                emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
            }
        } else if (rCode == 27) {
            emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
        } else if (rCode == 32) {
            emitter.onError(new Throwable("Key 验证无效！"));
        } else {
            emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
