/*
 * Runs the bind-card screen's two requests to RentCarApiClient. sendSmsCode asks for a code of the
 * bind-card type and, on an "ok" reply, starts the screen's countdown. bindBankCard sends the
 * filled-in fields with the user id and, on "ok", calls onBindSuccess. Each request shows the
 * default loading before it starts, dismisses it in both onNext and onError, and adds its
 * subscription to the shared subscriptions. Any other reply code shows the server's message; a
 * failed call logs the error and shows the generic error text.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.AddNewcradAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Presenter of AddNewcradAty: sends the verification code to the card's phone and binds the card.
 */
public class AddNewCardPresenter extends BasePresenter<AddNewcradAty> {
    /** codeType of the code that confirms a card binding (see RentCarApiClient.getSmsCode). */
    private static final String CODE_TYPE_BIND_CARD = "5";

    /**
     * 获取验证码. The countdown starts only when the server has sent the code.
     */
    public void sendSmsCode(String phone) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSmsCode(phone, CODE_TYPE_BIND_CARD)
                .compose(new LoadingSubscriber<RentCarSmsCodeBean>(view))
                .subscribe(new ResponseSubscriber<RentCarSmsCodeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.dismissLoading();
                        // A network or transport failure has no server message, so the generic
                        // error string resource is shown instead.
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarSmsCodeBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            // Only an "ok" reply starts the countdown; a refused send leaves the
                            // screen without one.
                            view.startCountDown();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /**
     * 绑定银行卡, in the order the screen passes the fields: holder, card number, card type, code,
     * phone, city, 联行号.
     */
    public void bindBankCard(String realName, String bankNumber, String bankType, String code, String phone,
                  String city, String lineNumber) {
        RentCarUserInfo.DataBean.UserInfoBean user = App.getUserCdzInfo();
        // With no user info the request still goes out, with an empty user id, rather than
        // stopping here.
        String userId = user == null ? "" : user.getId();
        view.showDefaultLoading();
        // The arguments go in this order: user id, an empty string, then the seven screen fields
        // as received.
        subscriptions.add(RentCarApiClient.getInstance().bindBankCard(userId, "", realName, bankNumber, bankType,
                code, phone, city, lineNumber)
                .compose(new LoadingSubscriber<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            // The presenter keeps no state of the binding; what follows a success
                            // is left to the screen.
                            view.onBindSuccess();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
