package cn.seldenor.librouter

import android.content.Context
import android.support.v4.app.DialogFragment

/**
 * 弹窗跨模块服务接口。
 */
interface DialogRouter {

    /**
     * 创建确认/取消/关闭三类回调弹窗。
     *
     * @param onConfirm 点击确定回调
     * @param onCancel  点击取消回调
     * @param onDismiss 弹窗关闭回调
     * @return DialogFragment 实例，供调用方调用 show() 展示。
     */
    fun showCallbackDialog(
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit
    ): DialogFragment

    /**
     * 将 Context 注入至弹窗实现侧。
     */
    fun attachContext(context: Context)
}
