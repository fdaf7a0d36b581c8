/*
 * Talks to the rent-car API for the order-review screen: loadCarInfo fetches a vehicle by id and
 * saveComment posts the review scores and text. Each request runs through ErrorTransformer and is
 * added to subscriptions. Each answer is checked for code "ok" before the view is called;
 * otherwise the server's message is toasted.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.sharecar.activity.ShareCarOrderReviewActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;

/**
 * Presenter of ShareCarOrderReviewActivity: loads the rented car (plate, model) and saves the
 * customer's review of the order.
 */
public class ShareCarOrderReviewPresenter extends BasePresenter<ShareCarOrderReviewActivity> {

    public void loadCarInfo(String vehicleId) {
        subscriptions.add(RentCarApiClient.getInstance().getVehicleInfo(vehicleId)
                .compose(new ErrorTransformer<RentCarInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarInfoBean>() {
                    @Override
                    public void onNext(RentCarInfoBean bean) {
                        // A car is shown only when the code is "ok" and data is present; an "ok"
                        // answer with null data falls to the toast branch.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showCarInfo(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** Scores are 1..5; commentUrl is the address of an attached picture, "" for none. */
    public void saveComment(String orderId, String selfScore, String cleanScore, String statusScore, String comments, String commentUrl) {
        subscriptions.add(RentCarApiClient.getInstance().saveOrUpdateComment(orderId, selfScore, cleanScore, statusScore, comments, commentUrl)
                .compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    // Both onError and onNext close the loading indicator, so it is dismissed
                    // whether the request fails or the server answers.
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        // Only "ok" counts as saved; any other code shows the server's message and
                        // leaves the screen as it is.
                        if ("ok".equals(bean.getCode())) {
                            view.onCommentSaved(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
