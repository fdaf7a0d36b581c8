/*
 * Loads a page of integral records for the logged-in user and hands them to
 * CarEnterpriseUserInfoActivity. It shows a loading state first, then the points, a toast with the
 * server message, or a network error. The subscription is kept in the presenter's subscriptions
 * collection.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.IntegrateInfoBean;
import cn.seldenor.lianyouclient.ui.activity.CarEnterpriseUserInfoActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class CarEnterprisePresenter extends BasePresenter<CarEnterpriseUserInfoActivity> {

    public void loadIntegrateInfo(final int type, int pageIndex) {
        String id = App.getUserCdzInfo().getId();
        view.showDefaultLoading();
        // Every argument goes out as a string: the type, a fixed "0", the page index, a page size
        // of "10" and the user id. For example, type 2 and page 1 send "2", "0", "1", "10".
        subscriptions.add(OnlineCarApi.getInstance()
                .getIntegrateInfo("" + type, "0", pageIndex + "", "10", id)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<IntegrateInfoBean>() {
                    @Override
                    public void onNext(IntegrateInfoBean integrateInfoBean) {
                        if(integrateInfoBean.getCode().equals("ok")){
                            view.showPoints(integrateInfoBean.getData());
                        }else{
                            view.showToast(integrateInfoBean.getMessage()+"");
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
