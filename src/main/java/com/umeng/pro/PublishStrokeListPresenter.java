/*
 * Requests the trip list for the stored user and returns it to the route screen along with the
 * requested type.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeListBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerAndDriverRouteAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * 获取行程列表
 */
public class PublishStrokeListPresenter extends BasePresenter<PassengerAndDriverRouteAty> {

    /**
     * Reads uid and token from preferences and falls back to "0" and "" when they are absent. The
     * type argument is echoed back to showStrokes so the view knows which list the result belongs
     * to.
     */
    public void loadStrokeList(int isWish, final int type) {
        subscriptions.add(RideApi.getInstance().getStrokeList
                ((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""),
                        4, type, 20, isWish)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PublishStrokeListBean>() {
                    @Override
                    public void onNext(PublishStrokeListBean bean) {
                        // Any status other than 200 is ignored silently, and onCompleted still
                        // reports that the request finished.
                        if (bean.getStatus() == 200) {
                            view.showStrokes(bean.getData(), type);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view shows a network error, and onRequestFinished is not
                        // called.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

}
