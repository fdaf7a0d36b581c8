/*
 * Callbacks the splash presenter uses to request permissions and to report whether the guide is
 * due.
 */
package cn.seldenor.modulecommon.ui.splash

import cn.seldenor.modulecommon.ui.comm.checkversion.CheckVersionView
import com.umeng.pro.PermissionCallback

/**
 * 闪屏
 */
interface SplashView : CheckVersionView {
    fun requestPermission(permissionDes: String, permissions: Array<out String>, callBack: PermissionCallback)
    fun onAgreementResult(isFirstRun: Boolean)
}
