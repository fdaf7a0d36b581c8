/*
 * Turns incoming socket messages into EventBus events and acknowledges them. Each parsing handler
 * deserializes message.getData() with GsonUtils.fromJson2 into its bean type and posts either the
 * bean itself or a wrapper event on the default EventBus. It then passes the bean's ack id to
 * sendAck, which skips empty ids and otherwise calls confirmAck without acting on the reply. Three
 * handlers have empty bodies, so their messages are neither posted nor acknowledged. All methods
 * are static, and the class holds no state.
 */
package com.umeng.pro;

import android.text.TextUtils;

import cn.seldenor.lianyouclient.onlinecar.bean.DriverPositionSocketBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.DriverConfirmConstBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.DriverWaitPassengerBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.GoingPassengerBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.HasDriverAcceptOrderPushBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.PassengerArriveCarBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.PassengerArriveDestinationBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverArriveDestinationBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverArriveOriginBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverConfrimGoBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverGotoPsgBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverRefusePsgInviteBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgArriveConfirmBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgGetOnCarBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgPrePayBean;
import cn.seldenor.lianyouclient.utils.GsonUtils;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class SocketEventDispatcher {

    public static void handleDriverPosition(SocketMessage message) {
        // Subscribers receive the raw DriverPositionSocketBean. The ack is sent only after the
        // post call returns.
        DriverPositionSocketBean result = GsonUtils.fromJson2(message.getData(), DriverPositionSocketBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(result);
        sendAck(result.getAckId());
    }

    public static void handleDriverWaitPassenger(SocketMessage message) {
        DriverWaitPassengerBean bean = GsonUtils.fromJson2(message.getData(), DriverWaitPassengerBean.class);
        // Wrapped in WaitPassengerEvent rather than posted raw, so subscribers must take that
        // event type.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.online.car.common.event.WaitPassengerEvent(bean));
        sendAck(bean.getAckId());
    }

    public static void handleGoingPassenger(SocketMessage message) {
        GoingPassengerBean bean = GsonUtils.fromJson2(message.getData(), GoingPassengerBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    /**
     * Empty, so a message routed here is dropped with no event and no ack.
     */
    public static void handleIgnoredV(SocketMessage message) {

    }

    public static void handleHasDriverAcceptOrder(SocketMessage message) {
        HasDriverAcceptOrderPushBean bean = GsonUtils.fromJson2(message.getData(), HasDriverAcceptOrderPushBean.class);
        // Wrapped in HasDriverAcceptOrderEvent; subscribers to the raw bean type would not receive
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new HasDriverAcceptOrderEvent(bean));
        sendAck(bean.getAckId());
    }

    public static void handleDriverConfirmConst(SocketMessage message) {
        DriverConfirmConstBean bean = GsonUtils.fromJson2(message.getData(), DriverConfirmConstBean.class);
        // Wrapped in ConfirmEvent before posting.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.online.car.common.event.ConfirmEvent(bean));
        sendAck(bean.getAckId());
    }

    /**
     * Empty, so a message routed here is dropped with no event and no ack.
     */
    public static void handleIgnoredG(SocketMessage message) {

    }

    public static void handlePassengerArriveCar(SocketMessage message) {
        PassengerArriveCarBean bean = GsonUtils.fromJson2(message.getData(), PassengerArriveCarBean.class);
        // Wrapped in PassengerArriveEvent before posting.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.online.car.common.event.PassengerArriveEvent(bean));
        sendAck(bean.getAckId());
    }

    /**
     * Like the other parsing handlers, this one calls sendAck once the event is posted, so the
     * server receives a confirmation for this message.
     */
    public static void handlePassengerArriveDestination(SocketMessage message) {
        PassengerArriveDestinationBean bean = GsonUtils.fromJson2(message.getData(), PassengerArriveDestinationBean.class);
        // Wrapped in ArriveDestinationEvent before posting.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.online.car.common.event.ArriveDestinationEvent(bean));
        sendAck(bean.getAckId());
    }

    /**
     * This handler and each Sfc handler after it post the parsed bean directly, with no wrapper
     * event, so their subscribers declare the bean class itself as the parameter.
     */
    public static void handleSfcDriverAccept(SocketMessage message) {
        SfcDriverAcceptBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverAcceptBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcDriverArriveDestination(SocketMessage message) {
        SfcDriverArriveDestinationBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverArriveDestinationBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcDriverArriveOrigin(SocketMessage message) {
        SfcDriverArriveOriginBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverArriveOriginBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcDriverCancelOrder(SocketMessage message) {
        SfcDriverCancelOrderBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverCancelOrderBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcDriverConfirmGo(SocketMessage message) {
        SfcDriverConfrimGoBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverConfrimGoBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcDriverGotoPsg(SocketMessage message) {
        SfcDriverGotoPsgBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverGotoPsgBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcDriverRefusePsgInvite(SocketMessage message) {
        SfcDriverRefusePsgInviteBean bean = GsonUtils.fromJson2(message.getData(), SfcDriverRefusePsgInviteBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcPsgArriveConfirm(SocketMessage message) {
        SfcPsgArriveConfirmBean bean = GsonUtils.fromJson2(message.getData(), SfcPsgArriveConfirmBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcPsgCancelOrder(SocketMessage message) {
        SfcPsgCancelOrderBean bean = GsonUtils.fromJson2(message.getData(), SfcPsgCancelOrderBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcPsgGetOnCar(SocketMessage message) {
        SfcPsgGetOnCarBean bean = GsonUtils.fromJson2(message.getData(), SfcPsgGetOnCarBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcPsgInviteDriver(SocketMessage message) {
        SfcPsgInviteDriverBean bean = GsonUtils.fromJson2(message.getData(), SfcPsgInviteDriverBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    public static void handleSfcPsgPrePay(SocketMessage message) {
        SfcPsgPrePayBean bean = GsonUtils.fromJson2(message.getData(), SfcPsgPrePayBean.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        sendAck(bean.getAckId());
    }

    /**
     * Empty, so a message routed here is dropped with no event and no ack.
     */
    public static void handleIgnoredE(SocketMessage message) {

    }

    /**
     * The ack id arrives as Object and is cast to String, so getAckId must return a String or
     * null. A null or empty id returns before any request is made.
     */
    private static void sendAck(Object ack) {
        String ackId = (String) ack;
        if (TextUtils.isEmpty(ackId)) {
            return;
        }
        // The returned subscription is not stored anywhere and none of the callbacks act on the
        // result. The LoadingSubscriber is built from the application context held in AppContext.
        RentCarApiClient.getInstance().confirmAck(ackId)
                .compose(new LoadingSubscriber(AppContext.context.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {

                    }
                });
    }

}
