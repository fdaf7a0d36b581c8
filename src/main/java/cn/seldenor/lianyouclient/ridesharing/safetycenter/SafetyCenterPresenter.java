/*
 * Fetches the two remote safety statuses for the user from App.getUserCdzInfo() in one merged
 * request. Each result is handed to SafetyCenterActivity according to its type.
 */
package cn.seldenor.lianyouclient.ridesharing.safetycenter;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import rx.Observable;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class SafetyCenterPresenter extends BasePresenter<SafetyCenterActivity> {

    // Requests the safety class status and the emergency contact list together
    public void loadSafetyStatus() {
        // Without user info there is no id to query, so neither status is refreshed and no
        // callback on the view fires.
        if (App.getUserCdzInfo() == null) {
            return;
        }
        // merge subscribes to both calls at once and emits their responses as they arrive, in
        // either order, so onNext receives Object and sorts by type. onCompleted fires only after
        // both finish. An error from either call ends the stream, so the other result may be lost.
        // The subscription is kept in the shared subscriptions collection.
        subscriptions.add(Observable.merge(
                RentCarApiClient.getInstance().querySfcCustomerInfo(App.getUserCdzInfo().getId()),
                RentCarApiClient.getInstance().getEmergencyContactLists(App.getUserCdzInfo().getId(), ""))
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<Object>() {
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
                    public void onNext(Object object) {
                        if (object instanceof SfcCustomerInfoBean) {
                            SfcCustomerInfoBean sfcCustomerInfoBean = (SfcCustomerInfoBean) object;
                            // A non-"ok" class response shows its message as a toast, or the
                            // fallback text when the message is empty.
                            if ("ok".equals(sfcCustomerInfoBean.getCode())) {
                                view.showClassStatus(sfcCustomerInfoBean);
                            } else {
                                ToastUtil.showLong(view.getApplicationContext(), sfcCustomerInfoBean.getMessage().isEmpty() ? "出错了~": sfcCustomerInfoBean.getMessage());
                            }
                        } else if (object instanceof EmergencyListBean) {
                            EmergencyListBean emergencyListBean = (EmergencyListBean) object;
                            if ("ok".equals(emergencyListBean.getCode())) {
                                view.showContactStatus(emergencyListBean);
                            } else {
                                view.onEmergencyListFailed();
                            }
                        }
                    }
                })
        );
    }
}
