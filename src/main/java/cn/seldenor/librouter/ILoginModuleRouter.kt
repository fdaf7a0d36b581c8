package cn.seldenor.librouter

import android.content.Context

/**
 * Pages of the login module; registered in com.umeng.pro.ServiceRegistry at start-up.
 */
interface ILoginModuleRouter {
    /** opens the login screen (also from a non-activity context: the network layer on an expired token) */
    fun login(context: Context)
}
