/*
 * Fetches data for the ride-sharing passenger screen and hands it to the view: banners or a
 * slogan, system configuration, common routes, and published trips. Each load builds a request
 * from a singleton API client, passes it through ErrorTransformer and adds the subscription to the
 * inherited subscriptions collection. Results reach the view only on success, except that banner
 * failures clear the slogan. The uid and token come from preferences, defaulting to "0" and an
 * empty string. Every call dereferences the view, so a view must be set before any load runs.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeListBean;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingpassengerFragment;

import com.baidu.ocr.sdk.utils.LogUtil;

import java.util.Arrays;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SlideImageBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class RidesharingPassengerPresenter extends BasePresenter<RidesharingpassengerFragment> {

    //加载轮播图
    public void loadBanners(int rideExclusiveSystem) {
        // The error transformer gets the application context of the hosting activity.
        subscriptions.add(RentCarApiClient.getInstance().getSlideImages(rideExclusiveSystem)
                .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<SlideImageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Network or transform errors are logged as a stack trace and leave the view
                    // with an empty slogan.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("okhttp", Arrays.toString(e.getStackTrace()));
                        view.setSlogan("");
                    }

                    @Override
                    public void onNext(SlideImageBean images) {
                        if ("ok".equals(images.getCode())) {
                            // Only a banner list that is non-null and empty shows the slogan. For
                            // example, a size of 0 gives the slogan, while a size of 3 or a null
                            // list goes to setBannerData.
                            if (images.getData().getBanner() != null && images.getData().getBanner().size() <= 0) {
                                view.setSlogan(images.getData().getIndex_slogan());
                            } else {
                                view.setBannerData(images.getData());
                            }
                        } else {
                            // A code other than "ok" is handled the same way as an error.
                            view.setSlogan("");
                        }
                    }
                })
        );
    }

    /**
     * 加载系统配置
     */
    public void loadSystemConfig() {
        // This load uses view.getContext(), whereas the other loads use the activity's application
        // context.
        subscriptions.add(RideApi.getInstance().getSystemConfig((String) PreferenceUtil.getObjectWithDefault(view.getContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getContext(), "token", (Object) ""))
                .compose(new ErrorTransformer(view.getContext()))
                .subscribe(new ResponseSubscriber<SystemconfigurationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.d(Arrays.toString(e.getStackTrace()));
                    }

                    @Override
                    public void onNext(SystemconfigurationBean systemconfigurationBean) {
                        // Status 200 marks success; any other status is dropped without telling
                        // the view.
                        if (systemconfigurationBean.getStatus() == 200) {
                            view.setSystemConfig(systemconfigurationBean.getData());
                        }
                    }

                }));
    }


    /**
     * 加载线路
     */
    public void loadCommonRoutes() {
        // The fixed 0 and 1 are passed to getCommonRoute unchanged, so every call sends the same
        // request for this user.
        subscriptions.add(
                RideApi.getInstance().getCommonRoute((String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "token", (Object) ""), 0, 1)
                        .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                        .subscribe(new ResponseSubscriber<CommonrouteBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(CommonrouteBean commonrouteBeanHttpResult) {
                                // Only status 200 results reach setCommonRoutes; errors are just
                                // printed.
                                if (commonrouteBeanHttpResult.getStatus() == 200) {
                                    view.setCommonRoutes(commonrouteBeanHttpResult.getData().getRoute());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }


    /**
     * 加载已发布行程
     */
    public void loadPublishStrokes() {
        // The fixed arguments 2, 0, 20 and 1 are passed unchanged, so each call repeats the same
        // request for the stored user.
        subscriptions.add(
                RideApi.getInstance()
                        .getStrokeList((String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getActivity().getApplicationContext(), "token", (Object) ""), 2, 0, 20, 1)
                        .compose(new ErrorTransformer(view.getActivity().getApplicationContext()))
                        .subscribe(new ResponseSubscriber<PublishStrokeListBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(PublishStrokeListBean commonrouteBeanHttpResult) {
                                if (commonrouteBeanHttpResult.getStatus() == 200) {

                                    // Only the stroke list inside the data is handed to the view;
                                    // errors are printed and leave the view untouched.
                                    view.setPublishedStrokes(commonrouteBeanHttpResult.getData().getStroke());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }
}
