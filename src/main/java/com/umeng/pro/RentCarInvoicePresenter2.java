/*
 * Loads rent-car invoice data from RentCarApiClient for RentCarInvoiceRecordActivty: one invoice's
 * detail, or a page of the customer's invoice history. Both requests show loading first and
 * dismiss it in onNext and onError. Errors pass through ErrorTransformer with the view. Code "ok"
 * counts as success, and any other code toasts the server message. Failures show a fixed error
 * string resource.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarInvoiceRecordActivty;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceRecordBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceInfoBean;


public class RentCarInvoicePresenter2 extends BasePresenter<RentCarInvoiceRecordActivty> {

    public void loadInvoiceDetail(String invoiceId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .getInvoiceDetail(invoiceId)
                .compose(new ErrorTransformer<RentCarInvoiceInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarInvoiceInfoBean>() {

                    @Override
                    public void onNext(RentCarInvoiceInfoBean rentCarInvoiceInfoBean) {
                        view.dismissLoading();
                        // On "ok", only the data part is handed to openInvoiceInfo.
                        if ("ok".equals(rentCarInvoiceInfoBean.getCode())) {
                            view.openInvoiceInfo(rentCarInvoiceInfoBean.getData());
                        } else {
                            view.showToast(rentCarInvoiceInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the loading is dismissed and the generic
                        // error text is shown.
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }


    /**
     * page, pageSize and the business type (tab) go to the API unchanged as strings.
     */
    public void loadInvoiceRecords(String page, String pageSize, String businessType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .getCustomerInvoiceHistoryPage(page, pageSize, businessType)
                .compose(new ErrorTransformer<RentCarIncoiceRecordBean>(view))
                .subscribe(new ResponseSubscriber<RentCarIncoiceRecordBean>() {

                    @Override
                    public void onNext(RentCarIncoiceRecordBean rentCarIncoiceRecordBean) {
                        // Both calls run before the code check, so loading and refresh end for
                        // error codes too.
                        view.dismissLoading();
                        view.finishRefresh();
                        if ("ok".equals(rentCarIncoiceRecordBean.getCode())) {
                            // The whole bean, not just its data, is passed to onRecordsLoaded.
                            view.onRecordsLoaded(rentCarIncoiceRecordBean);
                        } else {
                            view.showToast(rentCarIncoiceRecordBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure performs the same cleanup as onNext and also ends the refresh,
                        // so the list never stays stuck refreshing.
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                        view.finishRefresh();
                    }
                }));
    }
}
