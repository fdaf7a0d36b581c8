package com.umeng.pro;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus (RxJava 2). WXPayEntryActivity posts the WeChat pay result here with
 * {@code vn.a().a(event)}; listeners take the events of one type with {@link #a(Class)}.
 */
public class vn {

    private static volatile vn instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private vn() {
    }

    public static vn a() {
        if (instance == null) {
            synchronized (vn.class) {
                if (instance == null) {
                    instance = new vn();
                }
            }
        }
        return instance;
    }

    /** Posts an event to every current listener. */
    public void a(Object event) {
        bus.onNext(event);
    }

    /** The events of the given type. */
    public <T> Observable<T> a(Class<T> type) {
        return bus.ofType(type);
    }
}
