/*
 * Rx Action that cancels whichever toast ToastUtils currently holds, if there is one.
 */
package com.galtenex.baselibrary.tools

import io.reactivex.functions.Action

internal object ToastCancelRunnable : Action {
    override fun run() {
        ToastUtils.getToast()?.cancel()
    }
}
