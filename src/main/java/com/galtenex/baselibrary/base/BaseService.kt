/*
 * Implements BaseView for a Service, so code written against BaseView can report to a background
 * component. Icon toasts use the service as the context for ToastUtils.showToastAsync.
 */
package com.galtenex.baselibrary.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import com.galtenex.baselibrary.tools.ToastUtils
import com.umeng.pro.BaseView

/**
 * 基础Service
 */
abstract class BaseService : Service(), BaseView {
    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind, so the service can only be started.
        return null
    }

    override fun showIconToast(@DrawableRes iconRes: Int, msg: String) {
        ToastUtils.showToastAsync(this, iconRes, msg)
    }

    /**
     * A service has no window, so the loading-dialog calls showLoadingMessage() and
     * hideLoadingDialog() do nothing.
     */
    override fun showLoadingMessage(@StringRes msgId: Int) {
        return
    }

    override fun hideLoadingDialog() {
        return
    }
}
