/*
 * Shows the loading state, sends one request with the signed-in id and the avatar number, and
 * routes the reply to EditMsgActivity: success or the server message after an "ok" check,
 * onRequestFinished after a normal end, showNetworkError after a failure.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Saves the ride-sharing avatar (one of the six presets, sent as its number) through
 * customer/updateSfcUserHeadImgAndName, then shows it on EditMsgActivity.
 */
public class EditMsgPresenter extends BasePresenter<EditMsgActivity> {

    /**
     * selectedHead is sent as its decimal text, e.g. 3 as "3", and handed back unchanged to
     * showEditSuccess.
     */
    public void updateHeadImg(final int selectedHead) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().updateHeadImage(App.getUserCdzInfo().getId(), String.valueOf(selectedHead))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        // Only the exact code "ok" succeeds; a null or any other code goes to the
                        // toast.
                        if ("ok".equals(bean.getCode())) {
                            view.showEditSuccess(selectedHead);
                        } else {
                            view.showToast(bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // An Rx stream ends with onCompleted or onError, never both, so at most
                        // one of the two end calls runs.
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
