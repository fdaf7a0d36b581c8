/*
 * One entry point for launching an order route from a host Activity, taking seat count and order
 * status along with coordinates and order id.
 */
package cn.seldenor.librouter

import android.app.Activity

/**
 * 订单路由跳转统一接口。
 */
interface OrderRouteLauncher {

    fun launchOrderRoute(
        activity: Activity,
        startLat: Double,
        startLng: Double,
        startAddress: String,
        endLat: Double,
        endLng: Double,
        serviceType: Int,
        seatNum: Int,
        orderStatus: Int,
        orderId: Long,
        isPooling: Boolean
    )
}
