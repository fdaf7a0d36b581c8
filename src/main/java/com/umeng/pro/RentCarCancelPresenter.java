/*
 * Drives the rent-car cancellation screen. Each method shows a loading indicator and requests data
 * from RentCarApiClient. It passes the stream through an ErrorTransformer bound to the view and
 * adds the resulting subscription to the presenter's subscriptions. Responses are routed by their
 * code string to different view callbacks. The loading indicator is dismissed in onNext or
 * onError, never in onCompleted. The two methods are independent and share only the view and
 * subscriptions inherited from BasePresenter.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCancellationActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarCancelPresenter extends BasePresenter<RentCarCancellationActivity> {

    /**
     * 获取租车退订金
     */

    public void loadCancelMoney() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getDepositKey().compose(new ErrorTransformer(view)).subscribe(new ResponseSubscriber<RentCarMoneyKey>() {
            @Override
            public void onNext(RentCarMoneyKey baseRentCarBean) {
                view.dismissLoading();
                // Comparing from the literal side means a null code does not throw; it falls
                // through to the toast branch.
                if ("ok".equals(baseRentCarBean.getCode())) {
                    view.gotoDepositInfo(baseRentCarBean);
                } else {
                    view.showToast(baseRentCarBean.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                // Unlike saveInvoice, this error toast is shown through ToastUtil with the view's
                // application context.
                ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
            }
        }));
    }


    /**
     * 取消订单，申请退订
     */

    public void saveInvoice() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().logOff().compose(new ErrorTransformer(view)).subscribe(new ResponseSubscriber<BaseRentCarBean>() {
            @Override
            public void onNext(BaseRentCarBean baseRentCarBean) {
                view.dismissLoading();
                // There are three outcomes: "ok" reports success, "fail" passes the message to the
                // cancel-check handler, and any other or null code only shows the message as a
                // toast.
                if ("ok".equals(baseRentCarBean.getCode())) {
                    view.showCancelSuccess(baseRentCarBean.getMessage());
                } else if("fail".equals(baseRentCarBean.getCode())){
                    view.handleCancelCheckResult(baseRentCarBean.getMessage());
                }else {
                    view.showToast(baseRentCarBean.getMessage());

                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.i("RentCarSelectCarPresenter", "saveInvoice:::" + e.toString());
                view.dismissLoading();
                view.showToastRes(R.string.text_title_error);
            }
        }));
    }
}
