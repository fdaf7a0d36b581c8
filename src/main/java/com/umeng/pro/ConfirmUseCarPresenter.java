/*
 * Fetches what the confirm-use-car screen needs and places the order. Both route searches share
 * one private helper, and its forPrice flag chooses the output. On a price search, the first
 * driving path's distance and duration go to onPriceCalculated; on a map search, the whole result
 * goes to onRouteSearched. Car types, message tags and the order are OnlineCarApi requests run
 * through DefaultTransformer, so their callbacks reach the view on the main thread. Each request
 * counts a response as good only when its code is "ok" and its data is non-null, and otherwise
 * toasts the server's message. Their subscriptions are added to the presenter's subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.GenerateOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LeaveMsgBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of ConfirmUseCarActivity: the trip's driving distance and time, the route shown on
 * the map, the car levels open for the trip with their fares, the message tags and the order.
 */
public class ConfirmUseCarPresenter extends BasePresenter<ConfirmUseCarActivity> {

    /** Driving distance (m) and time (s) of the first route found, for the fare estimate. */
    public void searchRouteForPrice(double startLat, double startLng, double endLat, double endLng) {
        // Raw coordinates are wrapped latitude first, which is what LatLonPoint expects.
        searchRoute(new LatLonPoint(startLat, startLng), new LatLonPoint(endLat, endLng), true);
    }

    /** The route between the two markers, once the map has loaded. */
    public void searchRouteForMap(LatLonPoint from, LatLonPoint to) {
        // Passes the points unchanged; only the flag differs from the price search.
        searchRoute(from, to, false);
    }

    /**
     * Each call makes its own RouteSearch and listener. A price search and a map search can then
     * be in flight together, and each result reaches its own branch.
     */
    private void searchRoute(LatLonPoint from, LatLonPoint to, final boolean forPrice) {
        RouteSearch routeSearch = new RouteSearch(view.getApplicationContext());
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                // A result that arrives after the view is gone is dropped.
                if (view == null) {
                    return;
                }
                // A failure code, a null result and an empty path list all lead to the same toast
                // and nothing else. The screen then gets neither a price nor a route.
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null
                        || result.getPaths().isEmpty()) {
                    view.showToast("路线规划失败");
                    return;
                }
                if (forPrice) {
                    // Only the first path counts. For example, paths of 12000 m/1500 s and 13000
                    // m/1400 s report 12000 and 1500.
                    DrivePath path = result.getPaths().get(0);
                    view.onPriceCalculated(path.getDistance(), path.getDuration());
                } else {
                    view.onRouteSearched(result);
                }
            }

            // Only driving routes are requested, so the other callbacks have nothing to handle.
            @Override
            public void onBusRouteSearched(BusRouteResult result, int code) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int code) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {
            }
        });
        // Uses the default driving strategy, with no waypoints (null), no avoid areas (null) and
        // no avoided road ("").
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(
                new RouteSearch.FromAndTo(from, to), RouteSearch.DrivingDefault, null, null, ""));
    }

    /** The car levels and businesses open for the trip, with their estimated fares. */
    public void loadCarTypes(String appid, String operateAreaId, String planTrip, String planTime, String originCity,
                  String destCity, String pattern, String departTime, String originLng, String originLat,
                  String adcode, String originAdcode, String destLng, String destLat, String destAdcode,
                  String appVersion, String typeTime) {
        // The seventeen arguments are passed through in the same order they arrive.
        subscriptions.add(OnlineCarApi.getInstance().getOpenAreaBusiness(appid, operateAreaId, planTrip, planTime, originCity, destCity, pattern, departTime,
                originLng, originLat, adcode, originAdcode, destLng, destLat, destAdcode, appVersion, typeTime)
                .compose(new DefaultTransformer<OpenAreaBusinessBean>())
                .subscribe(new ResponseSubscriber<OpenAreaBusinessBean>() {
                    @Override
                    public void onNext(OpenAreaBusinessBean bean) {
                        // Writing "ok".equals(...) means a null code counts as a failure instead
                        // of throwing.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.refreshCarTypes(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** The message tags a rider can leave for the driver. */
    public void loadLeaveMsgTags() {
        subscriptions.add(OnlineCarApi.getInstance().getLeaveMsg()
                .compose(new DefaultTransformer<LeaveMsgBean>())
                .subscribe(new ResponseSubscriber<LeaveMsgBean>() {
                    @Override
                    public void onNext(LeaveMsgBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            // The whole bean is handed on, not only its data.
                            view.onLeaveMsgLoaded(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** Places the order; the arguments are OnlineCarApi.generateOrder's, in its order. */
    public void createOrder(String actualMobile, String actualName, String appVersion, String busiUuid, String content,
                  String dest, String destAdcode, String destCity, String destLat, String destLng, String destPoi,
                  String destTitle, String lat, String lng, String origin, String originAdcode, String originCity,
                  String originLat, String originLng, String originPoi, String originTitle, String passUuid,
                  String planFare, String planTime, String planTrip, String vehLvUuid, String actType, String adcode,
                  String appid, String channelNo, String channel, String isValuation, String source, String tip,
                  String travelUuid, String tripUuid, String departTime, String operateAreaId, String flightId,
                  String departureTime, String landingTime) {
        // The loading indicator is dismissed in both onNext and onError, so it never outlives the
        // request.
        view.showLoading();
        subscriptions.add(OnlineCarApi.getInstance().generateOrder(actualMobile, actualName, appVersion, busiUuid, content, dest, destAdcode, destCity,
                destLat, destLng, destPoi, destTitle, lat, lng, origin, originAdcode, originCity, originLat, originLng,
                originPoi, originTitle, passUuid, planFare, planTime, planTrip, vehLvUuid, actType, adcode, appid,
                channelNo, channel, isValuation, source, tip, travelUuid, tripUuid, departTime, operateAreaId, flightId,
                departureTime, landingTime)
                .compose(new DefaultTransformer<GenerateOrderBean>())
                .subscribe(new ResponseSubscriber<GenerateOrderBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // ResponseSubscriber's own error handling runs first, then the loading is
                        // cleared and a network error is shown.
                        super.onError(e);
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(GenerateOrderBean bean) {
                        // Dismissed before the code is checked, so it also goes away when the
                        // order is rejected.
                        view.dismissLoading();
                        // Only a response with code "ok" and non-null data counts as a placed
                        // order; its data goes to onOrderCreated.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onOrderCreated(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
