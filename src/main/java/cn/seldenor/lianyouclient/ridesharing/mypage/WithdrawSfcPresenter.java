/*
 * Serves WithdrawSfcNewAty with two independent requests. loadBankCards runs without a loading
 * state and ignores anything but a complete "ok" reply, so the screen only receives card data with
 * records; applyWithdraw shows the loading state, clears it as soon as any reply arrives, then
 * reports success or the server message.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Withdraws the ride-sharing balance to a bank card (bankcard/applyWithdraw, the car owner's
 * withdrawal: isDriver "1"; the account type the screen picks goes as serviceType) and loads the
 * cards to prefill the first one.
 */
public class WithdrawSfcPresenter extends BasePresenter<WithdrawSfcNewAty> {

    /**
     * Sent with every card list request; the caller chooses the page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * A non-ok or incomplete reply calls nothing in onNext, so only onRequestFinished runs and no
     * message is shown.
     */
    public void loadBankCards(int page) {
        subscriptions.add(RentCarApiClient.getInstance().getBankCardList(page, PAGE_SIZE, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BankCardListBean>() {
                    @Override
                    public void onNext(BankCardListBean bean) {
                        // showBankCard reads data.records, so only a full answer is passed on.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && bean.getData().getRecords() != null) {
                            view.showBankCard(bean);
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
     * amount goes as given and cardId as its decimal text, e.g. 12 as "12"; then come the fixed
     * "1", applyType and the signed-in id.
     */
    public void applyWithdraw(String amount, int cardId, String applyType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().applyWithdraw(amount, String.valueOf(cardId), "1", applyType, App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        // Dismissed before the code check, so both success and a server error
                        // clear the loading state; onError has no dismissLoading call of its own.
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onWithdrawSuccess();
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
                        // A failure skips onNext and onCompleted, so neither dismissLoading nor
                        // onRequestFinished runs on this path.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
