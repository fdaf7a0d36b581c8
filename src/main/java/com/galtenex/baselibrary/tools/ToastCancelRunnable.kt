package com.galtenex.baselibrary.tools

import com.umeng.pro.cu

internal object ToastCancelRunnable : cu {
    override fun run() {
        // This acts on the shared toast in ToastUtils, not on one captured per call.
        ToastUtils.getToast()?.cancel()
    }
}
