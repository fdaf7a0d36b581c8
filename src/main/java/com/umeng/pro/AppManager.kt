package com.umeng.pro

import android.support.v4.app.DialogFragment
import cn.seldenor.librouter.IAppModuleRouter

/**
 * Entry to what the common module needs from the app module: its router (main screen) and the
 * factory of its user-agreement dialog. The app module registers both in [is] at start-up.
 */
class AppManager private constructor() {

    /** builds the user-agreement dialog of the app */
    interface DialogFactory {
        /**
         * @param onAgree    the user agreed
         * @param onOpenMain the user left the dialog for the main screen
         * @param onDisagree the user disagreed
         */
        fun createAgreementDialog(onAgree: () -> Unit, onOpenMain: () -> Unit, onDisagree: () -> Unit): DialogFragment
    }

    val router: IAppModuleRouter
        get() = ServiceRegistry.get(IAppModuleRouter::class.java)
                ?: throw IllegalStateException("IAppModuleRouter is not registered")

    val dialogFactory: DialogFactory
        get() = ServiceRegistry.get(DialogFactory::class.java)
                ?: throw IllegalStateException("AppManager.DialogFactory is not registered")

    companion object {
        @JvmStatic
        val instance = AppManager()
    }
}
