/*
 * Adapts the map SDK's route-search listener to an RxJava Subscriber. Only drive results are
 * handled: each search ends in either one onNext carrying a result with at least one path, or one
 * onError whose message describes the result code. The bus, walk and ride callbacks do nothing.
 */
package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.util.Log;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import rx.Subscriber;

class DriveRouteCallback implements RouteSearch.OnRouteSearchListener {

    /**
     * Subscriber created by Observable.create in InviteDriverPresenter.buildDriveRouteObservable;
     * the search outcome is pushed straight into it.
     */
    final Subscriber emitter;

    DriveRouteCallback(InviteDriverPresenter presenter, Subscriber emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        Log.i("OrderDoingActivity", "OrderDoingActivity::::onDriveRouteSearched::::rCode::" + i);
        // 1000: 成功；27: 网络异常；32: Key 无效
        if (i == 1000) {
            // A success code alone is not enough: a null result, a null path list or zero paths
            // are all reported as errors, so subscribers only receive results that contain a path.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                    && driveRouteResult.getPaths().size() > 0) {
                emitter.onNext(driveRouteResult);
            } else {
                emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
            }
        } else if (i == 27) {
            emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
        } else if (i == 32) {
            emitter.onError(new Throwable("Key 验证无效！"));
        } else {
            emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + i));
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
