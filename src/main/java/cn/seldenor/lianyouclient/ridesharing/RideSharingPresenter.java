/*
 * Sends the ride-sharing home screen's network requests through RentCarApiClient and hands each
 * result to the attached RideshareingFragment. Every request goes through ErrorTransformerAlias,
 * is subscribed with a ResponseSubscriberAlias, and is added to the inherited subscriptions
 * collection, so the view and subscriptions from BasePresenter must be ready before any load
 * method is called. A response counts as success only when its code equals "ok". Otherwise the
 * server message is shown, or a fixed fallback text when that message is absent. The
 * banner-and-status load merges two requests into one stream and routes each result by its runtime
 * type.
 */
package cn.seldenor.lianyouclient.ridesharing;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import rx.Observable;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CarOwnerCertifyStatusBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MyPublishBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

// 顺风车首页的 presenter
public class RideSharingPresenter extends BasePresenter<RideshareingFragment> {

    /**
     * 请求乘客行程列表
     */
    public void loadPublishList(int currentPage, int pageSize) {
        // The current user's id from App.getUserCdzInfo() is sent as a string along with the
        // paging arguments, so App.getUserCdzInfo() must not return null when this runs.
        subscriptions.add(RentCarApiClient.getInstance().getMyStrokeList(currentPage, pageSize,  String.valueOf(App.getUserCdzInfo().getId()),2)
                .compose(new ErrorTransformerAlias(view.getActivity().getApplicationContext()))

                .subscribe(new ResponseSubscriberAlias<MyPublishBean>() {
                    @Override
                    public void onNext(MyPublishBean myPublishBean) {
                        // Both indicators are stopped before the code check, so they end for
                        // accepted and rejected responses alike.
                        view.dismissLoading();
                        view.stopRefresh();
                        if ("ok".equals(myPublishBean.getCode())) {
                            view.onPublishLoaded(myPublishBean);
                        } else {
                            // A null or empty server message falls back to the generic
                            // server-error text.
                            view.showToast((myPublishBean.getMessage() == null || myPublishBean.getMessage().isEmpty()) ? "服务器错误" : myPublishBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and transformer errors only end the indicators and print the
                        // stack trace, and the view gets no message from this handler.
                        view.dismissLoading();
                        view.stopRefresh();
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));

    }



    /***
     * 顺风车认证状态/网约车认证状态接口
     */
    public void loadCertifyStatus() {
        view.hideLoading();
        subscriptions.add(RentCarApiClient.getInstance().queryCarOwnerCertifyStatus(String.valueOf(App.getUserCdzInfo().getId()))
                .compose(new ErrorTransformerAlias(view.getContext()))
                .subscribe(new ResponseSubscriberAlias<CarOwnerCertifyStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failure stops both indicators and switches the view to its
                        // network-error state.
                        view.stopRefresh();
                        view.dismissLoading();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(CarOwnerCertifyStatusBean data) {
                        // On success the indicators are not touched here, and only
                        // updateAuthStatus receives the data.
                        if ("ok".equals(data.getCode())) {
                            view.updateAuthStatus(data);
                        } else {
                            view.stopRefresh();
                            view.dismissLoading();
                            view.showMessage((data.getMessage() == null || data.getMessage().isEmpty()) ? "服务器错误" : data.getMessage());
                        }
                    }

                }));
    }

    /***
     * 获取行程详情
     */
    public void loadStrokeDetail(final int strokeId) {
        // strokeId is final so the subscriber can pass it back with the detail, which lets the
        // view pair the result with the stroke it asked for.
        subscriptions.add(RentCarApiClient.getInstance().getDiscoveryStrokeDetail(strokeId)
                .compose(new ErrorTransformerAlias(view.getActivity().getApplication()))
                .subscribe(new ResponseSubscriberAlias<StrokeDetailBean>() {
                    @Override
                    public void onNext(StrokeDetailBean data) {
                        view.dismissLoading();
                        if ("ok".equals(data.getCode())) {
                            view.onStrokeDetail(data.getData(), strokeId);
                        } else {
                            // A rejected detail is shown as a long toast through ToastUtil and not
                            // through the view's own message methods.
                            ToastUtil.showLong(view.getActivity().getApplicationContext(), data.getMessage().isEmpty() ? "出错了~" : data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                    }
                    @Override
                    public void onCompleted() {
                    }
                }));
    }


    /**
     * 轮播图+顺风车认证状态
     */
    public void loadBannerAndStatus(String cityCode, String areaCode, String position) {
        // Observable.merge subscribes to both requests at once and emits each response as it
        // arrives, in either order, so the subscriber is typed Object. An error from either source
        // ends the merged stream and reaches onError.
        subscriptions.add(Observable.merge(RentCarApiClient.getInstance().getCouponList(cityCode, areaCode, position), RentCarApiClient.getInstance().queryCarOwnerCertifyStatus(String.valueOf(App.getUserCdzInfo().getId())))
                .compose(new ErrorTransformerAlias(view.getActivity().getApplication()))
                .subscribe(new ResponseSubscriberAlias<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object data) {
                        // Each emission is dispatched by instanceof. Carousel beans feed the
                        // banner, and certify-status beans get the same handling as in
                        // loadCertifyStatus.
                        if (data instanceof RentCarLunBoImgBean){
                            RentCarLunBoImgBean temp = (RentCarLunBoImgBean)data;
                            if (temp.getCode().equals("ok")) {
                                view.onCarouselLoaded(temp.data);
                            } else {
                                ToastUtil.showLong(view.getActivity().getApplicationContext(), temp.getMessage().isEmpty() ?  "出错了~" : temp.getMessage());
                            }
                        }
                        else if (data instanceof CarOwnerCertifyStatusBean){
                            CarOwnerCertifyStatusBean TempCertifyData = (CarOwnerCertifyStatusBean)data;
                            if ("ok".equals(TempCertifyData.getCode())) {
                                view.updateAuthStatus(TempCertifyData);
                            } else {
                                view.stopRefresh();
                                view.dismissLoading();
                                view.showMessage((TempCertifyData.getMessage() == null || TempCertifyData.getMessage().isEmpty()) ? "服务器错误" : TempCertifyData.getMessage());
                            }
                        }
                    }
                }));
    }
}
