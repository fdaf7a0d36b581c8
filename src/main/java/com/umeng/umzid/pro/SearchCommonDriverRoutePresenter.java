/*
 * Requests one page of driver strokes for a route and hands the result to the bound activity.
 * loadDriverStrokes reads the stored uid and token from preferences and passes them, with the
 * query arguments, to RideApi. It runs the stream through ErrorTransformer and adds the
 * subscription to subscriptions. The view must be attached, since its application context is read
 * before the request starts.
 */
package com.umeng.umzid.pro;

import cn.seldenor.yueyun.ridesharing.bean.CommonroutedriverBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.SearchCommonDriverRouteAty;

import com.umeng.pro.ErrorTransformer;
import com.umeng.pro.RideApi;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class SearchCommonDriverRoutePresenter extends BasePresenter<SearchCommonDriverRouteAty> {

    public void loadDriverStrokes(int route_type, String time, int mapLevel, int page_skip) {
        subscriptions.add(RideApi.getInstance()
                .getRouteDriverStrokes((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""),
                        route_type, time, mapLevel, page_skip)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CommonroutedriverBean>() {
                    @Override
                    public void onNext(CommonroutedriverBean baseCommonBean) {
                        // Any other status is dropped without a callback; onRequestFinished still
                        // runs from onCompleted.
                        if (baseCommonBean.getStatus() == 200) {
                            view.onDriversLoaded(baseCommonBean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed stream ends here instead of in onCompleted, so
                        // onRequestFinished is not called on error.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

}
