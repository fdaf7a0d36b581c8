package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OnWayPassengerBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/***
 * 加载在途乘客列表与行程详情
 */

public class AddPassengerPresenter extends BasePresenter<AddPassengerActivity> {
    public void loadPassengers(int sfcOrderId, int pageIndex, int pageSize, int orderStatus) {
        subscriptions.add(RentCarApiClient.getInstance().getPassengerStrokeList(sfcOrderId, pageIndex, pageSize,String.valueOf(orderStatus), App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<OnWayPassengerBean>() {
                    @Override
                    public void onNext(OnWayPassengerBean onWayPassengerBean) {

                        view.stopRefreshing();
                        if ("ok".equals(onWayPassengerBean.getCode())) {
                            if (onWayPassengerBean.getData() == null || onWayPassengerBean.getData().getRecords() == null) {
                                ToastUtil.showLong(view.getApplicationContext(), "无数据~");
                                return;
                            }
                            view.showPassengers(onWayPassengerBean.getData().getRecords());
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), onWayPassengerBean.getMessage().isEmpty() ? "出错了~": onWayPassengerBean.getMessage());
                            view.finish();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.stopRefreshing();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    public void loadStrokeDetail(int strokeId) {
        subscriptions.add(RentCarApiClient.getInstance()
                .getDiscoveryStrokeDetail(strokeId)
                .compose(new ErrorTransformerAlias(view.getApplication()))
                .subscribe(new ResponseSubscriberAlias<StrokeDetailBean>() {
                    @Override
                    public void onNext(StrokeDetailBean strokeDetailBean) {
                        if ("ok".equals(strokeDetailBean.getCode())) {
                            view.showStrokeDetail(strokeDetailBean.getData());
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(), strokeDetailBean.getMessage().isEmpty()?"出错了~":strokeDetailBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
