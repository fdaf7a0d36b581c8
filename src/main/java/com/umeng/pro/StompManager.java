package com.umeng.pro;

import android.annotation.SuppressLint;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.HeartReportBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import vellanix.ezcx.net.apublic.utils.AppUtil;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;

/**
 * STOMP WebSocket 连接管理器
 */
public class StompManager {
    /**
     * The single client shared by every static method. init() replaces it, and the other methods
     * assume init() has already run.
     */
    static private StompClient stompClient;
    /**
     * Public alias of the same client. It is reassigned on every init(), so outside readers always
     * get the instance built last.
     */
    public static StompClient stompClientPublic;
    /**
     * Holds every topic subscription and every pending send, so one dispose call in
     * resetDisposables() cancels them all.
     */
    private static CompositeDisposable disposables;
    private static Disposable wycReceiveFailSub;
    private static Disposable wycReceiveSuccessSub;
    private static Disposable findNotDriverSub;
    private static Disposable driverArriveSub;
    private static Disposable sfcReceiveSuccessSub;
    private static Disposable sfcStartServiceSub;
    private static Disposable sfcArriveEndpointSub;
    private static Disposable sfcSetOutSub;
    private static Disposable sfcGetOnSub;
    private static Disposable sfcPickMeSub;
    private static Disposable sfcDriverArriveSub;
    private static Disposable sfcPaySuccessSub;
    private static Disposable driverArriveEndpointSub;
    private static Disposable driverCancelSub;
    private static Disposable confirmFareSub;
    private static Disposable wycStartServiceSub;
    private static Disposable wycSetOutSub;
    private static Disposable lifecycleSub;
    /**
     * Created on the first CLOSED event, then reused and never cancelled. A java.util.Timer runs
     * all its tasks on one background thread, so queued reconnects run one after another.
     */
    private static Timer mTimer;
    private static Disposable heartBeatSub;

    /** 初始化 STOMP 客户端：构建带 SignedParams 的 URL → 创建 stompClient → 订阅所有主题 → 连接 */
    @SuppressLint("CheckResult")
    public static void init() {
        // StompConfig.init runs with the current socket parameters before SOCKET_URL is read. The
        // signed parameters are computed once here, and the 5-second reconnect reuses this client,
        // so it reconnects with this same URL.
        StompConfig.init(AppUtil.getSocketParam(App.getAppContext()));
        String signedParams = SignedParamsBuilder.buildSignedParams();
        stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, StompConfig.SOCKET_URL + signedParams);
        stompClient.withClientHeartbeat(1000);
        stompClient.withServerHeartbeat(1000);
        stompClientPublic = stompClient;
        // Disposes the subscriptions held against any previous client before new ones are added.
        // Without this, a second init() would leave the previous client's handlers running.
        resetDisposables();
        // Subscriptions are registered before connect(), so they already exist when the connection
        // opens.
        subscribeAll();
        StompManager.connect();
    }

    /** 订阅所有 WebSocket 主题（委托到各 subscribeXxx） */
    private static void subscribeAll() {
        subscribeLifecycle();
        subscribeFindNotDriver();
        subscribeDriverArrive();
        subscribeWycReceiveFail();
        subscribeWycReceiveSuccess();
        subscribeDriverCancel();
        subscribeDriverArriveEndpoint();
        subscribeConfirmFare();
        subscribeWycStartService();
        subscribeDriverCurrentPosition();
        subscribeWycSetOut();
        subscribeSfcReceiveSuccess();
        subscribePassengerPaySuccess();
        subscribeSfcSetOut();
        subscribePassengerGetOn();
        subscribePassengerPickMe();
        subscribeSfcDriverArrive();
        subscribeSfcStartService();
        subscribeSfcArriveEndpoint();
        subscribeDriverUploadPosition();
        subscribePassengerCancelSelf();
        subscribeSfcDriverCancel();
        subscribeDriverDenyInvite();
        subscribePassengerConfirmArrive();
        subscribeHeartBeat();
    }

    /** 生命周期订阅：OPENED 发 connect 事件，CLOSED 5 秒后自动重连 */
    private static void subscribeLifecycle() {
        // Only CLOSED triggers a reconnect. ERROR is ignored, and OPENED only posts a "connect"
        // event on EventBus.
        lifecycleSub = stompClient.lifecycle()
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(lifecycleEvent -> {
                    switch (lifecycleEvent.getType()) {
                        case OPENED:
                            EventBus.getDefault().post(new StompEvent("connect"));
                            break;
                        case CLOSED:
                            EventBus.getDefault().post(new StompEvent("disconnect"));
                            if (mTimer == null) {
                                mTimer = new Timer();
                            }
                            // Every CLOSED event queues its own reconnect 5000 ms later. Nothing
                            // checks whether one is already pending.
                            mTimer.schedule(new java.util.TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the Timer thread. resetDisposables() also disposes
                                    // this lifecycle subscription and subscribeAll() re-creates it
                                    // on the same client, so the order reset, subscribe, connect
                                    // must be kept.
                                    resetDisposables();
                                    subscribeAll();
                                    StompManager.connect();
                                }
                            }, 5000);
                            break;
                        // No reconnect here; only a later CLOSED event schedules one.
                        case ERROR:
                            break;
                    }
                });
        disposables.b(lifecycleSub);
    }

    // 订阅 主题:/user/wyc/order/passenger/cancel/findNotDriver
    private static void subscribeFindNotDriver() {
        // This pattern is shared by every topic below. The message goes to the matching
        // SocketEventDispatcher method, errors go to an empty handler, and the subscription is
        // added to disposables so resetDisposables() and disconnect() cancel it.
        findNotDriverSub = stompClient.topic("/user/wyc/order/passenger/cancel/findNotDriver")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onFindNotDriver(topicMessage);
                }, throwable -> {
                    // Error订阅报错
                });

        disposables.b(findNotDriverSub);
    }

    // 订阅 主题：/user/wyc/order/driver/status/driverArrive 司机到达上车点
    private static void subscribeDriverArrive() {
        driverArriveSub = stompClient.topic("/user/wyc/order/driver/status/driverArrive")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onDriverArrive(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(driverArriveSub);
    }

    // 订阅 主题：/user/sfc/order/driver/status/driverArrive 司机到达上车点
    private static void subscribeSfcDriverArrive() {
        sfcDriverArriveSub = stompClient.topic("/user/sfc/order/driver/status/driverArrive")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onSfcDriverArrive(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcDriverArriveSub);
    }

    // 订阅 主题：/user/wyc/order/driver/receive/fail 司机接单失败
    private static void subscribeWycReceiveFail() {
        wycReceiveFailSub = stompClient.topic("/user/wyc/order/driver/receive/fail")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onWycReceiveFail(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(wycReceiveFailSub);
    }

    // 订阅 主题：/user/wyc/order/driver/receive/success 司机接单成功
    private static void subscribeWycReceiveSuccess() {
        wycReceiveSuccessSub = stompClient.topic("/user/wyc/order/driver/receive/success")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onWycReceiveSuccess(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(wycReceiveSuccessSub);
    }

    // 订阅 主题：/user/sfc/order/driver/receive/success 顺风车接单成功
    private static void subscribeSfcReceiveSuccess() {
        sfcReceiveSuccessSub = stompClient.topic("/user/sfc/order/driver/receive/success")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onSfcReceiveSuccess(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcReceiveSuccessSub);
    }

    // 订阅 主题：/user/wyc/order/driver/cancel 司机取消订单
    private static void subscribeDriverCancel() {
        driverCancelSub = stompClient.topic("/user/wyc/order/driver/cancel")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    // 司机取消订单
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(driverCancelSub);
    }

    // 订阅 主题：/user/sfc/order/driver/cancel 司机取消顺风车订单
    private static void subscribeSfcDriverCancel() {
        // Held only in a local and in disposables, so resetDisposables() is the only way to cancel
        // it.
        Disposable sfcDriverCancelSub = stompClient.topic("/user/sfc/order/driver/cancel")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onSfcDriverCancel(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcDriverCancelSub);

    }

    /** 订阅 主题:/user/wyc/order/driver/start/service 司机开始服务*/
    private static void subscribeWycStartService() {
        wycStartServiceSub = stompClient.topic("/user/wyc/order/driver/start/service")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onWycStartService(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(wycStartServiceSub);
    }

    /** 订阅 主题:/user/sfc/order/driver/start/service 司机开始服务*/
    private static void subscribeSfcStartService() {
        sfcStartServiceSub = stompClient.topic("/user/sfc/order/driver/start/service")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onSfcStartService(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcStartServiceSub);
    }

    /** 订阅 主题:/user/sfc/order/driver/arrive/endpoint 司机到达终点*/
    private static void subscribeSfcArriveEndpoint() {
        sfcArriveEndpointSub = stompClient.topic("/user/sfc/order/driver/arrive/endpoint")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onSfcArriveEndpoint(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcArriveEndpointSub);
    }

    // 订阅 主题:/user/wyc/order/driver/arrive/endpoint 司机到达终点
    private static void subscribeDriverArriveEndpoint() {
        driverArriveEndpointSub = stompClient.topic("/user/wyc/order/driver/arrive/endpoint")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onDriverArriveEndpoint(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(driverArriveEndpointSub);
    }

    // 订阅 主题:/user/wyc/order/driver/confirm/fare
    private static void subscribeConfirmFare() {
        confirmFareSub = stompClient.topic("/user/wyc/order/driver/confirm/fare")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onConfirmFare(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(confirmFareSub);
    }

    // 订阅 主题：/user/wyc/order/driver/current/position
    private static void subscribeDriverCurrentPosition() {
        // No field keeps this subscription; disposables is its only handle.
        disposables.b(stompClient.topic("/user/wyc/order/driver/current/position")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onDriverCurrentPosition(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    // 订阅 主题：/user/wyc/order/driver/setOut 接客出发提醒
    private static void subscribeWycSetOut() {
        wycSetOutSub = stompClient.topic("/user/wyc/order/driver/setOut")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onWycSetOut(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(wycSetOutSub);
    }

    /**
     * 订阅 主题：/user/sfc/order/driver/setOut 接客出发提醒
     */
    private static void subscribeSfcSetOut() {
        sfcSetOutSub = stompClient.topic("/user/sfc/order/driver/setOut")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onSfcSetOut(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcSetOutSub);
    }

    /**
     * 乘客付款成功
     */
    private static void subscribePassengerPaySuccess() {
        sfcPaySuccessSub = stompClient.topic("/user/sfc/order/passenger/pay/success")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onPassengerPaySuccess(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcPaySuccessSub);
    }

    /**
     * 乘客上车
     */
    private static void subscribePassengerGetOn() {
        sfcGetOnSub = stompClient.topic("/user/sfc/order/passenger/getOn")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onPassengerGetOn(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(sfcGetOnSub);
    }

    /**
     * 乘客点击接我
     */
    private static void subscribePassengerPickMe() {
        sfcPickMeSub = stompClient.topic("/user/sfc/stroke/passenger/invited/driver/pick/me")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onPassengerPickMe(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                });
        disposables.b(sfcPickMeSub);
    }

    /**
     * 乘客自行取消
     */
    private static void subscribePassengerCancelSelf() {
        disposables.b(stompClient.topic("/user/sfc/order/passenger/cancel/self")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onPassengerCancelSelf(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /**
     * 乘客确认到达
     */
    private static void subscribePassengerConfirmArrive() {
        disposables.b(stompClient.topic("/user/sfc/order/passenger/confirm/arrive")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onPassengerConfirmArrive(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /**
     * 司机拒绝乘客邀请
     */
    private static void subscribeDriverDenyInvite() {
        disposables.b(stompClient.topic("/user/sfc/stroke/driver/deny/passenger/invite")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onDriverDenyInvite(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /**
     * 司机实时位置上传
     */
    private static void subscribeDriverUploadPosition() {
        disposables.b(stompClient.topic("/user/sfc/driver/upload/position")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    SocketEventDispatcher.onDriverUploadPosition(topicMessage);
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /** 订阅心跳 ： /user/common/heartBeat */
    private static void subscribeHeartBeat() {
        // Answers each server heartbeat right away; nothing in the incoming message is read.
        heartBeatSub = stompClient.topic("/user/common/heartBeat")
                .b(Schedulers.b())// 推荐在单独线程中WebSocket消息
                .a(AndroidSchedulers.a())
                .a(topicMessage -> {
                    // The reply is the same on every beat because all values passed to
                    // HeartReportBean are constants. Each reply goes through sendMessage and adds
                    // one entry to disposables.
                    StompManager.sendMessage("/app/common/resHeartBeat", JsonUtil.toJson(new HeartReportBean(Integer.valueOf(101)
                            , new HeartReportBean.DataBean(), "", Integer.valueOf(0), Boolean.valueOf(true))));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.b(heartBeatSub);
    }

    /**
     * Sends a frame to the given destination and ignores both success and failure. Each send stays
     * in disposables until the next reset, and resetDisposables() or disconnect() cancels a
     * pending send. Requires init(); before it, stompClient and disposables are null.
     */
    public static void sendMessage(String url, String object) {
        disposables.b(stompClient.send(url, object)
                .a(applySchedulers())
                .a(() -> {
                }, throwable -> {
                }));
    }

    protected static CompletableTransformer applySchedulers() {

        return (completable) -> completable.c(Schedulers.c())
                .b(Schedulers.b())
                .a(AndroidSchedulers.a());
    }

    /**
     * Unlike disconnect(), there is no null check, so calling this before init() throws
     * NullPointerException.
     */
    public static void connect() {
        stompClient.connect();// 连接
    }

    /**
     * Does nothing before init(). The lifecycle subscription is disposed too, so a CLOSED event
     * handled after this point schedules no reconnect. A reconnect already queued on the Timer is
     * not cancelled.
     */
    public static void disconnect() {
        if (stompClient != null) {
            stompClient.disconnect();
            resetDisposables();
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a fresh one replaces
     * it instead of being reused. Works on the first call too, while disposables is still null.
     */
    public static void resetDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
    }
}
