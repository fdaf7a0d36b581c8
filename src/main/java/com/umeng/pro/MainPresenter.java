/*
 * Runs the home screen's server calls and hands their results to MainActivity. Each call is added
 * to the inherited subscriptions. Most calls use ErrorTransformer and only log failures. The VIN
 * binding and member list use LoadingSubscriber and report failures to the user. A reply counts
 * only with code "ok", and most handlers also need non-null data. The order and emergency-contact
 * calls are skipped without a signed-in user. loadUserInfo stores the fetched user in App before
 * the view and the drawer broadcast are told.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.EmergencyContact;
import cn.seldenor.lianyouclient.onlinecar.bean.HomeOrderStatusBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.WhiteListBean;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Presenter of the home screen (MainActivity): carousel/poster adverts, the lucky-draw info, the
 * version and new-app white-list checks, the owner-points membership, the user info for the
 * drawer, the unfinished online-car order, the emergency-contact reminder and the socket message
 * acknowledgement.
 */
public class MainPresenter extends BasePresenter<MainActivity> {

    /**
     * 首页轮播图和底部海报
     *
     * @param status      列表类型 1:开启，0：定时，2：关闭
     * @param pictureType 图片类型，空为全部
     * @param plate       板块，首页为 "PB"
     */
    public void loadAdverts(String status, String pictureType, String plate) {
        // Only the code is checked here; bean.data goes to the view as it is.
        subscriptions.add(RentCarApiClient.getInstance().getCouponList(status, pictureType, plate)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<RentCarLunBoImgBean>() {
                    @Override
                    public void onNext(RentCarLunBoImgBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.handleCarouselImages(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Advert failures are only logged, so the carousel keeps what it had.
                        LogHelper.debug("MainActivity adverts: " + e.getMessage());
                    }
                }));
    }

    /**
     * 抽奖活动信息
     *
     * @param type 1-首页
     */
    public void loadLaborDayInfo(String adCode, String lon, String lat, String type) {
        // A plain lookup sends no inviter id.
        laborDayInfo(adCode, lon, lat, type, null);
    }

    /**
     * 经邀请链接进入时的抽奖活动信息（带邀请人）
     */
    public void loadLaborDayInfoByInvite(String adCode, String lon, String lat, String inviterId) {
        // The type is fixed to "1", the home value, and the inviter id is passed on.
        laborDayInfo(adCode, lon, lat, "1", inviterId);
    }

    private void laborDayInfo(String adCode, String lon, String lat, String type, String inviterId) {
        subscriptions.add(RentCarApiClient.getInstance().getLaborDayInfo(adCode, lon, lat, type, inviterId)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<LaborDayInfoBean>() {
                    @Override
                    public void onNext(LaborDayInfoBean bean) {
                        // Nothing reaches the view unless the code is "ok" and data is present.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.handleLaborDayInfo(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity raffle: " + e.getMessage());
                    }
                }));
    }

    /**
     * 车主积分：绑定VIN码，成功后进入积分商城
     */
    public void bindPointVin(String vin) {
        subscriptions.add(RentCarApiClient.getInstance().changeUserPointVin(vin)
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarMemberInfoBean>() {
                    @Override
                    public void onNext(RentCarMemberInfoBean bean) {
                        // On "ok" the membership info goes to the view; any other code shows the
                        // server message.
                        if ("ok".equals(bean.getCode())) {
                            view.handleMemberInfo(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request gets the fixed toast "绑定失败" instead of a silent log.
                        view.showToast("绑定失败");
                    }
                }));
    }

    /**
     * 检查更新（网络恢复时）
     *
     * @param version 当前版本
     */
    public void checkUpdateOnNetworkChange(String version) {
        // The version string is only logged; the check itself sends the installed version code.
        LogHelper.debug("MainActivity checkUpdate, version " + version);
        checkUpdate();
    }

    /**
     * 检查更新: a newer version shows the update dialog.
     */
    public void checkUpdate() {
        // Arguments 1 and 0 match the launch screen's check. Unlike there, a reply with no newer
        // version, or a failure, leads nowhere: the dialog shows only for "ok" with data.
        subscriptions.add(RentCarApiClient.getInstance().checkUpdate(1, 0, ApkInstaller.getVersionCode(view.getApplicationContext()))
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        if ("ok".equals(updateBean.getCode()) && updateBean.getData() != null) {
                            view.showUpdateDialog(updateBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity checkUpdate: " + e.getMessage());
                    }
                }));
    }

    /**
     * 确认收到 socket 消息
     */
    public void acknowledgeMessage(String ackId) {
        // The reply body is ignored; only failures are logged.
        subscriptions.add(RentCarApiClient.getInstance().acknowledgeMessage(ackId)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity messageAck: " + e.getMessage());
                    }
                }));
    }

    /**
     * 车主积分：查询会员列表
     */
    public void loadMemberList() {
        subscriptions.add(RentCarApiClient.getInstance().checkUserMemberInfo()
                .compose(new LoadingSubscriber(view))
                .subscribe(new ResponseSubscriber<RentCarMemberListBean>() {
                    @Override
                    public void onNext(RentCarMemberListBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.handleMemberList(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed member-list request shows the view's network error, not a
                        // toast.
                        view.showNetworkError();
                    }
                }));
    }

    /**
     * 新版APP白名单
     */
    public void loadWhiteList() {
        // The installed version code is sent as a string, for example 57 becomes "57".
        subscriptions.add(RentCarApiClient.getInstance().getWhiteList(String.valueOf(ApkInstaller.getVersionCode(view.getApplicationContext())))
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<WhiteListBean>() {
                    @Override
                    public void onNext(WhiteListBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.handleWhiteList(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity whiteList: " + e.getMessage());
                    }
                }));
    }

    /**
     * 侧滑菜单打开时刷新用户信息
     */
    public void refreshDrawerUserInfo() {
        loadUserInfo();
    }

    /**
     * 未完成的网约车订单（待应答/行程中/未支付）
     */
    public void loadUnfinishedOrder() {
        // Without a signed-in user no order request is made.
        if (App.getUserCdzInfo() == null) {
            return;
        }
        subscriptions.add(RentCarApiClient.getInstance().getHomeOrderStatus()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<HomeOrderStatusBean>() {
                    @Override
                    public void onNext(HomeOrderStatusBean bean) {
                        // The status must be non-null as well, so a reply without one leaves the
                        // home screen unchanged.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && bean.getData().getStatus() != null) {
                            view.handleOrderStatus(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity orderStatus: " + e.getMessage());
                    }
                }));
    }

    /**
     * 定位服务(GPS)未开启时提示去设置
     */
    public void checkLocationService() {
        // getSystemService can return null, in which case no dialog is shown.
        LocationManager locationManager = (LocationManager) view.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The dialog appears only when both providers are off. With GPS off and network location
        // on, nothing is shown.
        if (!gps && !network) {
            view.showGpsDialog();
        }
    }

    /**
     * 刷新登录用户信息，保存后通知侧滑菜单
     */
    public void loadUserInfo() {
        // Uses getCustomerInfo, not the getUserInfo call the login flow uses.
        subscriptions.add(RentCarApiClient.getInstance().getCustomerInfo()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<RentCarUserInfo>() {
                    @Override
                    public void onNext(RentCarUserInfo rentCarUserInfo) {
                        if ("ok".equals(rentCarUserInfo.getCode()) && rentCarUserInfo.getData() != null
                                && rentCarUserInfo.getData().getUserInfo() != null) {
                            // App is updated before the view and before the broadcast, so both
                            // read the new user.
                            App.setUserCdzInfo(rentCarUserInfo.getData().getUserInfo());
                            view.handleUserInfo(rentCarUserInfo);
                            view.sendBroadcast(new Intent("REFRESH_USER_INFIO"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity userInfo: " + e.getMessage());
                    }
                }));
    }

    /**
     * 紧急联系人未设置时提示设置
     */
    public void loadEmergencyContact() {
        // The contact check needs a signed-in user.
        if (App.getUserCdzInfo() == null) {
            return;
        }
        subscriptions.add(RentCarApiClient.getInstance().getEmergencyContact()
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<EmergencyContact>() {
                    @Override
                    public void onNext(EmergencyContact bean) {
                        // The view gets the contact's user info only when the code is "ok" and
                        // both data and user info are present.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && bean.getData().getUserInfo() != null) {
                            view.checkEmergencyContact(bean.getData().getUserInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.debug("MainActivity emergencyContact: " + e.getMessage());
                    }
                }));
    }
}
