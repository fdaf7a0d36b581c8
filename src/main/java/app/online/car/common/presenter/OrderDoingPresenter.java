package app.online.car.common.presenter;

import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LastDriverPositionBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderStatus;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.umeng.pro.DefaultTransformer;
import com.umeng.pro.ResponseSubscriber;
import com.umeng.pro.OnlineCarApi;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the trip-in-progress screen: the order detail, the driver's last position, the
 * driving route drawn on the map and the cancellation.
 */
public class OrderDoingPresenter extends BasePresenter<TravelDoingActivity> {

    /** The status sent with a cancellation the passenger makes once a driver has the order. */
    private static final String PASSENGER_CANCELLED = String.valueOf(OrderStatus.CODE_90201);

    public void getOrderDetail(String orderId, String passId) {
        subscriptions.add(OnlineCarApi.getInstance().getOrderDetail(orderId, passId)
                .compose(new DefaultTransformer<OrderDetailBean>())
                .subscribe(new ResponseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showOrderDetail(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** subStatus is handed back with the position, so the screen knows where the car heads. */
    public void getLastDriverPosition(String orderId, final int subStatus) {
        subscriptions.add(OnlineCarApi.getInstance().getLastDriverPosition(orderId)
                .compose(new DefaultTransformer<LastDriverPositionBean>())
                .subscribe(new ResponseSubscriber<LastDriverPositionBean>() {
                    @Override
                    public void onNext(LastDriverPositionBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && view != null) {
                            view.onLastDriverPosition(bean.getData(), subStatus);
                        }
                    }
                }));
    }

    /**
     * Searches a driving route from start to end; the two numbers are handed back with the result
     * and give the room the drawn route leaves at the map's right and bottom edges.
     */
    public void searchDriveRoute(LatLonPoint start, LatLonPoint end, final int right, final int bottom) {
        RouteSearch routeSearch = new RouteSearch(view.getApplicationContext());
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                if (view != null && code == AMapException.CODE_AMAP_SUCCESS && result != null
                        && result.getPaths() != null && !result.getPaths().isEmpty()) {
                    view.drawDriveRoute(result, right, bottom);
                }
            }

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
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        routeSearch.calculateDriveRouteAsyn(
                new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, ""));
    }

    /** The passenger cancels the order from where they stand; the server records who cancelled. */
    public void cancelOrder(String orderId, String lng, String lat, int passId) {
        view.showLoading();
        subscriptions.add(OnlineCarApi.getInstance().cancelOrder(orderId, PASSENGER_CANCELLED, lng, lat)
                .compose(new DefaultTransformer<CancleOrderBean>())
                .subscribe(new ResponseSubscriber<CancleOrderBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(CancleOrderBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onCancelOrderSuccess(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
