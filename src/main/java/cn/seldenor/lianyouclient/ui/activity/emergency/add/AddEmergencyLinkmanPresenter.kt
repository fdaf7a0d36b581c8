/*
 * Checks the entered contact data, sends it to the rent-car API and reports the outcome through
 * the view. The activity calls setContactId before submit, and that id is sent with every request.
 * The subscription is kept so that detachView can cancel a pending request and stop its callbacks
 * from reaching a departed view.
 */
package cn.seldenor.lianyouclient.ui.activity.emergency.add

import cn.seldenor.lianyouclient.R
import cn.seldenor.lianyouclient.base.App

import com.umeng.pro.BasePresenter
import com.umeng.pro.ErrorTransformerAlias
import com.umeng.pro.PrefsUtil
import com.umeng.pro.RentCarApiClient
import rx.Subscription

import vellanix.ezcx.net.apublic.base.AppContext
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean

// contactId默认 -1  表示 添加 。 若大于0， 表示 修改
class AddEmergencyLinkmanPresenter : BasePresenter<AddEmergencyLinkmanView>() {

    private var contactId = -1
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        if (subscription?.isUnsubscribed == false) {
            subscription?.unsubscribe()
        }
    }

    fun submit(linkmanName: String, linkmanPhone: String, autoShared: Boolean) {
        // Only the length is checked: "1380013800" (10 chars) is rejected, and 11 or more
        // characters of any kind pass.
        if (linkmanPhone.isEmpty() || linkmanPhone.length < 11) {
            view?.showToast(R.drawable.icon_toast_fail, "请输入联系人号码")
            return
        }

        if (linkmanName.isEmpty()) {
            view?.showToast(R.drawable.icon_toast_fail, "请输入联系人名称")
            return
        }

        view?.showLoading(R.string.msg_dialog_submit_loading)
        // Only the latest request is held here, so detachView cancels that one.
        subscription = RentCarApiClient.getInstance()
                .addEmergencyContact(contactId, App.getUserCDZ().id.toString(), PrefsUtil.getString("token", ""),
                        linkmanPhone, linkmanName, autoShared)
                .compose(ErrorTransformerAlias<BaseRentCarBean>(AppContext.instance().getApplicationContext()))
                .subscribe({

                    view?.hideLoading()
                    // Only the code "ok" counts as success; any other code shows the server's
                    // message.
                    if ("ok" == it.code) {
                        view?.onSubmitSuccess()
                    } else {
                        view?.showError(it.message)
                    }

                }, {
                    // On a stream error this callback only hides the loading dialog.
                    view?.hideLoading()
                })
    }

    // 设置联系人的ID
    fun setContactId(contactId: Int) {
        this.contactId = contactId
    }
}
