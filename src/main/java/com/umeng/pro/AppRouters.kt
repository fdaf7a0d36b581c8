/*
 * Resolves each feature module's router once through ServiceRegistry, when AppRouters is first
 * used, and keeps it as a read-only property. The initializers run in source order, so the
 * IRunErrModuleRouter lookup in the init block happens after the login router and before the
 * special router.
 */
package com.umeng.pro

import cn.seldenor.librouter.IAppModuleRouter
import cn.seldenor.librouter.IDriverModuleRouter
import cn.seldenor.librouter.IExpressModuleRouter
import cn.seldenor.librouter.ILoginModuleRouter
import cn.seldenor.librouter.IRunErrModuleRouter
import cn.seldenor.librouter.ISpecialModuleRouter
import cn.seldenor.librouter.ITaxiModuleRouter

object AppRouters {
    /**
     * ResponseMapper reads this router's login to send users with error code 11 or 16 back to
     * sign-in.
     */
    val appModuleRouter: IAppModuleRouter = ServiceRegistry.get(IAppModuleRouter::class.java)

    val loginModuleRouter: ILoginModuleRouter = ServiceRegistry.get(ILoginModuleRouter::class.java)

    init {
        // looked up, but not kept
        val runErrModuleRouter: IRunErrModuleRouter = ServiceRegistry.get(IRunErrModuleRouter::class.java)
    }

    val specialModuleRouter: ISpecialModuleRouter = ServiceRegistry.get(ISpecialModuleRouter::class.java)
    val expressModuleRouter: IExpressModuleRouter = ServiceRegistry.get(IExpressModuleRouter::class.java)


    val driverModuleRouter: IDriverModuleRouter = ServiceRegistry.get(IDriverModuleRouter::class.java)

    val taxiModuleRouter: ITaxiModuleRouter = ServiceRegistry.get(ITaxiModuleRouter::class.java)

}
