/*
 * Loads and edits the invoice settings of the rent-car invoice screen, which covers three kinds of
 * data: addresses, emails and invoice modes (headers or templates). Each kind has a loader that
 * hands the whole reply bean to the view, plus save and delete calls that, on an "ok" code, call
 * the matching loader so the screen re-fetches rather than patching its lists locally. Every call
 * shows the default loading indicator and sends a RentCarApiClient request through
 * ErrorTransformerAlias. Each subscription is kept in BasePresenter's subscriptions. Because
 * onCompleted is empty everywhere, the indicator is dismissed in onNext or onError.
 */
package com.umeng.umzid.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarInvoiceListActivity;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarInvoiceListPresenter extends BasePresenter<RentCarInvoiceListActivity> {

    /**
     * Deletes the address with this id; on "ok" reloads the address data with loadAddresses(), so
     * the address list refreshes only after a successful call.
     */
    public void deleteAddress(String inviceid) {
        // Shown before the request is built, and closed in both onNext and onError, so each
        // outcome the observer receives dismisses it.
        view.showDefaultLoading();
        // The subscription joins the presenter-wide subscriptions list instead of being held by
        // this method.
        subscriptions.add(RentCarApiClient.getInstance().deleteAddress(inviceid)
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the address list as it was; nothing is reloaded
                        // on this path.
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean invoiceBean) {
                        view.dismissLoading();
                        // Comparing from the literal side sends a null code to the else branch
                        // instead of throwing.
                        if ("ok".equals(invoiceBean.getCode())) {
                            // Qualified with RentCarInvoiceListPresenter.this so the presenter's
                            // loadAddresses() is called even if the observer type declares a method
                            // of that name. The refresh shows the
                            // loading indicator again right after it was dismissed above.
                            RentCarInvoiceListPresenter.this.loadAddresses();
                        } else {
                            // A refusal by the server shows the server's own message, while a
                            // failed request shows the fixed error string resource.
                            ToastUtil.showShort(view.getApplicationContext(), invoiceBean.getMessage());
                        }
                    }
                }));

    }

    /**
     * Fetches the invoice address data and passes it to setAddressData. The screen calls it
     * directly, and deleteAddress and saveAddress call it again after an "ok" reply.
     */
    public void loadAddresses() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getInvoiceAddressList()
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<RentCarIncoiceAddressModeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // This loader reports errors through the view's showToastRes, where
                        // deleteAddress uses ToastUtil with the application context; both show the
                        // same string resource.
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarIncoiceAddressModeBean addressBean) {
                        view.dismissLoading();
                        if ("ok".equals(addressBean.getCode())) {
                            // The whole reply bean is passed on, so the view picks the address
                            // entries out of it itself.
                            view.setAddressData(addressBean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), addressBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Fetches the invoice email data through getMemberList and passes it to setEmailData. It runs
     * again after saveEmail or deleteEmail returns "ok".
     */
    public void loadEmails() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getMemberList()
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<RentCarIncoiceEmailModeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarIncoiceEmailModeBean emialBean) {
                        view.dismissLoading();
                        if ("ok".equals(emialBean.getCode())) {
                            // As with addresses, the view receives the full bean, not just its
                            // list.
                            view.setEmailData(emialBean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), emialBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Fetches the invoice mode data and passes it to setModeData. It runs again after
     * saveInvoiceTemplate or deleteInvoiceTemplate returns "ok", so the headers shown always come
     * from a fresh reply.
     */
    public void loadInvoiceModes() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getInvoiceModes()
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<RentCarIncoiceModeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarIncoiceModeBean rentCarIncoiceModeBean) {
                        view.dismissLoading();
                        if ("ok".equals(rentCarIncoiceModeBean.getCode())) {
                            // The view gets the full mode bean and reads the entries from it.
                            view.setModeData(rentCarIncoiceModeBean);
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), rentCarIncoiceModeBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Submits the mode form fields in the order the call expects; on "ok" reloads the mode data
     * with loadInvoiceModes().
     */
    public void saveInvoiceTemplate(RentCarIncoiceModeBean.DataBean inviceType, String invoice_type, String company, String duty_paragraph_id, String opening_bank, String account, String address,
                  String unit_tel, String email, String inv_id) {
        // The indicator shown here is dismissed on either outcome. On success, loadInvoiceModes
        // then shows it again at once.
        view.showDefaultLoading();
        // The ten arguments are passed through unchanged and in the same order. Most are Strings,
        // so two swapped fields would compile and reach the client in the wrong places.
        subscriptions.add(RentCarApiClient.getInstance().saveInvoiceInfoTemplate(inviceType, invoice_type, company, duty_paragraph_id, opening_bank, account, address, unit_tel, email, inv_id)
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On this path the stack trace is printed as well as the toast. The
                        // loaders only toast.
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            // The qualified call reaches the presenter's own loader; the reload
                            // shows the indicator again right after it was dismissed above.
                            RentCarInvoiceListPresenter.this.loadInvoiceModes();
                        } else {
                            // The refusal message goes through the view's showToast rather than
                            // ToastUtil, unlike the delete calls.
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Deletes the email with this id; on "ok" reloads the email data with loadEmails().
     */
    public void deleteEmail(String oid) {
        // Shown before the delete request; closed in onNext or onError below, then shown again by
        // loadEmails after an "ok".
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().deleteEmail(oid)
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logging differs from deleteAddress here: the failure is written
                        // with its exception text before the usual dismiss and error toast.
                        L.i("pwdlogin::onError::" + e.toString());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        L.i("pwdlogin::onNext::");
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            // Reloading after an "ok" delete keeps the email list in step with the
                            // server; on other codes the list is left as it was.
                            RentCarInvoiceListPresenter.this.loadEmails();
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }
                }));
    }


    /**
     * Deletes the invoice header (template) with this id; on "ok" reloads the mode data with
     * loadInvoiceModes().
     */
    public void deleteInvoiceTemplate(String oid) {
        view.showDefaultLoading();
        // A single id is sent; the reply carries only a code and message, so the new list must be
        // fetched separately.
        subscriptions.add(RentCarApiClient.getInstance().deleteInvoiceInfoTemplateList(oid)
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("pwdlogin::onError::" + e.toString());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        L.i("pwdlogin::onNext::");
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            // This is the same reload that saveInvoiceTemplate uses after saving,
                            // so both kinds of header change refresh the mode data.
                            RentCarInvoiceListPresenter.this.loadInvoiceModes();
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Submits the email form; on "ok" reloads the email data with loadEmails().
     */
    public void saveEmail(RentCarIncoiceEmailModeBean.DataBean dataBean, String type, String company_name, String email) {
        view.showDefaultLoading();
        // The selected DataBean is passed through as it is, together with the form fields. The
        // presenter does not itself choose between saving a new email and updating an existing
        // one.
        subscriptions.add(RentCarApiClient.getInstance().saveOrUpdateEmail(dataBean, type, company_name, email)
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            // After an "ok" save, the email list is fetched again so the saved
                            // entry shows up.
                            RentCarInvoiceListPresenter.this.loadEmails();
                        } else {
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Submits the address form; on "ok" reloads the address data with loadAddresses().
     */
    public void saveAddress(RentCarIncoiceAddressModeBean.DataBean addressType, String type, String company_name, String company_number, String receive_name, String receive_mobile, String receive_address, String receive_area_code) {
        view.showDefaultLoading();
        // Eight values are forwarded in the order given. Most are Strings, so keeping the argument
        // order matters.
        subscriptions.add(RentCarApiClient.getInstance().saveOrUpdateAddress(addressType, type, company_name, company_number, receive_name, receive_mobile, receive_address, receive_area_code)
                .compose(new ErrorTransformerAlias(view))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            // After an "ok" save, the address list is fetched again; the qualified
                            // call targets the presenter's loader.
                            RentCarInvoiceListPresenter.this.loadAddresses();
                        } else {
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }
                }));
    }

}
