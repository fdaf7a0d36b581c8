/*
 * Fetches the balance summary and the paged bill history from OnlineCarApi and hands the results
 * to a BalanceActivity. Both requests take the same path. The Observable passes through an
 * ErrorTransformer built with the activity's application context, and its subscription joins the
 * presenter's subscriptions. A response whose code is "ok" goes to the view, any other code
 * becomes a toast with the server message, and a stream error shows the network-error state.
 */
package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.onlinecar.bean.BalanceBillBean;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceInfoBean;
import cn.seldenor.lianyouclient.ui.activity.BalanceActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class BalancePresenter extends BasePresenter<BalanceActivity> {
    public BalancePresenter() {
    }

    public void loadBalanceInfo() {
        this.subscriptions.add(OnlineCarApi.getInstance().getBalanceInfo().compose(new ErrorTransformer(this.view.getApplicationContext())).subscribe(new ResponseSubscriber<BalanceInfoBean>() {
            public void onCompleted() {
                // onRequestFinished is reached only from onCompleted; a failed request ends in
                // showNetworkError instead.
                BalancePresenter.this.view.onRequestFinished();
            }

            public void onError(Throwable e) {
                Log.e("BalancePresenter1", "onError: 当前的网络错误是========" + e.getMessage());
                BalancePresenter.this.view.showNetworkError();
                e.printStackTrace();
            }

            public void onNext(BalanceInfoBean balanceInfoBean) {
                // Comparing from the constant side treats a null code as a failure and shows the
                // toast rather than throwing.
                if ("ok".equals(balanceInfoBean.getCode())) {
                    BalancePresenter.this.view.setBalanceInfo(balanceInfoBean.getData());
                } else {
                    BalancePresenter.this.view.showToast("获取余额信息失败-" + balanceInfoBean.getMessage());
                }

            }
        }));
    }

    /**
     * page and pageSize go out as strings, so page 2 with pageSize 20 is sent as "2" and "20".
     * tabIndex is never sent; it is final so the callback can return it to showBills, which tells
     * the view which tab the bills belong to.
     */
    public void loadBills(final int page, int pageSize, String orderType, final int tabIndex) {
        this.subscriptions.add(OnlineCarApi.getInstance().getBalanceBill(String.valueOf(page), String.valueOf(pageSize), orderType).compose(new ErrorTransformer(this.view.getApplicationContext())).subscribe(new ResponseSubscriber<BalanceBillBean>() {
            public void onCompleted() {
                BalancePresenter.this.view.onRequestFinished();
            }

            public void onError(Throwable e) {
                Log.e("BalancePresenter2", "onError: 当前的网络错误是========" + e.getMessage());
                BalancePresenter.this.view.showNetworkError();
                e.printStackTrace();
            }

            public void onNext(BalanceBillBean balanceBillBean) {
                if ("ok".equals(balanceBillBean.getCode())) {
                    BalancePresenter.this.view.showBills(balanceBillBean.getData(), tabIndex);
                } else {
                    BalancePresenter.this.view.showToast("获取余额信息失败-" + balanceBillBean.getMessage());
                }

            }
        }));
    }
}
