/*
 * Drives the invoice flow's requests, each judged by an "ok" code. Order pages also end the list's
 * refreshing state, and the preview request first joins the chosen order ids into one
 * comma-separated string. The three saved-data loads double as a chain: with createInvoice true,
 * modes are fetched, then passed into the e-mail load, then both into the address load, and only
 * the last reply opens the create screen with all three. A refusal or failed request at any step
 * stops the chain with a toast.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInvoiceActivity;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceOderListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;

/**
 * Presenter of RentCarOrderInvoiceActivity (choose the orders to invoice).
 * <ul>
 * <li>loadInvoiceOrders(page, pageSize, type): one page of the orders that can be invoiced, of one
 * business type;</li>
 * <li>loadInvoiceViewInfo(selectedOrders): the invoice preview of the chosen orders, which opens
 * the create screen;</li>
 * <li>loadInvoiceModes(false) / loadInvoiceEmails(null, false) / loadInvoiceAddresses(null, null,
 * false): the saved invoice headers / e-mail addresses / postal addresses, which open their list
 * screen. With true the three loads run one
 * after another and the create screen is opened with all three.</li>
 * </ul>
 * Every request shows the loading indicator and dismisses it in onNext or onError; a reply counts
 * as success only when its code is "ok", otherwise its message is shown.
 */
public class RentCarOrderInvoicePresenter extends BasePresenter<RentCarOrderInvoiceActivity> {

    public void loadInvoiceOrders(String pageNo, String pageSize, String businessType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getCustomerInvoicePage(pageNo, pageSize, businessType)
                .compose(new ErrorTransformer<RentCarInvoiceOderListBean>(view))
                .subscribe(new ResponseSubscriber<RentCarInvoiceOderListBean>() {
                    @Override
                    public void onNext(RentCarInvoiceOderListBean bean) {
                        view.dismissLoading();
                        // Refreshing is ended on both the success and the error path, so the
                        // refreshing state ends however the page request ends.
                        view.stopRefreshing();
                        // An "ok" code with null data counts as a refusal and shows the message.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.onOrdersLoaded(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.stopRefreshing();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /** The ids of the chosen orders go to the server comma-separated. */
    public void loadInvoiceViewInfo(List<RentCarInvoiceOderListBean.DataBean.RecordsBean> selectedOrders) {
        StringBuilder ids = new StringBuilder();
        for (RentCarInvoiceOderListBean.DataBean.RecordsBean order : selectedOrders) {
            // The comma goes before every id except the first, so ids 12, 15 and 20 become
            // "12,15,20". An empty selection sends an empty string.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(order.getId());
        }
        // Loading starts only after the ids are built, just before the request.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getInvoiceViewInfo(ids.toString())
                .compose(new ErrorTransformer<RentCarInvoiceViewInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarInvoiceViewInfoBean>() {
                    @Override
                    public void onNext(RentCarInvoiceViewInfoBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.openInvoiceView(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    public void loadInvoiceModes(final boolean createInvoice) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getInvoiceModes()
                .compose(new ErrorTransformer<RentCarIncoiceModeBean>(view))
                .subscribe(new ResponseSubscriber<RentCarIncoiceModeBean>() {
                    @Override
                    public void onNext(RentCarIncoiceModeBean bean) {
                        view.dismissLoading();
                        // A refusal ends here in both modes, so in the chain the e-mail and
                        // address loads never run.
                        if (!"ok".equals(bean.getCode())) {
                            view.showToast(bean.getMessage());
                        } else if (createInvoice) {
                            // Loading was just dismissed and the next load shows it again, so the
                            // indicator drops briefly between chain steps.
                            loadInvoiceEmails(bean, true);
                        } else {
                            view.openEditInvoice(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * modes is only carried forward for the chain. With createInvoice false it is never read, so
     * null is accepted.
     */
    public void loadInvoiceEmails(final RentCarIncoiceModeBean modes, final boolean createInvoice) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getMemberList()
                .compose(new ErrorTransformer<RentCarIncoiceEmailModeBean>(view))
                .subscribe(new ResponseSubscriber<RentCarIncoiceEmailModeBean>() {
                    @Override
                    public void onNext(RentCarIncoiceEmailModeBean bean) {
                        view.dismissLoading();
                        if (!"ok".equals(bean.getCode())) {
                            view.showToast(bean.getMessage());
                        } else if (createInvoice) {
                            // Both earlier replies travel as arguments; the presenter keeps no
                            // fields between chain steps.
                            loadInvoiceAddresses(modes, bean, true);
                        } else {
                            view.openEditEmail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * modes and emails are read only on the createInvoice path; with false, nulls are accepted.
     */
    public void loadInvoiceAddresses(final RentCarIncoiceModeBean modes, final RentCarIncoiceEmailModeBean emails, final boolean createInvoice) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getInvoiceAddressList()
                .compose(new ErrorTransformer<RentCarIncoiceAddressModeBean>(view))
                .subscribe(new ResponseSubscriber<RentCarIncoiceAddressModeBean>() {
                    @Override
                    public void onNext(RentCarIncoiceAddressModeBean bean) {
                        view.dismissLoading();
                        if (!"ok".equals(bean.getCode())) {
                            view.showToast(bean.getMessage());
                        } else if (createInvoice) {
                            // End of the chain: the three replies open the create screen together.
                            view.openCreateInvoice(modes, emails, bean);
                        } else {
                            view.openEditAddress(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }
}
