/*
 * Validates the three audit fields and submits them through ApiManager, reporting success back to
 * OaDriverAuditInputView. submitAudit runs validation first and sends the request only when every
 * field is non-empty.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input

import cn.seldenor.yueyun.ridesharing.R
import com.galtenex.baselibrary.model.bean.BaseJsonBean
import com.umeng.pro.ApiManager
import com.umeng.pro.BaseObserver
import com.umeng.pro.BasePresenter
import com.umeng.pro.autoDispose

class OaDriverAuditInputPresenter : BasePresenter<OaDriverAuditInputView>() {

    /**
     * Checks the plate, then the owner name, then the model. The first empty value gets one
     * failure toast and a false result. isEmpty does not trim, so a value of only spaces passes.
     */
    private fun validateInput(carNumber : String, realName : String, carBrandName : String) : Boolean {
        when {
            carNumber.isEmpty() -> view?.showToast(R.drawable.icon_toast_fail, "请输入车牌号")
            realName.isEmpty() -> view?.showToast(R.drawable.icon_toast_fail, "请输入车主姓名")
            carBrandName.isEmpty() -> view?.showToast(R.drawable.icon_toast_fail, "请选择车型")
            else -> return true
        }
        return false
    }

    fun submitAudit(carNumber : String, realName : String, carType : String){
        if (!validateInput(carNumber, realName, carType))
            return
        // lifecycleOwner() must be non-null here, or the !! throws. On success, the base
        // observer's handling runs first, then onSubmitSuccess is called.
        ApiManager.getInstance().submitDriverAudit(carNumber, realName, carType)
            .autoDispose(lifecycleOwner()!!)
            .subscribe(object : BaseObserver<BaseJsonBean>(view){
                override fun onSuccess(t: BaseJsonBean) {
                    super.onSuccess(t)
                    view?.onSubmitSuccess()
                }
            })
    }

}
