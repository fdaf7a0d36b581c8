/*
 * Keeps one process-wide STOMP connection in static fields and routes server-pushed order-status
 * messages to handlers. init() loads the socket configuration, builds the client on a URL that
 * carries signed parameters, and replaces the shared CompositeDisposable. It then subscribes the
 * lifecycle stream and every topic, and connects. Topic messages arrive on the main thread, are
 * wrapped in a SocketMessage and passed to one SocketEventDispatcher method each, except
 * heartBeat, which sends a reply through sendMessage(). A CLOSED event rebuilds all subscriptions
 * and reconnects five seconds later on a Timer, and disconnect() disposes everything and cancels
 * that Timer.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.HeartReportBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import vellanix.ezcx.net.apublic.utils.AppUtil;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;

/**
 * STOMP WebSocket 连接管理器
 */
public class StompManager {
    /**
     * Built anew by each init(). Every subscribe, send and connect method reads it, so none of
     * them can run before init() has set it.
     */
    static private StompClient stompClient;
    /**
     * Set to the same instance as stompClient in init(), so code outside this class can reach the
     * client; it is replaced on each init() as well.
     */
    public static StompClient stompClientPublic;
    /**
     * Holds the lifecycle subscription, every topic subscription and every pending send.
     * resetDisposables() disposes it and puts a fresh one in its place, so its contents never
     * outlive one connect cycle.
     */
    private static CompositeDisposable disposables;
    /**
     * Each per-topic field keeps the latest Disposable of its topic. The same Disposable is also
     * added to disposables, and disposing that composite is what ends it.
     */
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
     * Created on a CLOSED event when none exists, reused after that, and cancelled by disconnect(). A java.util.Timer runs
     * all its tasks on one background thread, so queued reconnects run one after another.
     */
    private static Timer mTimer;
    private static Disposable heartBeatSub;

    /** 初始化 STOMP 客户端：构建带 SignedParams 的 URL → 创建 stompClient → 订阅所有主题 → 连接 */
    @SuppressLint("CheckResult")
    public static void init() {
        // The configuration is loaded first, ahead of reading StompConfig.SOCKET_URL and building
        // the signed parameters below.
        StompConfig.init(AppUtil.getSocketParam(App.getAppContext()));
        String signedParams = SignedParamsBuilder.buildSignedParams();
        // The signed parameters are appended directly to SOCKET_URL with no separator added here;
        // OkHttp carries the WebSocket.
        stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, StompConfig.SOCKET_URL + signedParams);
        // These are STOMP-level heartbeats of 1000 ms in each direction. They are separate from
        // the application heartBeat topic that subscribeHeartBeat() answers.
        stompClient.withClientHeartbeat(1000);
        stompClient.withServerHeartbeat(1000);
        stompClientPublic = stompClient;
        // Disposes the subscriptions made for any earlier client before new ones are added.
        // Without this, a second init() would leave the old handlers live alongside the new ones.
        resetDisposables();
        subscribeAll();
        StompManager.connect();
    }

    /** 订阅所有 WebSocket 主题（委托到各 subscribeXxx） */
    private static void subscribeAll() {
        // The same list runs on init() and on every reconnect, so each topic listed here is
        // restored after a CLOSED. A topic left out of it would stay unsubscribed after the first
        // drop.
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
        // Subscribed here, not on an io thread: the lifecycle passes its events on as they come, so a
        // subscription made later than connect() would miss OPENED and no heart-beat would start.
        lifecycleSub = stompClient.lifecycle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lifecycleEvent -> {
                    switch (lifecycleEvent.getType()) {
                        case OPENED:
                            // "connect" and "disconnect" are the only socket-state signals this
                            // class posts, and both are posted from the main thread because of the
                            // observeOn above.
                            EventBus.getDefault().post(new SocketStateEvent("connect"));
                            break;
                        case CLOSED:
                            EventBus.getDefault().post(new SocketStateEvent("disconnect"));
                            if (mTimer == null) {
                                mTimer = new Timer();
                            }
                            // The delay of 5000 ms counts from this CLOSED event. Each CLOSED adds
                            // another task, so repeated closes produce repeated
                            // rebuild-and-connect passes.
                            mTimer.schedule(new java.util.TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the Timer thread, not the main thread. Disposing
                                    // first drops the old topic subscriptions and this lifecycle
                                    // subscription. After subscribeAll(), each topic therefore has
                                    // one live subscriber, and only one lifecycle handler reacts
                                    // to the next CLOSED.
                                    resetDisposables();
                                    subscribeAll();
                                    // Reconnects the same stompClient with the URL and signed
                                    // parameters built in init(); only init() builds new ones.
                                    StompManager.connect();
                                }
                            }, 5000);
                            break;
                        case ERROR:
                            break;
                    }
                });
        // Being part of disposables is what lets resetDisposables() and disconnect() stop further
        // reconnects.
        disposables.add(lifecycleSub);
    }

    // 订阅 主题:/user/wyc/order/passenger/cancel/findNotDriver
    private static void subscribeFindNotDriver() {
        // Every topic below follows this pattern: the message is wrapped in a SocketMessage and
        // passed to one SocketEventDispatcher method on the main thread. The error consumer is
        // empty, so a failing topic stream ends quietly instead of raising RxJava's
        // missing-onError error. It stays ended until a reconnect subscribes it again.
        findNotDriverSub = stompClient.topic("/user/wyc/order/passenger/cancel/findNotDriver")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleIgnoredV(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错
                });

        disposables.add(findNotDriverSub);
    }

    // 订阅 主题：/user/wyc/order/driver/status/driverArrive 司机到达上车点
    private static void subscribeDriverArrive() {
        driverArriveSub = stompClient.topic("/user/wyc/order/driver/status/driverArrive")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleDriverWaitPassenger(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(driverArriveSub);
    }

    // 订阅 主题：/user/sfc/order/driver/status/driverArrive 司机到达上车点
    private static void subscribeSfcDriverArrive() {
        // The sfc and wyc driverArrive topics are distinct subscriptions with their own handlers,
        // so both are live in one session.
        sfcDriverArriveSub = stompClient.topic("/user/sfc/order/driver/status/driverArrive")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverArriveOrigin(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcDriverArriveSub);
    }

    // 订阅 主题：/user/wyc/order/driver/receive/fail 司机接单失败
    private static void subscribeWycReceiveFail() {
        wycReceiveFailSub = stompClient.topic("/user/wyc/order/driver/receive/fail")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleIgnoredG(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(wycReceiveFailSub);
    }

    // 订阅 主题：/user/wyc/order/driver/receive/success 司机接单成功
    private static void subscribeWycReceiveSuccess() {
        wycReceiveSuccessSub = stompClient.topic("/user/wyc/order/driver/receive/success")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleHasDriverAcceptOrder(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(wycReceiveSuccessSub);
    }

    // 订阅 主题：/user/sfc/order/driver/receive/success 顺风车接单成功
    private static void subscribeSfcReceiveSuccess() {
        sfcReceiveSuccessSub = stompClient.topic("/user/sfc/order/driver/receive/success")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverAccept(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcReceiveSuccessSub);
    }

    // 订阅 主题：/user/wyc/order/driver/cancel 司机取消订单
    private static void subscribeDriverCancel() {
        driverCancelSub = stompClient.topic("/user/wyc/order/driver/cancel")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    // 司机取消订单
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(driverCancelSub);
    }

    // 订阅 主题：/user/sfc/order/driver/cancel 司机取消顺风车订单
    private static void subscribeSfcDriverCancel() {
        // Kept only in a local; disposables is its sole holder, so only resetDisposables() ends
        // it.
        Disposable sfcDriverCancelSub = stompClient.topic("/user/sfc/order/driver/cancel")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverCancelOrder(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcDriverCancelSub);

    }

    /** 订阅 主题:/user/wyc/order/driver/start/service 司机开始服务*/
    private static void subscribeWycStartService() {
        wycStartServiceSub = stompClient.topic("/user/wyc/order/driver/start/service")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handlePassengerArriveCar(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(wycStartServiceSub);
    }

    /** 订阅 主题:/user/sfc/order/driver/start/service 司机开始服务*/
    private static void subscribeSfcStartService() {
        sfcStartServiceSub = stompClient.topic("/user/sfc/order/driver/start/service")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverConfirmGo(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcStartServiceSub);
    }

    /** 订阅 主题:/user/sfc/order/driver/arrive/endpoint 司机到达终点*/
    private static void subscribeSfcArriveEndpoint() {
        sfcArriveEndpointSub = stompClient.topic("/user/sfc/order/driver/arrive/endpoint")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverArriveDestination(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcArriveEndpointSub);
    }

    // 订阅 主题:/user/wyc/order/driver/arrive/endpoint 司机到达终点
    private static void subscribeDriverArriveEndpoint() {
        driverArriveEndpointSub = stompClient.topic("/user/wyc/order/driver/arrive/endpoint")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handlePassengerArriveDestination(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(driverArriveEndpointSub);
    }

    // 订阅 主题:/user/wyc/order/driver/confirm/fare
    private static void subscribeConfirmFare() {
        confirmFareSub = stompClient.topic("/user/wyc/order/driver/confirm/fare")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleDriverConfirmConst(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(confirmFareSub);
    }

    // 订阅 主题：/user/wyc/order/driver/current/position
    private static void subscribeDriverCurrentPosition() {
        // Not kept in a field; only disposables holds this subscription.
        disposables.add(stompClient.topic("/user/wyc/order/driver/current/position")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleDriverPosition(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    // 订阅 主题：/user/wyc/order/driver/setOut 接客出发提醒
    private static void subscribeWycSetOut() {
        wycSetOutSub = stompClient.topic("/user/wyc/order/driver/setOut")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleGoingPassenger(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(wycSetOutSub);
    }

    /**
     * 订阅 主题：/user/sfc/order/driver/setOut 接客出发提醒
     */
    private static void subscribeSfcSetOut() {
        sfcSetOutSub = stompClient.topic("/user/sfc/order/driver/setOut")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverGotoPsg(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcSetOutSub);
    }

    /**
     * 乘客付款成功
     */
    private static void subscribePassengerPaySuccess() {
        sfcPaySuccessSub = stompClient.topic("/user/sfc/order/passenger/pay/success")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcPsgPrePay(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcPaySuccessSub);
    }

    /**
     * 乘客上车
     */
    private static void subscribePassengerGetOn() {
        sfcGetOnSub = stompClient.topic("/user/sfc/order/passenger/getOn")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcPsgGetOnCar(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(sfcGetOnSub);
    }

    /**
     * 乘客点击接我
     */
    private static void subscribePassengerPickMe() {
        sfcPickMeSub = stompClient.topic("/user/sfc/stroke/passenger/invited/driver/pick/me")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcPsgInviteDriver(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                });
        disposables.add(sfcPickMeSub);
    }

    /**
     * 乘客自行取消
     */
    private static void subscribePassengerCancelSelf() {
        // Like the position topics, this subscription lives only inside disposables.
        disposables.add(stompClient.topic("/user/sfc/order/passenger/cancel/self")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcPsgCancelOrder(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /**
     * 乘客确认到达
     */
    private static void subscribePassengerConfirmArrive() {
        disposables.add(stompClient.topic("/user/sfc/order/passenger/confirm/arrive")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcPsgArriveConfirm(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /**
     * 司机拒绝乘客邀请
     */
    private static void subscribeDriverDenyInvite() {
        disposables.add(stompClient.topic("/user/sfc/stroke/driver/deny/passenger/invite")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleSfcDriverRefusePsgInvite(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /**
     * 司机实时位置上传
     */
    private static void subscribeDriverUploadPosition() {
        disposables.add(stompClient.topic("/user/sfc/driver/upload/position")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    SocketEventDispatcher.handleIgnoredE(new SocketMessage(topicMessage));
                }, throwable -> {
                    // Error订阅报错

                }));
    }

    /** 订阅心跳 ： /user/common/heartBeat */
    private static void subscribeHeartBeat() {
        // A reply is sent from the main thread for every message on this topic; the incoming
        // message body is not read.
        heartBeatSub = stompClient.topic("/user/common/heartBeat")
                .subscribeOn(Schedulers.io())// 推荐在单独线程中WebSocket消息
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicMessage -> {
                    // The reply is a HeartReportBean serialized by JsonUtil. Its constructor
                    // arguments are fixed, so every reply carries the same JSON.
                    StompManager.sendMessage("/app/common/resHeartBeat", JsonUtil.toJson(new HeartReportBean(Integer.valueOf(101)
                            , new HeartReportBean.DataBean(), "", Integer.valueOf(0), Boolean.valueOf(true))));
                }, throwable -> {
                    // Error订阅报错

                });

        disposables.add(heartBeatSub);
    }

    /**
     * Usable only after init(). The send's Disposable joins disposables, so a send still in flight
     * is cancelled by resetDisposables(), including the one run on each reconnect and by
     * disconnect(). Both the completion and the error callbacks are empty, so the caller never
     * learns the outcome.
     */
    public static void sendMessage(String url, String object) {
        disposables.add(stompClient.send(url, object)
                .compose(applySchedulers())
                .subscribe(() -> {
                }, throwable -> {
                }));
    }

    /**
     * The send is subscribed on the io scheduler and its result is delivered on the main thread.
     * Its disposal runs on a new thread, so disposing does its work off the calling thread.
     */
    protected static CompletableTransformer applySchedulers() {

        return (completable) -> completable.unsubscribeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void connect() {
        // Must follow init(), which creates stompClient. The outcome is seen as OPENED or CLOSED
        // on the lifecycle stream.
        stompClient.connect();// 连接
    }

    /**
     * Does nothing before init(). The lifecycle subscription is disposed too, so a CLOSED event
     * handled after this point schedules no reconnect. A reconnect already queued on the Timer is
     * cancelled too.
     */
    public static void disconnect() {
        if (stompClient != null) {
            // stompClient and stompClientPublic stay set afterwards. A later connect() would
            // therefore reuse this client, but with no topic handlers until subscribeAll() runs
            // again.
            stompClient.disconnect();
            resetDisposables();
            if (mTimer != null) {
                mTimer.cancel();
                // A cancelled java.util.Timer rejects further schedule calls with
                // IllegalStateException, so the field is cleared and the next CLOSED creates a new
                // Timer.
                mTimer = null;
            }
        }
    }

    /**
     * Disposes every subscription and pending send but leaves the connection itself alone. Called
     * on its own, it leaves the client connected with no lifecycle or topic handlers.
     */
    public static void resetDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
        // A disposed CompositeDisposable disposes anything added to it at once, so a new instance
        // is needed before subscribeAll() or sendMessage() add to it. On the first call
        // disposables is null, and this line only creates it.
        disposables = new CompositeDisposable();
    }
}
