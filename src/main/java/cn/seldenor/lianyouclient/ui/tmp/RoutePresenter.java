/*
 * Runs an AMap driving-route search as an RxJava Observable and hands its outcome to the view.
 * requestRoute subscribes on the shared schedulers, sends a result to showRoute and an error
 * message to showToast, and keeps the subscription in the inherited subscriptions.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import rx.Observable;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class RoutePresenter extends BasePresenter<Temp03> {
    public void requestRoute(LatLonPoint start, LatLonPoint end) {
        subscriptions.add(
                searchRoute(start, end)
                        .compose(SchedulerTransformers.getTransformer())
                        .subscribe(result -> {
                            view.showRoute(result);
                        }, e -> {
                            view.showToast(e.getMessage());
                        })
        );
    }

    public Observable<DriveRouteResult> searchRoute(LatLonPoint start, LatLonPoint end) {
        // Each subscription builds its own RouteSearch from the view's context.
        // RouteSearchCallback receives this emitter to push the search outcome downstream.
        return Observable.create((Observable.OnSubscribe<DriveRouteResult>) emitter -> {
            RouteSearch routeSearchCity = new RouteSearch(view.context);
            RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(start, end);

            RouteSearch.DriveRouteQuery s = new RouteSearch.DriveRouteQuery(ft, 0, null,
                    null, "");
            routeSearchCity.calculateDriveRouteAsyn(s);

            routeSearchCity.setRouteSearchListener(new RouteSearchCallback(this, emitter));
        });
    }

}
