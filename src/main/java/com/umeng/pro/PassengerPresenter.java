/*
 * Drives the passing-passenger screen by sending ride requests and forwarding results to the view.
 * Each request reads the user id and token from preferences, falling back to "0" and an empty
 * string, runs the response through ErrorTransformer, and adds its subscription to the inherited
 * subscriptions collection. A response reaches the view only when its status is 200; other
 * statuses are dropped without a message. Most methods also report completion through
 * onRequestFinished and failure through showNetworkError.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.bean.InviteBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassingPassengerAty;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class PassengerPresenter extends BasePresenter<PassingPassengerAty> {
    /**
     * 搭乘乘客
     */
    public void confirmPassenger(int strokeUserId){
        // Only this method of the four shows a loading indicator before sending.
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                    .updateStrokeStatus((String) PreferenceUtil.getObjectWithDefault(AppContext.context,"uid","0")
                        ,(String) PreferenceUtil.getObjectWithDefault(AppContext.context,"token",""),strokeUserId,1)
                .compose(new ErrorTransformer(AppContext.context))
                .subscribe(new ResponseSubscriber<BaseBean>(){
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.getStatus()==200){
                            // The page closes only on status 200; any other status leaves it open
                            // with no message.
                            view.closePage();

                        }

                    }

                    @Override
                    public void onCompleted() {
                        // Under the Rx contract onCompleted and onError are exclusive, so on
                        // failure onRequestFinished is not called and showNetworkError is the
                        // view's only signal.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * 同乘乘客
     */
    public void loadFellowTravelers(int strokeId,int type,int pageSize){
        subscriptions.add(RideApi.getInstance()
                .getFellowTravelers((String) PreferenceUtil.getObjectWithDefault(AppContext.context,"uid","0")
                        ,(String) PreferenceUtil.getObjectWithDefault(AppContext.context,"token","")
                        ,strokeId,type,pageSize)
                .compose(new ErrorTransformer(AppContext.context))
                .subscribe(new ResponseSubscriber<FellowtravelerBean>(){
                    @Override
                    public void onNext(FellowtravelerBean fellowtravelerBean) {
                        if(fellowtravelerBean.getStatus()== 200){
                            // Only the data part of the response goes to the view.
                            view.onFellowTravelersLoaded(fellowtravelerBean.getData());

                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * 获取系统配置
     */
    public void loadSystemConfig(){
        subscriptions.add(RideApi.getInstance()
                .getSystemConfig((String) PreferenceUtil.getObjectWithDefault(AppContext.context,"uid","0")
                        ,(String) PreferenceUtil.getObjectWithDefault(AppContext.context,"token",""))
                .compose(new ErrorTransformer(AppContext.context))
                .subscribe(new ResponseSubscriber<SystemconfigurationBean>(){
                    @Override
                    public void onNext(SystemconfigurationBean systemconfigurationBean) {
                        if(systemconfigurationBean.getStatus()==200){
                            view.onSystemConfigLoaded(systemconfigurationBean.getData());
                        }
                    }

                    // Failures are only printed and onCompleted does nothing, so apart from
                    // onSystemConfigLoaded on status 200 the view gets no signal from this
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
    public void loadInvites(int type, int strokeId, int pageSize) {

        subscriptions.add(RideApi.getInstance()
                .inviteByStroke((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0")
                        , (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "")
                        , type, strokeId, pageSize)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<InviteBean>() {
                    @Override
                    public void onNext(InviteBean inviteBean) {
                        if (inviteBean.getStatus() == 200) {
                            // Passes the whole response, not just its data, to the view.
                            view.onInviteSuccess(inviteBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }
}
