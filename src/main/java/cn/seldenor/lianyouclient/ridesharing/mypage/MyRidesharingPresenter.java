/*
 * Requests the same profile endpoint as EvaluationPresenter but without a loading state, and
 * passes the whole bean to showUserInfo.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Loads the signed-in user's ride-sharing profile (credit, balance, trips, comment tags,
 * certification states) for MyRidesharingPageActivity. The pull-to-refresh spinner is stopped
 * however the request ends.
 */
public class MyRidesharingPresenter extends BasePresenter<MyRidesharingPageActivity> {

    /**
     * Nothing is shown before the request; stopRefresh in both end callbacks ends whatever refresh
     * the activity started.
     */
    public void loadCustomerInfo() {
        subscriptions.add(RentCarApiClient.getInstance().querySfcCustomerInfo(App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcCustomerInfoBean>() {
                    @Override
                    public void onNext(SfcCustomerInfoBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.showUserInfo(bean);
                        } else {
                            // A non-ok reply only toasts and skips showUserInfo.
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // stopRefresh sits in both end callbacks because an Rx stream ends with
                        // only one of them; removing it from either would leave the spinner
                        // turning on that path.
                        view.stopRefresh();
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.stopRefresh();
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
