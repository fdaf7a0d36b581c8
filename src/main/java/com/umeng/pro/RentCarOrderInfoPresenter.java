/*
 * Presenter for the rental order detail screen that sends each RentCarApiClient request through a
 * LoadingSubscriber, adds the subscription to the inherited subscriptions collection, and routes
 * results to the bound activity. A response counts as success only when its code is exactly "ok";
 * otherwise the server's message is toasted, and transport errors show a generic error string.
 * loadOrderDetail chains into loadUserInfo, and modifyOrder chains into loadOrderDetail, so a
 * successful modification reloads the order and then the user.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInfoActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCommentBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRefundBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarOrderInfoPresenter extends BasePresenter<RentCarOrderInfoActivity> {


    /**
     * Log tag for this presenter's L.i calls, except the exception branch in loadUserInfo, which
     * logs under its own literal.
     */
    private final String tag = "RentCarOrderInfoPresenter";

    /**
     * Fetches the deposit settings. type is final so the anonymous subscriber can capture it, and
     * it goes unchanged to showDepositInfo together with the response.
     */
    public void loadMoneyKey(final int type) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getMoneyKey().compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarMoneyKey>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToastRes(R.string.text_title_error);
                L.i(tag,"TAG::Throwable::getSystemSettingBySysKey::"+e.toString());
                view.dismissLoading();
            }

            @Override
            public void onNext(RentCarMoneyKey b) {
                view.dismissLoading();
                if("ok".equals(b.getCode())){
                    view.showDepositInfo(type,b);
                }else {
                    view.showToast(b.getMessage());
                }
            }
        }));
    }

    /**
     * Loads one order without opening the loading dialog itself. On ok it neither dismisses
     * loading nor stops refreshing, because loadUserInfo's handlers do both, so the indicators
     * stay until the follow-up user request ends. String.valueOf turns a null orderId into the
     * text "null".
     */
    public void loadOrderDetail(final String orderId) {
        subscriptions.add(RentCarApiClient.getInstance().getOrderInfo(String.valueOf(orderId)).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarOderInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.i(tag,"TAG::Throwable::orderDetailSuccess::"+e.toString());
                 view.dismissLoading();
                 view.stopRefreshing();
                 view.showToastRes(R.string.text_title_error);
            }

            @Override
            public void onNext(RentCarOderInfoBean b) {
                if("ok".equals(b.getCode())){

                    view.onOrderLoaded(b);
                    // The user request starts only after the view has the order, so any
                    // onUserInfoLoaded from this chain comes after onOrderLoaded.
                    loadUserInfo();
                }else {
                    // A non-ok code clears both indicators here, because no follow-up request will
                    // run to clear them.
                    view.stopRefreshing();
                    view.dismissLoading();
                    view.showToast(b.getMessage());
                }
            }
        }));
    }
    /**
     * Clears loading and refresh as soon as a response arrives, before checking its code, which
     * ends the indicators that loadOrderDetail left open.
     */
    public void loadUserInfo() {
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo().compose(new LoadingSubscriber(view))   .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.i(tag,"pwdlogin::onError::"+e.toString());
                 view.dismissLoading();
                 view.stopRefreshing();
                ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
            }

            @Override
            public void onNext(RentCarUserInfo b) {
                view.dismissLoading();
                view.stopRefreshing();
                if("ok".equals(b.getCode())){

                    try {
                        RentCarUserInfo.DataBean data=b.getData();
                        if(data!=null){
                            RentCarUserInfo.DataBean.UserInfoBean _userInfo = data.getUserInfo();
                            //成功
                            if(_userInfo!=null&&_userInfo.getId()!=null){
                                // Reached only for a user with a non-null id. A missing data or
                                // user object falls through silently, with no toast.
                                App.setUserCdzInfo(_userInfo);
                                //发送广播
                                Intent i=new Intent("REFRESH_USER_INFIO");
                                view.sendBroadcast(i);
                                // onUserInfoLoaded runs after the broadcast and is skipped if
                                // storing or broadcasting throws, since the catch below only logs.
                                view.onUserInfoLoaded(b);
                            }
                        }
                    } catch (Exception e) {
                        L.i("RentCarOrderInfoActivity","pwdlogin::onNext:Exception:"+e.toString());
                    }
                }else{
                    // A non-ok code only toasts the message; both indicators were already cleared
                    // above.
                    ToastUtil.showShort(view.getApplicationContext(),b.getMessage());
                }
            }
        }));
    }

    /**
     * Fetches refund details for the order and, on ok, opens the refund view with the whole
     * response.
     */
    public void loadRefundInfo(String orderId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getRefundInfo(orderId).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarRefundBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.i(tag,"Throwable::::" + e.toString());
                view.showToastRes(R.string.text_title_error);
                view.dismissLoading();
                e.printStackTrace();
            }

            @Override
            public void onNext(RentCarRefundBean b) {
                view.dismissLoading();
                if("ok".equals(b.getCode())){
                    view.openRefund(b);
                }else {
                    view.showToast(b.getMessage());
                }
            }
        }));
    }

    /**
     * Fetches the car record for this id and, on ok, passes it to openGetCarOrControl. Loading is
     * cleared before the code check, so both branches end without the dialog.
     */
    public void loadRentCarInfo(String id) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getRentCarInfo(id).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarInfoBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.i(tag,"Throwable:::::::::::::::::" + e.toString());
                view.showToastRes(R.string.text_title_error);
                view.dismissLoading();
                e.printStackTrace();
            }

            @Override
            public void onNext(RentCarInfoBean b) {
                view.dismissLoading();
                if("ok".equals(b.getCode())){
                    view.openGetCarOrControl(b);
                }else {
                    view.showToast(b.getMessage());
                }
            }
        }));
    }

    /**
     * Cancels the rental order with this id (the cancel dialog's confirm). On success it calls
     * openOrderState without passing the response on.
     */
    public void loadBaseInfo(String id) {
        // Loading is dismissed before the code check, so openOrderState or the error toast runs
        // with the dialog already gone. onError prints the stack trace and writes nothing under
        // tag.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().cancelRentalOrder(id).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<BaseRentCarBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToastRes(R.string.text_title_error);
                view.dismissLoading();
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseRentCarBean b) {
                view.dismissLoading();
                if("ok".equals(b.getCode())){
                    view.openOrderState();
                }else {
                    view.showToast(b.getMessage());
                }
            }
        }));
    }

    /**
     * Sends token, orderId and content through toReletDate and, on ok, passes the response to
     * openSelectRentTime. The ok branch leaves loading to onCompleted, while the failure branch
     * also dismisses it right away.
     */
    public void submitComment(String token, String orderId, String content) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().toReletDate(token, orderId,content)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        L.i(tag,"getComment:onError:::"+e.toString());
                        view.dismissLoading();
                        ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
                    }

                    @Override
                    public void onNext(BaseRentCarBean  b) {
                        if(b.getCode().equals("ok")){
                            view.openSelectRentTime(b);
                        }else {
                            ToastUtil.showShort(view.getApplicationContext(),b.getMessage());
                            view.dismissLoading();
                        }
                    }
                }));
    }

    /**
     * Fetches the comment record for orderId and, on ok, opens the review view. As in
     * submitComment, the ok branch relies on onCompleted to dismiss loading.
     */
    public void loadCommentInfo(String orderId, String parkid) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getComment(orderId).compose(new LoadingSubscriber(view)).subscribe(new ResponseSubscriber<RentCarCommentBean>() {

            @Override
            public void onCompleted() {
                view.dismissLoading();

            }

            @Override
            public void onError(Throwable e) {
                LogHelper.error(e.getMessage());
                L.i(tag,"getComment:onError:::"+e.toString());
                view.dismissLoading();
                ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
            }

            @Override
            public void onNext(RentCarCommentBean b) {
                if(b.getCode().equals("ok")){
                    view.openReview(b);
                }else {
                    ToastUtil.showShort(view.getApplicationContext(),b.getMessage());
                    view.dismissLoading();
                }
            }
        }));
    }

    /**
     * Sends the changed order content and, on ok, confirms with a toast and reloads the order
     * through loadOrderDetail. orderId is final so the subscriber can reuse it for that reload.
     */
    public void modifyOrder(final String orderId, String token, String content) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().changeOrderDate(orderId,token,content)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
            @Override
            public void onCompleted() {
                // Dismisses the dialog that showDefaultLoading opened above. loadOrderDetail,
                // started in onNext, never calls showDefaultLoading itself.
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.error(e.getMessage());
                L.i(tag,"getComment:onError:::"+e.toString());
                view.dismissLoading();
                ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
            }

            @Override
            public void onNext(BaseRentCarBean  b) {
                if(b.getCode().equals("ok")){
                    ToastUtil.showShort(view.getApplicationContext(),"订单修改成功");
                    //重新刷新订单
                    loadOrderDetail(orderId);
                }else {
                    ToastUtil.showShort(view.getApplicationContext(),b.getMessage());
                    view.dismissLoading();
                }
            }
        }));
    }

}
