package cn.seldenor.lianyouclient.ui.activity.emergency

import com.umeng.pro.BaseView

import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean

/**
 * 紧急联系人列表View接口，负责联系人列表显示和联系人删除回显.
 */
interface EmergencyLinkmanView : BaseView {
    /**
     * 显示列表数据.
     * @param list List<RecordsBean>
     */
    fun showLinkmen(list: List<EmergencyListBean.DataBean.RecordsBean>)

    /**
     * 删除联系人成功回调.
     * @param id Int
     */
    fun onLinkmanDeleted(id:Int)
}
