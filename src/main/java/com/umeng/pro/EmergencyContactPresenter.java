/*
 * Drives the emergency contact screen through two requests on RentCarApiClient, both keyed by the
 * signed-in user's id from App. addContact posts a new contact and, when the server answers "ok",
 * calls loadContacts so the list on screen includes it; loadContacts hands the records to the
 * view. Each subscription goes into the inherited subscriptions. Each request is composed with
 * ErrorTransformerAlias, so a network failure is toasted before the subscriber's onError shows the
 * network error view.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.EmergencyContactActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of EmergencyContactActivity: loadContacts() loads the contact list, addContact(phone,
 * name) adds the contact picked from the address book and then loads the list again.
 */
public class EmergencyContactPresenter extends BasePresenter<EmergencyContactActivity> {

    /**
     * 新增紧急联系人
     */
    public void addContact(String phone, String name) {
        // Only addContact shows the loader here; its onCompleted below ends it through
        // onRequestFinished.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .addEmergencyContact(0, App.getUserCdzInfo().getId(), "", phone, name, false)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        // Any code other than "ok" leaves the list as it is and shows the server's
                        // message; loadContacts is not run again.
                        if ("ok".equals(bean.getCode())) {
                            // Starts a second request, also added to subscriptions, so the list is
                            // fetched again with the new contact in it.
                            loadContacts();
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }
                }));
    }

    /**
     * 查询紧急联系人列表
     */
    public void loadContacts() {
        subscriptions.add(RentCarApiClient.getInstance()
                .getEmergencyContactLists(App.getUserCdzInfo().getId(), "")
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<EmergencyListBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EmergencyListBean bean) {
                        // The records are shown only when the code is "ok" and data is present; an
                        // "ok" answer with no data still toasts the message.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.updateContacts(bean.getData().getRecords());
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }
                }));
    }
}
