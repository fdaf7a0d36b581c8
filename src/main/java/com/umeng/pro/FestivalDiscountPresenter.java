/*
 * Feeds the festival discount page from RentCarApiClient. refresh chains two requests: the bottom
 * carousel adverts first, then loadBranches from both the success and the failure callback. The
 * branch list therefore loads whatever becomes of the adverts, and the pull-to-refresh stops only
 * once the branches answer. calculateFee is separate: it prices a booking and opens the order page
 * with the result. Every request is composed with LoadingSubscriber over the view and kept in the
 * inherited subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.discount.activity.FestivalDiscountActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDiscountCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Presenter of the festival discount page: its adverts and branches ({@link #refresh()}) and the
 * fee of the chosen booking ({@link #calculateFee}).
 */
public class FestivalDiscountPresenter extends BasePresenter<FestivalDiscountActivity> {

    /**
     * 计算费用 of the booking, then opens the order page with it.
     *
     * @param flag      the screen sends "0"; the fee call takes no such value
     * @param orderType 订单类型 1：按天租 2：按小时租 3:8元抵扣券
     */
    public void calculateFee(String flag, String branchId, String branchModelId, String planStartDate, String planEndDate,
                  String orderType, String giveCarLatLng, String recoveryCarLatLng) {
        view.showLoading();
        // The flag argument is not sent; the seven other values go to rentalFeeCalc in the same
        // order.
        subscriptions.add(RentCarApiClient.getInstance().rentalFeeCalc(branchId, branchModelId, planStartDate, planEndDate,
                        orderType, giveCarLatLng, recoveryCarLatLng)
                .compose(new LoadingSubscriber<RentCarAlFeeCalc>(view))
                .subscribe(new ResponseSubscriber<RentCarAlFeeCalc>() {
                    @Override
                    public void onNext(RentCarAlFeeCalc feeCalc) {
                        view.dismissLoading();
                        // For example, a code of "ok" opens the order page with the computed fee
                        // data, while any other code toasts the server's message and stays on this
                        // page.
                        if ("ok".equals(feeCalc.getCode())) {
                            view.openOrderPage(feeCalc.getData());
                        } else {
                            view.showToast(feeCalc.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the loader and logs; nothing is shown to
                        // the user.
                        view.dismissLoading();
                        LogHelper.error("FestivalDiscount", "rentalFeeCalc: " + e);
                    }
                }));
    }

    /**
     * 刷新: the adverts, then the branches with the user's booking state.
     */
    public void refresh() {
        // 开启的底部轮播图 (the type the page shows); no car plate.
        subscriptions.add(RentCarApiClient.getInstance().getCouponList("1", "CDZ-bottom-Carousel", "")
                .compose(new LoadingSubscriber<RentCarLunBoImgBean>(view))
                .subscribe(new ResponseSubscriber<RentCarLunBoImgBean>() {
                    @Override
                    public void onNext(RentCarLunBoImgBean bean) {
                        // A non-ok code and missing data both end in showAdverts(null), the same
                        // as a failed request below.
                        if ("ok".equals(bean.getCode()) && bean.data != null) {
                            view.showAdverts(bean.data.picList);
                        } else {
                            view.showAdverts(null);
                        }
                        // Called only after the adverts are handled, so the two requests run one
                        // after the other, not side by side.
                        loadBranches();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showAdverts(null);
                        loadBranches();
                    }
                }));
    }

    private void loadBranches() {
        subscriptions.add(RentCarApiClient.getInstance().getDiscountPoints()
                .compose(new LoadingSubscriber<RentCarDiscountCarPointBean>(view))
                .subscribe(new ResponseSubscriber<RentCarDiscountCarPointBean>() {
                    @Override
                    public void onNext(RentCarDiscountCarPointBean bean) {
                        // Stopped first on both paths so the refresh indicator ends whether the
                        // branch data arrives or not.
                        view.stopRefreshing();
                        if ("ok".equals(bean.getCode())) {
                            view.showDiscountInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.stopRefreshing();
                    }
                }));
    }
}
