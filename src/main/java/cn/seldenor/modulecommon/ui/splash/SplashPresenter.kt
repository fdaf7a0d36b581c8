package cn.seldenor.modulecommon.ui.splash

import android.Manifest
import cn.seldenor.modulecommon.ui.comm.checkversion.CheckVersionPresenter
import com.umeng.pro.PermissionCallback
import com.umeng.pro.PrefsUtil
import io.reactivex.functions.Consumer

/**
 * Splash flow: user agreement (first start) -> permissions -> version check -> guide or main.
 */
class SplashPresenter : CheckVersionPresenter<SplashView>() {

    /** the agreement is shown until the user agrees once ("isFirstShowAgreement" set false) */
    fun shouldShowAgreement(): Boolean = PrefsUtil.getBoolean2("isFirstShowAgreement", true)

    /** the guide is shown until it was finished once ("isFirstRunLead" set false) */
    fun shouldShowGuide(): Boolean = PrefsUtil.getBoolean2("isFirstRunLead", true)

    /**
     * Asks for storage (update download) and location. Either answer goes on to the version
     * check: the app also runs without them.
     */
    fun checkPermissions() {
        val view = getView() ?: return
        view.requestPermission(PERMISSION_DES, PERMISSIONS, object : PermissionCallback {
            override fun onGranted() = checkVersion()

            override fun onDenied() = checkVersion()
        })
    }

    /**
     * A reply with a download url offers the update; no update, or a failed check, continues to
     * the guide or the main screen.
     */
    private fun checkVersion() {
        if (lifecycleOwner() == null) return
        checkVersionSource
                .compose(ioToMain())
                .`as`(autoDisposeConverter()!!)
                .subscribe(Consumer { reply ->
                    val bean = reply.data
                    @Suppress("SENSELESS_COMPARISON")
                    if (bean != null && !bean.url.isNullOrEmpty()) {
                        getView()?.showCheckVersion(bean)
                    } else {
                        getView()?.onAgreementResult(shouldShowGuide())
                    }
                }, Consumer {
                    getView()?.onAgreementResult(shouldShowGuide())
                })
    }

    companion object {
        private const val PERMISSION_DES = "需要存储和定位权限，用于下载更新和定位上车地点"
        private val PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
