package cn.seldenor.modulecommon.ui.comm.orderlist

import cn.seldenor.modulecommon.model.bean.CommOrderListBean
import com.umeng.pro.PagedListView

/**
 * Fixes PagedListView to CommOrderListBean items and adds no members.
 */
interface CommOrderListView : PagedListView<CommOrderListBean> {
}
