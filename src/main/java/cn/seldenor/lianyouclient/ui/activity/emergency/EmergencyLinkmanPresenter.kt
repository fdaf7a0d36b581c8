/*
 * Loads and deletes emergency contacts through RentCarApiClient, sending the current user's id and
 * the stored token. Each request shows the view's loading dialog and dismisses it on success or
 * error. Every request's subscription is added to one CompositeSubscription, which detachView
 * unsubscribes so that pending responses no longer reach the view. Errors only close the dialog,
 * and a delete is reported to the view only when the response code is "ok".
 */
package cn.seldenor.lianyouclient.ui.activity.emergency

import cn.seldenor.lianyouclient.R
import cn.seldenor.lianyouclient.base.App

import rx.functions.Action1
import com.umeng.pro.BasePresenter
import com.umeng.pro.LoadingSubscriber
import com.umeng.pro.PrefsUtil
import com.umeng.pro.RentCarApiClient
import rx.subscriptions.CompositeSubscription

import vellanix.ezcx.net.apublic.base.AppContext
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean

/**
 * 紧急联系人列表Presenter，负责获取紧急联系人列表、删除联系人.
 */
class EmergencyLinkmanPresenter : BasePresenter<EmergencyLinkmanView>() {

    /**
     * 请求订阅.
     */
    private val subscription = CompositeSubscription()

    override fun detachView() {
        super.detachView()
        // In RxJava 1, once a CompositeSubscription has been unsubscribed, anything added to it
        // later is unsubscribed right away.
        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * 网络请求获取紧急联系人列表.
     */
    fun loadLinkmen() {
        getView()?.showLoading(R.string.msg_dialog_loading)
        val subscribe = RentCarApiClient.getInstance().getEmergencyContactList(App.getUserCDZ().id.toString(), PrefsUtil.getString("token", ""))
                .compose(LoadingSubscriber<EmergencyListBean>(AppContext.getInstance())).subscribe(Action1<EmergencyListBean> {
                    getView()?.dismissLoading()
                    // The records list is passed to the view as received.
                    getView()?.showLinkmen(it.data.records)
                }, Action1<Throwable> {
                    getView()?.dismissLoading()
                })
        //  订阅管理.
        subscription.add(subscribe)
    }

    /**
     * 删除联系人.
     * @param id Int 联系人id
     */
    fun deleteLinkman(id: Int) {
        getView()?.showLoading(R.string.msg_dialog_loading)
        val subscribe = RentCarApiClient.getInstance().deleteEmergencyContact(
                App.getUserCDZ().id.toString(), PrefsUtil.getString("token", ""), id)
                .compose(LoadingSubscriber<BaseRentCarBean>(AppContext.getInstance().applicationContext)).subscribe(Action1<BaseRentCarBean> {
                    getView()?.dismissLoading()
                    // Any other code leaves the list unchanged and shows nothing to the user.
                    if ("ok" == it.code) {
                        // Reports the id captured from the call, not a value read from the
                        // response.
                        getView()?.onLinkmanDeleted(id)
                    }
                }, Action1<Throwable> {
                    getView()?.dismissLoading()
                })
        //  订阅管理.
        subscription.add(subscribe)
    }

}
