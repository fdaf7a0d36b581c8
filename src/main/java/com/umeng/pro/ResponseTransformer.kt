package com.umeng.pro

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Checks every reply of a stream with [check] (which may throw, or replace the reply) and hands
 * each error to [onError] before it reaches the subscriber.
 */
class ResponseTransformer<T>(
        private val check: Function<T, Observable<T>>,
        private val onError: Consumer<Throwable>
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.flatMap(check).doOnError(onError)
}
