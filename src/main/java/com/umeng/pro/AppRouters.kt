package com.umeng.pro

import cn.seldenor.librouter.IAppModuleRouter
import cn.seldenor.librouter.IDriverModuleRouter
import cn.seldenor.librouter.IExpressModuleRouter
import cn.seldenor.librouter.ILoginModuleRouter
import cn.seldenor.librouter.IRunErrModuleRouter
import cn.seldenor.librouter.ISpecialModuleRouter
import cn.seldenor.librouter.ITaxiModuleRouter

/**
 * Every router is resolved once, in declaration order, when AppRouters is first accessed.
 */
object AppRouters {
    val appModuleRouter: IAppModuleRouter = AppJoint.service(IAppModuleRouter::class.java)

    /**
     * ResponseMapper uses this to send the user to login on codes 11 and 16.
     */
    val loginModuleRouter: ILoginModuleRouter = AppJoint.service(ILoginModuleRouter::class.java)

    init {
        // looked up, but not kept
        val runErrModuleRouter: IRunErrModuleRouter = AppJoint.service(IRunErrModuleRouter::class.java)
    }

    val specialModuleRouter: ISpecialModuleRouter = AppJoint.service(ISpecialModuleRouter::class.java)
    val expressModuleRouter: IExpressModuleRouter = AppJoint.service(IExpressModuleRouter::class.java)


    val driverModuleRouter: IDriverModuleRouter = AppJoint.service(IDriverModuleRouter::class.java)

    val taxiModuleRouter: ITaxiModuleRouter = AppJoint.service(ITaxiModuleRouter::class.java)

}
