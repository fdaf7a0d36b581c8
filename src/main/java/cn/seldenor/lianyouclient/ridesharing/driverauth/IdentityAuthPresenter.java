/*
 * Submits identity-card certification for IdentityAuthActivity. The name, ID number, front and
 * back photos and the card's other text fields go to applyIdentityCertify along with the current
 * user's id. The reply decides the outcome. An "ok" code toasts and closes the screen. Any other
 * code toasts the server message or a fallback and keeps the screen open. A transport error
 * dismisses the indicator and shows the network-error state.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.IdentityAuthBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class IdentityAuthPresenter extends BasePresenter<IdentityAuthActivity> {

    public void uploadIdentity(String name, String identityNumber, File identityFrontUrlFile, File identityBackUrlFile,
                               String sex, String address, String organization, String validity){
        view.showDefaultLoading();
        // The user id is inserted seventh, between address and organization, so the order here
        // does not follow this method's parameter order.
        subscriptions.add(RentCarApiClient.getInstance().applyIdentityCertify(name,
                identityNumber, identityFrontUrlFile, identityBackUrlFile, sex, address, App.getUserCdzInfo().getId(),
                organization, validity)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<IdentityAuthBean>() {
                    @Override
                    public void onNext(IdentityAuthBean identityAuthBean) {
                        view.dismissLoading();
                        // A null code fails the literal-first comparison and is shown as an error.
                        if ("ok".equals(identityAuthBean.getCode())){
                            ToastUtil.showLong(view.getApplicationContext() ,"上传成功");
                            view.finish();
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    identityAuthBean.getMessage().isEmpty() ? "出错了~" : identityAuthBean.getMessage());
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
