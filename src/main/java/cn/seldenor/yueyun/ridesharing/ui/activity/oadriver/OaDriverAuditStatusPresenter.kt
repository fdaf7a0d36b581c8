package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver

import cn.seldenor.modulecommon.R
import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import com.umeng.pro.ApiManager
import com.umeng.pro.BaseObserver
import com.umeng.pro.cn_2
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * oa司机 -- 获取认证状态
 */
class OaDriverAuditStatusPresenter : cn_2<OaDriverAuditStatusView>() {

    fun loadAuthStatus() {
        ApiManager.getInstance().getOaDriverAuthStatus()
                .doOnSubscribe(Consumer<Disposable> {
                    d()?.showLoadingMessage(R.string.msg_dialog_loading)
                })
                .`as`(c<OaDriverAuthStatusBean>()!!)
                .subscribe(object : BaseObserver<OaDriverAuthStatusBean>(d()) {
                    // The parent handler runs first; nothing is rendered when d() returns null.
                    override fun onSuccess(t: OaDriverAuthStatusBean) {
                        super.onSuccess(t)
                        d()?.renderAuthStatus(t.data)
                    }
                })
    }
}
