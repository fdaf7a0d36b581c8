/*
 * Each method shows the loading state, sends one request with the signed-in id from
 * App.getUserCdzInfo(), and reports to MySfcBankCardActivity. The class keeps no page or card
 * state: the caller passes every page number, and a successful delete hands off to the activity's
 * refreshCards instead of editing a list here. Server errors toast the message, or a generic
 * Chinese text when it is null or empty; network failures go to showNetworkError.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * The user's bank cards for withdrawing the ride-sharing balance: list (bankcard/bankcardlist)
 * and delete (bankcard/deletecard).
 */
public class MySfcBankCardPresenter extends BasePresenter<MySfcBankCardActivity> {

    /**
     * The number of cards asked for on each list request, the same value WithdrawSfcPresenter
     * uses.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * page goes through unchanged; this class neither checks it nor remembers it.
     */
    public void loadBankCards(int page) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getBankCardList(page, PAGE_SIZE, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BankCardListBean>() {
                    @Override
                    public void onNext(BankCardListBean bean) {
                        // Only the exact code "ok" reaches showBankCards; every other code, null
                        // included, toasts instead.
                        if ("ok".equals(bean.getCode())) {
                            // showBankCards needs a list; no data or no records is an empty list.
                            if (bean.getData() == null || bean.getData().getRecords() == null) {
                                view.showBankCards(new ArrayList<BankCardListBean.DataBean.RecordsBean>());
                            } else {
                                view.showBankCards(bean.getData().getRecords());
                            }
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * id is the card to delete, sent as given along with the signed-in user's id.
     */
    public void deleteBankCard(int id) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().deleteBankCard(id, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            // The activity's refreshCards decides how to show the change;
                            // onCompleted still follows with onRequestFinished.
                            view.refreshCards();
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after a normal end of either request; after a failure, onError runs
                        // instead and onRequestFinished is skipped.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
