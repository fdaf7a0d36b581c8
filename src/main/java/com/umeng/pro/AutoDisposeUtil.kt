package com.umeng.pro

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

fun <T> bindLifecycle(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): gr<T> {
  // The scope ends when the owner reaches the given lifecycle event.
  return fr.a(AndroidLifecycleScopeProvider.from(lifecycleOwner, event))
}

/**
 * By default the subscription is disposed when the owner is destroyed.
 */
fun <T> us<T>.autoDispose(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): tr<T> {
  return a(bindLifecycle<T>(lifecycleOwner, event))
}

fun <T> at<T>.autoDispose(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): ur<T> {
  return `as`(bindLifecycle<T>(lifecycleOwner, event))
}

/**
 * Same as the two-argument overload with ON_DESTROY as the end event.
 */
fun <T> at<T>.autoDispose(lifecycleOwner: LifecycleOwner): ur<T> {
  return autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
}
