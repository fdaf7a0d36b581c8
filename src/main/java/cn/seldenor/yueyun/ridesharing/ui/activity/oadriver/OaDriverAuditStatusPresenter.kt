/*
 * Fetches the OA driver's certification status from the API and hands its data part to the view
 * for rendering.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver

import cn.seldenor.modulecommon.R
import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import com.umeng.pro.ApiManager
import com.umeng.pro.BaseObserver
import com.umeng.pro.BasePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * oa司机 -- 获取认证状态
 */
class OaDriverAuditStatusPresenter : BasePresenter<OaDriverAuditStatusView>() {

    fun loadAuthStatus() {
        ApiManager.getInstance().getOaDriverAuthStatus()
                .doOnSubscribe(Consumer<Disposable> {
                    getView()?.showLoadingMessage(R.string.msg_dialog_loading)
                })
                .`as`(autoDisposeConverter<OaDriverAuthStatusBean>()!!)
                .subscribe(object : BaseObserver<OaDriverAuthStatusBean>(getView()) {
                    // The parent handler runs first; nothing is rendered when getView() returns null.
                    override fun onSuccess(t: OaDriverAuthStatusBean) {
                        super.onSuccess(t)
                        getView()?.renderAuthStatus(t.data)
                    }
                })
    }
}
