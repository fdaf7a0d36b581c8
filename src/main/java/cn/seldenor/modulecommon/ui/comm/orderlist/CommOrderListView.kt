package cn.seldenor.modulecommon.ui.comm.orderlist

import cn.seldenor.modulecommon.model.bean.CommOrderListBean
import com.umeng.pro.fn

/**
 * Fixes fn to CommOrderListBean items and adds no members.
 */
interface CommOrderListView : fn<CommOrderListBean> {
}
