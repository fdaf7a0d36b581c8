/*
 * Submits a driving licence for certification. The licence number, three licence dates and two
 * photo files are sent to applyDriverCertify together with the current user's id, and the reply
 * drives DrivingLicenceAuthActivity. An "ok" code shows a toast and finishes the screen. Other
 * codes show the server message or a fallback and keep the screen open. A transport error closes
 * the indicator and shows the network-error state.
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

public class DrivingLicenceAuthPresenter extends BasePresenter<DrivingLicenceAuthActivity> {

    public void uploadDrivingLicence(String licenceNumber, String currLicenceIssueDate, String currLicenceStartDate,
                                     String currLicenceEndDate, File driverLicenceUpUrlFile, File driverLicenceDownUrlFile){
       view.showDefaultLoading();
       // The API takes the user id second, between the licence number and the issue date, so the
       // argument order differs from this method's parameters.
       subscriptions.add(RentCarApiClient.getInstance().applyDriverCertify(licenceNumber,
               App.getUserCdzInfo().getId(), currLicenceIssueDate, currLicenceStartDate, currLicenceEndDate,
               driverLicenceUpUrlFile, driverLicenceDownUrlFile)
               .compose(new ErrorTransformerAlias(view.getApplicationContext()))
               .subscribe(new ResponseSubscriberAlias<IdentityAuthBean>() {
                   @Override
                   public void onNext(IdentityAuthBean identityAuthBean) {
                       view.dismissLoading();
                       // The literal-first comparison sends a null code to the failure branch.
                       if ("ok".equals(identityAuthBean.getCode())){
                           ToastUtil.showLong(view.getApplicationContext() ,"上传成功");
                           view.finish();
                       } else {
                           // An empty server message is replaced with the generic fallback.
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
