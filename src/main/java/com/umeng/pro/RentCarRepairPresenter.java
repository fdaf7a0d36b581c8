/*
 * Sends a repair request string to RentCarApiClient and reports the outcome on
 * RentCarRepairInfoActivity. The default loading indicator shows until a response or an error
 * arrives.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarRepairInfoActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;

public class RentCarRepairPresenter extends BasePresenter<RentCarRepairInfoActivity> {
    public void submitRepair(String repiar) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .getRepairInfo(repiar)
                .compose(new ErrorTransformer(view))
                .subscribe(new ResponseSubscriber<RentCarRepairInfoBean>() {
                    // Nothing is done here because onNext and onError already dismiss the loading
                    // indicator.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, then the loading indicator is dismissed and a fixed
                        // error string is shown as a toast.
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarRepairInfoBean baseJavaBean) {
                        view.dismissLoading();
                        // A code other than "ok" shows the server's message; on "ok" the view gets
                        // no further feedback here.
                        if (!"ok".equals(baseJavaBean.getCode())) {
                            view.showToast(baseJavaBean.getMessage());
                        }
                    }
                }));
    }
}
