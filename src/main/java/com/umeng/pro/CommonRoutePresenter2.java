/*
 * Loads and deletes a user's common routes for CommonRouteAty. Each request shows the default
 * loading UI and reads uid (default "0") and token (default "") from preferences. It routes errors
 * through ErrorTransformer and adds its subscription to the inherited subscriptions. Only a status
 * of 200 changes the view's data; any other status leaves it as it was.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.CommonRouteAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class CommonRoutePresenter2 extends BasePresenter<CommonRouteAty> {
    public void loadCommonRoutes(int size, int where) {
        view.showDefaultLoading();

        // Arguments go out as where, then size, the reverse of this method's parameter order;
        // loadCommonRoutes(20, 1) sends where 1 and size 20.
        subscriptions.add(RideApi.getInstance().getCommonRoute((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), where, size)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<CommonrouteBean>() {
                    @Override
                    public void onCompleted() {
                        // onRequestFinished is reached only through onCompleted; onError shows the
                        // network error instead.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CommonrouteBean bean) {
                        int status = bean.getStatus();
                        if (status == 200) {
                            view.showRoutes(bean.getData());
                        }
                    }
                }));
    }

    /**
     * position is the list index the view removes once the server confirms deleting id; it is not
     * sent to the server.
     */
    public void deleteRoute(int id, final int position) {
        view.showDefaultLoading();

        subscriptions.add(RideApi.getInstance().cancelRoute((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", (Object) "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", (Object) ""), id)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        int status = bean.getStatus();
                        if (status == 200) {
                            // Removal happens only after a 200 status, so a rejected delete keeps
                            // the row.
                            view.removeRoute(position);
                        }
                    }
                }));
    }
}
