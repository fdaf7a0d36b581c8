package com.umeng.pro;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus (RxJava 2). WXPayEntryActivity posts the WeChat pay result here with
 * {@code RxEventBus.getInstance().post(event)}; listeners take the events of one type with
 * {@link #toObservable(Class)}.
 */
public class RxEventBus {

    private static volatile RxEventBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxEventBus() {
    }

    public static RxEventBus getInstance() {
        if (instance == null) {
            synchronized (RxEventBus.class) {
                if (instance == null) {
                    instance = new RxEventBus();
                }
            }
        }
        return instance;
    }

    /** Posts an event to every current listener. */
    public void post(Object event) {
        bus.onNext(event);
    }

    /** The events of the given type. */
    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
