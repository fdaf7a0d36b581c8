/*
 * Loads a page of integral detail records for the logged-in user into IntegralAty. It shows
 * loading first, then the data, the server message or a network error.
 */
package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.IntegrateInfoBean;
import cn.seldenor.lianyouclient.ui.activity.IntegralAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class IntegralPresenter extends BasePresenter<IntegralAty> {

    public void loadIntegrateDetail(int pageSize, int pageIndex, final int orderType) {
        String id = App.getUserCdzInfo().getId();
        view.showDefaultLoading();
        // pageSize is sent as the first argument, followed by a fixed "0", the page index, a fixed
        // "10" and the user id. orderType is not sent; it is passed to showData together with the
        // returned data.
        subscriptions.add(OnlineCarApi.getInstance()
                .getIntegrateInfo(pageSize + "", "0", pageIndex + "", "10", id)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<IntegrateInfoBean>() {
                    @Override
                    public void onNext(IntegrateInfoBean integrateInfoBean) {
                        if (integrateInfoBean.getCode().equals("ok")) {
                            view.showData(integrateInfoBean.getData(),orderType);
                        } else {
                            view.showToast(integrateInfoBean.getMessage() + "");
                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the failure message before showing the generic network error.
                        Log.e("TAG1", "onError: 积分明细错误"+ e.getMessage());
                        view.showNetworkError();
                    }
                }));
    }

}
