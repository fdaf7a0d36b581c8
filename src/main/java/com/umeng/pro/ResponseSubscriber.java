package com.umeng.pro;

import rx.Subscriber;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Receives the parsed reply of one request. Subclasses handle onNext; completion does nothing
 * and an error is only logged unless they override those too.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.error("ResponseSubscriber", String.valueOf(e));
    }
}
