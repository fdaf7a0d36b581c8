package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.tmp.SchedulerTransformers;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.PointOriginSortBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderCarFriendsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcRouteReviewBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter behind InStrokeActivity, for both roles of a matched ride-sharing order: the order
 * itself, the driver's passengers and the passenger's co-riders, the driver's steps (set out,
 * arrived at the pick-up, started, arrived at the end), the passenger's confirmations, comments,
 * cancellation, chat badges, the one-shot location for navigation and the drive route on the map.
 * A reply counts only when its code is "ok"; otherwise its message (or "出错了~") is toasted.
 */
public class StrokeDetailPresenter extends BasePresenter<InStrokeActivity> {

    /** pointType of a pick-up in the route review; any other value is a drop-off. */
    private static final int POINT_PICK_UP = 0;
    private static final int POINT_DROP_OFF = 1;

    private AMapLocationClient locationClient;

    private String userId() {
        return App.getUserCdzInfo().getId();
    }

    private void toastFailure(BaseRentCarBean bean) {
        String message = bean.getMessage();
        ToastUtil.showLong(view.getApplicationContext(), message == null || message.isEmpty() ? "出错了~" : message);
    }

    /**
     * Sends one request: a reply whose code is "ok" and that hasData goes to onOk, any other reply
     * has its message toasted. With dismissLoading the loading the caller showed is dismissed as
     * the reply arrives. Completion tells the view the request finished; an error shows the
     * network error.
     */
    private <T extends BaseRentCarBean> void send(Observable<T> request, final boolean dismissLoading,
                                                  final Func1<T, Boolean> hasData, final Action1<T> onOk) {
        subscriptions.add(request
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<T>() {
                    @Override
                    public void onNext(T bean) {
                        if (dismissLoading) {
                            view.dismissLoading();
                        }
                        if ("ok".equals(bean.getCode()) && hasData.call(bean)) {
                            onOk.call(bean);
                        } else {
                            toastFailure(bean);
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

    /** send for a reply that needs nothing beyond its "ok" code. */
    private <T extends BaseRentCarBean> void send(Observable<T> request, boolean dismissLoading, Action1<T> onOk) {
        send(request, dismissLoading, bean -> true, onOk);
    }

    /** orders/orderinfo: the order with the driver's and the passenger's side. */
    public void loadOrderInfo(String orderId) {
        send(RentCarApiClient.getInstance().getSfcOrderInfo(orderId), false,
                bean -> bean.getData() != null, bean -> view.onOrderInfoLoaded(bean));
    }

    /**
     * Driver side: every passenger order on the driver's stroke (orders/passengerList). orderId is
     * the order on screen, handed back so the list can select it.
     */
    public void loadCarFriends(String strokeId, final String orderId) {
        send(RentCarApiClient.getInstance().getPassengerList(strokeId), false,
                bean -> bean.getData() != null, bean -> view.onOrderListLoaded(bean, orderId));
    }

    /** Passenger side: the other passengers riding on the driver's stroke (orders/orderCarFriends). */
    public void loadCarFriends(int strokeId) {
        subscriptions.add(RentCarApiClient.getInstance().getOrderCarFriends(strokeId, userId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcOrderCarFriendsBean>() {
                    @Override
                    public void onNext(SfcOrderCarFriendsBean bean) {
                        // Having no co-riders is not an error worth a toast.
                        if ("ok".equals(bean.getCode())) {
                            view.onCarFriendsLoaded(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /** Unread chat messages with the counterpart, from the IM client's local conversations. */
    public void loadConversations() {
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations == null || conversations.isEmpty()) {
            view.hideUnreadBadges();
        } else {
            view.updateUnreadBadges(conversations);
        }
    }

    /** Passenger: "I am in the car" (orders/confirmgeton). */
    public void queryOrderDetail(String orderId) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().getUserReply(orderId, userId()), true,
                bean -> view.showInTripState(bean));
    }

    /** Passenger: "I have arrived", which ends the trip (orders/confirmArrive). */
    public void loadRentCarOrder(String orderId) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().confirmArrive(orderId, userId()), true,
                bean -> view.showTripDoneState(bean));
    }

    /** Driver: sets out to pick the passenger up, which notifies the passenger (orders/orderDriverSetOut). */
    public void noticePassenger(String orderId) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().getOrderInfoById(orderId), true,
                bean -> view.showAfterNoticeLayout());
    }

    /**
     * Driver steps (orders/arriveOrigin with a type): "1" arrived at the pick-up, "2" set off with
     * the passenger, "3" arrived at the passenger's destination.
     */
    public void updateStrokeStatus(final String orderId, final String status) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().arriveAtOrigin(orderId, status, userId()), true,
                bean -> view.updateStepUi(status, orderId));
    }

    /**
     * The driver cancels a passenger's order (orders/cancelOrder); isDriver is "1" for the driver
     * and "0" for a passenger.
     */
    public void cancelStroke(String orderId, String isDriver) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().cancelStrokeOrder(orderId, isDriver, userId()), true,
                bean -> view.onOrderCancelled());
    }

    /**
     * The tags offered for rating the other side: identity "1" a passenger rates the driver, "2" a
     * driver rates a passenger.
     */
    public void loadCommentTags(String identity, String tagType) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().getCommentTags(identity, tagType), true,
                bean -> bean.getData() != null, bean -> view.onCommentTagsLoaded(bean));
    }

    /**
     * Sends the rating (comments/ordercomments). getOrderComments puts its third argument under
     * "content" and its fourth under "label", so the free text goes third and the tags fourth.
     */
    public void submitComment(String orderId, String tags, String rank, String extraComment) {
        view.showDefaultLoading();
        send(RentCarApiClient.getInstance().getOrderComments(orderId, rank, extraComment, tags, userId()), true,
                bean -> view.onCommentSuccess());
    }

    /** The comment the user gave on this order (comments/commentdetails), as driver or passenger. */
    public void loadCommentDetails(int orderId, boolean isDriver) {
        send(RentCarApiClient.getInstance().getCommentDetails(String.valueOf(orderId), isDriver ? "1" : "0", userId()), false,
                bean -> bean.getData() != null && bean.getData().getMyCommentAppDto() != null,
                bean -> view.onCommentDetailsLoaded(bean));
    }

    /** One location fix for navigation; the client is stopped after the first answer. */
    public void startLocation(final AMapLocationListener listener) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(view.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
        }
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                locationClient.stopLocation();
                listener.onLocationChanged(location);
            }
        });
        locationClient.startLocation();
    }

    /** Drive route from start to end through the waypoints in order; the result goes to onRouteSearched. */
    public void planDriveRoute(final LatLonPoint start, final LatLonPoint end, final List<LatLonPoint> waypoints) {
        subscriptions.add(Observable.create((Observable.OnSubscribe<DriveRouteResult>) emitter -> {
                    RouteSearch routeSearch = new RouteSearch(view);
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, waypoints, null, "");
                    routeSearch.setRouteSearchListener(new DriveRouteCallback(null, emitter));
                    routeSearch.calculateDriveRouteAsyn(query);
                })
                .compose(SchedulerTransformers.<DriveRouteResult>getTransformer())
                .subscribe(result -> view.onRouteSearched(result), e -> view.showToast(e.getMessage())));
    }

    /**
     * The driver's stops in driving order: from the start, always the nearest stop still to do.
     * A passenger's pick-up comes before their drop-off; a passenger already in the car (stroke
     * status 105 to 120) only has the drop-off left, and one dropped off (130 and later) none.
     */
    public List<LatLonPoint> extractDestinationPoints(LatLonPoint start, List<PointOriginSortBean> passengers) {
        List<LatLonPoint> points = new ArrayList<>();
        for (Stop stop : orderStops(start, passengers)) {
            points.add(stop.point);
        }
        return points;
    }

    /** The same stops as extractDestinationPoints, as rows of the route review. */
    public List<SfcRouteReviewBean.DataBean> buildRouteReviewData(LatLonPoint start, List<PointOriginSortBean> passengers) {
        List<SfcRouteReviewBean.DataBean> rows = new ArrayList<>();
        for (Stop stop : orderStops(start, passengers)) {
            SfcRouteReviewBean.DataBean row = new SfcRouteReviewBean.DataBean();
            row.setUserName(stop.passenger.getUserName());
            row.setOriginAddress(stop.pointType == POINT_PICK_UP
                    ? stop.passenger.getOriginAddress() : stop.passenger.getDestinationAddress());
            row.setStrokeStatus(stop.passenger.getStrokeStatus());
            row.setPointType(stop.pointType);
            rows.add(row);
        }
        return rows;
    }

    private static class Stop {
        final PointOriginSortBean passenger;
        final int pointType;
        final LatLonPoint point;

        Stop(PointOriginSortBean passenger, int pointType) {
            this.passenger = passenger;
            this.pointType = pointType;
            this.point = pointType == POINT_PICK_UP ? passenger.getOriginLatLonPoint() : passenger.getDestinationLatLonPoint();
        }
    }

    private List<Stop> orderStops(LatLonPoint start, List<PointOriginSortBean> passengers) {
        List<Stop> pending = new ArrayList<>();
        for (PointOriginSortBean passenger : passengers) {
            int status = passenger.getStrokeStatus();
            if (status >= 130) {
                continue;
            }
            if (status < 105) {
                pending.add(new Stop(passenger, POINT_PICK_UP));
            }
            pending.add(new Stop(passenger, POINT_DROP_OFF));
        }
        List<Stop> ordered = new ArrayList<>();
        LatLonPoint current = start;
        while (!pending.isEmpty()) {
            Stop nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            for (Stop stop : pending) {
                // A drop-off waits until its passenger's pick-up is done.
                if (stop.pointType == POINT_DROP_OFF && hasPickUp(pending, stop.passenger)) {
                    continue;
                }
                double distance = squaredDistance(current, stop.point);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = stop;
                }
            }
            pending.remove(nearest);
            ordered.add(nearest);
            current = nearest.point;
        }
        return ordered;
    }

    private static boolean hasPickUp(List<Stop> stops, PointOriginSortBean passenger) {
        for (Stop stop : stops) {
            if (stop.passenger == passenger && stop.pointType == POINT_PICK_UP) {
                return true;
            }
        }
        return false;
    }

    /** Enough to compare distances in a city: degrees of longitude shrink with the latitude. */
    private static double squaredDistance(LatLonPoint a, LatLonPoint b) {
        double dLat = a.getLatitude() - b.getLatitude();
        double dLon = (a.getLongitude() - b.getLongitude()) * Math.cos(Math.toRadians((a.getLatitude() + b.getLatitude()) / 2));
        return dLat * dLat + dLon * dLon;
    }
}
