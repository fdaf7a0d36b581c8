/*
 * Fetches one order's check-car photos behind the loading indicator and hands the whole reply to
 * the screen. A refusal, or an "ok" reply without data, toasts the server message instead.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarGetCarBillActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPhotoCarBean;

/**
 * Presenter of RentCarGetCarBillActivity: loads the check-car photos taken at pickup and return of
 * an order's car.
 */
public class RentCarGetCarBillPresenter extends BasePresenter<RentCarGetCarBillActivity> {

    /**
     * @param vehiclePicType passed on as given (the bill screen asks "1")
     */
    public void loadCarPhotos(String vehicleId, String orderId, String vehiclePicType) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getVehiclePic(vehicleId, orderId, vehiclePicType)
                .compose(new ErrorTransformer<RentCarPhotoCarBean>(view))
                .subscribe(new ResponseSubscriber<RentCarPhotoCarBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarPhotoCarBean bean) {
                        view.dismissLoading();
                        // Both checks are needed: an "ok" reply with null data is treated like a
                        // refusal and shows its message rather than reaching the screen.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            // The screen receives the full reply, not just its data.
                            view.showCarPhotos(bean);
                        } else {
                            // A failed request instead shows a fixed error string, since there is
                            // no reply message to read.
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
