package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarPayMoneyActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;

/**
 * Presenter of RentCarPayMoneyActivity: asks the server for the payment parameters (the sign) of an
 * order, a renewal, the extra charges at return, or the deposit. payType: 1 WeChat, 3 Alipay,
 * 4 Alipay credit authorisation (deposit only).
 */
public class RentCarPayMoneyPresenter extends BasePresenter<RentCarPayMoneyActivity> {

    /** Deposit: activates the customer's deposit account for the amount (sysValue) of the setting id. */
    public void payDeposit(String sysValue, String settingId, int payType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().activeAccount(sysValue, settingId, String.valueOf(payType))
                .compose(new ErrorTransformer<WxPayDepositBean>(view))
                .subscribe(new PaySubscriber() {
                    @Override
                    void onOk(WxPayDepositBean bean) {
                        view.handleDepositResponse(bean);
                    }
                }));
    }

    /** Extra charges settled when the car is returned (overtime, electricity...). */
    public void payExtraCharges(RentCarOderInfoBean.DataBean orderInfo, final int payType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().payOrderExtraCharges(orderInfo.getId(), String.valueOf(payType))
                .compose(new ErrorTransformer<WxPayDepositBean>(view))
                .subscribe(new PaySubscriber() {
                    @Override
                    void onOk(WxPayDepositBean bean) {
                        view.launchPaymentByType(bean, payType);
                    }
                }));
    }

    /** Renewal: pays the new end time with the chosen coupons. */
    public void payRenewal(String orderId, String endTime, String couponIds, int payType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().confirmRelet(orderId, endTime, couponIds, String.valueOf(payType))
                .compose(new ErrorTransformer<WxPayDepositBean>(view))
                .subscribe(new PaySubscriber() {
                    @Override
                    void onOk(WxPayDepositBean bean) {
                        view.launchPayment(bean);
                    }
                }));
    }

    /** A booked order: the sign for paying its fare. */
    public void payOrder(RentCarOderInfoBean.DataBean orderInfo, int payType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().payOrder(orderInfo.getId(), String.valueOf(payType))
                .compose(new ErrorTransformer<WxPayDepositBean>(view))
                .subscribe(new PaySubscriber() {
                    @Override
                    void onOk(WxPayDepositBean bean) {
                        view.launchPayment(bean);
                    }
                }));
    }

    /** Dismisses the loading, hands an "ok" answer on and shows the server's message otherwise. */
    private abstract class PaySubscriber extends ResponseSubscriber<WxPayDepositBean> {
        abstract void onOk(WxPayDepositBean bean);

        @Override
        public void onError(Throwable e) {
            view.dismissLoading();
            view.showToastRes(R.string.text_title_error);
        }

        @Override
        public void onNext(WxPayDepositBean bean) {
            view.dismissLoading();
            if ("ok".equals(bean.getCode())) {
                onOk(bean);
            } else {
                view.showToast(bean.getMessage());
            }
        }
    }
}
