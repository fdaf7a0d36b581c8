package com.galtenex.baselibrary.tools

import android.content.Context
import android.support.annotation.DrawableRes
import io.reactivex.disposables.Disposable

/**
 * Extension form of [ToastUtils.showToastDelayed]: shows the icon toast now and cancels it after
 * the delay (0 = short, 1 = long, other values in ms).
 */
fun Context.showToastDelayed(@DrawableRes resId: Int, content: String, duration: Int): Disposable =
        ToastUtils.showToastDelayed(this, resId, content, duration)
