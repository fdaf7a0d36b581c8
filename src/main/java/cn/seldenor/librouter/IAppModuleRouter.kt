package cn.seldenor.librouter

import android.app.Activity

/**
 * Pages of the app (main) module that other modules open. The app module registers its
 * implementation in com.umeng.pro.ServiceRegistry at start-up.
 */
interface IAppModuleRouter {
    /** opens the main screen on the given tab (0 = the first tab) */
    fun goToMain(activity: Activity, tab: Int = 0)
}
