/*
 * Sends one page request with no loading state and hands the whole SfcMyOrderListBean to
 * showOrders on an "ok" code.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcMyOrderListBean;

/**
 * Pages of the user's ride-sharing orders (orders/orderlist, 10 a page) as passenger ("0") or
 * driver ("1").
 */
public class StrokeListPresenter extends BasePresenter<StrokeListActivity> {

    /**
     * page goes as its decimal text; isDriver is passed through as given and unchecked, so any
     * value other than "0" or "1" reaches the server as is.
     */
    public void loadOrders(int page, String isDriver) {
        subscriptions.add(RentCarApiClient.getInstance().getOrderList(String.valueOf(page), isDriver, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcMyOrderListBean>() {
                    @Override
                    public void onNext(SfcMyOrderListBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.showOrders(bean);
                        } else {
                            // Server errors go to the activity's showToast2, falling back to a
                            // generic Chinese text when the message is null or empty.
                            view.showToast2(bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure skips onCompleted, so onRequestFinished does not run on this
                        // path.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
