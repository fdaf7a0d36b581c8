/*
 * Drives the trip-detail screen: it sends network requests through RideApi, hands the results back
 * to the StrokeDetailActivity held in view, and plans a driving route on an AMap map. Each request
 * method shows the default loading state, reads uid and token from preferences (defaulting to "0"
 * and an empty string), passes the observable through ErrorTransformer and adds the subscription
 * to subscriptions. A status of 200 leads to a view call; onCompleted ends the loading state and
 * onError shows a network error. initRouteSearch must run before planDriveRoute, because it
 * creates the RouteSearch and attaches the listener that draws the route.
 */
package com.umeng.pro;

import android.content.Intent;
import android.util.Log;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.BreachOfContractBean;
import cn.seldenor.yueyun.ridesharing.bean.PassengerOrderDetailBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokesharelinkBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.StrokeDetailActivity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.AliPayBean;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.RouteOverlay;

//行程详情数据处理
public class StrokeDetailPresenter extends BasePresenter<StrokeDetailActivity> {
    /**
     * Null until initRouteSearch runs; planDriveRoute dereferences it.
     */
    private RouteSearch routeSearch;

    //规划驾车路线
    public void planDriveRoute(LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        // FromAndTo pairs the start and end points the search connects.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // throughPointList goes in as the waypoint list; the last two arguments set no avoid areas
        // and no avoid road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, throughPointList, null, "");
        // The search is asynchronous: nothing is returned here, and the result arrives later in
        // routeSearchListener.onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Only driving results are handled; the bus, ride and walk callbacks are empty.
     */
    RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // A failed search, a null result or a null path list ends here with no message to the
            // user.
            if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path is drawn; any other paths in the result are ignored.
                    DrivePath drivePath = result.getPaths()
                            .get(0);
                    LatLonPoint startPos = result.getStartPos();
                    LatLonPoint targetPos = result.getTargetPos();
                    // The overlay draws on the map the view exposes, between the start and target
                    // positions taken from the search result.
                    RouteOverlay drivingRouteOverlay = new RouteOverlay(
                            view, view.getAMap(), drivePath, startPos, targetPos, null);
                    drivingRouteOverlay.setNodeIconVisible(false);
                    drivingRouteOverlay.setTrafficVisible(false);
                    drivingRouteOverlay.setPassIcon(R.mipmap.map_alr);
                    // The settings above are applied before addToMap, and zoomToSpan is called
                    // only after the route has been added.
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.setRouteWidth(100);
                    // Only logs the midpoint of start and target: a start longitude of 120.0 and a
                    // target of 121.0 give averageLon 120.5.
                    Log.e("StrokeDetailPresenter", "onDriveRouteSearched: averageLon" + ((targetPos.getLongitude() + startPos.getLongitude()) / 2) + " , averageLat" + ((targetPos.getLatitude() + startPos.getLatitude()) / 2));
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showShort(view.getApplicationContext(), "未查询到路线");

                }
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }
    };


    //加载订单详情
    public void loadOrderDetail(int orderId) {
        view.showDefaultLoading();
//先进行获取到 u值
        subscriptions.add(RideApi.getInstance()
                .getOrderDetail((String) PreferenceUtil.getParam(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getParam(view.getApplicationContext(), "token", ""), orderId)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PassengerOrderDetailBean>() {
                    @Override
                    public void onNext(PassengerOrderDetailBean response) {
                        // On status 200 the view gets the first entry of the order info list, so
                        // the response must carry at least one entry; other statuses show nothing,
                        // and only onCompleted ends their loading state.
                        if (response.getStatus() == 200) {
                            view.onRequestFinished();
                            view.updateStroke(response.getData().getOrderInfo().get(0));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext on normal completion, so on status 200
                        // onRequestFinished is called twice.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Observable contract onCompleted does not follow onError, so on
                        // failure this is the only callback that runs.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    //加载分享行程数据：

    public void loadStrokeShareLink(int id) {
        view.showDefaultLoading();
//先进行获取到 u值
        subscriptions.add(RideApi.getInstance()
                .getStrokeShareLink((String) PreferenceUtil.getParam(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getParam(view.getApplicationContext(), "token", ""), id)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<StrokesharelinkBean>() {
                    @Override
                    public void onNext(StrokesharelinkBean baseBean) {
                        // Status 200 hands the share URL to view.shareTrip. Statuses 1, 10, 11, 20
                        // and 24 each show a fixed toast, 16 broadcasts the FORCE_OFFLINE action
                        // instead, and any other status shows nothing.
                        if (baseBean.getStatus() == 200) {
                            view.shareTrip(baseBean.getData().getUrl());
                        } else if (baseBean.getStatus() == 1) {
                            ToastUtil.showShort(view, "该订单不存在");
                        } else if (baseBean.getStatus() == 10) {
                            ToastUtil.showShort(view, "没有权限");
                        } else if (baseBean.getStatus() == 11) {
                            ToastUtil.showShort(view, "用户不存在");
                        } else if (baseBean.getStatus() == 16) {
                            // The broadcast goes to whatever receiver is registered for this
                            // action; this presenter does not handle it itself.
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));
                        } else if (baseBean.getStatus() == 20) {
                            ToastUtil.showShort(view, "该行程不存在");
                        } else if (baseBean.getStatus() == 24) {
                            ToastUtil.showShort(view, "订单状态不符合");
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


                }));
    }

    /**
     * Must run before planDriveRoute; the view serves as the Context for RouteSearch, and the
     * listener set here is the only consumer of drive results.
     */
    public void initRouteSearch() {
        routeSearch = new RouteSearch(view);
        routeSearch.setRouteSearchListener(routeSearchListener);
    }

    //获取系统配置
    public void loadSystemConfig() {
        // Uses the same loading state as the other requests; handleSystemConfig receives the data
        // object unchanged.
        view.showDefaultLoading();
//先进行获取到 u值
        subscriptions.add(RideApi.getInstance()
                .getSystemConfig((String) PreferenceUtil.getParam(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getParam(view.getApplicationContext(), "token", ""))
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<SystemconfigurationBean>() {
                    @Override
                    public void onNext(SystemconfigurationBean baseBean) {
                        // As in loadOrderDetail, onRequestFinished is called here on success and
                        // again from onCompleted.
                        if (baseBean.getStatus() == 200) {
                            view.onRequestFinished();
                            view.handleSystemConfig(baseBean.getData());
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


                }));
    }

//确认到达
    public void confirmArrive(int orderId) {
        // Only status 200 gets a reaction; for every other status the loading state is cleared in
        // onCompleted.
        view.showDefaultLoading();
//先进行获取到 u值
        subscriptions.add(RideApi.getInstance()
                .confirmArrive((String) PreferenceUtil.getParam(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getParam(view.getApplicationContext(), "token", ""), orderId)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            // A confirmed arrival is reported through onEvaluateDone.
                            view.onEvaluateDone();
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


                }));
    }



//加载违约公告接口
    public void loadBreachOfContract() {
        // Unlike loadOrderDetail and loadSystemConfig, onNext never calls onRequestFinished here,
        // so the loading state ends only through onCompleted.
        view.showDefaultLoading();
//先进行获取到 u值
        subscriptions.add(RideApi.getInstance()
                .getBreachOfContract((String) PreferenceUtil.getParam(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getParam(view.getApplicationContext(), "token", ""))
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BreachOfContractBean>() {
                    @Override
                    public void onNext(BreachOfContractBean response) {
                        if (response.getStatus() == 200) {
                            // On status 200 the breach notice data is passed straight to
                            // handleBreach.
                            view.handleBreach(response.getData());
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


                }));
    }

    /**
     * The only request here that is sent without uid or token; its status handling matches
     * loadStrokeShareLink's.
     */
    public void loadEmergencyCall() {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .getEmergencyCall()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EmergencycalleBean>() {
                    @Override
                    public void onNext(EmergencycalleBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            // On success the emergency calling value from the response is passed
                            // to view.showToast6.
                            view.showToast6(baseBean.getData().getEmergency_calling());
                        } else if (baseBean.getStatus() == 1) {
                            ToastUtil.showShort(view, "该订单不存在");
                        } else if (baseBean.getStatus() == 10) {
                            ToastUtil.showShort(view, "没有权限");
                        } else if (baseBean.getStatus() == 11) {
                            ToastUtil.showShort(view, "用户不存在");
                        } else if (baseBean.getStatus() == 16) {
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));
                        } else if (baseBean.getStatus() == 20) {
                            ToastUtil.showShort(view, "该行程不存在");
                        } else if (baseBean.getStatus() == 24) {
                            ToastUtil.showShort(view, "订单状态不符合");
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


                }));
    }

    /**
     * @param orderId  订单ID
     * @param payType   支付方式
     * @param couponId 优惠券ID
     */
    public void payOrder(final int orderId, final int payType, final int couponId) {

        // payType and couponId are sent along with the order ID; on status 200 the view is only
        // told through onConfirmSuccess, and the response body is just logged.
        view.showDefaultLoading();
        // Logs the three request values at debug level; the label payCode refers to payType.
        LogHelper.debug("orderId = " + orderId + ",couponId = " + couponId + ",payCode = " + payType);
        subscriptions.add(RideApi.getInstance()
                .getAliPayInfo((String) PreferenceUtil.getParam(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getParam(view.getApplicationContext(), "token", ""), orderId, payType, couponId)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<AliPayBean>() {
                    @Override
                    public void onNext(AliPayBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            Log.i("qjb", "onNext: " + baseBean);
                            view.onConfirmSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Non-200 statuses get no other feedback, so this call is what ends their
                        // loading state.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }


                }));

    }
}
