/*
 * Handles the rent-car control screen's server calls: fetching the settlement cost, applying to
 * return the car, loading parking info, loading an order tip and submitting a rating. Each call
 * goes through RentCarApiClient and is composed with a LoadingSubscriber bound to the view. A
 * reply code of "ok" counts as success and passes the bean to a view callback; any other code
 * toasts the server message. Only loadCost and endRental keep their subscription in subscriptions.
 * The methods that show loading dismiss it in onNext and onError, and loadCost and endRental also
 * dismiss it in onCompleted.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarControlActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderTipBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarParkInfoBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarControlPresenter extends BasePresenter<RentCarControlActivity> {

    /**
     * 请求结算
     */
    public void loadCost(String orderNumber) {

        // Success moves to the return-car page with the cost bean; a failure logs the error and
        // toasts a generic error string.
        view.showDefaultLoading();
        subscriptions.add(
                RentCarApiClient.getInstance()
                        .getCostDetail(orderNumber)
                        .compose(new LoadingSubscriber<RentCarCostBean>(view))
                        .subscribe(new ResponseSubscriber<RentCarCostBean>() {
                            @Override
                            public void onNext(RentCarCostBean baseRentCarBean) {
                                view.dismissLoading();
                                if (baseRentCarBean.getCode()
                                        .equals("ok")) {
                                    view.gotoReturnCarPage(baseRentCarBean);
                                } else {
                                    // A reply that is not "ok" keeps the user on this page and
                                    // shows the server's message.
                                    view.showToast(baseRentCarBean.getMessage());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.error(e.getMessage());
                                view.dismissLoading();
                                ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                            }
                        }));
    }

    /**
     * 申请退车
     */
    public void endRental(String orderNumber) {
        view.showDefaultLoading();
        // returnCarApply receives the view as well as the order number.
        subscriptions.add(RentCarApiClient.getInstance()
                .returnCarApply(view, orderNumber)
                .compose(new LoadingSubscriber<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if (baseRentCarBean.getCode()
                                .equals("ok")) {
                            // The view is told the return was applied only for an "ok" code, and
                            // it receives the reply bean as it arrived.
                            view.onReturnCarApplied(baseRentCarBean);
                        } else {
                            view.showToast(baseRentCarBean.getMessage());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }
                }));
    }

   /**
    * Loads parking info quietly: no loading is shown before the request, and a failure shows the
    * user nothing.
    */
   public void loadParkInfo(String orderNumber){
       RentCarApiClient.getInstance()
               .getParkinglotByDate(orderNumber)
               .compose(new LoadingSubscriber<RentCarParkInfoBean>(view))
               .subscribe(new ResponseSubscriber<RentCarParkInfoBean>() {

                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       // Only the error text is passed on here; the view is not touched on this
                       // path.
                       L.i("RentCarControlActivity","RentCarControlActivity::::"+e.toString());
                   }

                   @Override
                   public void onNext(RentCarParkInfoBean rentCarParkInfoBean) {
                       // A reply that is not "ok" still reaches the user as a toast, although
                       // request errors stay silent.
                       if ("ok".equals(rentCarParkInfoBean.getCode())) {
                       view.updateParkInfo(rentCarParkInfoBean);
                       } else {
                           view.showToast(rentCarParkInfoBean.getMessage());
                       }
                   }
               });
   }
    /**
     * String.valueOf returns a non-null id as the same text and turns a null id into the text
     * "null".
     */
    public void loadOrderTip(String orderId) {

        view.showDefaultLoading();
        RentCarApiClient.getInstance()
                .getOrderTip(String.valueOf(orderId))
                .compose(new LoadingSubscriber<RentCarOderTipBean>(view))
                .subscribe(new ResponseSubscriber<RentCarOderTipBean>() {
                    // Nothing happens on completion, so the loading is dismissed only by onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarOderTipBean rentCarOderTipBean) {
                        view.dismissLoading();
                        if ("ok".equals(rentCarOderTipBean.getCode())) {
                            view.handleOrderTip(rentCarOderTipBean);
                        } else {
                            view.showToast(rentCarOderTipBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 提交打分
     *
     * @param orderId 订单id
     * @param score   打分
     */
    public void submitRating(String orderId, String score) {
        view.showDefaultLoading();
        // The order id and score go to vehicleOperation; on "ok" the whole reply bean goes to
        // showErrorMessage, otherwise only its message is toasted.
        RentCarApiClient.getInstance()
                .vehicleOperation(orderId, score)
                .compose(new LoadingSubscriber<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request dismisses the loading and shows the generic error string
                    // resource.
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean rentCarOderTipBean) {
                        view.dismissLoading();
                        if ("ok".equals(rentCarOderTipBean.getCode())) {
                            view.showErrorMessage(rentCarOderTipBean);
                        } else {
                            view.showToast(rentCarOderTipBean.getMessage());
                        }
                    }
                });
    }
}
