package com.umeng.pro;

import rx.Observable;

/**
 * What every Retrofit service method of the app returns: an RxJava 1 Observable of the parsed
 * reply. Nothing goes over the network until it is subscribed, and each subscription makes its
 * own request. ApiCallAdapterFactory turns Retrofit calls into it.
 */
public class ApiCall<T> extends Observable<T> {

    protected ApiCall(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /**
     * Wraps an Observable so that subscribing to the result subscribes to the source.
     */
    public static <T> ApiCall<T> from(final Observable<T> source) {
        if (source instanceof ApiCall) {
            return (ApiCall<T>) source;
        }
        return new ApiCall<>(subscriber -> source.unsafeSubscribe(subscriber));
    }
}
