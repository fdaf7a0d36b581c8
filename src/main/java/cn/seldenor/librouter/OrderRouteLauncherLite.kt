/*
 * A narrower order entry than OrderRouteLauncher, with no seat count or order status: only
 * coordinates, start address, service type, order id and pooling flag.
 */
package cn.seldenor.librouter

import android.app.Activity

/**
 * 订单统一入口接口，传入订单基础参数+orderId+isPooling。
 */
interface OrderRouteLauncherLite {

    fun launchOrderRouteLite(
        activity: Activity,
        startLat: Double,
        startLng: Double,
        startAddress: String,
        endLat: Double,
        endLng: Double,
        serviceType: Int,
        orderId: Long,
        isPooling: Boolean
    )
}
