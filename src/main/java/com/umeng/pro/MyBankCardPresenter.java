/*
 * Loads and deletes the signed-in user's bank cards for MyBankCardAty, showing the default loading
 * indicator while each request runs. Both requests follow the same pattern: an "ok" code hands the
 * result to the view, and any other code shows the server's message. On the way out, onCompleted
 * calls onRequestFinished and onError shows the network error.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.MyBankCardAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

import cn.seldenor.lianyouclient.base.App;

/**
 * Presenter for MyBankCardAty: loadBankCards() loads the user's bank cards (bankcard/bankcardlist),
 * deleteBankCard(id, userId) deletes one (bankcard/deletecard).
 */
public class MyBankCardPresenter extends BasePresenter<MyBankCardAty> {

    /**
     * Only page 1 is ever requested, so at most this many cards reach the list, and no later page
     * is asked for here.
     */
    private static final int PAGE_SIZE = 10;

    /** Loads the first page of the signed-in user's cards and hands the records to the view. */
    public void loadBankCards() {
        view.showDefaultLoading();
        // The user id is read from App at call time, so the request uses whoever is signed in when
        // loadBankCards runs.
        subscriptions.add(RentCarApiClient.getInstance().getBankCardList(1, PAGE_SIZE, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BankCardListBean>() {
                    @Override
                    public void onNext(BankCardListBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            // A missing data object sends null to setBankCards, so the view must
                            // accept a null list as well as an empty one.
                            view.setBankCards(bean.getData() == null ? null : bean.getData().getRecords());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    // Under the Rx contract onCompleted follows a completed stream and is not
                    // called after onError, so onRequestFinished and showNetworkError are
                    // alternative endings.
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }
                }));
    }

    /** Deletes the card with this id; on success the view clears its card and result. */
    public void deleteBankCard(int id, String userId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().deleteBankCard(id, userId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            // The list is not reloaded here; resetBankCard is the view's only
                            // update after a delete.
                            view.resetBankCard();
                        } else {
                            ToastUtil.showShort(view.getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                    }
                }));
    }
}
