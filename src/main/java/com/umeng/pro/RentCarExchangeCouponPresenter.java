/*
 * Redeems one exchange code behind the loading indicator. An "ok" reply toasts success and
 * finishes the screen, any other reply toasts the server message, and a failed request toasts a
 * fixed error string.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarExchangeCouponActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Presenter of RentCarExchangeCouponActivity: redeems an exchange code for coupons. On success the
 * screen closes and the coupon list, which reloads when it comes back, shows the new coupons.
 */
public class RentCarExchangeCouponPresenter extends BasePresenter<RentCarExchangeCouponActivity> {

    public void exchangeCoupon(String code) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().confirmExchange(code)
                .compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        // The literal is compared first, so a null code takes the else branch
                        // instead of throwing.
                        if ("ok".equals(bean.getCode())) {
                            view.showToast("兑换成功");
                            // Finishing only on success keeps the typed code on screen for another
                            // try after a refusal.
                            view.finish();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
