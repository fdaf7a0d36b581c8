package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.FeedBackActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Presenter of the feedback screen: sends the signed-in user's advice to customer service.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackActivity> {

    /**
     * 提交反馈. On "ok" the screen thanks the user and closes; another code shows the server's
     * message and keeps the text for another try.
     */
    public void submitFeedback(String content) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .submitFeedback(App.getUserCdzInfo().getId(), "", content)
                .compose(new LoadingSubscriber<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.showSuccessAndFinish();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }
}
