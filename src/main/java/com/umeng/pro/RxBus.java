package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide bus for the OA driver audit status. DriverPresenter observes it; whoever learns a new
 * status posts it here.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<OaDriverAuthStatusBean> bus = PublishSubject.<OaDriverAuthStatusBean>create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(OaDriverAuthStatusBean bean) {
        bus.onNext(bean);
    }

    public Observable<OaDriverAuthStatusBean> observe() {
        return bus;
    }
}
