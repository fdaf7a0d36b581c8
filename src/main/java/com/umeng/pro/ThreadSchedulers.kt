/*
 * RxJava helpers that run work on AppThreadPool. makeBackThreadToMain also delivers results on the
 * Android main thread, while downToBackThread only moves the subscription.
 */
package com.umeng.pro

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.makeBackThreadToMain(): Observable<T> = compose {
    it.subscribeOn(Schedulers.from(AppThreadPool.executorService)).observeOn(AndroidSchedulers.mainThread())
}

fun Completable.downToBackThread(): Completable = subscribeOn(Schedulers.from(AppThreadPool.executorService))
