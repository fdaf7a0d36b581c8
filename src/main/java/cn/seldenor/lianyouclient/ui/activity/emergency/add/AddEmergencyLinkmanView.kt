/*
 * Callbacks the presenter uses to report submit results to the screen.
 */
package cn.seldenor.lianyouclient.ui.activity.emergency.add

import com.umeng.pro.BaseView

interface AddEmergencyLinkmanView : BaseView {

    fun onSubmitSuccess()

    fun showError(errMsg: String)
}
