/*
 * Redeems a coupon exchange code for ExchangeCouponAty. It shows loading and sends the code. An
 * "ok" reply toasts success and finishes the activity; any other reply shows the server message,
 * and an error shows a generic error string.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.ExchangeCouponAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class ExchangeCouponPresenter extends BasePresenter<ExchangeCouponAty> {
    /**
     * 通过兑换码兑换优惠券
     *
     * @param exchangeCode 兑换码
     */
    public void exchangeCoupon(String exchangeCode) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().confirmExchange(exchangeCode)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    // Loading is already dismissed in onNext and onError, so nothing is done here.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        String code = bean.getCode();
                        // Only "ok" closes the screen; any other code keeps it open and shows the
                        // server's message.
                        if ("ok".equals(code)) {
                            view.showToast("通过兑换码兑换优惠券成功！");
                            view.finish();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
