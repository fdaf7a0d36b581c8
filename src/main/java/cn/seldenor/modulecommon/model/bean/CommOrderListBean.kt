package cn.seldenor.modulecommon.model.bean

/**
 * Description: <CommOrderListBean><br>
 */
data class CommOrderListBean(
    var order_id: String,
    var stroke_status: Int,
    var order_status: Int,
    var start_time: Long,
    var service_type: Int,
    var location: CommOrderLocationBean?,
    var destination: CommOrderLocationBean?,
    var seat_num: Int,
    var created_at: Long,
    var is_pooling: Int,
    var price: String
)
