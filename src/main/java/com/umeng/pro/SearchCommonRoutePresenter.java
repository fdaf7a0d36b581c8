/*
 * Queries RideApi for passenger strokes matching a route id, keyword, type and page, and binds the
 * result list to SearchCommonRouteAty. The request uses the uid and token stored in preferences.
 * Only status 200 binds data; other statuses bind nothing. Completion tells the view the request
 * finished, and a failure shows a network error.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.CommonroutepstrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.SearchCommonRouteAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;


public class SearchCommonRoutePresenter extends BasePresenter<SearchCommonRouteAty> {

    public void searchCommonRoutes(int id, String keyword, int type, int page) {
        // No loading indicator is shown here. uid defaults to "0" and token to "" when nothing is
        // stored.
        subscriptions.add(RideApi.getInstance()
                .getRoutePassengerStrokes((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""),
                        id, keyword, type, page)
                .compose(new ErrorTransformer<CommonroutepstrokeBean>(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<CommonroutepstrokeBean>() {
                    @Override
                    public void onNext(CommonroutepstrokeBean commonroutepstrokeBean) {
                        if (commonroutepstrokeBean.getStatus() == 200) {
                            view.bindStrokes(commonroutepstrokeBean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
