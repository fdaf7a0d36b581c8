/*
 * Shows the loading state, asks the profile endpoint for the signed-in id, and hands the whole
 * SfcCustomerInfoBean to showComTags, leaving the activity to read the tags from it.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * The comment tags others gave the user come with the ride-sharing profile
 * (customer/querySfcCustomerInfo, field comTagInfo).
 */
public class EvaluationPresenter extends BasePresenter<EvaluationActivity> {

    public void loadCommentTags() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().querySfcCustomerInfo(App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcCustomerInfoBean>() {
                    @Override
                    public void onNext(SfcCustomerInfoBean bean) {
                        // Any code but "ok" shows the server message through ToastUtil, or a
                        // generic Chinese error text when the message is null or empty, and calls
                        // nothing else on the view.
                        if ("ok".equals(bean.getCode())) {
                            view.showComTags(bean);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only after a normal end; after a failure, onError shows the network
                        // error instead.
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
