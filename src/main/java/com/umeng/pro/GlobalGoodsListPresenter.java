/*
 * Presenter for the global goods list screen that sends three RentCarApiClient requests and routes
 * their results back to the bound activity. Each request goes through LoadingSubscriber, and its
 * subscription is added to the inherited subscriptions collection. A response counts as success
 * only when its code equals "ok"; otherwise its message is toasted. Transport errors are logged
 * and shown as the generic text_title_error string.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.goods.GlobalGoodsListActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class GlobalGoodsListPresenter extends BasePresenter<GlobalGoodsListActivity>  {

    /**
     * Queries the goods list for this user and, on ok, hands the data to showGoodsList. The
     * refresh indicator and the loading dialog are cleared in onNext, onError and onCompleted, so
     * the screen resets whichever path runs.
     */
    public void loadGoodsList(String authUid, String userKey) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().queryGlobalGoods(authUid, userKey).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarGlobalGoodsListBean>() {
            @Override
            public void onCompleted() {
                view.finishRefresh();
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.error(e.getMessage());
                view.showToastRes(R.string.text_title_error);
                view.finishRefresh();
                view.dismissLoading();
            }

            @Override
            public void onNext(RentCarGlobalGoodsListBean memberBean) {
                // Both indicators are cleared before the code check, so the list or the toast
                // appears with the spinner already gone.
                view.dismissLoading();
                view.finishRefresh();
                if (memberBean.getCode().equals("ok")) {//正常
                    view.showGoodsList(memberBean.getData());
                } else {
                    view.showToast(memberBean.getMessage());
                }
            }
        }));
    }

    /**
     * Fetches member info without opening the loading dialog and without touching the refresh
     * state. On ok it passes the data to setMemberInfo; otherwise it toasts the server message.
     */
    public void loadMemberInfo(String authUid) {
        subscriptions.add(RentCarApiClient.getInstance().getMemberInfoByVin(authUid).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarMemberInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogHelper.error(e.getMessage());
                view.showToastRes(R.string.text_title_error);
            }

            @Override
            public void onNext(RentCarMemberInfoBean memberBean) {
                if (memberBean.getCode().equals("ok")) {//正常
                    view.setMemberInfo(memberBean.getData());
                } else {
                    view.showToast(memberBean.getMessage());
                }
            }
        }));
    }

    /**
     * Fetches the goods detail and, on ok, opens it through openGoodsInfo. Loading is dismissed on
     * every path, but the refresh indicator is left as it is.
     */
    public void loadGoodsInfo(String authUid) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getGlobalGoodsInfo(authUid).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarGlobalGoodsInfoBean>() {
            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.error(e.getMessage());
                view.showToastRes(R.string.text_title_error);
                view.dismissLoading();
            }

            @Override
            public void onNext(RentCarGlobalGoodsInfoBean memberBean) {
                view.dismissLoading();
                if (memberBean.getCode().equals("ok")) {//正常
                    view.openGoodsInfo(memberBean.getData());
                } else {
                    view.showToast(memberBean.getMessage());
                }
            }
        }));
    }
}
