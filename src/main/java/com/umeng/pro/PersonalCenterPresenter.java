/*
 * Loads the current user's profile for the personal center screen. On an "ok" response whose user
 * has a non-null id, it stores the user with App.setUserCdzInfo and broadcasts REFRESH_USER_INFIO.
 * A missing data or user object shows a failure toast, and transport errors show the generic error
 * string.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.PersonalCenterAty2;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterAty2> {
    public void loadUserInfo() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getUserInfo().compose(new LoadingSubscriber(view))   .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
            // This handler is empty, so the loading dialog is dismissed only in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.i("pwdlogin::onError::"+e.toString());
                view.dismissLoading();
                ToastUtil.showShortRes(view.getApplicationContext(), R.string.text_title_error);
            }

            @Override
            public void onNext(RentCarUserInfo b) {
                L.i("pwdlogin::onNext::");
                // "ok".equals cannot throw on a null code: a missing code goes to the else branch
                // and toasts the message.
                if("ok".equals(b.getCode())){

                    view.dismissLoading();
                    try {
                        RentCarUserInfo.DataBean data=b.getData();
                        if(data!=null){
                            RentCarUserInfo.DataBean.UserInfoBean _userInfo = data.getUserInfo();
                            //成功
                            if(_userInfo!=null&&_userInfo.getId()!=null){
                                App.setUserCdzInfo(_userInfo);
                                //发送广播
                                Intent i=new Intent("REFRESH_USER_INFIO");
                                // The broadcast is sent only after App.setUserCdzInfo has stored
                                // the user.
                                view.sendBroadcast(i);
                            }else{
                                ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                            }
                        }else {
                            ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                        }
                    } catch (Exception e) {
                        // An exception while reading or storing the user is only logged. No toast
                        // appears, and loading was already dismissed above.
                        L.i("pwdlogin::onNext:Exception:"+e.toString());
                    }
                }else{
                    view.dismissLoading();
                    ToastUtil.showShort(view.getApplicationContext(),b.getMessage());
                }
            }
        }));
    }

}
