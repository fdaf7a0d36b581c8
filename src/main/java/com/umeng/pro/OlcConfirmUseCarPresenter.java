/*
 * Fetches the leave-message tags for OlcConfirmUseCarAty under the default loading indicator. An
 * "ok" reply with data goes to showLeaveMsg, and any other reply toasts the server's message.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.OlcConfirmUseCarAty;
import cn.seldenor.lianyouclient.onlinecar.bean.LeaveMsgBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of OlcConfirmUseCarAty: loads the message tags a passenger can leave for the driver.
 */
public class OlcConfirmUseCarPresenter extends BasePresenter<OlcConfirmUseCarAty> {

    public void loadLeaveMsgTags() {
        view.showDefaultLoading();
        subscriptions.add(OnlineCarApi.getInstance().getLeaveMsg()
                .compose(new DefaultTransformer<LeaveMsgBean>())
                .subscribe(new ResponseSubscriber<LeaveMsgBean>() {
                    // Loading is closed here rather than in onNext. On failure onCompleted does
                    // not run, so onError closes it itself, which covers both ways the stream
                    // ends.
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(LeaveMsgBean bean) {
                        // A null data object is handled like an error code.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showLeaveMsg(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
