/*
 * Runs the launch screen, which gates entry on a user-agreement dialog and a permission check,
 * both driven by the presenter. onIdle either shows the agreement or goes straight to permissions.
 * Accepting the agreement stores that it was shown and then checks permissions. Refusing it opens
 * a second dialog that either closes the app screen or shows the agreement again.
 * getLoadingDialog2 then asks the presenter whether the guide is due and hands that to
 * onAgreementResult. onAgreementResult opens the guide or the main screen and finishes this
 * activity.
 */
package cn.seldenor.modulecommon.ui.splash

import android.support.v4.app.DialogFragment
import cn.seldenor.modulecommon.R
import cn.seldenor.modulecommon.model.bean.CheckVersionBean
import cn.seldenor.modulecommon.ui.comm.checkversion.BaseCheckVersionActivity
import cn.seldenor.modulecommon.ui.guide.GuideActivity
import cn.seldenor.modulecommon.widget.dialog.DisagreeUserAgreementDialogFragment
import com.galtenex.baselibrary.tools.StatusBarUtils
import com.umeng.pro.AppManager
import com.umeng.pro.PermissionCallback
import com.umeng.pro.PrefsUtil

class SplashActivity : BaseCheckVersionActivity<SplashPresenter, SplashView>(), SplashView {

    /**
     * The dialog is created lazily and reused, so a return from the disagree dialog shows this
     * same instance again.
     */
    private val userAgreementDialogFragment: DialogFragment by lazy {
        AppManager.instance.dialogFactory.createAgreementDialog({
            // Clearing this flag before the permission check means later launches can skip the
            // agreement.
            PrefsUtil.putBoolean2("isFirstShowAgreement", false)
            presenter?.checkPermissions()

        }, {
            // This callback leaves for the main screen, passing 4, without the permission check.
            AppManager.instance.router.goToMain(this, 4)
        }, {
            showDisagreeDialog()
        })
    }

    private fun showDisagreeDialog() {
        disagreeDialogFragment.show(supportFragmentManager, "disagreeDialog")
    }

    /**
     * 不同意用户协议
     */
    private val disagreeDialogFragment: DisagreeUserAgreementDialogFragment by lazy {
        DisagreeUserAgreementDialogFragment().apply {
            setCancelAction {
                finishSlideRight()
            }
            setConfirmAction {
                showUserAgreementDialog()
            }
        }
    }

    override fun initView() {

    }

    override fun onIdle() {
        if (presenter?.shouldShowAgreement() == true) {
            showUserAgreementDialog()
        } else {
            presenter?.checkPermissions()
        }
    }

    override fun getLoadingDialog2() {
        // If there is no presenter, the value falls back to true, so the guide is shown.
        val isFirstShowGuide = presenter?.shouldShowGuide() ?: true
        onAgreementResult(isFirstShowGuide)
    }


    /**
     * 显示用户协议
     */
    private fun showUserAgreementDialog() {
        userAgreementDialogFragment.show(supportFragmentManager, "userAgreementDialog")
    }

    override fun initParams() {
        StatusBarUtils.setStatusBarTranslucent(this)
    }

    override fun requestPermission(permissionDes: String, permissions: Array<out String>, callBack: PermissionCallback) {
        requestPermissionsWithRationale(permissionDes, permissions, callBack)
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onAgreementResult(isFirstRun: Boolean) {
        // Both branches finish this activity, so the launch screen is not left on the back stack.
        if (isFirstRun) GuideActivity.start(this)
        else AppManager.instance.router.goToMain(this)
        finish()
    }


    override fun showCheckVersion(versionBean: CheckVersionBean) {
        showUpdateDialog(versionBean)
    }
}
