/*
 * Drives the rental payment and deposit screen through RentCarApiClient and reports to
 * RentCarDepositActivity. submitOrder pays for a booking; when the server does not answer ok, it
 * retries once and then falls back to loadRentInfo, which chooses between onPaySuccess and a
 * message toast. payDeposit starts an activation payment whose result goes to startPay. Each call
 * adds its subscription to the presenter's subscriptions.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDepositActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarDepositPresenter extends BasePresenter<RentCarDepositActivity> {

    public void loadRentInfo() {
        subscriptions.add(RentCarApiClient.getInstance()
                .getPaymentInfo()
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        // A non-ok code shows the server message; ok counts as paid and calls
                        // onPaySuccess.
                        if (!baseRentCarBean.getCode().equals("ok")) {
                            view.showToast(baseRentCarBean.getMessage());
                        } else {
                            view.onPaySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.dismissLoading();
                        // A failed request shows a fixed error string, because there is no server
                        // message to show.
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }
                }));
    }

    public void submitOrder(final String bookOrderNo, final String timeRuleId,
                            final String myTime, final String myDistance, final String load) {
        // "0" marks the first attempt, which is the only call that shows the loading indicator;
        // the retry relies on the indicator already being up.
        if ("0".equals(load)) {
            view.showDefaultLoading();
        }
        subscriptions.add(RentCarApiClient.getInstance().tradePayAccount(bookOrderNo, timeRuleId, myTime, myDistance)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            view.dismissLoading();
                            view.onPaySuccess();
                        } else if ("0".equals(load)) {
                            submitOrder(bookOrderNo, timeRuleId, myTime, myDistance, "1");
                        } else {
                            loadRentInfo();
                        }
                    }

                    // Nothing is dismissed here, because a retry or loadRentInfo may still be
                    // running with the indicator shown.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }
                }));
    }

    public void payDeposit(String orderId,  String type, final int money) {
        view.showDefaultLoading();
        // money goes to the server as a decimal string, so 500 is sent as "500". The same int is
        // passed to startPay on success.
        subscriptions.add(RentCarApiClient.getInstance()
                .activeAccount(orderId, type, String.valueOf(money))
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<WxPayDepositBean>() {
                    @Override
                    public void onNext(WxPayDepositBean wxPayDepositBean) {
                        view.dismissLoading();
                        if ("ok".equals(wxPayDepositBean.getCode())) {
                            view.startPay(wxPayDepositBean, money);
                        } else {
                            view.showToast(wxPayDepositBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }
                }));
    }
}
