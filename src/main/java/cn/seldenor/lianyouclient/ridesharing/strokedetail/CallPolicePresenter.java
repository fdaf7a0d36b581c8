package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;

/***
 * 报警（紧急联系人列表）
 */

public class CallPolicePresenter extends BasePresenter<CallPoliceActivity> {
    public void loadEmergencyContacts() {
        subscriptions.add(RentCarApiClient.getInstance()
                .getEmergencyContactLists(App.getUserCdzInfo().getId(), "").compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<EmergencyListBean>() {
                    @Override
                    public void onNext(EmergencyListBean emergencyListBean) {
                        if ("ok".equals(emergencyListBean.getCode())) {
                            view.showEmergencyContacts(emergencyListBean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }
}
