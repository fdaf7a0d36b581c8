/*
 * Submits a vehicle certification for the CarAuthActivity screen. uploadCarAuth shows a loading
 * indicator and sends the text fields, the four image files and the current user's id through
 * RentCarApiClient. The single reply is routed back to the view. A reply whose code is "ok" shows
 * a toast and closes the screen. Any other code keeps the screen open and shows the server
 * message, while a transport error shows the network-error state. The subscription is added to the
 * inherited subscriptions collection.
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

public class CarAuthPresenter extends BasePresenter<CarAuthActivity> {

    public void uploadCarAuth(String plateNumber, String vin, String engineNumber, String ownerName,
                              String useCharacter, String brandModel, String vehicleModel, String vehicleColor,
                              String issueDate, String registerDate, String approvedPassengerCapacity,
                              String businessScope, File vehicleLicenseFile, File vehicleAppearanceFile,
                              File invoiceFile, File certificateFile){
        view.showDefaultLoading();
        // The user id is read from App when the request is built, not taken from the caller, and
        // goes in second position between the plate number and the VIN.
        subscriptions.add(RentCarApiClient.getInstance().applyCarDrivingCertify(plateNumber, App.getUserCdzInfo().getId(), vin,
                engineNumber, ownerName, useCharacter, brandModel, vehicleModel, vehicleColor, issueDate, registerDate,
                approvedPassengerCapacity, businessScope, vehicleLicenseFile, vehicleAppearanceFile, invoiceFile,
                certificateFile)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<IdentityAuthBean>() {
                    @Override
                    public void onNext(IdentityAuthBean identityAuthBean) {
                        view.dismissLoading();
                        // Comparing from the literal side means a null code falls into the failure
                        // branch instead of throwing.
                        if ("ok".equals(identityAuthBean.getCode())){
                            ToastUtil.showLong(view.getApplicationContext() ,"上传成功");
                            view.finish();
                        } else {
                            // An empty server message is replaced by the generic fallback text, so
                            // the toast is never blank.
                            ToastUtil.showLong(view.getApplicationContext(),
                                    identityAuthBean.getMessage().isEmpty() ? "出错了~" : identityAuthBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Completion is handed to the view's onRequestFinished hook; onNext has
                        // already dismissed the indicator by then.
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
