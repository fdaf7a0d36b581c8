/*
 * Drives the goods-redemption screen. loadGoodsInfo asks the server to send a code for a goods
 * code, and saveGoodsInfo submits the goods code with the entered code to redeem it. Each request
 * shows the loading view, is added to the inherited subscriptions, and reports to the activity
 * through ResponseSubscriber callbacks. A reply counts as success only when its code equals "ok";
 * otherwise the server message is shown. Loading is dismissed on every callback path.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.goods.GlobalGoodsInfoActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class GoodsInfoPresenter extends BasePresenter<GlobalGoodsInfoActivity> {

    public void loadGoodsInfo(String goods_code) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().sendCode(goods_code, "6")
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if (baseRentCarBean.getCode().equals("ok")) {
                            // Only an "ok" reply starts the countdown. A rejected reply and a
                            // transport error both call resetSendCode, so the send control is
                            // restored.
                            view.startCountdown();
                        } else {
                            view.resetSendCode();
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToastRes(R.string.text_title_error);
                        LogHelper.log(e.getMessage());
                        view.dismissLoading();
                        view.resetSendCode();
                    }
                }));

    }

    /**
     * 兑换商品
     */
    public void saveGoodsInfo(String goods_code, String code_) {
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance().exchangeGoods(goods_code, code_)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        // On "ok" a success dialog appears; any other code passes the server
                        // message to the failure dialog.
                        if (baseRentCarBean.getCode().equals("ok")) {
                            view.showExchangeSuccessDialog();
                        } else {
                            view.showExchangeFailDialog(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only shows the generic error string and logs it; no
                        // exchange dialog is shown.
                        view.showToastRes(R.string.text_title_error);
                        LogHelper.log(e.getMessage());
                        view.dismissLoading();
                    }
                }));
    }
}
