package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver

import cn.seldenor.modulecommon.R
import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import com.umeng.pro.a
import com.umeng.pro.cn_2
import com.umeng.pro.hc
import com.umeng.pro.iu
import com.umeng.pro.mn
import com.umeng.pro.rt

/**
 * oa司机 -- 获取认证状态
 */
class OaDriverAuditStatusPresenter : cn_2<OaDriverAuditStatusView>() {

    fun loadAuthStatus() {
        hc.a().a()
                .b(iu<rt> {
                    d()?.b(R.string.msg_dialog_loading)
                })
                .a(c()!!)
                .a(object : mn<OaDriverAuthStatusBean>(d()) {
                    // The parent handler runs first; nothing is rendered when d() returns null.
                    override fun onSuccess(t: OaDriverAuthStatusBean) {
                        super.onSuccess(t)
                        d()?.renderAuthStatus(t.data)
                    }
                })
    }
}
