/*
 * Interface for Activity navigation: open a page, open it for a result, close it, and expose the
 * target class.
 */
package cn.seldenor.librouter

import android.app.Activity

/**
 * 用于跳转 Activity
 */
interface ActivityRouter {

    fun openPage(context: Activity)

    fun openPageForResult(context: Activity,requestCode: Int)

    fun closePage(context: Activity)

    fun getTargetClass(): Class<*>
}
