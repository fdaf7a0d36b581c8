/*
 * Requests one page of account bill details for the logged-in user and passes the result to the
 * BalanceActivity view. loadBills chains the API call through ErrorTransformerAlias and a response
 * subscriber. A successful "ok" reply with data goes to showBills. Other replies become toasts.
 * Completion calls onRequestFinished and errors call showNetworkError.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcBillsBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class BalanceBillPresenter extends BasePresenter<BalanceActivity> {

    public void loadBills(String accountType, int pageNum, int pageSize) {
        // Page number and size are sent as strings, and the user id is read from
        // App.getUserCdzInfo() at call time. The subscription is added to the inherited
        // subscriptions collection.
        subscriptions.add(RentCarApiClient.getInstance().getAccountDetails(accountType,
                String.valueOf(pageNum), String.valueOf(pageSize), App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcBillsBean>() {

                    @Override
                    public void onNext(SfcBillsBean listBean) {
                        // Only the code "ok" counts as success; a successful reply with null data
                        // shows a "no data" toast instead of clearing the list.
                        if ("ok".equals(listBean.getCode())) {
                            if (listBean.getData() != null) {
                                view.showBills(listBean.getData());
                            } else {
                                ToastUtil.showLong(view.getApplicationContext(),"无数据~");
                            }
                        } else {
                            // When the server message is empty, a generic error text is shown
                            // instead.
                            ToastUtil.showLong(view.getApplicationContext(),listBean.getMessage().isEmpty() ? "出错了~" : listBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches this callback instead of onCompleted, so the
                        // view gets showNetworkError here and no onRequestFinished call.
                        view.showNetworkError();
                        e.printStackTrace();
                    }
        }));
    }

}
