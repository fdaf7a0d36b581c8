package com.umeng.pro;

import android.content.Context;

import rx.Subscription;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Sends the customer-service screen's message (联系客服接口) for the signed-in user.
 */
public class CustomerServicePresenter {
    private final Context context;
    private final CustomerServiceView view;

    public CustomerServicePresenter(Context context, CustomerServiceView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * @param content the message as typed
     * @param extra   the call's unused "extra" argument (the screen sends "")
     * @param extra2  not sent (the screen sends "")
     */
    public Subscription submitMessage(String content, String extra, String extra2) {
        String userId = (String) PreferenceUtil.getObjectWithDefault(context, "userid", "");
        return RentCarApiClient.getInstance().submitFeedback(userId, extra, content)
                .compose(new LoadingSubscriber<BaseRentCarBean>(context))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.onMessageSubmitted();
                        } else {
                            ToastUtil.showShort(context, bean.getMessage());
                        }
                    }
                });
    }
}
