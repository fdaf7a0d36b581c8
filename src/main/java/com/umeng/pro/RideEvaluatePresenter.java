/*
 * Submits a ride rating for an order using the uid and token stored in preferences, and moves to
 * the finish screen when the server answers status 200.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.EvaluatingAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class RideEvaluatePresenter extends BasePresenter<EvaluatingAty> {

    /**
     * 提交评价信息
     */
    public void submitEvaluation(int orderId, int starsIntegerCount, String content, String ctype_id) {
        view.showDefaultLoading();
        // Missing preferences fall back to "0" and ""; the request is still sent with them.
        String uid = (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0");
        String token = (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) "");
        subscriptions.add(RideApi.getInstance().evaluateOrder(
                uid, token, orderId, 1, starsIntegerCount, content, ctype_id
        ).compose(new ErrorTransformer<>(view.getApplicationContext())).subscribe(new ResponseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Any other status does nothing here; onCompleted still runs afterwards and calls
                // onRequestFinished.
                if (baseBean.getStatus() == 200) {
                    view.jumpToFinish();
                }
            }

            @Override
            public void onCompleted() {
                view.onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                // A failed call shows the network error and ends in onError instead of
                // onCompleted.
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }
}
