package cn.seldenor.librouter

import android.app.Activity

/**
 * 订单跨模块跳转服务接口。
 */
interface OrderNavigationRouter {

    /**
     * 跳转至 进行中 订单。
     *
     * @param activity 宿主 Activity。
     * @param startLat 起点纬度。
     * @param startLng 起点经度。
     * @param startAddress 起点地址。
     * @param endLat 终点纬度。
     * @param endLng 终点经度。
     * @param serviceType 服务类型。
     * @param seatNum 座位数。
     * @param orderId 订单 id。
     * @param isPooling 是否拼车订单。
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
