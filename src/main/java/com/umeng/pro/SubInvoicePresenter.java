/*
 * Submits an order invoice to the rent-car API on behalf of a screen given as a Context. The
 * sixteen form fields pass straight through to submitOrderInvoice. A success answer shows a toast
 * and closes the screen, a refusal shows the server's message, and a failed request shows a fixed
 * network-error toast.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Sends the invoice form of SubInvoiceActivity (view SubInvoiceView). On success the form screen
 * closes; otherwise the server message is shown.
 */
public class SubInvoicePresenter {

    private final Context context;
    private final SubInvoiceView view;

    public SubInvoicePresenter(Context context, SubInvoiceView view) {
        this.context = context;
        this.view = view;
    }

    public void submitInvoice(String serviceType, String orderIds, String companyName, String invoiceContent, String invoiceAmount,
                  String taxpayerNumber, String addressPhone, String bankAccount, String remark,
                  String recipientName, String phone, String area, String detailedAddress, String email,
                  int invoiceType, double taxRate) {
        RentCarApiClient.getInstance().submitOrderInvoice(serviceType, orderIds, companyName, invoiceContent, invoiceAmount,
                        taxpayerNumber, addressPhone, bankAccount, remark, recipientName, phone, area, detailedAddress, email,
                        invoiceType, taxRate)
                .compose(new ErrorTransformerAlias(context))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            ToastUtil.showShort(context, "提交成功");
                            // Only an Activity context is finished; with any other Context the
                            // success toast shows and nothing closes.
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        } else {
                            ToastUtil.showShort(context, bean.getMessage());
                        }
                    }

                    // Nothing is needed on completion, because onNext has already handled the
                    // answer.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request has no answer body to read, so this fixed text is shown
                        // instead of a server message.
                        ToastUtil.showShort(context, "网络异常，请稍后再试");
                    }
                });
    }
}
