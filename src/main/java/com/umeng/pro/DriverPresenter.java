/*
 * Drives DriverFragment. It loads the system config, slide banners, the user's strokes, common
 * routes and driver certification, and it listens on RxBus for certification updates. Each request
 * reads uid (default "0") and token (default "") from preferences, passes through ErrorTransformer
 * and joins the inherited subscriptions. Only a 200 status or an "ok" code pushes data to the
 * view. The RxBus subscription lives in its own field, which detachView disposes. The
 * LoadingDialog field is shared between checkCertification and its callbacks.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeListBean;
import cn.seldenor.yueyun.ridesharing.ui.fragment.DriverFragment;

import java.util.Arrays;

import io.reactivex.disposables.Disposable;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SlideImageBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.LoadingDialog;

public class DriverPresenter extends BasePresenter<DriverFragment> {

    /**
     * Set by checkCertification and cleared when its request ends, so the callbacks dismiss it at
     * most once.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept apart from subscriptions so detachView can dispose it directly.
     */
    private Disposable routeSubscription;

    public void loadSystemConfig() {

        subscriptions.add(RideApi.getInstance().getSystemConfig((String) PreferenceUtil.getObjectWithDefault(view.getContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getContext(), "token", (Object) ""))
                .compose(new ErrorTransformer(view.getContext()))
                .subscribe(new ResponseSubscriber<SystemconfigurationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the fragment is not told.
                        LogHelper.debug(Arrays.toString(e.getStackTrace()));
                    }

                    @Override
                    public void onNext(SystemconfigurationBean bean) {
                        int status = bean.getStatus();
                        if (status == 200) {
                            // Statuses other than 200 are ignored without any view update.
                            view.setSystemTime(bean.getData());
                        }
                    }
                }));
    }

    /**
     * cityID is sent as is to the slide image endpoint. This call checks the string code "ok"
     * instead of the numeric status that the RideApi calls use.
     */
    public void loadSlideImages(final int cityID) {

        subscriptions.add(RentCarApiClient.getInstance().getSlideImages(cityID)
                .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<SlideImageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.errorWithTag("okhttp", Arrays.toString(e.getStackTrace()));
                        view.setSlogan("");
                    }

                    @Override
                    public void onNext(SlideImageBean slideImageBean) {
                        String code = slideImageBean.getCode();
                        if ("ok".equals(code)) {
                            // A non-null, non-empty banner list shows the banners; otherwise the
                            // index slogan from the same data is shown.
                            if (slideImageBean.getData().getBanner() != null && slideImageBean.getData().getBanner().size() > 0) {
                                view.showBanners(slideImageBean.getData());
                            } else {
                                view.setSlogan(slideImageBean.getData().getIndex_slogan());
                            }
                        } else {
                            // A code other than "ok" clears the slogan with an empty string, as an
                            // error does, so the view always gets a slogan value.
                            view.setSlogan("");
                        }
                    }
                }));
    }

    public void loadStrokes() {

        // The trailing numbers are fixed arguments to the stroke list request; only a 200 status
        // reaches showStrokes.
        subscriptions.add(RideApi.getInstance().getStrokeList((String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "token", (Object) ""), 2, 1, 20, 1)
                .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<PublishStrokeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PublishStrokeListBean bean) {
                        int status = bean.getStatus();
                        if (status == 200) {
                            view.showStrokes(bean.getData().getStroke());
                        }
                    }
                }));
    }

    public void loadRoute() {

        // Requests common routes with both trailing arguments set to 1, then passes only the route
        // list to the fragment.
        subscriptions.add(RideApi.getInstance().getCommonRoute((String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "token", (Object) ""), 1, 1)
                .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<CommonrouteBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CommonrouteBean bean) {
                        int status = bean.getStatus();
                        if (status == 200) {
                            view.showCommonRoutes(bean.getData().getRoute());
                        }
                    }
                }));
    }

    /**
     * 检查司机认证状态
     */
    public void checkCertification() {
        // The dialog is created and shown before the request starts; keeping it in the field lets
        // the callbacks reach it.
        loadingDialog = new LoadingDialog(view.getContext());
        loadingDialog.show();

        subscriptions.add(RideApi.getInstance().getCertificationStatus((String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "token", (Object) ""))
                .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<CertificationstatusBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed and cleared when the request completes or
                        // fails.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Mirrors onCompleted, so the dialog closes whichever way the request
                        // ends.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void onNext(CertificationstatusBean bean) {
                        int status = bean.getStatus();
                        if (status == 200) {
                            // Only a 200 status applies the certification data; other statuses
                            // just let the dialog close.
                            view.applyCertifyStatus(bean.getData());
                        }
                    }
                }));
    }

    public void subscribeRouteStream() {
        // The data of each bus item goes to applyOaCertifyStatus, and a bus error is logged with
        // its stack trace.
        routeSubscription = RxBus.getInstance()
                .observe()
                .subscribe(bean -> view.applyOaCertifyStatus(bean.getData()),
                        throwable -> LogHelper.error(Arrays.toString(throwable.getStackTrace())));
    }

    @Override
    public void detachView() {
        // The base cleanup runs first, then the bus subscription is disposed unless it already is.
        super.detachView();
        if (!routeSubscription.isDisposed())
            routeSubscription.dispose();
    }
}
