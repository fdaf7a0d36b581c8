/*
 * Drives a ride-booking screen: it computes driving routes through AMap wrapped as RxJava
 * Observables and calls OnlineCarApi to load car data and open-area business data and to create
 * orders, reporting each result to the attached activity. The two route builders start an
 * asynchronous RouteSearch only when subscribed and pass the subscriber to
 * DriveRouteSearchListener, which emits the result or an error. The three API methods share one
 * pattern: errors pass through ErrorTransformerAlias, an "ok" code calls a view method, any other
 * code toasts the server message, completion calls onRequestFinished and failure calls
 * showNetworkError. Every subscription is added to the inherited subscriptions set.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;
import cn.seldenor.lianyouclient.onlinecar.bean.YueXingCarDataBean;
import cn.seldenor.lianyouclient.onlinecar.bean.YuexingOrderSuccessBean;
import cn.seldenor.lianyouclient.ui.tmp.SchedulerTransformers;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import rx.schedulers.Schedulers;
import com.umeng.pro.ErrorTransformerAlias;
import rx.Observable;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.OnlineCarApi;
import rx.Subscriber;
import com.umeng.pro.DefaultTransformer;

import java.util.concurrent.TimeUnit;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class YueXingUseCarPresenter extends BasePresenter<YueXingUseCarActivity> {

    /**
     * 计算规划路线
     */
    public void getRouteInfo(double lat1, double lon1, double lat2, double lon2) {
        Log.e("BaseRentCarModel", "getRouterInfo: getRouterInfo===========");
        LatLng sLatLng = new LatLng(lat1, lon1);
        LatLng ePlace = new LatLng(lat2, lon2);
        // LatLonPoint is the point type RouteSearch takes, so the LatLng values are copied into
        // it.
        LatLonPoint sLatLonPoint = new LatLonPoint(sLatLng.latitude, sLatLng.longitude);
        LatLonPoint ePlaceLonPoint = new LatLonPoint(ePlace.latitude, ePlace.longitude);
        // subscribeOn(io) starts the search off the main thread, and observeOn moves the
        // listener's result back to the main thread before the view is touched.
        subscriptions.add(buildDriveRouteWithContext(sLatLonPoint, ePlaceLonPoint).delay(0L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(DefaultTransformer.mainThread())
                .subscribe(new Subscriber<DriveRouteResult>() {
                    // Never invoked, because DriveRouteSearchListener only emits onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(DriveRouteResult driveRouteResult) {
                        // Index 0 exists because DriveRouteSearchListener emits only results whose
                        // path list is non-empty.
                        DrivePath drivePath = driveRouteResult.getPaths().get(0);
                        float distance = drivePath.getDistance();
                        long duration = drivePath.getDuration();
                        Log.e("BaseRentCarModel", "getRouterInfo: onNext========distance===" + distance + ",duration=" + duration);
                        // Distance and duration are handed over in the units DrivePath reports,
                        // without conversion.
                        view.onTimeSelected(distance, duration);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseRentCarModel", "getRouterInfo: onError===========" + e.toString());
                        // The toast shows the listener's message directly, for example "Key 验证无效！"
                        // for code 32.
                        Toast.makeText(view.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private Observable<DriveRouteResult> buildDriveRouteWithContext(final LatLonPoint firstLocation, final LatLonPoint secondLatLonPoint) {
        return Observable.create((Observable.OnSubscribe<DriveRouteResult>) subscriber -> {
            final Context context = view.getApplicationContext();
            // With no context the Observable emits nothing at all, so the subscriber receives
            // neither a result nor an error.
            if (context == null) return;
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(firstLocation, secondLatLonPoint);
            // Single default driving strategy, with no waypoints, no avoided areas and an empty
            // avoided-road name.
            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
            routeSearch.setRouteSearchListener(new DriveRouteSearchListener(YueXingUseCarPresenter.this, subscriber));
        });
    }

    /**
     * 获取悦行Car数据
     */
    public void loadYueXingCarData(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                                   String arg7, String arg8, String arg9, String arg10, String arg11, String arg12,
                                   String arg13, String arg14, String arg15, String arg16, String arg17) {
        // The 17 arguments are forwarded positionally with the fixed source "heyCars" appended, so
        // their order must match getYueXingCarData.
        subscriptions.add(OnlineCarApi.getInstance().getYueXingCarData(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12,
                arg13, arg14, arg15, arg16, arg17, "heyCars")
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<YueXingCarDataBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onNext(YueXingCarDataBean bean) {
                        Log.e("BaseOnlineCarModel", "获取悦行数据产生成功了==: =========================");
                        Log.e("BaseOnlineCarModel", "获取悦行数据产生成功了==: =========================数据室===" + bean.toString());
                        // A non-"ok" answer shows the server's message instead of updating the car
                        // data.
                        if ("ok".equals(bean.getCode())) {
                            view.onCarDataLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only on success; a failed request goes to onError, which shows the
                        // network error view instead.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseOnlineCarModel", "获取悦行数据产生错误了==onError: =========================" + e.getLocalizedMessage());
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    public void showRoute(LatLonPoint origin, LatLonPoint dest) {
        // Unlike getRouteInfo, threading comes from SchedulerTransformers and the result goes to
        // onRouteSearched; any listener error, such as an empty route, is shown as a toast.
        subscriptions.add(buildDriveRouteObservable(origin, dest)
                .compose(SchedulerTransformers.<DriveRouteResult>getTransformer())
                .subscribe(commit -> ((YueXingUseCarActivity) view).onRouteSearched(commit), t -> {
                    view.showToast(t.getMessage());
                }));
    }

    public void loadOpenAreaBusiness(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                                     String arg7, String arg8, String arg9, String arg10, String arg11, String arg12,
                                     String arg13, String arg14, String arg15, String arg16, String arg17) {
        // The confirm control is turned off before the request, and nothing in this method turns
        // it back on.
        view.setConfirmEnabled(false);
        // Same positional forwarding as loadYueXingCarData, but with the source "lym" as the final
        // argument.
        subscriptions.add(OnlineCarApi.getInstance().
                getOpenAreaBusinessBySource(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12,
                        arg13, arg14, arg15, arg16, arg17, "lym")
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<OpenAreaBusinessBean>() {
                    @Override
                    public void onNext(OpenAreaBusinessBean bean) {
                        Log.e("BaseOnlineCarModel", "获取新联友数据产生成功了==: =========================");
                        Log.e("BaseOnlineCarModel", "获取新联友数据产生成功了==: =========================数据室===" + bean.toString());
                        // On "ok" the open-area list is handed to the activity; otherwise the
                        // server message is toasted.
                        if ("ok".equals(bean.getCode())) {
                            ((YueXingUseCarActivity) view).setOpenAreaList(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseOnlineCarModel", "获取新联友数据产生错误了==onError: =========================" + e.getLocalizedMessage());
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    public void submitOrder(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                            String arg7, String arg8, String arg9, String arg10, String arg11, String arg12,
                            String arg13, String arg14, String arg15, String arg16, String arg17, String arg18,
                            String arg19, String arg20, String arg21, String arg22, String arg23,
                            String arg24, String arg25, String arg26, String arg27, String arg28, String arg29,
                            String arg30, String arg31, String arg32, String arg33, String arg34,
                            String arg35, String arg36, String arg37, String arg38, String arg39, String arg40, String arg41,
                            String arg42, String arg43, String arg44) {
        // The loading indicator shown here is hidden in both onNext and onError; the 44 arguments
        // below are forwarded to generateYueXingOrder in exactly this order.
        view.showDefaultLoading();
        subscriptions.add(OnlineCarApi.getInstance().
                generateYueXingOrder(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12,
                        arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26,
                        arg27, arg28, arg29, arg30, arg31, arg32, arg33, arg34, arg35, arg36, arg37, arg38, arg39, arg40, arg41, arg42, arg43, arg44)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<YuexingOrderSuccessBean>() {
                    @Override
                    public void onNext(YuexingOrderSuccessBean bean) {
                        Log.e("getOpenAreaBussiness", "onNext:订单生成成功 ");
                        // Hidden before the code check, so a rejected order also clears the
                        // indicator before its message is toasted.
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onOrderCreated(bean.getData());
                        } else {
                            Log.e("getOpenAreaBussiness", "服务端返回的数据: =========================" + bean.getMessage());
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Follows onNext only when the request succeeds; after onError RxJava does
                        // not call onCompleted.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("getOpenAreaBussiness", "onError: =========================" + e.toString());
                        // On failure the indicator is cleared and the network error view shown;
                        // the order is not retried here.
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * 路线规划
     */
    public Observable<DriveRouteResult> buildDriveRouteObservable(LatLonPoint startPoint, LatLonPoint endPoint) {
        // Lazy: nothing runs until subscription, and each subscription starts its own RouteSearch.
        // This builder takes view.context and has no null check, unlike
        // buildDriveRouteWithContext.
        return Observable.create((Observable.OnSubscribe<DriveRouteResult>) subscriber -> {
            RouteSearch routeSearch = new RouteSearch(view.context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
            routeSearch.setRouteSearchListener(new DriveRouteSearchListener(YueXingUseCarPresenter.this, subscriber));
        });
    }


}
