package cn.seldenor.librouter

import android.app.Activity

/**
 * 跳转至进行中订单
 */
//跳转至 进行中 订单
interface OrderUnderwayRouter {
    /**
     * 跳转至 进行中 订单
     */
    fun launchOrderUnderwayActivity(
        activity: Activity,
        startLat: Double,
        startLng: Double,
        startAddress: String,
        endLat: Double,
        endLng: Double,
        serviceType: Int,
        seatNum: Int = 0,
        orderId: Long,
        isPooling: Boolean = true
    )


}
