/*
 * Fetches the emergency contact number and acts on the server status. A 200 hands the number to
 * the view's phone call, status 16 broadcasts a forced-offline intent, and several other codes
 * show short toasts. The loading shown at the start is ended through onRequestFinished on
 * completion.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.yueyun.ridesharing.ui.activity.NotEvaluateAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class EmergencyCallPresenter extends BasePresenter<NotEvaluateAty> {
    /**
     * 紧急联系人的电话
     */
    public void callEmergency() {
        // Loading is shown before subscribing; onCompleted ends it, while onError shows the
        // network error view instead.
        view.showDefaultLoading();
        subscriptions.add(RideApi
                .getInstance()
                .getEmergencyCall()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EmergencycalleBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }
                    @Override
                    public void onNext(EmergencycalleBean bean) {
                        // Statuses that match no branch, such as 500, are ignored with no toast
                        // and no call.
                        if (bean.getStatus() == 200) {//成功
                            view.callPhone(bean.getData().getEmergency_calling());
                        } else if (bean.getStatus() == 1) {
                            ToastUtil.showShort(view, "该订单不存在");
                        } else if (bean.getStatus() == 10) {
                            ToastUtil.showShort(view, "");
                        } else if (bean.getStatus() == 11) {
                            ToastUtil.showShort(view, "");
                        } else if (bean.getStatus() == 16) {
                            // The session-expired case does not toast; it hands off to whatever
                            // receiver listens for this broadcast action.
                            view.sendBroadcast(new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE"));//   会话已失效，请先登录
                        } else if (bean.getStatus() == 20) {
                            ToastUtil.showShort(view, "该行程不存在");
                        } else if (bean.getStatus() == 24) {
                            ToastUtil.showShort(view, "订单状态不符合");
                        }
                    }
                }));
    }
}
