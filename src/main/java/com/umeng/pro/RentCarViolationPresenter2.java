/*
 * Presenter for the rental-car violation screen. It loads violation details for a car number, and
 * uploads a photo for handling a violation, then reloads the details after a successful upload.
 * Both calls show loading first and dismiss it in onNext or onError, since onCompleted does
 * nothing. A code of "ok" counts as success; any other code shows the server's message.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarViolationInfoActivity;

import com.alibaba.idst.nls.internal.utils.L;

import java.io.File;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;

public class RentCarViolationPresenter2 extends BasePresenter<RentCarViolationInfoActivity> {
    public void loadViolationInfo(final String carNo) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient
                .getInstance()
                .getViolationInfo(carNo)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        // Errors dismiss loading and show a generic error string; the exception
                        // itself only goes to the log.
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RentCarViolationInfoBean rentCarViolationInfoBean) {
                        view.dismissLoading();
                        // Comparing from the literal means a null code takes the failure branch
                        // instead of throwing.
                        if ("ok".equals(rentCarViolationInfoBean.getCode())) {
                            view.setViolationData(rentCarViolationInfoBean.getData());
                        } else {
                            view.showToast(rentCarViolationInfoBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * The file is passed to uploadViolationHandlePic as given, and only the response's code and
     * message are checked.
     */
    public void uploadPhoto(final String carno, File file) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient
                .getInstance()
                .uploadViolationHandlePic(carno, file)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        view.dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            // A successful upload calls loadViolationInfo with the same car
                            // number, which shows loading again and refreshes the screen's data.
                            loadViolationInfo(carno);
                        } else {
                            view.showToast(baseRentCarBean.getMessage());
                        }
                    }
                }));
    }
}
