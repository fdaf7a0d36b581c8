/*
 * Sends one invoice application and reports the outcome, keeping the loading indicator up only
 * while the request is in flight.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarInvoiceCreateActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Presenter of RentCarInvoiceCreateActivity: sends the invoice request (applyForInvoice) with the
 * fields in the order the screen holds them. "ok" reports success to the screen; any other code
 * shows the server message.
 */
public class RentCarInvoiceCreatePresenter extends BasePresenter<RentCarInvoiceCreateActivity> {

    /**
     * All fifteen values go to the API call unchanged and in this same order. Every one is a
     * String, so two swapped arguments would still compile; keep the screen's call and this call
     * aligned.
     */
    public void applyForInvoice(String invoiceIds, String buyType, String invType, String buyName, String buyTaxNo,
                  String buyBankAccount, String bankName, String bankPhone, String bankAddress, String email,
                  String receivingName, String receivingPhone, String userArea, String userAddress, String postalCode) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .applyForInvoice(invoiceIds, buyType, invType, buyName, buyTaxNo, buyBankAccount, bankName, bankPhone,
                        bankAddress, email, receivingName, receivingPhone, userArea, userAddress, postalCode)
                .compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        // Loading is dismissed before the code is checked, so it comes down for a
                        // refusal as well as for success.
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            // Unlike the coupon exchange, success does not finish the screen here;
                            // what follows is left to onApplySucceeded.
                            view.onApplySucceeded();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a fixed error string rather than a server
                        // message, since there is no reply to read.
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }
}
