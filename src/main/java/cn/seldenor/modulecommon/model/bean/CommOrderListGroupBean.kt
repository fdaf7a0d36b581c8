package cn.seldenor.modulecommon.model.bean

/**
 * Description: <CommOrderListGroupBean><br>
 */
data class CommOrderListGroupBean(
    var total: Int = 0,
    var more: Int = 0,
    var count: Int = 0,
    var orders: MutableList<CommOrderListBean>
)
