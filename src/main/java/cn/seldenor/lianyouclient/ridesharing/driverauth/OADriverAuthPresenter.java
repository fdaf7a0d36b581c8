/*
 * Sends an OA driver certification request for OADriverAuthActivity. It passes the caller's fields
 * plus the current user's id to applyOaDriverCertify and reads the reply as a BaseRentCarBean. An
 * "ok" code toasts and finishes the screen. Other codes toast the server message or a fallback and
 * keep the screen open. Transport errors close the indicator and show the network-error state.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class OADriverAuthPresenter extends BasePresenter<OADriverAuthActivity> {

    public void uploadOADriverAuth(int appType, String cardNo, String nickname, String licenseBrand,
                                   String licenseModel){
        view.showDefaultLoading();
        // The third argument is always the fixed string "0" whatever the caller passes. The user
        // id is placed between licenseBrand and licenseModel, and appType is forwarded unchanged.
        subscriptions.add(RentCarApiClient.getInstance().applyOaDriverCertify(appType, cardNo, "0",
                nickname, licenseBrand, App.getUserCdzInfo().getId(), licenseModel)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        // A null code fails this comparison and takes the message branch.
                        if ("ok".equals(baseRentCarBean.getCode())){
                            ToastUtil.showLong(view.getApplicationContext() ,"上传成功");
                            view.finish();
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    baseRentCarBean.getMessage().isEmpty() ? "出错了~" : baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoading();
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                }));
    }
}
