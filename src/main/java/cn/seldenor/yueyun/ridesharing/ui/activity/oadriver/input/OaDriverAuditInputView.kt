/*
 * Declares the success callback the presenter invokes after a submission succeeds.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input

import com.umeng.pro.BaseView

interface OaDriverAuditInputView : BaseView{

    fun onSubmitSuccess()

}
