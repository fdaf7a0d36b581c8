/*
 * Loads a ride-sharing order's details for the cancel-result view and plans a driving route
 * between two points, pushing each result into the bound view. Both calls put their subscriptions
 * into the subscriptions collection inherited from BasePresenter. Route planning wraps the map
 * SDK's callback-based drive search in an Observable, where DriveRouteListener turns the search
 * callback into onNext or onError, and runs it through SchedulerTransformers before the view is
 * touched.
 */
package cn.seldenor.lianyouclient.ridesharing.cancel;

import android.util.Log;

import cn.seldenor.lianyouclient.ui.tmp.SchedulerTransformers;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.umeng.pro.ErrorTransformerAlias;
import rx.Observable;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class CancelPresenter extends BasePresenter<CancelResultActivity> {

    public void loadOrderInfo(String orderNumber) {
        // The loading indicator shown here is dismissed in both onNext and onError, so it is
        // hidden whether the request succeeds or fails.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSfcOrderInfo(orderNumber).compose(new ErrorTransformerAlias(view.getApplication())).subscribe(
                new ResponseSubscriberAlias<SfcOrderInfoBean>() {
                    @Override
                    public void onNext(SfcOrderInfoBean bean) {
                        view.dismissLoading();
                        // A response that reaches onNext can still be a business failure: only a
                        // code of "ok" shows the order, otherwise the server message is toasted,
                        // with a generic error text used when that message is empty.
                        if ("ok".equals(bean.getCode())) {
                            view.showOrderInfo(bean);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava onError and onCompleted are mutually exclusive, so
                        // view.onRequestFinished runs only when the stream ends without an error.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // Any error from the stream ends here and shows the network-error state
                        // instead of a toast.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

    public void planRoute(LatLonPoint orig, LatLonPoint des) {
        Log.i("InviteDriverActivity", "InviteDriverActivity::::开始规划::::rCode::");
        subscriptions.add(searchDriveRoute(orig, des)
                .compose(SchedulerTransformers.getTransformer())
                .subscribe(result -> view.showDriveRoute(result), throwable -> view.showToast(throwable.getMessage())));

    }

    public Observable<DriveRouteResult> searchDriveRoute(LatLonPoint orig, LatLonPoint des) {
        // Nothing runs until subscription, and each subscriber starts a fresh RouteSearch built on
        // the view, with its own listener forwarding the outcome to that subscriber.
        return Observable.create((Observable.OnSubscribe<DriveRouteResult>) emitter -> {
            RouteSearch routeSearch = new RouteSearch(view);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(orig, des);

            // Drive mode 0, with no pass-by points or avoid areas (null) and an empty avoid-road
            // string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);

            routeSearch.setRouteSearchListener(new DriveRouteListener(this, emitter));
        });
    }

}
