/*
 * Backs the invite-driver screen in three ways. It copies a chosen driver's route into the publish
 * request and the stroke bean. It draws a driving route on the view's map through an AMap
 * RouteSearch. It sends stroke requests through RideApi: publish, cancel, state change, price and
 * modify. Each request reads uid and token from preferences, with defaults "0" and "", shows a
 * loading state, and goes through ErrorTransformer. On status 200 it reports to the view, and it
 * calls onRequestFinished in onCompleted. initRouteSearch must run before calculateDriveRoute,
 * whose result arrives later in routeSearchListener.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.GetStrokePriceBean;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.InviteDriverActivity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.DriveRouteOverlay;

/**
 * 邀请司机
 */
public class InviteDriverPresenter extends BasePresenter<InviteDriverActivity> {

    /**
     * Coordinates arrive as strings and go through Double.parseDouble, which throws on null or
     * non-numeric text, so the driver's origin and destination fields must hold numbers.
     */
    public void fillPublishInfo(PublishStrokeInfoBean publishStrokeInfoBean, PassingDriverlistBean thisDriverInfo, StrokeBean strokeBean, GetStrokePriceBean.DataBean dataBean) {
        publishStrokeInfoBean.setOriginLat(Double.parseDouble(thisDriverInfo.getOrigin_lat()));
        publishStrokeInfoBean.setOriginLon(Double.parseDouble(thisDriverInfo.getOrigin_lon()));
        publishStrokeInfoBean.setDestination_adcode(thisDriverInfo.getDestination_adcode());
        publishStrokeInfoBean.setDestinationLat(Double.parseDouble(thisDriverInfo.getDestination_lat()));
        publishStrokeInfoBean.setDestinationLon(Double.parseDouble(thisDriverInfo.getDestination_lon()));
        publishStrokeInfoBean.setOriginDistrict(thisDriverInfo.getOrigin_district());

        // The driver's start time fills both the start time and the latest time, so the published
        // window has no width.
        publishStrokeInfoBean.setStartTime(String.valueOf(thisDriverInfo.getStart_time()));
        publishStrokeInfoBean.setLatestTime(String.valueOf(thisDriverInfo.getStart_time()));
        publishStrokeInfoBean.setDestinationCityCode(thisDriverInfo.getDestination_citycode());
        publishStrokeInfoBean.setDestination(thisDriverInfo.getDestination());
        publishStrokeInfoBean.setOrigin(thisDriverInfo.getOrigin());
        publishStrokeInfoBean.setOrigin_adcode(thisDriverInfo.getOrigin_adcode());
        publishStrokeInfoBean.setIsTransregional(thisDriverInfo.getIs_transregional());
        publishStrokeInfoBean.setDestinationDistrict(thisDriverInfo.getDestination_district());
        publishStrokeInfoBean.setOriginCityCode(thisDriverInfo.getOrigin_citycode());
        publishStrokeInfoBean.setDestinationCity(thisDriverInfo.getDestination_city());
        publishStrokeInfoBean.setOriginCity(thisDriverInfo.getOrigin_city());
        // Seat count, pooling flag and price come from the passenger's stroke, not from the
        // driver's listing.
        publishStrokeInfoBean.setSeatNum(strokeBean.getSeat_num());
        publishStrokeInfoBean.setIsPooling(strokeBean.getIs_pooling());
        publishStrokeInfoBean.setPrice(strokeBean.getPrice());

        // The stroke bean is also changed in place, so the caller's copy then shows the driver's
        // times, cities and addresses.
        strokeBean.setStart_time(thisDriverInfo.getStart_time());
        strokeBean.setLatest_time(thisDriverInfo.getStart_time());
        strokeBean.setOrigin_city(thisDriverInfo.getOrigin_city());
        strokeBean.setOrigin(thisDriverInfo.getOrigin());
        strokeBean.setDestination_city(thisDriverInfo.getDestination_city());
        strokeBean.setDestination(thisDriverInfo.getDestination());
        // The thank fee is reset to an empty string on every fill.
        strokeBean.setThank_fee("");


    }

    /**
     * Stays null until initRouteSearch runs.
     */
    private RouteSearch routeSearch;

    /**
     * Receives the async results of routeSearch; only the driving callback does anything.
     */
    RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            // Draws only when errorCode equals 1000 and the result has a path list. Any other code
            // does nothing and shows no message.
            if (errorCode == 1000) {
                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                    if (driveRouteResult.getPaths().size() > 0) {
                        // Only the first of the returned paths is drawn. Start and target come
                        // from the result, not from the points passed in.
                        final DrivePath drivePath = driveRouteResult.getPaths()
                                .get(0);
                        DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                                view, view.getAMap(),
                                drivePath,
                                driveRouteResult.getStartPos(),
                                driveRouteResult.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisible(false);//设置节点marker是否显示
                        drivingRouteOverlay.setTrafficVisible(false);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.setEndMarkerIcon(vellanix.ezcx.net.apublic.R.mipmap.map_alr);

                        // The overlay is added first, then the camera is zoomed to fit it, then
                        // the padding is set.
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();
                        drivingRouteOverlay.setPadding(100, 50, 250, 1000);

                    } else if (driveRouteResult != null && driveRouteResult.getPaths()
                            == null) {
                        ToastUtil.showShort(view.getApplicationContext(), "未查询到路线");
                    }

                }
            }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }
    };


    /**
     * Must be called before calculateDriveRoute, which dereferences routeSearch. The view is
     * passed as the search context.
     */
    public void initRouteSearch() {
        routeSearch = new RouteSearch(view);
        routeSearch.setRouteSearchListener(routeSearchListener);
    }

    /**
     * Clamps the count and returns labels "1个" up to "n个". For example, 6 becomes 4 and gives 1个
     * to 4个, and -2 becomes 1 and gives only 1个.
     */
    public ArrayList<String> buildSeatNumList(int seat_num) {

        if (seat_num > 4) {
            seat_num = 4;
        }
        // Zero is not raised by either check, so 0 yields an empty list.
        if (seat_num < 0) {
            seat_num = 1;
        }
        ArrayList<String> seatNumList = new ArrayList<>();
        for (int i = 0; i < seat_num; i++) {
            seatNumList.add(String.format("%1$s个", i + 1));
        }
        return seatNumList;
    }

    /**
     * 发布行程
     */
    public void publishStroke(final PublishStrokeInfoBean strokeInfoBean) {
        view.showDefaultLoading();
        // isSame is true when the origin and destination city codes differ, so the transregional
        // flag is 1 across cities and 0 within one.
        boolean isSame = !strokeInfoBean.getOriginCityCode().equals(strokeInfoBean.getDestinationCityCode());
        strokeInfoBean.setIsTransregional(isSame ? 1 : 0);
        // The uid and token are read from preferences on each call. A missing uid sends "0" and a
        // missing token sends "", and the subscription is kept in subscriptions.
        subscriptions.add(RideApi.getInstance().publishStroke((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), strokeInfoBean)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PublishStrokeBean>() {
                    @Override
                    public void onNext(PublishStrokeBean bean) {
                        // Only status 200 reaches the view. Other statuses pass silently on to
                        // onCompleted.
                        if (bean.getStatus() == 200) {
                            view.submitStrokeId(bean.getData().getStroke_id());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The loading shown at the start is cleared here. The error path calls
                        // showNetworkError instead.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the message and the whole stack trace as one string.
                        view.showNetworkError();
                        LogHelper.e(e.getMessage());
                        LogHelper.e(Arrays.toString(e.getStackTrace()));
                    }
                }));
    }

    /**
     * Sends status 0 for the stroke through updateStrokeStatus. A 200 reply only calls
     * view.doNothing.
     */
    public void cancelStroke(int stroke_id) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance().updateStrokeStatus((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), stroke_id, 0)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            view.doNothing();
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
     * 开始搜索路径规划方案
     */
    public void calculateDriveRoute(LatLonPoint mStartPoint, LatLonPoint mEndPoint, List<LatLonPoint> shufflePoints) {
        // Starts an async drive search from start to end that passes through shufflePoints; null
        // and "" fill the last two query arguments. The drawing happens later in
        // onDriveRouteSearched.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, shufflePoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);

    }

    /**
     * Sends stroke_id and state through joinStroke, and shows the invite success on status 200.
     */
    public void changeStrokeState(int stroke_id, int state) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance().joinStroke((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), stroke_id, state)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            view.showInviteSuccess();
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
     * 请求行程价格
     */
    public void requestStrokePrice(StrokeBean strokeBean) {
        // The loading text comes from the calculating_price string resource.
        view.showLoading(view.getString(R.string.calculating_price));
        // Each coordinate is parsed from the stroke's strings and passed longitude first, then
        // latitude, for origin and then destination. A non-numeric value throws before any request
        // is sent.
        subscriptions.add(RideApi.getInstance().getStrokePrice((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), strokeBean.getSeat_num(), strokeBean.getOrigin_citycode(), Double.parseDouble(strokeBean.getOrigin_lon()), Double.parseDouble(strokeBean.getOrigin_lat()), Double.parseDouble(strokeBean.getDestination_lon()), Double.parseDouble(strokeBean.getDestination_lat()), strokeBean.getDestination_citycode())
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<GetStrokePriceBean>() {
                    @Override
                    public void onNext(GetStrokePriceBean bean) {
                        if (bean.getStatus() == 200) {
                            view.onPriceLoaded(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        LogHelper.e(e.getMessage());
                        LogHelper.e(Arrays.toString(e.getStackTrace()));
                    }
                }));
    }

    /**
     * Sends the chosen seats, pooling flag, thank fee and price through joinDriverStroke. It
     * reuses the calculating_price loading text and shows invite success on status 200.
     */
    public void modifyStroke(int stroke_id, int seat_num, int pooling, String thank_fee, int price) {
        view.showLoading(view.getString(R.string.calculating_price));
        subscriptions.add(RideApi.getInstance().joinDriverStroke((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), stroke_id, seat_num, pooling, thank_fee, price)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            view.showInviteSuccess();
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
}
