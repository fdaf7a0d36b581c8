/*
 * Sends a new VIN for the owner's points card through RentCarApiClient and reports the result to
 * GlobalGoodsVinActivity. The loader shown at the start is dismissed on every outcome, because
 * onNext, onError and onCompleted each call dismissLoading. On success it is dismissed twice.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.goods.GlobalGoodsVinActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Presenter of GlobalGoodsVinActivity: binds the owner's points card to another VIN.
 */
public class GlobalGoodsVinPresenter extends BasePresenter<GlobalGoodsVinActivity> {

    /**
     * 修改vin码. An "ok" answer goes to onChangeVinResult; a refusal is shown in the dialog's tip
     * row.
     */
    public void changeVin(String vin) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().changeUserPointVin(vin)
                .compose(new LoadingSubscriber<RentCarMemberInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarMemberInfoBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        // A network failure shows the generic error string from resources, not the
                        // tip row.
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onNext(RentCarMemberInfoBean bean) {
                        view.dismissLoading();
                        // An "ok" code passes the returned member info to onChangeVinResult; any
                        // other code shows the server's message through showTip rather than a
                        // toast.
                        if ("ok".equals(bean.getCode())) {
                            view.onChangeVinResult(bean.getData());
                        } else {
                            view.showTip(bean.getMessage());
                        }
                    }
                }));
    }
}
