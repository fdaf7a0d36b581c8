package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver

import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import com.umeng.pro.BaseView

/**
 * oa认证状态
 */
interface OaDriverAuditStatusView : BaseView {

    /**
     * 服务器返回数据
     */
    fun renderAuthStatus(bean: OaDriverAuthStatusBean.DataBean)

}
