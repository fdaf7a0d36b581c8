/*
 * Ties RxJava subscriptions to an Android lifecycle. bindLifecycle builds an AutoDispose converter
 * scoped to one lifecycle event. The Single and Observable extensions apply that converter through
 * `as`, so the subscription made from the returned proxy is disposed when that event fires. The
 * event is ON_DESTROY unless the caller passes another one.
 */
package com.umeng.pro

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Single

fun <T> bindLifecycle(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): AutoDisposeConverter<T> {
  return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event))
}

fun <T> Single<T>.autoDispose(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): SingleSubscribeProxy<T> {
  return `as`(bindLifecycle<T>(lifecycleOwner, event))
}

fun <T> Observable<T>.autoDispose(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): ObservableSubscribeProxy<T> {
  return `as`(bindLifecycle<T>(lifecycleOwner, event))
}

/**
 * Delegates to the two-argument overload with ON_DESTROY.
 */
fun <T> Observable<T>.autoDispose(lifecycleOwner: LifecycleOwner): ObservableSubscribeProxy<T> {
  return autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
}
