/*
 * Makes two OnlineCarApi requests, each through DefaultTransformer and kept in subscriptions.
 * loadOrderDetail passes the order data to the view's loadPriceRules. loadPriceRules here fetches
 * the rules for a city business, vehicle level and typeTime and passes them to showPriceRules. A
 * response succeeds only when its code is "ok" and its data is non-null; otherwise its message is
 * shown. Only onNext is overridden, so errors and completion are left to ResponseSubscriber, and
 * no loading state is shown.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.PriceRulesActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.PriceRulesBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of PriceRulesActivity. The rules belong to a city business and a vehicle level; for an
 * order both come from its detail.
 */
public class PriceRulesPresenter extends BasePresenter<PriceRulesActivity> {

    /** Loads the order, whose business and vehicle level then ask for the rules. */
    public void loadOrderDetail(String orderId, String passId) {
        subscriptions.add(OnlineCarApi.getInstance().getOrderDetail(orderId, passId)
                .compose(new DefaultTransformer<OrderDetailBean>())
                .subscribe(new ResponseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // The literal comes first, so a null code counts as failure instead of
                        // throwing.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.loadPriceRules(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    public void loadPriceRules(String cityBusinessId, String vehicleLevelId, String typeTime) {
        // All three arguments are sent as given, with no check for null or empty.
        subscriptions.add(OnlineCarApi.getInstance().getPriceRules(cityBusinessId, vehicleLevelId, typeTime)
                .compose(new DefaultTransformer<PriceRulesBean>())
                .subscribe(new ResponseSubscriber<PriceRulesBean>() {
                    @Override
                    public void onNext(PriceRulesBean bean) {
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showPriceRules(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
