/*
 * Loads the time-share rental home data for IntegrationBlankFragment2 as a chain of three
 * requests: adverts, then message hints, then nearby car points. Each step starts the next one
 * after an "ok" response and also after a failed request. A response carrying any other code shows
 * its message and stops the chain. The next flag given to loadAdverts travels down the chain and
 * decides whether nearby points are fetched, using the coordinates cached in TimeCarCache. Every
 * request is added to the presenter's subscriptions and wrapped in a LoadingSubscriber built on
 * the fragment's activity.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.fragment.IntegrationBlankFragment2;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMsgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 分时租车
 */
public class RentCarHomePresenter extends BasePresenter<IntegrationBlankFragment2> {

    /**
     * 获取广告图
     *
     * @param next 是否继续请求后续数据
     */
    public void loadAdverts(String uid, String token, String org_id, final boolean next) {
        // With next false, only adverts and hints load; with true, nearby points follow as well.
        // hideRefreshing can run more than once per refresh, because each step calls it from its
        // own completion or error callback.
        subscriptions.add(RentCarApiClient.getInstance().getCouponList(uid, token, org_id)
                .compose(new LoadingSubscriber(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarLunBoImgBean>() {
                    @Override
                    public void onNext(RentCarLunBoImgBean rentCarLunBoImgBean) {
                        if (rentCarLunBoImgBean.getCode().equals("ok")) {
                            view.setAdverts(rentCarLunBoImgBean.data.picList, true);
                            loadMsgHints(next);
                        } else {
                            ToastUtil.showShort(view.getContext(), rentCarLunBoImgBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        view.hideRefreshing();
                        // Chaining from onError means a failed advert request still loads the
                        // hints. A non-ok response code, by contrast, ends the chain at this step.
                        loadMsgHints(next);
                    }
                }));
    }

    /**
     * 获取消息提示
     *
     * @param next 是否继续请求后续数据
     */
    public void loadMsgHints(final boolean next) {
        // The request always sends the fixed string "5", whatever the caller passes.
        subscriptions.add(RentCarApiClient.getInstance().getSoonOverdueCoupon("5")
                .compose(new LoadingSubscriber(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarMsgBean>() {
                    @Override
                    public void onNext(RentCarMsgBean rentCarMsgBean) {
                        if (rentCarMsgBean.getCode().equals("ok")) {
                            view.showMsgHints(rentCarMsgBean.data);
                            if (next) {
                                // TimeCarCache.lat and lon are read when this response arrives,
                                // not when loadAdverts was called, and the radius is always the
                                // string "100".
                                loadNearCarPoints(TimeCarCache.lat, TimeCarCache.lon, "100");
                            }
                        } else {
                            ToastUtil.showShort(view.getContext(), rentCarMsgBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        view.hideRefreshing();
                        if (next) {
                            loadNearCarPoints(TimeCarCache.lat, TimeCarCache.lon, "100");
                        }
                    }
                }));
    }

    /**
     * 获取附近车辆
     */
    public void loadNearCarPoints(String lat, String lng, String radius) {
        // A blank latitude or longitude skips the request and re-enables OK, so a missing cached
        // location does not leave the control disabled.
        if (CommonUtils.isBlank(lat) || CommonUtils.isBlank(lng)) {
            view.setOkEnabled(true);
            return;
        }
        // OK stays disabled until onNext or onError re-enables it. onCompleted can stay empty
        // because onNext has already done so.
        view.setOkEnabled(false);
        subscriptions.add(RentCarApiClient.getInstance().getNearCarPoints(lat, lng, radius)
                .compose(new LoadingSubscriber(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarNearCarPointBean>() {
                    @Override
                    public void onNext(RentCarNearCarPointBean rentCarNearCarPointBean) {
                        // OK is re-enabled before the code check, so it is usable again even when
                        // the response is not "ok".
                        view.setOkEnabled(true);
                        if (rentCarNearCarPointBean.getCode().equals("ok")) {
                            view.setNearCarPoints(rentCarNearCarPointBean);
                        } else {
                            ToastUtil.showShort(view.getContext(), rentCarNearCarPointBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setOkEnabled(true);
                        LogHelper.log(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
