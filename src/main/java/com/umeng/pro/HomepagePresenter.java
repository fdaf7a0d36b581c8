/*
 * Loads the home-page data and drives the MyHomepageAty view through its loading, binding and
 * error states, either for the signed-in user or, in the V2 variant, for a chosen user. Each call
 * shows the loading indicator, reads uid and token from preferences, sends the request through
 * RideApi with ErrorTransformer applied, and keeps the subscription in the inherited subscriptions
 * container.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.HomePage2Bean;
import cn.seldenor.yueyun.ridesharing.bean.HomePageBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class HomepagePresenter extends BasePresenter<MyHomepageAty> {

    /**
     * isDriver is not checked here; it is passed straight through and sent as the is_driver field.
     */
    public void loadHomePage(int isDriver) {
        // Paired with onRequestFinished in onCompleted; under the Rx contract a stream ends with
        // either onCompleted or onError, so after a failure only showNetworkError runs.
        view.showDefaultLoading();
        // uid and token are read from PreferenceUtil with fallbacks "0" and "". The cast to String fails
        // if either is stored as another type.
        subscriptions.add(RideApi.getInstance().getHomePage((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""), isDriver).compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<HomePageBean>() {
            @Override
            public void onCompleted() {
                HomepagePresenter.this.view.onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                HomepagePresenter.this.view.showNetworkError();
            }

            @Override
            public void onNext(HomePageBean homepage) {
                // Any status other than 200 binds nothing, so the view gets only the
                // onRequestFinished signal.
                if (homepage.getStatus() == 200) {
                    HomepagePresenter.this.view.bindHomePage(homepage.getData());
                }
            }
        }));
    }

    /**
     * vuid names the user whose page is fetched and is sent as v_uid beside the caller's own uid;
     * the response type is HomePage2Bean rather than HomePageBean.
     */
    public void loadHomePageV2(int isDriver, int vuid) {

        view.showDefaultLoading();

        subscriptions.add(RideApi.getInstance()
                .getUserHomePage((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"), (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""), vuid, isDriver)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<HomePage2Bean>() {
                    @Override
                    public void onCompleted() {
                        HomepagePresenter.this.view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HomepagePresenter.this.view.showNetworkError();
                    }

                    @Override
                    public void onNext(HomePage2Bean homepage) {
                        if (homepage.getStatus() == 200) {
                            HomepagePresenter.this.view.bindHomePage(homepage.getData());

                        }
                    }
                }));
    }
}
