/*
 * Drives the deposit info screen. Each public method except loadViolationList shows a loading
 * indicator, calls one RentCarApiClient endpoint, passes the stream through an ErrorTransformer
 * bound to the view, and adds the subscription to the inherited subscriptions collection. A
 * response counts as successful only when its code equals "ok"; otherwise the server message is
 * shown as a toast. On success the deposit, trip and refund calls chain into loadUserInfo(false),
 * while loadUserInfo(true) chains into loadViolationList, so one loading indicator can span
 * several requests.
 */
package com.umeng.pro;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDepositInfoActivity;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationAndRepairListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class RentCarDepositInfoPresenter extends BasePresenter<RentCarDepositInfoActivity> {
    /**
     * 获取用户信息
     */
    public void loadUserInfo(boolean isShowViolationList) {

        // isShowViolationList decides who hides this indicator. With true, the indicator is handed
        // on to loadViolationList; with false, it is hidden once the user data has been handled.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getCustomerInfo()
                .compose(new ErrorTransformer<RentCarUserInfo>(this.view))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo bean) {
                        // Only the "ok" code stores the user. Any other code hides loading and
                        // shows the server message.
                        if ("ok".equals(bean.getCode())) {
                            try {
                                RentCarUserInfo.DataBean data = bean.getData();
                                if (data != null) {
                                    RentCarUserInfo.DataBean.UserInfoBean user_info = data.getUserInfo();
                                    // A user with no id is treated as a failed fetch, the same as
                                    // missing data, and the user held by App is left unchanged.
                                    if (user_info != null && user_info.getId() != null) {
                                        App.setUserCdzInfo(user_info);
                                        // Receivers registered for this exact action string are
                                        // notified after App holds the new user.
                                        view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));

                                    } else {
                                        ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                    }
                                } else {
                                    ToastUtil.showShort(view.getApplicationContext(), "获取用户信息失败!");
                                }
                            } catch (Exception e) {
                                // Exceptions thrown while reading the response are only logged, so
                                // the follow-up step below still runs.
                                L.i("pwdlogin::onNext:Exception:" + e.toString());
                            }
                            // Runs whether parsing succeeded or not. With true, loading stays
                            // visible until the violation list request finishes.
                            if (isShowViolationList) loadViolationList();
                            else
                                view.dismissLoading();
                        } else {
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // Network or transformer errors hide loading and show a generic error
                        // string; the other methods handle errors the same way.
                        view.showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Only the response code and message are read. A success just refreshes the user through
     * loadUserInfo(false).
     */
    public void loadDepositInfo() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getDepositInfo().
                compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        if (bean.getCode().equals("ok")) {
                            // loadUserInfo shows the loading indicator again before this stream
                            // completes.
                            loadUserInfo(false);
                        } else {
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext returns and hides loading whichever branch onNext
                        // took.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs only the throwable's message, then applies the same generic error
                        // handling as loadUserInfo.
                        LogHelper.logError(e.getMessage());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                }));


    }

    /**
     * Calls getCurrentTrip (freeze the deposit: automatic return off) and, on success, refreshes user info the same way as loadDepositInfo.
     */
    public void loadRepairStatus() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getCurrentTrip().
                compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        // Success and failure are handled the same way as in loadDepositInfo; only
                        // the endpoint differs.
                        if (bean.getCode().equals("ok")) {
                            loadUserInfo(false);
                        } else {
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.logError(e.getMessage());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                }));

    }

    /**
     * Shows no indicator of its own. When reached from loadUserInfo(true), it hides the one still
     * shown there.
     */
    public void loadViolationList() {
        subscriptions.add(RentCarApiClient.getInstance().getOwnerInfo().
                compose(new ErrorTransformer<RentCarViolationAndRepairListBean>(view))
                .subscribe(new ResponseSubscriber<RentCarViolationAndRepairListBean>() {
                    @Override
                    public void onNext(RentCarViolationAndRepairListBean bean) {
                        if (bean.getCode().equals("ok")) {
                            // On success the view receives the list, and loading stays visible
                            // until onCompleted hides it.
                            view.updateAbnormalList(bean.getData());

                        } else {
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.logError(e.getMessage());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                }));


    }

    /**
     * Calls merchantsRefund (automatic deposit return on) and, on success, refreshes user info the same way as loadDepositInfo.
     */
    public void loadCarStatus() {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().merchantsRefund().
                compose(new ErrorTransformer<BaseRentCarBean>(view))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        // Handled exactly like loadDepositInfo and loadRepairStatus, apart from
                        // the merchantsRefund endpoint.
                        if (bean.getCode().equals("ok")) {
                            loadUserInfo(false);
                        } else {
                            view.dismissLoading();
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.logError(e.getMessage());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }

                }));


    }

    /**
     * Fetches one repair record by ownerCenterId and opens it in the view.
     */
    public void loadRepairInfo(String ownerCenterId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getRepairInfo(ownerCenterId)
                .compose(new ErrorTransformer<RentCarRepairInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarRepairInfoBean>() {
                    @Override
                    public void onNext(RentCarRepairInfoBean bean) {
                        // Loading is hidden first, so it is gone whether or not the code is "ok".
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.openRepairInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    // Empty because onNext has already hidden the loading indicator.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the whole throwable rather than just its message, then applies the
                        // generic error handling.
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }

    /**
     * Follows the same flow as loadRepairInfo for a violation record, which is opened through
     * openViolationInfo.
     */
    public void loadViolationInfo(String ownerCenterId) {
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().getViolationInfo(ownerCenterId)
                .compose(new ErrorTransformer<RentCarViolationInfoBean>(view))
                .subscribe(new ResponseSubscriber<RentCarViolationInfoBean>() {
                    @Override
                    public void onNext(RentCarViolationInfoBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.openViolationInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    // Empty for the same reason as in loadRepairInfo.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "RentCarSelectCarPresenter:::" + e.toString());
                        view.dismissLoading();
                        view.showToastRes(R.string.text_title_error);
                    }
                }));
    }
}
